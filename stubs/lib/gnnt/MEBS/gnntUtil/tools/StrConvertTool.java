package gnnt.MEBS.gnntUtil.tools;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Stand-in for the maker's gnntUtil library, which can't be had: date to text. */
public class StrConvertTool {
    public static String fmtDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
