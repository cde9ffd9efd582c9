/*
 * Shows a QR code built from Config.QR_ADDRESS followed by the current trader ID, generated once
 * each time the view is created.
 */
package gnnt.MEBS.Sale.m6.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import gnnt.MEBS.Sale.m6.Config;
import gnnt.MEBS.Sale.m6.MemoryData;
import gnnt.MEBS.Sale.m6.R;

public class MyQRCodeFragment extends BaseFragment {
    public static final String TAG = "MyQRCodeFragment";
    public ImageView mIvQRCode;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.s_fragment_my_qr_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIvQRCode = (ImageView) view.findViewById(R.id.iv_qr_code);
        // Runs in onViewCreated, after the layout has been inflated, so the ImageView lookup
        // succeeds; the bitmap comes from CreateQRCodeUtil and is set directly.
        mIvQRCode.setImageBitmap(CreateQRCodeUtil.createQRCode(Config.QR_ADDRESS + MemoryData.getInstance().getTraderID()));
    }
}
