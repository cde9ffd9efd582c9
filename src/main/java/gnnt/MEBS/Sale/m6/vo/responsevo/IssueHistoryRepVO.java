/*
 * Reply to the issue history query, nested two levels: resultList wraps the list of IssueOrder
 * rows. Both levels stay null unless the reply fills them, so readers must check each one before
 * use.
 */
package gnnt.MEBS.Sale.m6.vo.responsevo;

import gnnt.MEBS.HttpTrade.VO.RepVO;

import java.util.List;

/**
 *功能描述：代发历史查询返回
 */
public class IssueHistoryRepVO extends RepVO {
    private IssueHistoryResultList resultList;

    public IssueHistoryResultList getResultList() { return resultList; }

    public static class IssueHistoryResultList {
        private List<IssueOrder> oderInfoList;

        public List<IssueOrder> getOderInfoList() { return oderInfoList; }
    }

    // 代发单
    public static class IssueOrder {
        private String commodityName;
        private String commodityID;
        private String tradeDay;
        /**
         * Issue counts are whole longs, while the quantities are doubles.
         */
        private long waitIssue;
        private long alreadyIssue;
        private double totalForceQuantity;
        private double forceQuantity;

        public String getCommodityName() { return commodityName; }
        public String getCommodityID() { return commodityID; }
        public String getTradeDay() { return tradeDay; }
        public long getWaitIssue() { return waitIssue; }
        public long getAlreadyIssue() { return alreadyIssue; }
        public double getTotalForceQuantity() { return totalForceQuantity; }
        public double getForceQuantity() { return forceQuantity; }
    }
}
