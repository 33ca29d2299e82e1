package com.elvelio.recording;

/**
 * Attribute IDs. Each one also appears as an element of an array in R$styleable. For example,
 * radius (0x7f030317) is RippleAnimationView[0]. A value changed here must change there too, or
 * TypedArray lookups read the wrong attribute.
 */
public final class R$attr {
    public static final int SpectMultiple = 0x7f030003;
    public static final int charTextColor = 0x7f030097;
    public static final int colorGradient = 0x7f0300dc;
    public static final int gapMultiple = 0x7f03019d;
    public static final int indexTextColor = 0x7f0301c8;
    public static final int indexTextSize = 0x7f0301c9;
    public static final int path_color = 0x7f0302d6;
    public static final int path_radius = 0x7f0302d8;
    public static final int path_strokeWidth = 0x7f0302d9;
    public static final int poseType = 0x7f030307;
    public static final int radius = 0x7f030317;
    public static final int ripple_anim_color = 0x7f030327;
    public static final int ripple_anim_type = 0x7f030328;
    public static final int roundAngle = 0x7f03032b;
    public static final int sc_mul_edit_height = 0x7f03032e;
    public static final int unSelectColor = 0x7f030444;
    public static final int viewStrokeWidth = 0x7f03044b;
    public static final int wlvBackgroundColor = 0x7f030463;
    public static final int wlvFineLineWidth = 0x7f030464;
    public static final int wlvLineColor = 0x7f030465;
    public static final int wlvMoveSpeed = 0x7f030466;
    public static final int wlvSamplingSize = 0x7f030467;
    public static final int wlvSensibility = 0x7f030468;
    public static final int wlvThickLineWidth = 0x7f030469;

    /**
     * This type only groups constants, so the private constructor blocks instances.
     */
    private R$attr() {
    }
}
