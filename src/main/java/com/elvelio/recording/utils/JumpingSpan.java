package com.elvelio.recording.utils;

import android.animation.ValueAnimator;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Makes one character hop: the baseline rises by half the ascent and falls back during the first
 * animatedRange of every loopDuration ms, then rests. Each span starts position * waveCharOffset ms
 * later than the first, so a row of them makes a wave. The animation starts when the text is first
 * measured or drawn and runs until animator is cancelled.
 */
public class JumpingSpan extends SuperscriptSpan implements ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;
    private final WeakReference<TextView> textView;
    private final int loopDuration;
    private final int delay;
    private final float animatedRange;
    private int shift;

    public JumpingSpan(TextView textView, int loopDuration, int position, int waveCharOffset, float animatedRange) {
        this.textView = new WeakReference<>(textView);
        this.loopDuration = loopDuration;
        this.delay = position * waveCharOffset;
        this.animatedRange = animatedRange;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        start(paint.ascent());
        paint.baselineShift = shift;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        start(paint.ascent());
        paint.baselineShift = shift;
    }

    private void start(float ascent) {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofInt(0, (int) (ascent / 2));
        animator.setDuration(loopDuration);
        animator.setStartDelay(delay);
        animator.setInterpolator(fraction -> fraction > animatedRange ? 0f : (float) Math.sin(Math.PI * fraction / animatedRange));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(this);
        animator.start();
    }

    /** A TextView that is gone stops the animation. */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        TextView view = textView.get();
        if (view == null) {
            animation.cancel();
            return;
        }
        shift = (int) animation.getAnimatedValue();
        view.invalidate();
    }
}
