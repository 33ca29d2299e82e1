package com.elvelio.recording.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

/**
 * Durations as "HH:mm:ss" (the same text the recorders build by hand, so labels compare equal) and
 * dates as "yyyy-MM-dd HH:mm:ss" (what formatDate writes, parseDate reads back).
 */
public class TimeFormatUtils {
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** Shared by WaveformView's time labels; callers lock and clear formatBuilder around each use. */
    public static final StringBuilder formatBuilder = new StringBuilder();
    public static final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

    /** 0 gives "00:00:00", 3725 gives "01:02:05"; hours are not capped at two digits. */
    public static String formatDuration(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** ScriptBean.time holds epoch millis as text. */
    public static String formatTimestamp(String millis) {
        return formatDate(Long.parseLong(millis));
    }

    public static String format(long millis) {
        return formatDate(millis);
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(new Date(millis));
    }

    /** Text that is not a formatDate date reads as the epoch, so it sorts last in a newest-first list. */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(text);
        } catch (ParseException e) {
            return new Date(0);
        }
    }
}
