/*
 * Caches a list row's inflated view and its child views. get inflates a new row and stores the
 * holder as its tag, or takes the holder back from a recycled row's tag. getView finds a child
 * once and then serves it from mViews. The setters return the holder so calls can chain.
 */
package gnnt.MEBS.Sale.m6.adapter;

import android.content.Context;
import android.text.Layout;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 *功能描述：列表行视图缓存
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // Assumes every recycled row came from this class with the same layout; layoutId is not
        // checked here.
        return (ViewHolder) convertView.getTag();
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    // 文字显示不全时，点击弹出完整内容
    public ViewHolder setToastWhenTooLong(int viewId, final Context context) {
        final TextView textView = (TextView) getView(viewId);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Layout layout = textView.getLayout();
                // Only the last line is checked: an ellipsis count above zero means the text was
                // cut, and a null layout, before measurement, shows nothing.
                if (layout != null && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                    Toast.makeText(context, textView.getText(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return this;
    }
}
