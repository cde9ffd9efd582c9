/*
 * Base list adapter that keeps a data list, reuses row views through ViewHolder and leaves filling
 * each row to the subclass's convert. setDataList replaces the rows and redraws, and
 * getFormatResult turns values into display text. setClickToShowExtraInfo lets a tap on a row
 * toggle a detail view; the open state is stored per position so it survives row recycling.
 */
package gnnt.MEBS.Sale.m6.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import gnnt.MEBS.Sale.m6.vo.Format;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 *功能描述：通用列表适配器
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final int mLayoutId;
    private List<T> mDataList;
    // 各行是否展开更多信息
    private final SparseBooleanArray mExtraShown = new SparseBooleanArray();

    public CommonAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(List<T> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    // 按格式显示：原样、整数、两位小数，空值显示为空
    public String getFormatResult(Object value, Format format) {
        if (value == null) {
            return "";
        }
        if (format == Format.NONE) {
            return value.toString();
        }
        try {
            // Parses the text form, so the double 1.005 rounds HALF_UP to 1.01, 12.5 as INTEGER
            // gives 13, and 3L with two decimals gives 3.00.
            return new BigDecimal(value.toString())
                    .setScale(format == Format.INTEGER ? 0 : 2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // Non-numeric text is shown unchanged.
            return value.toString();
        }
    }

    // 点击行展开或收起更多信息，行被复用时按位置保持状态
    public void setClickToShowExtraInfo(final int position, View convertView, final View extraView, final View promptView) {
        // Applied before the listener is set because a recycled row may still show another
        // position's state.
        showExtraInfo(position, extraView, promptView);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mExtraShown.put(position, !mExtraShown.get(position));
                showExtraInfo(position, extraView, promptView);
            }
        });
    }

    private void showExtraInfo(int position, View extraView, View promptView) {
        boolean shown = mExtraShown.get(position);
        extraView.setVisibility(shown ? View.VISIBLE : View.GONE);
        promptView.setSelected(shown);
    }
}
