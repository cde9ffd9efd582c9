/*
 * Reasons passed to BaseFragment.refresh; MainActivity sends SHOW when a tab reappears.
 */
package gnnt.MEBS.Sale.m6.vo;

/**
 *功能描述：刷新数据类型
 */
public enum ERefreshDataType {
    REFRESH, SHOW, INTEGRAL_DATA_CHANGE
}
