/*
 * Shows recorded amplitude samples as vertical bars along a time axis, with a fixed center line
 * and a timeline of ticks and labels. Each sample stands for 50 ms and sits barWidth + barSpacing
 * pixels from its neighbor. scrollOffset shifts the bars right to bring older samples to the
 * center; touch drags and setTime change it, and onDraw clamps it. onDraw also reports the time
 * under the center line through OnWaveformListener, and, while recording, whether the view is at
 * the newest sample.
 */
package com.elvelio.recording.widget.musicspectrumbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.elvelio.recording.R;
import com.elvelio.recording.utils.TimeFormatUtils;

import animation.FlingAnimation;

import java.util.ArrayList;
import java.util.List;

public class WaveformView extends View {
    public int centerLineWidth = 4;

    public int barWidth = 2;
    public int barSpacing = 8;

    public int tickWidth = 2;
    public int shortTickLength = 8;
    public int longTickLength = 8 * 2;
    /**
     * 0 centers the bars vertically; 1 anchors them to the bottom edge.
     */
    public Integer barAlignment = 0;
    public int lastTouchX;
    public List<Integer> amplitudes = new ArrayList<>();

    public OnWaveformListener listener;

    public Paint centerLinePaint;
    public Paint waveformPaint;
    public Paint tickPaint;
    public Paint timeTextPaint;
    public Animation flingAnimation;
    public VelocityTracker velocityTracker;

    public boolean recording = false;
    public boolean canSlide = true;
    public Rect textBounds = new Rect();

    /**
     * Counts the stored samples that are greater than 32.
     */
    public int loudCount = 0;
    /**
     * Pixel shift of the bars, which onDraw keeps between minus the full waveform width and zero;
     * zero puts the newest sample just left of center.
     */
    public int scrollOffset = 0;
    public boolean atEdge = false;
    public boolean timelineInBottom = false;

    public WaveformView(Context context) {
        super(context);
        initPaints();
    }

    public WaveformView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public WaveformView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        centerLinePaint = new Paint();
        centerLinePaint.setStrokeWidth(centerLineWidth);
        centerLinePaint.setColor(getContext().getResources().getColor(R.color.colorBlue2));

        waveformPaint = new Paint();
        waveformPaint.setStrokeWidth(barWidth);
        waveformPaint.setAntiAlias(true);
        waveformPaint.setColor(getContext().getResources().getColor(R.color.colorBlue2));

        tickPaint = new Paint();
        tickPaint.setStrokeWidth(tickWidth);
        tickPaint.setColor(getContext().getResources().getColor(R.color.colorGray0));

        timeTextPaint = new Paint();
        timeTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_10));
        timeTextPaint.setAntiAlias(true);
        timeTextPaint.setColor(getContext().getResources().getColor(R.color.colorGray0));
    }

    /**
     * Does nothing once release has set the list to null.
     */
    public void addAmplitude(int amplitude) {
        if (null == this.amplitudes) {
            return;
        }

        // Clamps input into 31..90: values above 90 become 90 and values below 32 become 31, so 32
        // itself is kept and does not count as loud.
        if (amplitude > 90) {
            amplitude = 90;
        }
        if (amplitude < 32) {
            amplitude = 31;
        }

        amplitudes.add(amplitude);
        if (amplitude > 32) {
            loudCount++;
        }

        invalidate();
    }

    public void release() {
        amplitudes.clear();
        loudCount = 0;
        cancelFling();
        flingAnimation = null;
        // From here on addAmplitude returns early and reset skips clearing, since both check for a
        // null list.
        amplitudes = null;
    }

    public final void cancelFling() {
        if (flingAnimation != null && !flingAnimation.hasEnded()) {
            flingAnimation.cancel();
            clearAnimation();
        }
    }

    public void reset() {
        if (null != amplitudes) {
            amplitudes.clear();
        }
        loudCount = 0;
        invalidate();
    }

    public long getDuration() {
        // Each sample covers 50 ms, so 120 samples give 6000.
        return amplitudes.size() * 50;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawLine(getWidth() / 2 - centerLineWidth / 2, 0, getWidth() / 2 - centerLineWidth / 2, getHeight(), centerLinePaint);

        int barStep = barWidth + barSpacing;
        // Example with barStep 10 and 100 samples: scrollOffset is clamped to -1000..0. Only a
        // draw that had to clamp sets atEdge, which onTouchEvent uses to drop drags further past
        // that end.
        int barOffset = scrollOffset + amplitudes.size() * barStep;
        if (barOffset < 0) {
            scrollOffset = -amplitudes.size() * barStep;
            atEdge = true;
        } else if (scrollOffset > 0) {
            scrollOffset = 0;
            atEdge = true;
        } else {
            atEdge = false;
        }

        // While recording, reports whether the view is at the newest sample. Without a listener
        // (AudioToWordActivity sets none) nothing is reported.
        if (recording && listener != null) {
            if (scrollOffset == 0) {
                listener.onEdgeStateChanged(true);
            } else {
                listener.onEdgeStateChanged(false);
            }
        }

        // Java division truncates toward zero, so a scrollOffset of -25 gives barIndex -2 and
        // offsetInBar -5, which shifts all bars 5 px right.
        int barIndex = scrollOffset / barStep;
        int offsetInBar = scrollOffset % barStep;

        int i, j;
        // Draws leftward from the center: bar barIndex + size - 1 (97 in the example) sits one
        // step left of center, and each older bar one step further, until x passes the left edge
        // or the first sample is drawn.
        for (i = barIndex + amplitudes.size() - 1, j = 1; i >= 0; i--, j++) {
            int x = getWidth() / 2 - j * barStep - offsetInBar;
            if (x < 0) {
                break;
            }
            drawBar(x, amplitudes.get(i), canvas);
        }
        // Draws the bars after the center position, which exist only while scrolled back: in the
        // example, bars 98 and 99 land at the center and one step right, and drawing stops at the
        // right edge.
        for (i = barIndex + amplitudes.size(), j = 0; i < amplitudes.size() && i >= 0; i++, j++) {
            int x = getWidth() / 2 + j * barStep - offsetInBar;
            if (x > getWidth()) {
                break;
            }
            drawBar(x, amplitudes.get(i), canvas);
        }


        int tickBarIndex = barIndex + amplitudes.size();
        // tickBarIndex is the sample at the center line; since |offsetInBar| is under barStep, the
        // subtracted term is 0, so the example reports 98 * 50 = 4900 ms.
        if (listener != null) listener.onTimeChanged(tickBarIndex * 50 - (offsetInBar / barStep) * 50);
        int minTickBarIndex = tickBarIndex;
        // Rounds down to the nearest multiple of 5, so 98 becomes 95; tickBarIndex is never
        // negative after the clamp, so the loop ends.
        while (minTickBarIndex % 5 != 0) {
            minTickBarIndex --;
        }

        // Screen x of that rounded-down index, 3 steps left of the center position in the example.
        int minTickX = getWidth() / 2 - offsetInBar - (tickBarIndex - minTickBarIndex) * barStep;
        int tickBottom = getHeight();
        int rightLimit = getWidth();
        for (j = 1; ; j++) {
            int x = minTickX + 5 * j * barStep;
            if (x > rightLimit) {
                break;
            }

            // Ticks fall every 5 samples (250 ms); every 20th sample, one per full second, gets a
            // long tick and a time label, and the rest get short ticks.
            if ((minTickBarIndex + 5 * j) % 20 == 0) {
                drawTime(canvas, x, (minTickBarIndex + 5 * j) * 50);
                if (timelineInBottom) {
                    canvas.drawLine(x, tickBottom - longTickLength, x, tickBottom, tickPaint);
                } else {
                    canvas.drawLine(x, 0, x, longTickLength, tickPaint);
                }
            } else {
                if (timelineInBottom) {
                    canvas.drawLine(x, tickBottom - shortTickLength, x, tickBottom, tickPaint);
                } else {
                    canvas.drawLine(x, 0, x, shortTickLength, tickPaint);
                }
            }

        }
        // Starts at j = 0, so it also draws the rounded-down tick itself, and stops at the left
        // edge or before index 0.
        for (j = 0; ; j++) {
            int x = minTickX - 5 * j * barStep;
            if (x < 0) {
                break;
            }
            if (minTickBarIndex - 5 * j < 0) {
                break;
            }
            if ((minTickBarIndex - 5 * j) % 20 == 0) {
                drawTime(canvas, x, (minTickBarIndex - 5 * j) * 50);
                if (timelineInBottom) {
                    canvas.drawLine(x, tickBottom - longTickLength, x, tickBottom, tickPaint);
                } else {
                    canvas.drawLine(x, 0, x, longTickLength, tickPaint);
                }
            } else {
                if (timelineInBottom) {
                    canvas.drawLine(x, tickBottom - shortTickLength, x, tickBottom, tickPaint);
                } else {
                    canvas.drawLine(x, 0, x, shortTickLength, tickPaint);
                }
            }
        }

    }

    public final void drawBar(int x, int level, Canvas c) {
        // level 30..90 maps to up to 80% of the view height
        double rawHeight = (level - 30 + 0.0F) / 60.0F * getHeight();
        int height = (int) (rawHeight * 0.8);
        int top;
        int bottom;
        int endX;
        switch (barAlignment) {
            case 0:
                top = (getHeight() - height) / 2;
                bottom = (getHeight() - height) / 2 + height;
                endX = x;
                break;

            case 1:
                top = getHeight() - height;
                bottom = getHeight();
                endX = x;
                break;

            default:
                top = 0;
                bottom = 0;
                endX = 0;
                break;
        }
        c.drawLine(x, top, endX, bottom, waveformPaint);
    }


    public final void drawTime(Canvas c, int x, long timeMs) {
        boolean negative = timeMs < 0;
        timeMs = Math.abs(timeMs);

        // Splits the time into whole seconds, minutes under 60 and hours; 3725000 ms gives
        // 01:02:05, and under an hour only mm:ss is shown.
        int duration = (int) (timeMs / 1000);
        int seconds = duration % 60;
        int minutes = (duration / 60) % 60;
        int hours = (duration / 60) / 60;

        String string;
        StringBuilder builder = TimeFormatUtils.formatBuilder;
        // Locks the builder shared through TimeFormatUtils for the whole clear-and-format step.
        synchronized (builder) {
            builder.setLength(0);
            try {
                if (hours <= 0) {
                    string = TimeFormatUtils.formatter.format("%s%02d:%02d", negative ? "- " : "", minutes, seconds).toString();
                } else {
                    string = TimeFormatUtils.formatter.format("%s%02d:%02d:%02d", negative ? "-" : "", hours, minutes, seconds).toString();
                }
            } catch (Exception e) {
                // A failed format draws an empty label.
                string = "";
            }
        }

        timeTextPaint.getTextBounds(string, 0, string.length(), textBounds);
        // Centers the label horizontally on the tick x.
        float left = x - textBounds.width() / 2;
        float top = 0;
        if (timelineInBottom) {
            top = getHeight() + textBounds.height();
        }
        c.drawText(string, left, top, timeTextPaint);
    }

    //fling + move
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dragging works only while both recording and canSlide are true; otherwise touches are
        // still consumed but ignored.
        if (!recording || !canSlide) {
            return true;
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) event.getRawX();
                cancelFling();
                break;

            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) event.getRawX();
                // At an edge, a move that would push further past it is dropped without updating
                // lastTouchX: at the newest end a leftward drag, at the oldest end a rightward
                // one.
                if (atEdge && ((scrollOffset >= 0 && lastTouchX - deltaX >= 0) || (scrollOffset < 0 && lastTouchX - deltaX <= 0))) {
                    return true;
                }
                // The drag is scaled by 0.7; a 10 px rightward drag lowers scrollOffset by 7,
                // bringing older samples toward the center.
                scrollOffset = (int) (scrollOffset + (lastTouchX - deltaX) * 0.7);
                lastTouchX = deltaX;

                if (listener != null) listener.onScrolled();
                // Velocity is in pixels per second and is read on up or cancel.
                velocityTracker.computeCurrentVelocity(1000);
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                xVelocity = velocityTracker.getXVelocity();
                // Releases slower than 300 px/s end without a fling.
                if (Math.abs(xVelocity) < (float) 300) {
                } else {
                    if (flingAnimation == null) {
                        flingAnimation = new FlingAnimation(this);
                        flingAnimation.setInterpolator(new DecelerateInterpolator());
                    }

                    cancelFling();
                    flingAnimation.setDuration(2000);
                    startAnimation(flingAnimation);
                }
                // The tracker is recycled after every gesture; the next down obtains a new one.
                velocityTracker.clear();
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    public void setListener(OnWaveformListener listener) {
        this.listener = listener;
    }


    public void setRecordingPause(boolean value) {
        recording = value;
    }

    public void setCanSliding(boolean value) {
        canSlide = value;
    }

    public float xVelocity = 0;

    public void setTime(float time) {
        // time is in seconds; with 200 samples and time 3.0, origin is 200 - 60 = 140 bars back,
        // so bar 60 (3000 ms) lands at the center. An origin below zero is raised to zero, the
        // newest sample.
        int origin = amplitudes.size() - (int)(time * 1000) / 50;
        if (origin < 0) {
            origin = 0;
        }
        scrollOffset = -origin * (barWidth + barSpacing);
        invalidate();
    }

    public void setTimelineInBottom(boolean bottom) {
        timelineInBottom = bottom;
        invalidate();
    }

    public interface OnWaveformListener {
        void onTimeChanged(long timeMilliseconds);

        void onScrolled();

        void onEdgeStateChanged(boolean edge);
    }
}
