/*
 * Shows the signed-in user's issue-history orders as a paged list that is filled from the report
 * HTTP channel. initData and refresh load the first page, pull-down reloads from the first page,
 * and pull-up asks for the next page. Each request is queued on MemoryData, and the reply comes
 * back through onReceiveRepVOListener. That listener either replaces or extends the adapter's
 * list, depending on mPageNO. mPageNO counts the pages received since the last reset, and every
 * request asks for page mPageNO + 1.
 */
package gnnt.MEBS.Sale.m6.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import gnnt.MEBS.HttpTrade.VO.RepVO;
import gnnt.MEBS.IPostRepVOToUI.postUI.OnReceiveRepVOListener;
import gnnt.MEBS.Sale.m6.MemoryData;
import gnnt.MEBS.Sale.m6.R;
import gnnt.MEBS.Sale.m6.adapter.CommonAdapter;
import gnnt.MEBS.Sale.m6.adapter.ViewHolder;
import gnnt.MEBS.Sale.m6.task.CommunicateTask;
import gnnt.MEBS.Sale.m6.vo.ERefreshDataType;
import gnnt.MEBS.Sale.m6.vo.Format;
import gnnt.MEBS.Sale.m6.vo.requestvo.IssueHistoryReqVO;
import gnnt.MEBS.Sale.m6.vo.responsevo.IssueHistoryRepVO;
import gnnt.MEBS.gnntUtil.tools.DialogTool;
import gnnt.MEBS.gnntUtil.tools.StrConvertTool;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *功能描述：代发历史查询
 */
public class IssueHistoryFragment extends BaseFragment {
    public final static String TAG = "IssueHistoryFragment";
    /**
     * Number of rows asked for in each request, sent as the page size.
     */
    public final static int PAGE_SIZE = 10;
    private LinearLayout mLlEmpty;//代发历史为空
    private PullToRefreshListView mLvCommodity;
    // 列表适配器
    private CommodityListAdapter mAdapter;
    // 翻页标识
    private int mPageNO = 0;
    /**
     * Inflates the list layout, wires both pull gestures to updateData, attaches the adapter and
     * registers the reply handler, so the list is ready before initData sends the first request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sm6_fragment_issue_spec_assign_order_query, container, false);
        mLvCommodity = (PullToRefreshListView) view.findViewById(R.id.lv_commodity); // 初始化代发历史列表
        mLlEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        // Both gestures send dialog type 2, while initData and refresh send 0.
        mLvCommodity.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 如果数据没有初始化完成，不能进行刷新操作
                if (!MemoryData.getInstance().initIsFinish()) {
                    mLvCommodity.onRefreshComplete();
                    return;
                }
                // Resetting the counter makes the request ask for page 1 and makes the reply clear
                // the old rows instead of appending to them.
                mPageNO = 0;
                updateData(2);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // mPageNO is left as it is, so this asks for the page after the last one received;
                // for example, after two filled pages mPageNO is 2 and page 3 is requested.
                updateData(2);
            }
        });
        // BOTH enables pull-down and pull-up on the same list.
        mLvCommodity.setMode(PullToRefreshBase.Mode.BOTH); // 可刷新也可加载更多
        // 初始化列表adapter
        mAdapter = new CommodityListAdapter(getActivity(), R.layout.sm6_item_issue_history_order);
        mLvCommodity.setAdapter(mAdapter); // 初始化代发历史列表
        // 设置返回的VO信息用于更新列表
        setOnReceiveRepVOListener(onReceiveRepVOListener);
        return view;
    }

    // 处理代发接口返回数据的listener
    private OnReceiveRepVOListener onReceiveRepVOListener = new OnReceiveRepVOListener() {
        // Handles only IssueHistoryRepVO replies; any other reply only stops the refresh
        // indicator.
        @Override
        public void onReceiveRepVO(RepVO vo) {
            // Runs before the type check, so the pull indicator stops even for a null or unrelated
            // reply.
            mLvCommodity.onRefreshComplete(); // 刷新完成
            if (vo != null && vo instanceof IssueHistoryRepVO) {
                // Starts from the list the adapter already shows, so that a later page is added
                // behind the rows already loaded; a null list is treated as empty.
                List<IssueHistoryRepVO.IssueOrder> issueOrderList = mAdapter.getDataList();
                if (issueOrderList == null) {
                    issueOrderList = new ArrayList<IssueHistoryRepVO.IssueOrder>();
                }
                IssueHistoryRepVO issueVO = (IssueHistoryRepVO) vo;
                // 设置代发返回数据信息
                if (issueVO.getResult() != null) {
                    // 如果请求成功
                    if (issueVO.getResult().getRetcode() >= 0) {
                        IssueHistoryRepVO.IssueHistoryResultList resultList = issueVO.getResultList();
                        // 如果是刷新，则清空之前列表数据
                        if (mPageNO == 0) {
                            // mPageNO is 0 only before the first page arrives or after a
                            // pull-down or refresh, so here the reply replaces the list.
                            issueOrderList.clear();
                        }
                        // 判断是否有请求到数据，列表不为空，且列表长度大于0
                        if (resultList != null && resultList.getOderInfoList() != null && resultList.getOderInfoList().size() > 0) {
                            // The counter advances only when the page held rows. If page 2 comes
                            // back empty, mPageNO stays at 1, and the next pull-up asks for page 2
                            // again.
                            mPageNO++;
                            issueOrderList.addAll(resultList.getOderInfoList());
                        } else {
                            // An empty page after a reset leaves the list already cleared, so the
                            // empty placeholder below becomes visible as well.
                            Toast.makeText(getContext(), "没有找到更多数据", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // A negative return code shows the server's message in a confirm dialog
                        // and leaves the list and mPageNO unchanged.
                        DialogTool.createConfirmDialog(
                                getActivity(),
                                getActivity().getString(R.string.sm6_confirm_dialog_title), issueVO
                                        .getResult().getRetMessage(),
                                getActivity()
                                        .getString(R.string.sm6_ok), "", null, null, -1)
                                .show();
                    }
                }
                //判断列表是否有记录
                if (issueOrderList.size() == 0) {
                    // The placeholder is shown whenever no rows remain, whether the list was never
                    // filled or a reset cleared it.
                    mLlEmpty.setVisibility(View.VISIBLE);
                } else {
                    mLlEmpty.setVisibility(View.GONE);
                }

                // 设置适配器数据
                mAdapter.setDataList(issueOrderList);
            }

        }
    };

    /**
     * First load after the base class has initialised, with dialog type 0; mPageNO is still 0
     * here, so page 1 is requested.
     */
    @Override
    public void initData() {
        super.initData();
        // 初始化获取代发列表数据
        updateData(0);
    }
    // 更新代发历史信息
    private void updateData(int dialogType) {
        // Builds the query with the current session, a range from a fixed start date to today, and
        // the page given by mPageNO.
        IssueHistoryReqVO vo = new IssueHistoryReqVO();
        vo.setUserID(MemoryData.getInstance().getUserID());
        // Appending an empty string converts the session ID to the String the request expects.
        vo.setSessionID(MemoryData.getInstance().getSessionID()+"");
        vo.setStartDate("2000-01-01");
        vo.setEndDate(StrConvertTool.fmtDate(new Date()));
        // The sort field and the descending flag are the same constants for every request.
        vo.setSortField("TD");
        vo.setIsDesc("1");
        vo.setPageSize(PAGE_SIZE);
        // Requested pages are numbered from 1, so a counter of 0 asks for page 1.
        vo.setPageNO(mPageNO + 1);
        // 通信
        CommunicateTask task = new CommunicateTask(MemoryData.getInstance()
                .getReportHttpCommunicate(), this, vo);
        task.setDialogType(dialogType);
        // The task runs asynchronously; its reply is handled later in onReceiveRepVO, not on
        // return from this method.
        MemoryData.getInstance().addTask(task);
    }

    /**
     * Only REFRESH and SHOW reload the list, starting again from page 1; all other refresh types
     * are ignored.
     */
    @Override
    public void refresh(ERefreshDataType type) {
        if (type == ERefreshDataType.REFRESH || type == ERefreshDataType.SHOW) {// 刷新
            mPageNO = 0;
            updateData(0);
        }
    }

    /**
     * 功能描述：
     * 代发列表适配器
     */
    private class CommodityListAdapter extends CommonAdapter<IssueHistoryRepVO.IssueOrder> {

        public CommodityListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        /**
         * Fills one row; every field is passed through getFormatResult with Format.NONE, so values
         * appear as the server sent them.
         */
        @Override
        public void convert(ViewHolder holder, IssueHistoryRepVO.IssueOrder issueOrder, int position) {
            holder.setText(R.id.tv_commodity_name, super.getFormatResult(issueOrder.getCommodityName(), Format.NONE)).setToastWhenTooLong(R.id.tv_commodity_name,getActivity()); // 商品名称
            holder.setText(R.id.tv_commodity_id, super.getFormatResult(issueOrder.getCommodityID(), Format.NONE)); // 商品代码
            holder.setText(R.id.tv_trade_day, super.getFormatResult(issueOrder.getTradeDay(), Format.NONE)); // 发起日期
            holder.setText(R.id.tv_wait_issue, super.getFormatResult(issueOrder.getWaitIssue(),  Format.NONE)); // 待发商品数量
            holder.setText(R.id.tv_already_issue, super.getFormatResult(issueOrder.getAlreadyIssue(), Format.NONE)); // 已发商品数量
            // The two quantity views are filled from the force-quantity getters: the total into
            // the total view and the plain value into the already-settled view.
            holder.setText(R.id.tv_total_settle_quantity, super.getFormatResult(issueOrder.getTotalForceQuantity(), Format.NONE)); // 待发总重量
            holder.setText(R.id.tv_already_settle_quantity, super.getFormatResult(issueOrder.getForceQuantity(), Format.NONE)); // 已发总重量
        }
    }
}
