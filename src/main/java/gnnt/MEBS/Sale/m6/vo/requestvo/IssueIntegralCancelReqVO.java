/*
 * Request to withdraw one pickup application, named by applyID, for the session's user. The
 * constructor sets the request name, and getRepVO returns IssueIntegralCancelRepVO, which declares
 * no fields of its own.
 */
package gnnt.MEBS.Sale.m6.vo.requestvo;

import gnnt.MEBS.HttpTrade.VO.RepVO;
import gnnt.MEBS.HttpTrade.VO.ReqVO;
import gnnt.MEBS.Sale.m6.vo.responsevo.IssueIntegralCancelRepVO;

/**
 *功能描述：撤销提货申请请求
 */
public class IssueIntegralCancelReqVO extends ReqVO {
    private String userID;
    private long sessionID;
    private String applyID;

    public IssueIntegralCancelReqVO() {
        name = "issue_integral_cancel";
    }

    public void setUserID(String userID) { this.userID = userID; }
    public void setSessionID(long sessionID) { this.sessionID = sessionID; }
    public void setApplyID(String applyID) { this.applyID = applyID; }

    @Override
    public RepVO getRepVO() {
        return new IssueIntegralCancelRepVO();
    }
}
