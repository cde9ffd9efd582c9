package gnnt.MEBS.IPostRepVOToUI.postUI;

import gnnt.MEBS.HttpTrade.VO.RepVO;

/** Stand-in for the maker's IPostRepVOToUI library, which can't be had: gets a reply on the main thread. */
public interface OnReceiveRepVOListener {
    void onReceiveRepVO(RepVO vo);
}
