/*
 * Request for one page of issue history. The constructor sets the inherited request name, and
 * getRepVO supplies the IssueHistoryRepVO that the reply is read into.
 */
package gnnt.MEBS.Sale.m6.vo.requestvo;

import gnnt.MEBS.HttpTrade.VO.RepVO;
import gnnt.MEBS.HttpTrade.VO.ReqVO;
import gnnt.MEBS.Sale.m6.vo.responsevo.IssueHistoryRepVO;

/**
 *功能描述：代发历史查询请求
 */
public class IssueHistoryReqVO extends ReqVO {
    private String userID;
    /**
     * Kept as a String here, while the other two requests take the session ID as a long, so
     * callers must convert it.
     */
    private String sessionID;
    private String startDate;
    private String endDate;
    private String sortField;
    private String isDesc;
    /**
     * pageSize and pageNO stay 0 unless set.
     */
    private int pageSize;
    private int pageNO;

    public IssueHistoryReqVO() {
        name = "issue_history_query";
    }

    public void setUserID(String userID) { this.userID = userID; }
    public void setSessionID(String sessionID) { this.sessionID = sessionID; }
    public void setStartDate(String startDate) { this.startDate = startDate; }
    public void setEndDate(String endDate) { this.endDate = endDate; }
    public void setSortField(String sortField) { this.sortField = sortField; }
    public void setIsDesc(String isDesc) { this.isDesc = isDesc; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public void setPageNO(int pageNO) { this.pageNO = pageNO; }

    @Override
    public RepVO getRepVO() {
        return new IssueHistoryRepVO();
    }
}
