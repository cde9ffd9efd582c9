/*
 * Checks that the activity opens on the QR code tab and that its image decodes, through ZXing's
 * reader, to Config.QR_ADDRESS followed by the trader ID from the launch intent.
 */
package gnnt.MEBS.Sale.m6;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    @Test
    public void startShowsMyQRCodeOfTheTrader() throws Exception {
        // No orders or applications are needed, only trader T001.
        MainActivity activity = launch(1001, "", "");
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // Pixels are copied out as ARGB ints so RGBLuminanceSource can binarize them for the
        // reader.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(Config.QR_ADDRESS + "T001", new QRCodeReader().decode(image).getText());
    }
}
