/*
 * Maps numeric codes to display names through tables of code-name pairs.
 */
package gnnt.MEBS.Sale.m6.util;

/**
 *功能描述：商品相关信息名称
 */
public class CommodityInfoUtil {
    // 提货申请状态：0 待审核（可撤销），1 已通过，2 已撤销
    public static final String[][] INTEGRAL_APPLY_STATUS = {{"0", "待审核"}, {"1", "已通过"}, {"2", "已撤销"}};

    // 根据编号取名称，没有时返回null
    public static String getValueByID(String[][] table, int id) {
        for (String[] row : table) {
            // Compares the decimal text of id with column 0; if no row matches, the result is
            // null.
            if (row[0].equals(String.valueOf(id))) {
                return row[1];
            }
        }
        return null;
    }
}
