/*
 * Builds the activity_audio_to_word binding and links in the binding of an included
 * layout_remind_vip. mapBindings fills 20 slots: the root, a FrameLayout holding the include, the
 * included binding itself, and 17 id'd views. The included binding is registered as a contained
 * child and occupies observed slot 0. Because of that, invalidation, pending checks, lifecycle
 * owner and execution all pass through to it. Its all-properties notifications set bit 0x1, while
 * this binding's own invalidation uses bit 0x2.
 */
package com.elvelio.recording.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.elvelio.recording.BR;
import com.elvelio.recording.R;

public class ActivityAudioToWordBindingImpl extends ActivityAudioToWordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has 20 entries to match the bindings array. setIncludes(1, ...) says
        // the view in slot 1, the FrameLayout, contains an include of layout_remind_vip whose
        // binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"layout_remind_vip"},
            new int[] {2},
            new int[] {R.layout.layout_remind_vip});
        // Ids start at slot 3 because slots 0, 1 and 2 already hold the root, the frame and the
        // included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
        sViewsWithIds.put(R.id.clSound, 7);
        sViewsWithIds.put(R.id.mWvRecording, 8);
        sViewsWithIds.put(R.id.tvStartTime0, 9);
        sViewsWithIds.put(R.id.tvEndTime0, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.etInfo, 12);
        sViewsWithIds.put(R.id.ivStartZwz, 13);
        sViewsWithIds.put(R.id.clBottom, 14);
        sViewsWithIds.put(R.id.tvStartTime, 15);
        sViewsWithIds.put(R.id.sbPosition, 16);
        sViewsWithIds.put(R.id.tvEndTime, 17);
        sViewsWithIds.put(R.id.ivPlay, 18);
        sViewsWithIds.put(R.id.tvCopy, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityAudioToWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots equals the root, the frame, the include and the 17 mapped ids (3 through 19).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAudioToWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives remindVip observed slot 0, which is the case
        // onFieldChange handles. Note that slot 2 carries a binding object, not a view, when cast
        // to LayoutRemindVipBinding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.elvelio.recording.widget.EditTextWithScrollView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (com.elvelio.recording.widget.musicspectrumbar.WaveformView) bindings[8]
            , (com.elvelio.recording.databinding.LayoutRemindVipBinding) bindings[2]
            , (android.widget.SeekBar) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // The frame's tag is cleared like the root's once mapping has read it.
        this.mboundView1.setTag(null);
        // Makes this binding the child's container, so rebinds the child requests are routed
        // through this binding.
        setContainedBinding(this.remindVip);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets this binding's own bit, 0x2. Bit 0x1 is kept for changes reported by
                // remindVip. After invalidateAll the flags are 2, and a later remindVip change
                // makes them 3.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so it also rebinds on the next pass.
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
        // Checked only when this binding's own flags are zero. Pending work in the include still
        // makes the pair report true.
        if (remindVip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so any id is accepted without storing anything.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so both use one lifecycle.
        remindVip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included binding. Any other slot id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeRemindVip((com.elvelio.recording.databinding.LayoutRemindVipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemindVip(LayoutRemindVipBinding RemindVip, int fieldId) {
        // Only an all-properties change (BR._all) marks this binding dirty and returns true. A
        // specific field id returns false, so that notification does not dirty this binding.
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
            // Own flags are cleared first, because this layout binds no expressions of its own.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work here, so executing the parent also brings the
        // include up to date.
        executeBindingsOn(remindVip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
