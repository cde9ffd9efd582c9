package gnnt.MEBS.Sale.m6.vo.responsevo;

import gnnt.MEBS.HttpTrade.VO.RepVO;

/**
 *功能描述：撤销提货申请返回
 */
public class IssueIntegralCancelRepVO extends RepVO {
}
