/*
 * Draws a horizontal line across the given horizontal bounds at height y, and also acts as an
 * element that yields one chunk tagged SEPARATOR which points back to this object. The drawing
 * calls are bracketed by canvas.Z() and canvas.W(). process hands the element to a listener and
 * turns an l_2 exception into false.
 */
package d3;

import a3.n0_2;

import java.util.ArrayList;
import java.util.List;

import u2.h_2;
import u2.l_2;
import u2.m;
import u2.n_2;
import u2.p_2;

public class b implements a_2, m {

    @Override
    public void a(n0_2 canvas, float leftX, float lowerY, float rightX, float upperY, float y) {
        canvas.Z();
        float actualWidth = rightX - leftX;
        // The scale is 100 percent, so the line width equals actualWidth and leftDrop is 0; for
        // example, leftX 10 and rightX 110 give a line from 10 to 110.
        float actualLineWidth = actualWidth * 100.0F / 100.0F;
        float leftDrop = (actualWidth - actualLineWidth) / 2.0F;
        canvas.m0(1.0F);
        float lineY = y + 0.0F;
        canvas.I(leftDrop + leftX, lineY);
        canvas.G(leftDrop + actualLineWidth + leftX, lineY);
        canvas.E0();
        canvas.W();
    }

    @Override
    public List getChunks() {
        List<h_2> result = new ArrayList<>();
        h_2 separator = new h_2("\ufffc", new p_2());
        separator.f("SEPARATOR", new Object[]{this, Boolean.TRUE});
        separator.d = null;
        result.add(separator);
        return result;
    }

    @Override
    public boolean process(n_2 listener) {
        try {
            return listener.d(this);
        } catch (l_2 ex) {
            // A listener that throws l_2 is reported as not having processed the element.
            return false;
        }
    }

    @Override
    public boolean isContent() {
        return true;
    }

    @Override
    public boolean isNestable() {
        return false;
    }

    @Override
    public int type() {
        return 55;
    }
}
