package gnnt.MEBS.Sale.m6;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.robolectric.Robolectric;

import stubserver.TradeServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts MainActivity as user u1 (session 1001 is the right one) against the server stand-in. */
public abstract class AppTest {
    private TradeServer mServer;

    protected MainActivity launch(long sessionID, String issueOrders, String applications) throws Exception {
        Path data = Files.createTempFile("sm6", ".json");
        Files.writeString(data, "{\"users\":[{\"userID\":\"u1\",\"sessionID\":1001}],\"issueOrders\":["
                + issueOrders + "],\"applications\":[" + applications + "]}");
        mServer = new TradeServer(data, 0);
        System.setProperty("sm6.server", "http://127.0.0.1:" + mServer.getPort() + "/");
        Intent intent = new Intent().putExtra("userID", "u1").putExtra("traderID", "T001").putExtra("sessionID", sessionID);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    /** Runs the main looper until the condition holds, as the replies come back. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Data rows shown, without the pull header and footer. */
    protected static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Scrolls to the top or the end of the list, then drags a finger down or up over it. */
    protected static void pull(PullToRefreshListView view, boolean down) {
        ListView list = view.getRefreshableView();
        list.setSelection(down ? 0 : list.getCount() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        float from = view.getHeight() * (down ? 0.1f : 0.9f);
        float to = view.getHeight() - from;
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, 10, from + (to - from) * Math.min(i, 10) / 10, 0));
        }
    }
}
