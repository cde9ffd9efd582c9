/*
 * Request for one page of pickup applications within a time range. The constructor sets the
 * request name, and getRepVO supplies the SaleIntegralApplyQueryRepVO to fill.
 */
package gnnt.MEBS.Sale.m6.vo.requestvo;

import gnnt.MEBS.HttpTrade.VO.RepVO;
import gnnt.MEBS.HttpTrade.VO.ReqVO;
import gnnt.MEBS.Sale.m6.vo.responsevo.SaleIntegralApplyQueryRepVO;

/**
 *功能描述：提货申请查询请求
 */
public class SaleIntegralApplyQueryReqVO extends ReqVO {
    private String userID;
    private long sessionID;
    private String isUpDown;
    private String startTime;
    private String endTime;
    /**
     * Paging travels as strings here, unlike the int paging of IssueHistoryReqVO, so callers
     * convert page numbers themselves.
     */
    private String pageCount;
    private String pageNo;

    public SaleIntegralApplyQueryReqVO() {
        name = "sale_integral_apply_query";
    }

    public void setUserID(String userID) { this.userID = userID; }
    public void setSessionID(long sessionID) { this.sessionID = sessionID; }
    public void setIsUpDown(String isUpDown) { this.isUpDown = isUpDown; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public void setPageCount(String pageCount) { this.pageCount = pageCount; }
    public void setPageNo(String pageNo) { this.pageNo = pageNo; }

    @Override
    public RepVO getRepVO() {
        return new SaleIntegralApplyQueryRepVO();
    }
}
