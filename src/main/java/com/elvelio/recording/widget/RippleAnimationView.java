/*
 * Builds a ripple effect from four centered RippleCircleView children that all share one Paint,
 * each driven by scale and fade animators. init reads color, fill or stroke style, radius and
 * stroke width from attributes, and sizes every child square from radius plus stroke width in dp.
 * It offsets each child's animators by a quarter of the 3500 ms period so the rings expand one
 * after another. All twelve animators go into animatorSet, which init builds but does not start.
 */
package com.elvelio.recording.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.elvelio.recording.R;

import utils.DensityHelper;

import java.util.ArrayList;
import java.util.List;

public class RippleAnimationView extends RelativeLayout {
    public int radius;
    public int strokeWidth;
    public Paint paint;
    public int color;
    public AnimatorSet animatorSet;

    public List<RippleCircleView> circles;

    public RippleAnimationView(Context context) {
        super(context);
        init(context, null);
    }

    public RippleAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RippleAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Creates the shared DensityHelper instance on first use, because every dpToPx call
        // below goes through it.
        if (null == DensityHelper.instance) {
            DensityHelper.instance = new DensityHelper(context);
        }

        circles = new ArrayList<>();


        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RippleAnimationView);
        // attribute indices: 1 = color, 2 = style, 0 = radius, 3 = circle width
        color = array.getColor(1, ContextCompat.getColor(context, R.color.rippleColor));
        int style = array.getInt(2, 0);
        // Style 0 selects FILL and 1 selects STROKE; any other value leaves the Paint at its
        // default style.
        switch (style) {
            case 0:
                paint.setStyle(Paint.Style.FILL);
                break;
            case 1:
                paint.setStyle(Paint.Style.STROKE);
                break;
            default:
                break;
        }

        // Radius and stroke width are read as plain integers and treated as dp when converted
        // below; the defaults are 54 and 2.
        radius = array.getInt(0, 54);
        strokeWidth = array.getInt(3, 2);
        array.recycle();

        paint.setStrokeWidth(DensityHelper.getInstance().dpToPx(strokeWidth));
        paint.setColor(color);


        // Each child is a square of radius + strokeWidth dp, 56 dp with the defaults, centered in
        // this layout.
        LayoutParams params = new LayoutParams(DensityHelper.getInstance().dpToPx(radius + strokeWidth), DensityHelper.getInstance().dpToPx(radius + strokeWidth));
        params.addRule(CENTER_IN_PARENT, TRUE);

        List<Animator> animatorList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            RippleCircleView circleView = new RippleCircleView(getContext(), null);
            circleView.strokeWidth = strokeWidth;
            // Every circle holds the same Paint object, so changing its color or style later
            // changes all four rings.
            circleView.paint = paint;
            circleView.setVisibility(View.INVISIBLE);
            addView(circleView, params);
            circles.add(circleView);

            // Over 3500 ms each ring grows to ten times its size while its alpha falls from 1 to
            // 0, then restarts.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(circleView, View.SCALE_X, 1f, 10f);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator.setRepeatMode(ValueAnimator.RESTART);
            objectAnimator.setDuration(3500);
            // Staggers the four rings by a quarter period: the delays are 0, 875, 1750 and 2625
            // ms.
            long delay = i * 3500 / 4;
            objectAnimator.setStartDelay(delay);
            animatorList.add(objectAnimator);

            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(circleView, View.SCALE_Y, 1f, 10f);
            scaleYAnimator.setRepeatMode(ValueAnimator.RESTART);
            scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleYAnimator.setStartDelay(delay);
            scaleYAnimator.setDuration(3500);
            animatorList.add(scaleYAnimator);

            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(circleView, View.ALPHA, 1f, 0f);
            alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
            alphaAnimator.setStartDelay(delay);
            alphaAnimator.setDuration(3500);
            animatorList.add(alphaAnimator);
        }


        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        // An interpolator set on the AnimatorSet is applied to each child animator, so every
        // growth-and-fade cycle eases in and out.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
    }
}
