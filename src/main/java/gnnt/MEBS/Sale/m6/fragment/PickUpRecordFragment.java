/*
 * Lists pick-up records page by page, keeps them sorted by apply ID in descending order, and lets
 * the user cancel a record whose status is 0. Query requests go out on the report HTTP channel
 * through updateData. Query replies and cancel replies both arrive at one listener, which tells
 * them apart by type. mIsRefresh decides whether a query reply replaces mDataList or is appended
 * to it. mPageNo holds the last page number that returned rows, and the number is sent as-is,
 * starting at 0. A successful cancel resets the paging state and reloads page 0.
 */
package gnnt.MEBS.Sale.m6.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import gnnt.MEBS.HttpTrade.VO.RepVO;
import gnnt.MEBS.IPostRepVOToUI.postUI.OnReceiveRepVOListener;
import gnnt.MEBS.Sale.m6.MemoryData;
import gnnt.MEBS.Sale.m6.R;
import gnnt.MEBS.Sale.m6.adapter.CommonAdapter;
import gnnt.MEBS.Sale.m6.adapter.ViewHolder;
import gnnt.MEBS.Sale.m6.task.CommunicateTask;
import gnnt.MEBS.Sale.m6.util.CommodityInfoUtil;
import gnnt.MEBS.Sale.m6.vo.ERefreshDataType;
import gnnt.MEBS.Sale.m6.vo.Format;
import gnnt.MEBS.Sale.m6.vo.requestvo.IssueIntegralCancelReqVO;
import gnnt.MEBS.Sale.m6.vo.requestvo.SaleIntegralApplyQueryReqVO;
import gnnt.MEBS.Sale.m6.vo.responsevo.IssueIntegralCancelRepVO;
import gnnt.MEBS.Sale.m6.vo.responsevo.SaleIntegralApplyQueryRepVO;
import gnnt.MEBS.gnntUtil.tools.DialogTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 *功能描述：提货管理-提货记录
 */
public class PickUpRecordFragment extends BaseFragment {
    public final static String TAG = "PickUpRecordFragment";
    /**
     * Page size, kept as a String because the request setter takes a String.
     */
    public final static String PAGE_COUNT = "20"; // 每页显示数据条数
    // 当前显示数据页数
    private int mPageNo = 0;
    /**
     * Fixed start of the queried date range; mEndDate stays empty until onCreateView sets it to
     * today's date.
     */
    private String mStartDate = "2000-01-01"; // 默认开始日期yyyy-MM-dd示例：2000-01-01
    private String mEndDate = ""; // 默认结束日期取当前日期
    /**
     * Sent unchanged as the IsUpDown field of every query.
     */
    private String mUpDown = "0"; // 提货方式

    private LinearLayout mLlEmpty;//提货记录为空
    private PullToRefreshListView mLvIntegralApplyInfo; // 申请列表
    private IntegralApplyInfoListAdapter mAdapter; // 列表适配器

    /**
     * The one list owned by the fragment; it is cleared, extended and sorted in place and then
     * handed to the adapter again after each query reply.
     */
    private List<SaleIntegralApplyQueryRepVO.SaleIntegralApply> mDataList = new ArrayList<SaleIntegralApplyQueryRepVO.SaleIntegralApply>(); // 列表数据
    // 标志本次是否是刷新数据
    private boolean mIsRefresh = true;
    // 请求返回数据listener
    private OnReceiveRepVOListener onReceiveRepVOListener = new OnReceiveRepVOListener() {
        // Query replies update the list and the empty view; cancel replies only trigger a reload
        // when they succeed.
        @Override
        public void onReceiveRepVO(RepVO vo) {
            if (vo != null) {
                // 查询信息信息
                if (vo instanceof SaleIntegralApplyQueryRepVO) {
                    // Only query replies stop the pull indicator; cancel replies leave it
                    // untouched.
                    mLvIntegralApplyInfo.onRefreshComplete(); // 刷新完成
                    SaleIntegralApplyQueryRepVO queryVO = (SaleIntegralApplyQueryRepVO) vo;
                    // 设置返回的信息
                    if (queryVO.getResult() != null) {
                        // 如果请求成功
                        if (queryVO.getResult().getRetcode() >= 0) {
                            SaleIntegralApplyQueryRepVO.SaleIntegralApplyResultList resultList = queryVO.getRESULTLIST();
                            // The list changes only when the reply holds rows. An empty or null
                            // result keeps the current rows, even when mIsRefresh is true.
                            if (resultList != null && resultList.getSaleIntegralDetailResultList() != null && resultList.getSaleIntegralDetailResultList().size() > 0) {
                                // 如果是刷新重新赋值
                                if (mIsRefresh) {
                                    mDataList.clear();
                                } else { //不是刷新加载更多 增加一页
                                    // The counter moves only after a load-more that returned rows.
                                    // Starting from 0, a pull-up asks for page 1, and if rows
                                    // arrive mPageNO becomes 1, so the next pull-up asks for page
                                    // 2.
                                    mPageNo++;
                                }
                                // 添加数据
                                mDataList.addAll(resultList.getSaleIntegralDetailResultList());
                                // 根据申请编号降序排序
                                Collections.sort(mDataList, comparator);
                            }
                        } else {
                            // A negative return code shows the server message in a dialog and
                            // leaves the list and the counters unchanged.
                            DialogTool.createConfirmDialog(getActivity(), getActivity().getString(R.string.sm6_confirm_dialog_title), queryVO.getResult().getRetMessage(),
                                            getActivity().getString(R.string.sm6_ok), "", null, null, -1).show();
                        }
                    }
                    //判断申请编号列表是否有记录
                    if (mDataList.size() == 0) {
                        mLlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mLlEmpty.setVisibility(View.GONE);
                    }
                    // 设置适配器中的数据
                    mAdapter.setDataList(mDataList);
                } else if (vo instanceof IssueIntegralCancelRepVO) {
                    IssueIntegralCancelRepVO cancelVO = (IssueIntegralCancelRepVO) vo;
                    // After a successful cancel, the list is reloaded from page 0 in refresh mode
                    // with dialog type -1, so the cancelled record shows its new status; a failed
                    // cancel shows nothing here.
                    if (cancelVO.getResult().getRetcode() >= 0) {
                        mIsRefresh = true;
                        mPageNo = 0;
                        updateData(-1, mPageNo);
                    }
                }

            }
        }
    };

    // 申请编号记录根据申请编号降序排序
    private Comparator<SaleIntegralApplyQueryRepVO.SaleIntegralApply> comparator = new Comparator<SaleIntegralApplyQueryRepVO.SaleIntegralApply>() {
        // Returns the second ID minus the first, so larger IDs come first. For IDs 105 and 103
        // this gives 103 - 105 = -2, which places 105 before 103. An ID that is not a number
        // throws NumberFormatException from Long.parseLong.
        @Override
        public int compare(SaleIntegralApplyQueryRepVO.SaleIntegralApply integralApply, SaleIntegralApplyQueryRepVO.SaleIntegralApply integralApply2) {
            return (int) (Long.parseLong(integralApply2.getApplyID()) - Long.parseLong(integralApply.getApplyID()));
        }
    };

    /**
     * Inflates the layout, wires the pull gestures, attaches the adapter and fixes the end date.
     * initData relies on mEndDate being set here before its first request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sm6_fragment_pick_up_record, container, false);
        mLvIntegralApplyInfo = (PullToRefreshListView) view.findViewById(R.id.lv_data); // 初始化申请列表
        mLlEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        // 设置下拉刷新/上拉加载监听
        mLvIntegralApplyInfo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (!MemoryData.getInstance().initIsFinish()) { // 如果数据没有初始化完成，不能进行刷新操作
                    mLvIntegralApplyInfo.onRefreshComplete();
                    return;
                }
                // Pull-down restarts from page 0, and mIsRefresh makes the reply replace the rows
                // instead of appending them.
                mIsRefresh = true;
                mPageNo = 0;
                updateData(2, mPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 如果数据没有初始化完成，不能进行加载操作
                if (!MemoryData.getInstance().initIsFinish()) {
                    mLvIntegralApplyInfo.onRefreshComplete();
                    return;
                }
                // Load-more asks for mPageNO + 1 without changing mPageNo itself; the counter only
                // advances when that page comes back with rows.
                mIsRefresh = false;
                updateData(2, mPageNo + 1);
            }
        });
        mAdapter = new IntegralApplyInfoListAdapter(getActivity(), R.layout.sm6_item_integral_apply_query);
        mLvIntegralApplyInfo.setAdapter(mAdapter); // 初始化申请列表

        // The end date is today's date in yyyy-MM-dd form, worked out once per view creation and
        // reused by later requests.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mEndDate = simpleDateFormat.format(new Date()); // 获取当前日期
        // 设置获取的请求返回VO listener
        setOnReceiveRepVOListener(onReceiveRepVOListener);
        return view;
    }

    /**
     * The first load uses page mPageNo, which starts at 0, and mIsRefresh starts true, so the
     * reply replaces the list.
     */
    @Override
    public void initData() {
        super.initData();
        updateData(0, mPageNo);
    }

    // 获取数据
    private void updateData(int dialogType, int pageNo) {
        SaleIntegralApplyQueryReqVO vo = new SaleIntegralApplyQueryReqVO();
        vo.setUserID(MemoryData.getInstance().getUserID());
        vo.setSessionID(MemoryData.getInstance().getSessionID());
        vo.setIsUpDown(mUpDown);
        vo.setStartTime(mStartDate);
        vo.setEndTime(mEndDate);
        vo.setPageCount(PAGE_COUNT);
        // The page number is sent as a decimal string and is zero-based, unlike the issue-history
        // request.
        vo.setPageNo(String.valueOf(pageNo));

        // Queued asynchronously on the report channel; the reply is handled later in
        // onReceiveRepVO.
        CommunicateTask task = new CommunicateTask(MemoryData.getInstance().getReportHttpCommunicate(), this, vo);
        task.setDialogType(dialogType);
        MemoryData.getInstance().addTask(task);
    }

    /**
     * Besides REFRESH and SHOW, INTEGRAL_DATA_CHANGE also reloads from page 0 in refresh mode;
     * other types are ignored.
     */
    @Override
    public void refresh(ERefreshDataType type) {
        if (type == ERefreshDataType.REFRESH || type == ERefreshDataType.SHOW
                || type == ERefreshDataType.INTEGRAL_DATA_CHANGE) {// 刷新
            mIsRefresh = true;
            mPageNo = 0;
            updateData(0, mPageNo);
        }
    }

    /**
     * 功能描述：
     * 申请列表适配器
     */
    private class IntegralApplyInfoListAdapter extends CommonAdapter<SaleIntegralApplyQueryRepVO.SaleIntegralApply> {

        public IntegralApplyInfoListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        /**
         * Fills one record row, shows the withdraw area only for status 0, and wires the withdraw
         * button to a confirm dialog that sends the cancel request.
         */
        @Override
        public void convert(ViewHolder holder, final SaleIntegralApplyQueryRepVO.SaleIntegralApply info, int position) {
            LinearLayout llOtherInfo = (LinearLayout) holder.getView(R.id.ll_other_info);
            ImageView ivPrompt = (ImageView) holder.getView(R.id.iv_prompt);

            // 点击展开显示更多信息
            setClickToShowExtraInfo(position, holder.getConvertView(), llOtherInfo, ivPrompt);

            holder.setText(R.id.tv_commodity_name, super.getFormatResult(info.getCommodityName(), Format.NONE)).setToastWhenTooLong(R.id.tv_commodity_name,getActivity());//商品名称
            holder.setText(R.id.tv_commodity_id, super.getFormatResult(info.getCommodityID(), Format.NONE)); // 商品代码
            holder.setText(R.id.tv_warehouse_id, super.getFormatResult(info.getWarehouseID(), Format.NONE));//仓库代码
            holder.setText(R.id.tv_warehouse_name, super.getFormatResult(info.getWarehouseName(), Format.NONE)).setToastWhenTooLong(R.id.tv_warehouse_name,getActivity());//仓库名称
            holder.setText(R.id.tv_apply_id, super.getFormatResult(info.getApplyID(), Format.NONE));//申请编号
            // Counts and quantities use the INTEGER format, and the consumed integral and delivery
            // fee use DOUBLE2.
            holder.setText(R.id.tv_apply_js, super.getFormatResult(info.getApplyJiansu(), Format.INTEGER));//申请件数
            holder.setText(R.id.tv_apply_qty, super.getFormatResult(info.getApplyQuantity(), Format.INTEGER));//申请数量
            holder.setText(R.id.tv_unit, super.getFormatResult(info.getUnit(), Format.NONE));//单位
            holder.setText(R.id.tv_consume_integral, super.getFormatResult(info.getConsumeIntegral(), Format.DOUBLE2));//消耗累计消费积分
            holder.setText(R.id.tv_delivery_fee, super.getFormatResult(info.getDeliveryFee(), Format.DOUBLE2));//运费
            // The numeric status is turned into display text through the INTEGRAL_APPLY_STATUS
            // table in CommodityInfoUtil.
            holder.setText(R.id.tv_status, super.getFormatResult(CommodityInfoUtil.getValueByID(CommodityInfoUtil.INTEGRAL_APPLY_STATUS, info.getStatus()), Format.NONE));//提货状态
            holder.setText(R.id.tv_apply_time, super.getFormatResult(info.getTime(), Format.NONE)); // 申请时间
            holder.setText(R.id.tv_trade_date, super.getFormatResult(info.getTradeDay(), Format.NONE)); // 交易日期
            holder.setText(R.id.tv_consume_name, super.getFormatResult(info.getAF(), Format.NONE));//收货人姓名
            holder.setText(R.id.tv_consume_phone, super.getFormatResult(info.getAFH(), Format.NONE));//收货人电话
            holder.setText(R.id.tv_consume_address, super.getFormatResult(info.getAFD(), Format.NONE));//收货地址

            // Both branches set visibility, because the holder's views may still show the state of
            // the record bound to them before.
            if (info.getStatus() == 0) { // 状态为0时显示撤销
                holder.getView(R.id.ll_withdraw).setVisibility(View.VISIBLE);
                holder.getView(R.id.line_div).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ll_withdraw).setVisibility(View.GONE);
                holder.getView(R.id.line_div).setVisibility(View.GONE);
            }
            // 申请编号详情信息撤销申请点击监听
            holder.getView(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first listener only dismisses the dialog, while the second builds and
                    // queues the cancel request for this record.
                    DialogTool.createConfirmDialog(
                            getActivity(),
                            getResources().getString(R.string.sm6_confirm_dialog_title),
                            "确定撤销吗?",
                            getResources().getString(R.string.sm6_cancel),
                            getResources().getString(R.string.sm6_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // 撤销申请
                                    IssueIntegralCancelReqVO vo = new IssueIntegralCancelReqVO();
                                    vo.setUserID(MemoryData.getInstance().getUserID());
                                    vo.setSessionID(MemoryData.getInstance().getSessionID());
                                    vo.setApplyID(info.getApplyID()); // 申请编号
                                    // Unlike the queries, this task is built without the report
                                    // channel. Its IssueIntegralCancelRepVO reply goes to the same
                                    // listener, which reloads the list on success.
                                    CommunicateTask task = new CommunicateTask(PickUpRecordFragment.this, vo);
                                    task.setDialogType(-1);
                                    MemoryData.getInstance().addTask(task);
                                }
                            }, -1).show();
                }
            });
        }
    }
}
