/*
 * Connects ItemAudioTransBinding to an inflated item_audio_trans whose root is a LinearLayout. One
 * mapBindings pass fills nine slots, the root and eight ids, which the private constructor casts
 * into the base fields. The layout has nothing to bind, so the rebind cycle only moves one dirty
 * bit: invalidateAll sets it and schedules a pass, executeBindings clears it and
 * hasPendingBindings reports it, each under the instance lock.
 */
package com.elvelio.recording.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvelio.recording.R;

public class ItemAudioTransBindingImpl extends ItemAudioTransBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 8 in layout order.
        sViewsWithIds = new SparseIntArray();
        // item1 is followed by tvFromMsg, tvToMsg and ivEdit, and item2 by the views ending in 1,
        // so each suffixed view sits four slots after its partner, e.g. tvFromMsg 2 and tvFromMsg1
        // 6.
        sViewsWithIds.put(R.id.item1, 1);
        sViewsWithIds.put(R.id.tvFromMsg, 2);
        sViewsWithIds.put(R.id.tvToMsg, 3);
        sViewsWithIds.put(R.id.ivEdit, 4);
        sViewsWithIds.put(R.id.item2, 5);
        sViewsWithIds.put(R.id.tvFromMsg1, 6);
        sViewsWithIds.put(R.id.tvToMsg1, 7);
        sViewsWithIds.put(R.id.ivEdit1, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAudioTransBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAudioTransBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, item1 from slot 1 and item2 from slot 5; casting slot 4,
        // an ImageView, as a LinearLayout would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Unlike the other item rows, the root here is a LinearLayout, so this cast must match
        // that type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no expressions, so executing only clears the dirty flags.
        synchronized(this) {
            // hasPendingBindings reports false from here until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
