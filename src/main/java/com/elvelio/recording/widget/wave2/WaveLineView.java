/*
 * Each frame, onDraw eases the drawn height towards a target set by the last setVolume value and
 * works out how far the waves have moved since start(). It then draws three lines through
 * drawLine, which rebuilds one shared Path and restyles one shared Paint for each line. setVolume
 * only stores the value and never asks for a redraw: a new volume shows on the next frame. Frames
 * keep coming only while running is true, so start() must be called before the lines move.
 */
package com.elvelio.recording.widget.wave2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.elvelio.recording.R;

/**
 * Moving sine lines whose height follows the microphone volume: one thick line and two fine ones,
 * tapering to nothing at both ends. setVolume takes 0 to 100 (more is drawn as 100); start() sets
 * the lines moving and they stop when the view leaves the window.
 */
public class WaveLineView extends View {
    private static final int MAX_VOLUME = 100;

    private final int backgroundColor;
    private final float fineLineWidth;
    private final float thickLineWidth;
    private final float moveSpeed;
    /**
     * Never below 2, so drawLine's division by samplingSize - 1 cannot be by zero.
     */
    private final int samplingSize;
    private final int sensibility;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private int volume;
    /** The height the lines are drawn at, easing towards the volume, 0 to 1. */
    private float amplitude;
    private boolean running;
    /**
     * Reset on each start(), so the waves begin again from the same phase.
     */
    private long startTime;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WaveLineView);
        backgroundColor = ta.getColor(R.styleable.WaveLineView_wlvBackgroundColor, ContextCompat.getColor(context, R.color.white));
        int lineColor = ta.getColor(R.styleable.WaveLineView_wlvLineColor, ContextCompat.getColor(context, R.color.theme_color));
        fineLineWidth = ta.getDimension(R.styleable.WaveLineView_wlvFineLineWidth, density);
        thickLineWidth = ta.getDimension(R.styleable.WaveLineView_wlvThickLineWidth, 3 * density);
        moveSpeed = ta.getFloat(R.styleable.WaveLineView_wlvMoveSpeed, 290f);
        samplingSize = Math.max(2, ta.getInt(R.styleable.WaveLineView_wlvSamplingSize, 64));
        sensibility = Math.max(1, Math.min(10, ta.getInt(R.styleable.WaveLineView_wlvSensibility, 5)));
        ta.recycle();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(MAX_VOLUME, volume));
    }

    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Sensibility 5 draws volume 50 at full height; a silent microphone leaves a faint ripple.
        float target = Math.min(1f, 0.05f + volume * sensibility / (float) (MAX_VOLUME * 5));
        // Each frame closes a fifth of the gap, so a jump from 0 to a target of 1 draws 0.2, 0.36
        // and then 0.488. The pace depends on the frame rate. For example, volume 20 at
        // sensibility 5 gives a target of 0.05 + 100 / 500 = 0.25.
        amplitude += (target - amplitude) * 0.2f;
        // Distance in pixels: two seconds at the default speed of 290 shifts the wave 580 px.
        float shift = (SystemClock.uptimeMillis() - startTime) / 1000f * moveSpeed;
        float centerY = height / 2f;
        drawLine(canvas, width, centerY, centerY * amplitude, shift, thickLineWidth);
        // The fine lines move at other speeds and start at other phases, so they don't lie on the
        // thick one. The negative peak on the last line mirrors it about the centre.
        drawLine(canvas, width, centerY, centerY * amplitude * 0.6f, shift * 0.8f + width / 3f, fineLineWidth);
        drawLine(canvas, width, centerY, -centerY * amplitude * 0.4f, shift * 1.2f + width / 2f, fineLineWidth);
        // Each frame asks for the next one, so after onDetachedFromWindow clears running the chain
        // ends at the frame already drawn.
        if (running) {
            postInvalidateOnAnimation();
        }
    }

    private void drawLine(Canvas canvas, int width, float centerY, float peak, float shift, float lineWidth) {
        path.reset();
        // One and a half periods fit across the view.
        float wavelength = width / 1.5f;
        for (int i = 0; i < samplingSize; i++) {
            float x = width * i / (float) (samplingSize - 1);
            // The envelope is 0 at both ends and 1 in the middle.
            double envelope = Math.sin(Math.PI * x / width);
            // Since peak is at most centerY, y stays between 0 and height.
            float y = centerY + (float) (peak * envelope * Math.sin(2 * Math.PI * (x + shift) / wavelength));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // Set on every call because the three lines share one Paint but differ in width.
        linePaint.setStrokeWidth(lineWidth);
        canvas.drawPath(path, linePaint);
    }
}
