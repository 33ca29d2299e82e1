package d3;

import a3.n0_2;

/**
 * Draws onto a canvas within the given horizontal bounds at height y.
 */
public interface a_2 {
    void a(n0_2 canvas, float leftX, float lowerY, float rightX, float upperY, float y);
}
