package animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.elvelio.recording.widget.musicspectrumbar.WaveformView;

/**
 * The fling of a WaveformView after a fast swipe: it goes on scrolling the bars the way the finger
 * went, from the release velocity (view.xVelocity, px/s) down to rest over the animation's duration.
 * The view clamps the offset when it draws.
 */
public class FlingAnimation extends Animation {
    /** The same scale as a drag: a finger move of 100 px scrolls 70 px. */
    private static final float DRAG_SCALE = 0.7f;

    private final WaveformView view;
    private int startOffset;
    private float distance;

    public FlingAnimation(WaveformView view) {
        this.view = view;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        startOffset = view.scrollOffset;
        // With the decelerating interpolator the scroll starts at twice its average speed, so half
        // of velocity x duration makes the fling start at the release velocity.
        distance = view.xVelocity * getDuration() / 2000f * DRAG_SCALE;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // A finger moving right (positive velocity) scrolls back to older bars, lowering the offset.
        view.scrollOffset = (int) (startOffset - distance * interpolatedTime);
        if (view.listener != null) {
            view.listener.onScrolled();
        }
        view.invalidate();
    }
}
