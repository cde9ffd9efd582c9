/*
 * Base for the tab fragments: onViewCreated calls initData once the view exists, and the stored
 * listener is the one CommunicateTask reads to deliver a reply. initData and refresh are empty
 * hooks for subclasses; MainActivity calls refresh when a tab is shown again.
 */
package gnnt.MEBS.Sale.m6.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import gnnt.MEBS.IPostRepVOToUI.postUI.OnReceiveRepVOListener;
import gnnt.MEBS.Sale.m6.vo.ERefreshDataType;

/**
 *功能描述：页面基类，接收通信返回数据
 */
public class BaseFragment extends Fragment {
    private OnReceiveRepVOListener mOnReceiveRepVOListener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    // 初始化数据，视图创建后调用
    public void initData() {
    }

    // 刷新数据，由宿主调用
    public void refresh(ERefreshDataType type) {
    }

    public void setOnReceiveRepVOListener(OnReceiveRepVOListener listener) {
        mOnReceiveRepVOListener = listener;
    }

    public OnReceiveRepVOListener getOnReceiveRepVOListener() {
        return mOnReceiveRepVOListener;
    }
}
