/*
 * Robolectric tests of the issue history tab against a local TradeServer. The first test checks
 * ten-row pages sorted newest trade day first, appending on pull-up and a toast when no page is
 * left. It also checks a reload when the tab is shown again and a reset on pull-down. The second
 * test checks that a rejected session leaves the empty view visible and shows the server's message
 * in an alert.
 */
package gnnt.MEBS.Sale.m6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IssueHistoryFragmentTest extends AppTest {
    /** One order of user u2, then the given number of u1's, one trade day each in January 2026. */
    private static String orders(int count) {
        // The other user's order has the latest day, so it would head the list if orders were not
        // filtered by user.
        StringBuilder rows = new StringBuilder("{\"userID\":\"u2\",\"tradeDay\":\"2026-02-01\"}");
        for (int day = 1; day <= count; day++) {
            rows.append(String.format(",{\"userID\":\"u1\",\"commodityName\":\"商品%d\",\"tradeDay\":\"2026-01-%02d\"}", day, day));
        }
        return rows.toString();
    }

    private static PullToRefreshListView openTab(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.btn_issue_history).performClick();
        await(() -> activity.findViewById(R.id.lv_commodity) != null);
        return activity.findViewById(R.id.lv_commodity);
    }

    @Test
    public void pagesNewestFirstPullUpAppendsShowAndPullDownReload() throws Exception {
        MainActivity activity = launch(1001, orders(12), "");
        PullToRefreshListView pull = openTab(activity);
        ListView list = pull.getRefreshableView();
        await(() -> rows(list) == 10);
        // Child 0 is the pull header, so child 1 is the first data row, which must be u1's latest
        // day, number 12.
        assertEquals("2026-01-12", ((TextView) list.getChildAt(1).findViewById(R.id.tv_trade_day)).getText().toString());
        pull(pull, false);
        await(() -> rows(list) == 12);
        pull(pull, false);
        await(() -> "没有找到更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, rows(list));
        activity.findViewById(R.id.btn_my_qr_code).performClick();
        openTab(activity);
        // Showing the tab again refreshes from the first page, dropping the appended rows.
        await(() -> rows(list) == 10);
        pull(pull, false);
        await(() -> rows(list) == 12);
        pull(pull, true);
        await(() -> rows(list) == 10);
    }

    @Test
    public void wrongSessionShowsServerMessageAndEmptyView() throws Exception {
        // Session 999 does not belong to u1.
        MainActivity activity = launch(999, orders(3), "");
        openTab(activity);
        await(() -> activity.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("会话已失效，请重新登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
