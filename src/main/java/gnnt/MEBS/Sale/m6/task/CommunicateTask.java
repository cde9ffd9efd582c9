/*
 * Sends one request on a background executor and hands the reply to a fragment's listener on the
 * main thread. execute may show a progress dialog and then queues the task. run calls the blocking
 * getResponseVO and posts back to the main looper. There the dialog is dismissed and the RepVO is
 * delivered only while the fragment is added and has a listener.
 */
package gnnt.MEBS.Sale.m6.task;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import gnnt.MEBS.HttpTrade.HttpCommunicate;
import gnnt.MEBS.HttpTrade.VO.RepVO;
import gnnt.MEBS.HttpTrade.VO.ReqVO;
import gnnt.MEBS.IPostRepVOToUI.postUI.OnReceiveRepVOListener;
import gnnt.MEBS.Sale.m6.MemoryData;
import gnnt.MEBS.Sale.m6.fragment.BaseFragment;

import java.util.concurrent.Executor;

/**
 *功能描述：通信任务，在后台发送请求，在主线程把返回数据交给页面
 */
public class CommunicateTask implements Runnable {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final HttpCommunicate mHttpCommunicate;
    private final BaseFragment mFragment;
    private final ReqVO mReqVO;
    // 0：显示进度框；其他：不显示
    private int mDialogType;
    private ProgressDialog mDialog;

    // 交易通信
    public CommunicateTask(BaseFragment fragment, ReqVO reqVO) {
        this(MemoryData.getInstance().getHttpCommunicate(), fragment, reqVO);
    }

    public CommunicateTask(HttpCommunicate httpCommunicate, BaseFragment fragment, ReqVO reqVO) {
        mHttpCommunicate = httpCommunicate;
        mFragment = fragment;
        mReqVO = reqVO;
    }

    public void setDialogType(int dialogType) {
        mDialogType = dialogType;
    }

    public void execute(Executor executor) {
        // A fragment without an activity gets no dialog, since the dialog needs one.
        if (mDialogType == 0 && mFragment.getActivity() != null) {
            mDialog = ProgressDialog.show(mFragment.getActivity(), null, null);
        }
        executor.execute(this);
    }

    @Override
    public void run() {
        final RepVO repVO = mHttpCommunicate.getResponseVO(mReqVO);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // Read at delivery time, so whichever listener the fragment holds then gets the
                // reply; a removed fragment's reply is dropped.
                OnReceiveRepVOListener listener = mFragment.getOnReceiveRepVOListener();
                if (mFragment.isAdded() && listener != null) {
                    listener.onReceiveRepVO(repVO);
                }
            }
        });
    }
}
