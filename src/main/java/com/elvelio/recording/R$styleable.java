package com.elvelio.recording;

/**
 * Each int[] lists attribute IDs from R$attr in ascending order, and each int after it is an index
 * into that array for TypedArray getters after obtainStyledAttributes. Array and indices must
 * change together.
 */
public final class R$styleable {
    public static final int[] CharIndexView = { 0x7f030097, 0x7f0301c8, 0x7f0301c9 };
    public static final int CharIndexView_charTextColor = 0;
    public static final int CharIndexView_indexTextColor = 1;
    public static final int CharIndexView_indexTextSize = 2;
    /**
     * MusicSpectrumBar_poseType = 3 selects element 0x7f030307, which is R$attr.poseType.
     * Reordering this array without renumbering makes each getter read a neighbouring attribute.
     */
    public static final int[] MusicSpectrumBar = { 0x7f030003, 0x7f0300dc, 0x7f03019d, 0x7f030307, 0x7f03032b, 0x7f030444 };
    public static final int MusicSpectrumBar_SpectMultiple = 0;
    public static final int MusicSpectrumBar_colorGradient = 1;
    public static final int MusicSpectrumBar_gapMultiple = 2;
    public static final int MusicSpectrumBar_poseType = 3;
    public static final int MusicSpectrumBar_roundAngle = 4;
    public static final int MusicSpectrumBar_unSelectColor = 5;
    public static final int[] PathLoadingView = { 0x7f0302d6, 0x7f0302d8, 0x7f0302d9 };
    public static final int PathLoadingView_path_color = 0;
    public static final int PathLoadingView_path_radius = 1;
    public static final int PathLoadingView_path_strokeWidth = 2;
    public static final int[] RippleAnimationView = { 0x7f030317, 0x7f030327, 0x7f030328, 0x7f03044b };
    public static final int RippleAnimationView_radius = 0;
    public static final int RippleAnimationView_ripple_anim_color = 1;
    public static final int RippleAnimationView_ripple_anim_type = 2;
    public static final int RippleAnimationView_viewStrokeWidth = 3;
    /**
     * This array holds a single attribute, so 0 is its only valid index.
     */
    public static final int[] ScrollMulrowsEditText = { 0x7f03032e };
    public static final int ScrollMulrowsEditText_sc_mul_edit_height = 0;
    /**
     * Seven attributes, so valid indices run from 0 (wlvBackgroundColor) to 6 (wlvThickLineWidth).
     */
    public static final int[] WaveLineView = { 0x7f030463, 0x7f030464, 0x7f030465, 0x7f030466, 0x7f030467, 0x7f030468, 0x7f030469 };
    public static final int WaveLineView_wlvBackgroundColor = 0;
    public static final int WaveLineView_wlvFineLineWidth = 1;
    public static final int WaveLineView_wlvLineColor = 2;
    public static final int WaveLineView_wlvMoveSpeed = 3;
    public static final int WaveLineView_wlvSamplingSize = 4;
    public static final int WaveLineView_wlvSensibility = 5;
    public static final int WaveLineView_wlvThickLineWidth = 6;

    private R$styleable() {
    }
}
