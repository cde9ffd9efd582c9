package gnnt.MEBS.gnntUtil.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the maker's gnntUtil library, which can't be had: a confirm dialog whose first
 * button (text1) runs listener1 and, when text2 is not empty, a second button runs listener2.
 * A null listener just closes it; iconId -1 shows no icon.
 */
public class DialogTool {
    public static AlertDialog createConfirmDialog(Context context, String title, String message,
            String text1, String text2, DialogInterface.OnClickListener listener1,
            DialogInterface.OnClickListener listener2, int iconId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message).setPositiveButton(text1, listener1);
        if (text2 != null && text2.length() > 0) {
            builder.setNegativeButton(text2, listener2);
        }
        if (iconId != -1) {
            builder.setIcon(iconId);
        }
        return builder.create();
    }
}
