package cn.beldelix;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;

/**
 * 字符串工具类
 */
public class RXStringUtil {

    /**
     * 屏蔽表情符号
     */
    private static final InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    };

    /**
     * null or "" (no trimming).
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Not null and not empty, after trimming when trim is true.
     */
    public static boolean isNotEmpty(String str, boolean trim) {
        return str != null && (trim ? str.trim() : str).length() > 0;
    }

    /**
     * The part after the last '/', e.g. "a/b/c.txt" gives "c.txt".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Adds the emoji filter to the edit text once, keeping its other filters (e.g. a length limit).
     */
    public static void setEtFilter(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        if (Arrays.asList(filters).contains(EMOJI_FILTER)) {
            return;
        }
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[filters.length] = EMOJI_FILTER;
        editText.setFilters(newFilters);
    }

    /**
     * 0 when the text is not an integer.
     */
    public static int stringToInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
