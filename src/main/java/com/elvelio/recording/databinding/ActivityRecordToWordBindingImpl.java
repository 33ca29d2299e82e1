/*
 * Concrete binding for the record-to-word layout. It maps twenty-two child views plus the root
 * into a 23-slot array, casts the slots into the superclass fields, and stores itself on the root
 * view. It declares no variables or observed fields, so its rebind cycle only raises and clears a
 * one-bit dirty flag.
 */
package com.elvelio.recording.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chad.library.R;
import com.elvelio.recording.widget.EditTextWithScrollView;
import com.elvelio.recording.widget.musicspectrumbar.WaveformView;

public class ActivityRecordToWordBindingImpl extends ActivityRecordToWordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131230907, 1);
        sViewsWithIds.put(2131231076, 2);
        sViewsWithIds.put(2131231507, 3);
        sViewsWithIds.put(2131230855, 4);
        sViewsWithIds.put(2131230906, 5);
        sViewsWithIds.put(2131231152, 6);
        sViewsWithIds.put(2131231138, 7);
        sViewsWithIds.put(2131231078, 8);
        sViewsWithIds.put(2131231135, 9);
        sViewsWithIds.put(2131231079, 10);
        sViewsWithIds.put(2131231506, 11);
        sViewsWithIds.put(2131231375, 12);
        sViewsWithIds.put(2131230880, 13);
        // The id constant for this entry comes from the imported R class; slot 14 is the one cast
        // to NestedScrollView below.
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(2131230979, 15);
        sViewsWithIds.put(2131231006, 16);
        sViewsWithIds.put(2131231487, 17);
        sViewsWithIds.put(2131231465, 18);
        sViewsWithIds.put(2131231494, 19);
        sViewsWithIds.put(2131230897, 20);
        sViewsWithIds.put(2131231095, 21);
        sViewsWithIds.put(2131231495, 22);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityRecordToWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot plus slots 1 to 22; the length must stay above the largest slot
        // number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityRecordToWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order: btnSave reads slot 4 and chNum reads slot 13, each
        // fixed by the id table. A view's slot must therefore match in both places, and its cast
        // must match the view actually found there.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[20]
                , (FrameLayout) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (EditTextWithScrollView) bindings[15]
                , (FrameLayout) bindings[16]
                , (ImageView) bindings[2]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[21]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[7]
                , (WaveformView) bindings[6]
                , (NestedScrollView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[22]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used on the root; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; invalidateAll and executeBindings move it between 1 and 0.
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
        // There are no variables, so any id and value is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate; clearing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
