/*
 * Draws a vertical strip of the 27 characters in indexChars, one per equal-height slot, and turns
 * touches on it into slot selections for a listener. onLayout splits the padded height into slots
 * and computes a baseline that centers text in a slot. onDraw walks the slots top to bottom with
 * those values and colors the selected slot with highlightColor. onTouchEvent maps the touch y to
 * a slot through getIndexForEvent, stores it in selectedIndex and redraws, and shows
 * pressedBackground while a finger is down. Layout has to run before touches and drawing give
 * results, since itemHeight starts at zero.
 */
package com.elvelio.recording.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elvelio.recording.R;

public class CharIndexView extends View {
    public static char[] indexChars = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
            'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R',
            'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '#'
    };

    public float textSize = 24;
    public int textColor = 0xFF000000;
    public int highlightColor = 0xFFFF0000;
    public TextPaint textPaint;

    public float textBaseline;
    public float itemHeight;
    public int selectedIndex = -1;

    public OnCharIndexChangedListener listener;

    public Drawable pressedBackground;

    public CharIndexView(Context context) {
        super(context);
        init(context, null);
    }

    public CharIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CharIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Returns -1 only before layout, while itemHeight is still zero; otherwise returns the slot
     * under the touch, clamped to 0..indexChars.length-1 so drags past either end keep the first
     * or last character.
     */
    public final int getIndexForEvent(MotionEvent event) {
        if (itemHeight <= 0) {
            return -1;
        }

        // Example: paddingTop 10, itemHeight 20 and y 75 give (75 - 10) / 20 = 3.25, truncated to
        // 3, which is 'D'.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        if (index < 0) {
            index = 0;
        } else if (index >= indexChars.length) {
            index = indexChars.length - 1;
        }
        return index;
    }

    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CharIndexView);
            // attribute indices: 2 = text size, 0 = text color, 1 = highlight color
            textSize = ta.getDimension(2, textSize);
            textColor = ta.getColor(0, textColor);
            highlightColor = ta.getColor(1, highlightColor);
            ta.recycle();
        }


        // Shown as the background only while a finger is down; onTouchEvent sets it on down and
        // clears it on up or cancel.
        pressedBackground = context.getResources().getDrawable(R.drawable.charIndexColor);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // No color is set here; onDraw sets it per character from textColor or highlightColor.
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float baseline = getPaddingTop() + textBaseline;
        // Both values stay at or below zero until the view has a size and has been laid out, so
        // nothing is drawn before then.
        if (centerX <= 0 || baseline <= 0) {
            return;
        }

        float x, y;
        for (int i = 0; i < indexChars.length; i++) {
            char c = indexChars[i];
            x = centerX;
            y = baseline;

            textPaint.setColor(i == selectedIndex ? highlightColor : textColor);
            canvas.drawText(String.valueOf(c), x, y, textPaint);

            // Each following character's baseline sits one slot lower.
            baseline += itemHeight;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        // Example: a content height of 540 over 27 characters gives slots of 20 px.
        itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexChars.length;

        // Centers the text box vertically in a slot: with itemHeight 40, fm.top -24 and fm.bottom
        // 6 the text is 30 tall, so the baseline is 40 - 5 - 6 = 29 and the glyphs span 5..35.
        textBaseline = itemHeight - (itemHeight - textHeight) / 2 - fm.bottom;
    }

    /**
     * onIndexChanged fires on every down and move, even when the slot is unchanged. On up or
     * cancel it receives null. onCharIndexChanged fires only when the slot changes. Every event is
     * consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int newSelectedIndex;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundDrawable(pressedBackground);
                newSelectedIndex = getIndexForEvent(event);
                if (listener != null) {
                    String string = String.valueOf(indexChars[newSelectedIndex]);
                    listener.onIndexChanged(string);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                newSelectedIndex = getIndexForEvent(event);
                if (listener != null) {
                    String string = String.valueOf(indexChars[newSelectedIndex]);
                    listener.onIndexChanged(string);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(null);
                newSelectedIndex = -1;
                if (listener != null) {
                    listener.onIndexChanged(null);
                }
                break;

            default:
                newSelectedIndex = -1;
        }

        // Redraws only when the slot changes, so repeated moves within one slot do not invalidate.
        if (newSelectedIndex != selectedIndex) {
            selectedIndex = newSelectedIndex;
            invalidate();
            if (selectedIndex != -1 && listener != null) {
                char letter = indexChars[selectedIndex];
                listener.onCharIndexChanged(letter);
            }

            return true;
        }  else {
            return true;
        }
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    /**
     * onCharIndexChanged has an empty default body, so an implementer only has to supply
     * onIndexChanged.
     */
    public interface OnCharIndexChangedListener {
        default void onCharIndexChanged(char currentIndex) {
        }

        void onIndexChanged(String letter);
    }
}
