/*
 * Hosts three tab buttons and shows one fragment at a time in the content frame. onCreate copies
 * the user ID, trader ID and session ID from the launch intent into the MemoryData singleton,
 * wires every tab to onClick and opens tab 0. showTab hides the current fragment and creates the
 * chosen one on its first visit, or otherwise shows it again with a SHOW refresh. It then commits
 * and disables only the chosen tab's button.
 */
package gnnt.MEBS.Sale.m6;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import gnnt.MEBS.Sale.m6.fragment.BaseFragment;
import gnnt.MEBS.Sale.m6.fragment.IssueHistoryFragment;
import gnnt.MEBS.Sale.m6.fragment.MyQRCodeFragment;
import gnnt.MEBS.Sale.m6.fragment.PickUpRecordFragment;
import gnnt.MEBS.Sale.m6.vo.ERefreshDataType;

/**
 *功能描述：主页面：我的二维码、代发历史、提货记录
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Slot i belongs to tab i in mTabs order and stays null until that tab is first shown.
     */
    private final BaseFragment[] mFragments = new BaseFragment[3];
    private View[] mTabs;
    /**
     * -1 means nothing is shown yet, so the first showTab has nothing to hide.
     */
    private int mCurrentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm6_activity_main);
        // 用户信息由启动页面传入
        Intent intent = getIntent();
        // Must run before showTab(0) so the first fragment can read the session; a missing
        // sessionID extra becomes 0.
        MemoryData.getInstance().setUserInfo(intent.getStringExtra("userID"),
                intent.getStringExtra("traderID"), intent.getLongExtra("sessionID", 0));
        mTabs = new View[]{findViewById(R.id.btn_my_qr_code), findViewById(R.id.btn_issue_history),
                findViewById(R.id.btn_pick_up_record)};
        for (View tab : mTabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == view) {
                showTab(i);
            }
        }
    }

    // 第一次显示时添加页面，再次显示时刷新
    private void showTab(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (mCurrentTab >= 0) {
            transaction.hide(mFragments[mCurrentTab]);
        }
        BaseFragment fragment = mFragments[index];
        if (fragment == null) {
            fragment = index == 0 ? new MyQRCodeFragment()
                    : index == 1 ? new IssueHistoryFragment() : new PickUpRecordFragment();
            mFragments[index] = fragment;
            transaction.add(R.id.fl_content, fragment);
        } else {
            // A fragment seen before reloads only through refresh, because initData ran once when
            // its view was created.
            transaction.show(fragment);
            fragment.refresh(ERefreshDataType.SHOW);
        }
        transaction.commit();
        mCurrentTab = index;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setEnabled(i != index);
        }
    }
}
