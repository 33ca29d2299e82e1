/*
 * Concrete binding that collects the layout's views into an array at construction and passes them,
 * cast to their types, to the abstract parent. The static table gives each view id a slot from 1
 * to 11, with slot 0 holding the root, and the private constructor reads those slots. There are no
 * variables or observed fields, so the binding pass only clears the dirty flags.
 */
package com.elvelio.recording.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public class ActivityImportAudioBindingImpl extends ActivityImportAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 12 given to mapBindings as the array size covers the eleven mapped slots plus slot 0
        // for the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230907, 1);
        sViewsWithIds.put(2131231076, 2);
        sViewsWithIds.put(2131231086, 3);
        sViewsWithIds.put(2131231576, 4);
        sViewsWithIds.put(2131230981, 5);
        sViewsWithIds.put(2131231073, 6);
        sViewsWithIds.put(2131231102, 7);
        sViewsWithIds.put(2131231094, 8);
        sViewsWithIds.put(2131231090, 9);
        sViewsWithIds.put(2131231366, 10);
        sViewsWithIds.put(2131231581, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityImportAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityImportAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, etSearch reads slot 5, the slot its id was given in the table; a table
        // entry and its cast must change together.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (SlidingTabLayout) bindings[10]
            , (View) bindings[4]
            , (ViewPager) bindings[11]
            );
        // Slot 0 is the root; clearing its tag removes the marker that mapBindings used before
        // setRootTag stores this binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; the field starts with all bits set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
