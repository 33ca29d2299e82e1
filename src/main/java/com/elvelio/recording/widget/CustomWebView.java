/*
 * A WebView whose three constructors all pass their context through wrapContext before it reaches
 * WebView.
 */
package com.elvelio.recording.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomWebView extends WebView {
    public CustomWebView(@NonNull Context context) {
        super(wrapContext(context));
    }

    /**
     * On API 22 and below, returns a new context built from an empty Configuration; on newer
     * versions, returns the given context unchanged.
     */
    public static Context wrapContext(Context context) {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 ? context.createConfigurationContext(new Configuration()) : context;
    }

    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
    }
}
