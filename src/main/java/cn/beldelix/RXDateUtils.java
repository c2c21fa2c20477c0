package cn.beldelix;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class RXDateUtils {

    /**
     * Parses from the start of the text; null when it does not match the pattern.
     */
    public static Date stringToDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A null date gives "".
     */
    public static String dateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Now, when the text does not match the pattern.
     */
    public static Calendar stringToCalendar(String date, String pattern) {
        Calendar calendar = Calendar.getInstance();
        Date d = stringToDate(date, pattern);
        if (d != null) {
            calendar.setTime(d);
        }
        return calendar;
    }

    public static String calendarToString(Calendar calendar, String pattern) {
        return dateToString(calendar.getTime(), pattern);
    }

    /**
     * Cuts a date text down to the format, e.g. "2021-03-04 12:00:00" with "yyyy-MM-dd" gives
     * "2021-03-04"; text that does not start with the format gives "".
     */
    public static String getStringToFormatDate(String format, String date) {
        return dateToString(stringToDate(date, format), format);
    }
}
