package com.elvelio.recording.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.elvelio.recording.R;

import app.listener.TrimTouchListener;

/**
 * A multi-line EditText that scrolls its own text inside a scrolling parent. Its touch listener
 * (TrimTouchListener, mode 2) keeps the parent from taking the gesture while the text can still
 * scroll the way the finger moves, and hands it over at the top or bottom. sc_mul_edit_height caps
 * the height; without it the view grows with its text.
 */
public class EditTextWithScrollView extends AppCompatEditText {
    /** Y of the last ACTION_DOWN, set by the touch listener. */
    public float lastTouchY;
    /** Current vertical scroll of the text, 0 at the top. */
    public int scrollOffset;
    /** Largest vertical scroll, reached at the bottom of the text. */
    public int scrollRange;

    private int maxHeight;

    public EditTextWithScrollView(Context context) {
        this(context, null);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScrollMulrowsEditText);
        maxHeight = ta.getDimensionPixelSize(R.styleable.ScrollMulrowsEditText_sc_mul_edit_height, 0);
        ta.recycle();
        setOnTouchListener(new TrimTouchListener(this, 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateScroll();
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        updateScroll();
    }

    private void updateScroll() {
        scrollOffset = getScrollY();
        scrollRange = Math.max(0, computeVerticalScrollRange() - computeVerticalScrollExtent());
    }
}
