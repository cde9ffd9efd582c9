/*
 * Gives the server base URL from the sm6.server system property, falling back to a local default,
 * and the QR text prefix.
 */
package gnnt.MEBS.Sale.m6;

/**
 *功能描述：配置信息
 */
public class Config {
    // 我的二维码内容前缀，后接交易商代码
    public static final String QR_ADDRESS = "http://localhost/m6/register?traderID=";

    /**
     * 交易及查询服务器地址，由系统属性 sm6.server 设置
     */
    public static String getServerURL() {
        return System.getProperty("sm6.server", "http://127.0.0.1:8090/");
    }
}
