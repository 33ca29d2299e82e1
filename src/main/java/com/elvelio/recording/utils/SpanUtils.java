/*
 * Each append records where the new piece starts, and each setter spans from there to the current
 * end. A setter called before any append styles an empty range at 0. create hands out the live
 * builder, so later appends change that text.
 */
package com.elvelio.recording.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each setter styles the text appended last.
 */
public class SpanUtils {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setFontSize(int size, boolean isSp) {
        return style(new AbsoluteSizeSpan(size, isSp));
    }

    public SpanUtils setForegroundColor(int color) {
        return style(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return style(new StyleSpan(Typeface.BOLD));
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    private SpanUtils style(Object span) {
        // EXCLUSIVE_EXCLUSIVE keeps pieces appended later from inheriting this style.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
