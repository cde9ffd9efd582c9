/*
 * Reply to the pickup application query. RESULTLIST wraps a list of SaleIntegralApply rows, each
 * holding one application's commodity, warehouse, amounts, fees, status, times and receiver
 * details. Both levels stay null unless the reply fills them. The fragment tests read applyID and
 * status back from list items, so these getters back what the list shows.
 */
package gnnt.MEBS.Sale.m6.vo.responsevo;

import gnnt.MEBS.HttpTrade.VO.RepVO;

import java.util.List;

/**
 *功能描述：提货申请查询返回
 */
public class SaleIntegralApplyQueryRepVO extends RepVO {
    private SaleIntegralApplyResultList RESULTLIST;

    public SaleIntegralApplyResultList getRESULTLIST() { return RESULTLIST; }

    public static class SaleIntegralApplyResultList {
        private List<SaleIntegralApply> saleIntegralDetailResultList;

        public List<SaleIntegralApply> getSaleIntegralDetailResultList() { return saleIntegralDetailResultList; }
    }

    // 提货申请
    public static class SaleIntegralApply {
        private String applyID;
        private String commodityID;
        private String commodityName;
        private String warehouseID;
        private String warehouseName;
        private long applyJiansu;
        /**
         * Quantities and amounts are doubles, while applyJiansu is a long.
         */
        private double applyQuantity;
        private String unit;
        private double consumeIntegral;
        private double deliveryFee;
        /**
         * A code of the kind listed in CommodityInfoUtil.INTEGRAL_APPLY_STATUS; it stays 0 when
         * the reply does not fill it.
         */
        private int status;
        private String time;
        private String tradeDay;
        private String AF; // 收货人姓名
        private String AFH; // 收货人电话
        private String AFD; // 收货地址

        public String getApplyID() { return applyID; }
        public String getCommodityID() { return commodityID; }
        public String getCommodityName() { return commodityName; }
        public String getWarehouseID() { return warehouseID; }
        public String getWarehouseName() { return warehouseName; }
        public long getApplyJiansu() { return applyJiansu; }
        public double getApplyQuantity() { return applyQuantity; }
        public String getUnit() { return unit; }
        public double getConsumeIntegral() { return consumeIntegral; }
        public double getDeliveryFee() { return deliveryFee; }
        public int getStatus() { return status; }
        public String getTime() { return time; }
        public String getTradeDay() { return tradeDay; }
        public String getAF() { return AF; }
        public String getAFH() { return AFH; }
        public String getAFD() { return AFD; }
    }
}
