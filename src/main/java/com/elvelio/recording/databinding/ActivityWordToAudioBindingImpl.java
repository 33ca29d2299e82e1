/*
 * Builds the concrete binding for activity_word_to_audio. mapBindings fills 30 slots: the root, an
 * unnamed LinearLayout, the included layout_remind_vip binding and 27 id-bearing views. The
 * constructor passes these up in field order. The included binding is treated as an observable
 * local field, so its changes, its invalidation, its lifecycle owner and its pending state all
 * pass through this class, and executeBindings runs it in turn.
 */
package com.elvelio.recording.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvelio.recording.BR;
import com.elvelio.recording.R;

public class ActivityWordToAudioBindingImpl extends ActivityWordToAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 30 is the slot count. It has to match the 30 that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The include sits inside the view in slot 1. Its binding is stored in slot 2 and is built
        // from R.layout.layout_remind_vip.
        sIncludes.setIncludes(1, 
            new String[] {"layout_remind_vip"},
            new int[] {2},
            new int[] {R.layout.layout_remind_vip});
        // Ids are mapped to slots 3 to 29. Slots 0, 1 and 2 are taken by the root, the
        // LinearLayout and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
        sViewsWithIds.put(R.id.flWv, 7);
        sViewsWithIds.put(R.id.mWvRecording, 8);
        sViewsWithIds.put(R.id.tvStartTime, 9);
        sViewsWithIds.put(R.id.tvEndTime, 10);
        // This id comes from com.chad.library's R rather than the app's own R, so the layout's
        // scroll view has to use that library id.
        sViewsWithIds.put(com.chad.library.R.id.scrollView, 11);
        sViewsWithIds.put(R.id.etInfo, 12);
        sViewsWithIds.put(R.id.tvSub, 13);
        sViewsWithIds.put(R.id.rvItem, 14);
        sViewsWithIds.put(R.id.rvItem1, 15);
        sViewsWithIds.put(R.id.viewLine2, 16);
        sViewsWithIds.put(R.id.tvSpeech, 17);
        sViewsWithIds.put(R.id.tvSlow, 18);
        sViewsWithIds.put(R.id.sbSpeechSize, 19);
        sViewsWithIds.put(R.id.tvFast, 20);
        sViewsWithIds.put(R.id.tvDefault, 21);
        sViewsWithIds.put(R.id.tvIntonation, 22);
        sViewsWithIds.put(R.id.tvHigh, 23);
        sViewsWithIds.put(R.id.sbIntonationSize, 24);
        sViewsWithIds.put(R.id.tvLow, 25);
        sViewsWithIds.put(R.id.tvDefault0, 26);
        sViewsWithIds.put(R.id.tvBgmusic, 27);
        sViewsWithIds.put(R.id.stFN, 28);
        sViewsWithIds.put(R.id.butSynthesis, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityWordToAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills the 30-slot array, using sIncludes and
        // sViewsWithIds to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityWordToAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because remindVip is observed as local field 0. Each slot is
        // cast and passed in field order. For example, R.id.btnSave maps to 6, so bindings[6] is
        // cast to Button and becomes btnSave.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.elvelio.recording.widget.EditTextWithScrollView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.elvelio.recording.widget.musicspectrumbar.WaveformView) bindings[8]
            , (com.elvelio.recording.databinding.LayoutRemindVipBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.SeekBar) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the include's parent container. It has no id mapping, so it is kept only here.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers remindVip as a contained binding so that it is treated as local field 0 and
        // its changes reach onFieldChange.
        setContainedBinding(this.remindVip);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the flag for everything. Invalidating also invalidates the included
                // binding before scheduling a rebind.
                mDirtyFlags = 0x2L;
        }
        remindVip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if either this binding or the included one still has dirty flags.
        if (remindVip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its observers follow the same
        // lifecycle as this screen.
        remindVip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is remindVip, matching the registration made by setContainedBinding.
            case 0 :
                return onChangeRemindVip((com.elvelio.recording.databinding.LayoutRemindVipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemindVip(com.elvelio.recording.databinding.LayoutRemindVipBinding remindVip, int fieldId) {
        // BR._all means every property of the included binding changed. That sets bit 0x1, and
        // returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags before running the included binding means a change that arrives
            // afterwards sets new bits rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included layout right away, so both parts of the screen
        // are up to date.
        executeBindingsOn(remindVip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remindVip
        flag 1 (0x2L): null
    flag mapping end*/
}
