/*
 * Binds the record screen layout to view references, with no binding variables or expressions. The
 * public constructor has mapBindings walk the inflated tree and fill an 11-slot array: slot 0
 * holds the root and slots 1 to 10 hold the views listed in the id table. The private constructor
 * casts those slots for the superclass. A one-bit dirty flag is then raised, and executeBindings
 * clears it because there is nothing else to compute.
 */
package com.elvelio.recording.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvelio.recording.widget.musicspectrumbar.WaveformView;

public class ActivityRecordBindingImpl extends ActivityRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131230907, 1);
        sViewsWithIds.put(2131231076, 2);
        sViewsWithIds.put(2131231507, 3);
        sViewsWithIds.put(2131230906, 4);
        sViewsWithIds.put(2131231152, 5);
        sViewsWithIds.put(2131230897, 6);
        sViewsWithIds.put(2131231095, 7);
        sViewsWithIds.put(2131230854, 8);
        sViewsWithIds.put(2131230855, 9);
        sViewsWithIds.put(2131231506, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: root slot 0 plus the ten mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange never reporting a change. Slots
        // are passed in superclass parameter order, not id-table order, so moving a view to
        // another slot means editing both places.
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (Button) bindings[9]
                , (ConstraintLayout) bindings[6]
                , (FrameLayout) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (WaveformView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used on the root; setRootTag then stores this binding on the
        // root so the binding can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty flag and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used; any nonzero value counts as a pending pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id and value is accepted and dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a pass only clears the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
