/*
 * Robolectric tests of the pickup record tab against a local TradeServer. The first test checks
 * twenty-row pages sorted by applyID, highest first, and appending on pull-up. It also checks that
 * a tap on a row toggles the extra info, while a status-1 row hides its withdraw control. The
 * second test checks that the confirm dialog's positive button sends nothing and its negative
 * button withdraws. The third checks getFormatResult cases.
 */
package gnnt.MEBS.Sale.m6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import gnnt.MEBS.Sale.m6.adapter.CommonAdapter;
import gnnt.MEBS.Sale.m6.adapter.ViewHolder;
import gnnt.MEBS.Sale.m6.vo.Format;
import gnnt.MEBS.Sale.m6.vo.responsevo.SaleIntegralApplyQueryRepVO.SaleIntegralApply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PickUpRecordFragmentTest extends AppTest {
    /** Applications of u1 with the given status, apply IDs 100 and up, out of order. */
    private static String applications(int count, int status) {
        // The application of u2 would appear if filtering by user failed.
        StringBuilder rows = new StringBuilder("{\"userID\":\"u2\",\"applyID\":\"1\",\"time\":\"2026-01-01\"}");
        for (int i = 0; i < count; i++) {
            // Precedence gives 100 + (i*7 % count). 7 shares no factor with 22, so for 22 rows i =
            // 0..21 map to distinct IDs 100..121; for example, i = 4 gives 28 % 22 = 6, which is
            // ID 106.
            rows.append(String.format(",{\"userID\":\"u1\",\"applyID\":\"%d\",\"status\":%d,\"time\":\"2026-01-02 10:00:00\"}",
                    100 + i * 7 % count, status));
        }
        return rows.toString();
    }

    private static ListView openTab(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.btn_pick_up_record).performClick();
        await(() -> activity.findViewById(R.id.lv_data) != null);
        return ((PullToRefreshListView) activity.findViewById(R.id.lv_data)).getRefreshableView();
    }

    @Test
    public void pagesByApplyIDPullUpAppendsTapShowsExtraInfo() throws Exception {
        MainActivity activity = launch(1001, "", applications(22, 1));
        ListView list = openTab(activity);
        await(() -> rows(list) == 20);
        for (int i = 1; i <= 20; i++) {
            // Position i holds ID 122 - i: 121 comes first and 102 sits at position 20, leaving
            // 101 and 100 for the second page.
            assertEquals(String.valueOf(122 - i), ((SaleIntegralApply) list.getItemAtPosition(i)).getApplyID());
        }
        pull((PullToRefreshListView) activity.findViewById(R.id.lv_data), false);
        await(() -> rows(list) == 22);
        list.setSelection(0);
        // Waits until scrolling back has bound the first data row again.
        await(() -> list.getChildAt(1).findViewById(R.id.ll_other_info) != null);
        View row = list.getChildAt(1);
        // Status 1 hides the withdraw control.
        assertEquals(View.GONE, row.findViewById(R.id.ll_withdraw).getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_other_info).getVisibility());
        assertTrue(row.findViewById(R.id.iv_prompt).isSelected());
        row.performClick();
        assertEquals(View.GONE, row.findViewById(R.id.ll_other_info).getVisibility());
    }

    @Test
    public void withdrawCancelSendsNothingOkWithdraws() throws Exception {
        MainActivity activity = launch(1001, "", applications(1, 0));
        ListView list = openTab(activity);
        // More than one child means a data row exists beside the pull header.
        await(() -> rows(list) == 1 && list.getChildCount() > 1);
        list.getChildAt(1).findViewById(R.id.tv_withdraw).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Here the positive button cancels, so the dialog must close without a request.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !confirm.isShowing());
        // showing the tab again reloads; a withdrawal sent on cancel would have reached the server first
        activity.findViewById(R.id.btn_my_qr_code).performClick();
        activity.findViewById(R.id.btn_pick_up_record).performClick();
        // The reload shows a progress dialog; once it closes, the list holds fresh data.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A status still at 0 proves the cancelled withdrawal never reached the server.
        assertEquals(0, ((SaleIntegralApply) list.getItemAtPosition(1)).getStatus());
        list.getChildAt(1).findViewById(R.id.tv_withdraw).performClick();
        // The negative button confirms, so a withdrawal is sent and the row then shows status 已撤销.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> "已撤销".equals(((TextView) list.getChildAt(1).findViewById(R.id.tv_status)).getText().toString()));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ll_withdraw).getVisibility());
    }

    @Test
    public void formatResultShowsValuesAsTheRowsNeed() {
        // A null context is enough, since getFormatResult never touches it.
        CommonAdapter<Object> adapter = new CommonAdapter<Object>(null, 0) {
            @Override
            public void convert(ViewHolder holder, Object item, int position) {
            }
        };
        assertEquals("12.5", adapter.getFormatResult(12.5, Format.NONE));
        assertEquals("13", adapter.getFormatResult(12.5, Format.INTEGER));
        assertEquals("1.01", adapter.getFormatResult(1.005, Format.DOUBLE2));
        assertEquals("3.00", adapter.getFormatResult(3L, Format.DOUBLE2));
        assertEquals("", adapter.getFormatResult(null, Format.DOUBLE2));
    }
}
