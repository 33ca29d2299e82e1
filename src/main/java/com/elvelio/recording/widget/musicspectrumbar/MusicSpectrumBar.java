package com.elvelio.recording.widget.musicspectrumbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.elvelio.recording.R;

/**
 * A row of rounded spectrum bars drawn across the view, the backdrop of the cut screen's trim
 * handles. Bar heights follow a fixed pattern scaled by SpectMultiple; gapMultiple is the gap as a
 * multiple of the bar width; poseType anchors the bars at the top, centre or bottom; roundAngle
 * rounds their corners; the bars are drawn in unSelectColor, or in a gradient from the theme colour
 * to it when colorGradient is set.
 */
public class MusicSpectrumBar extends View {
    private static final int POSE_TOP = 0;
    private static final int POSE_CENTER = 1;
    private static final int POSE_BOTTOM = 2;
    /** Relative heights of a run of bars, repeated across the view. */
    private static final float[] PATTERN = {
            0.35f, 0.6f, 0.45f, 0.8f, 0.55f, 0.95f, 0.7f, 0.4f, 0.65f, 0.5f,
            0.85f, 0.3f, 0.6f, 0.75f, 0.45f, 0.9f, 0.55f, 0.35f, 0.7f, 0.5f
    };
    private static final int BAR_COUNT = 60;

    private final float spectMultiple;
    private final boolean colorGradient;
    private final float gapMultiple;
    private final int poseType;
    private final float roundAngle;
    private final int unSelectColor;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    public MusicSpectrumBar(Context context) {
        this(context, null);
    }

    public MusicSpectrumBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicSpectrumBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MusicSpectrumBar);
        spectMultiple = ta.getFloat(R.styleable.MusicSpectrumBar_SpectMultiple, 1f);
        colorGradient = ta.getBoolean(R.styleable.MusicSpectrumBar_colorGradient, false);
        gapMultiple = ta.getFloat(R.styleable.MusicSpectrumBar_gapMultiple, 1f);
        poseType = ta.getInt(R.styleable.MusicSpectrumBar_poseType, POSE_CENTER);
        roundAngle = ta.getDimension(R.styleable.MusicSpectrumBar_roundAngle, 0f);
        unSelectColor = ta.getColor(R.styleable.MusicSpectrumBar_unSelectColor, ContextCompat.getColor(context, R.color.colorGray1));
        ta.recycle();
        barPaint.setColor(unSelectColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (colorGradient) {
            barPaint.setShader(new LinearGradient(0, 0, w, 0,
                    ContextCompat.getColor(getContext(), R.color.theme_color), unSelectColor, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // BAR_COUNT bars and BAR_COUNT - 1 gaps of gapMultiple bar widths fill the width.
        float barWidth = width / (BAR_COUNT + (BAR_COUNT - 1) * gapMultiple);
        float step = barWidth * (1 + gapMultiple);
        for (int i = 0; i < BAR_COUNT; i++) {
            float barHeight = Math.min(height, height * PATTERN[i % PATTERN.length] * spectMultiple);
            float top;
            if (poseType == POSE_TOP) {
                top = 0;
            } else if (poseType == POSE_BOTTOM) {
                top = height - barHeight;
            } else {
                top = (height - barHeight) / 2;
            }
            float left = getPaddingLeft() + i * step;
            bar.set(left, getPaddingTop() + top, left + barWidth, getPaddingTop() + top + barHeight);
            canvas.drawRoundRect(bar, roundAngle, roundAngle, barPaint);
        }
    }
}
