/*
 * Builds the binding object for a data-binding layout from its root view. Both directions of the
 * mapping come from the one static table LAYOUT_IDS, filled once when the class loads:
 * getDataBinder looks a layout id up among its values and then checks the view's tag against the
 * one string that layout expects, and getLayoutId looks a tag up among its keys. The per-layout
 * branches in getDataBinder must stay in step with the table, since a layout is built only when it
 * is both listed there and given a branch. Property ids are resolved against BR, and the androidx
 * base-adapters mapper is returned as the one dependency.
 */
package com.elvelio.recording;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvelio.recording.databinding.ActivityAudioEditBindingImpl;
import com.elvelio.recording.databinding.ActivityAudioEditDealBindingImpl;
import com.elvelio.recording.databinding.ActivityAudioToWordBindingImpl;
import com.elvelio.recording.databinding.ActivityAudioTransBindingImpl;
import com.elvelio.recording.databinding.ActivityImportAudioBindingImpl;
import com.elvelio.recording.databinding.ActivityMainBindingImpl;
import com.elvelio.recording.databinding.ActivityPictureToAudioBindingImpl;
import com.elvelio.recording.databinding.ActivityRecordBindingImpl;
import com.elvelio.recording.databinding.ActivityRecordToWordBindingImpl;
import com.elvelio.recording.databinding.ActivityWebviewBindingImpl;
import com.elvelio.recording.databinding.ActivityWordToAudioBindingImpl;
import com.elvelio.recording.databinding.ItemAudioEditBindingImpl;
import com.elvelio.recording.databinding.ItemAudioItemBindingImpl;
import com.elvelio.recording.databinding.ItemAudioTransBindingImpl;
import com.elvelio.recording.databinding.ItemFilesBindingImpl;
import com.elvelio.recording.databinding.ItemHomeFilesBindingImpl;
import com.elvelio.recording.databinding.LayoutFileShareDialogBindingImpl;
import com.elvelio.recording.databinding.LayoutRemindVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its binding class. A layout's root carries the tag
 * "layout/&lt;name&gt;_0", which is checked before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Key is the root tag, value is the layout resource id. getLayoutId reads it by key and
     * getDataBinder by value, so one entry serves both lookups; containsValue walks all 18 entries
     * on each call.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // Each entry needs a matching branch below. Listed here without a branch, a layout falls
        // through to the final null; given a branch but not listed here, it is stopped by the
        // containsValue check before the branch is reached.
        LAYOUT_IDS.put("layout/activity_audio_edit_0", R.layout.activity_audio_edit);
        LAYOUT_IDS.put("layout/activity_audio_edit_deal_0", R.layout.activity_audio_edit_deal);
        LAYOUT_IDS.put("layout/activity_audio_to_word_0", R.layout.activity_audio_to_word);
        LAYOUT_IDS.put("layout/activity_audio_trans_0", R.layout.activity_audio_trans);
        LAYOUT_IDS.put("layout/activity_import_audio_0", R.layout.activity_import_audio);
        LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
        LAYOUT_IDS.put("layout/activity_picture_to_audio_0", R.layout.activity_picture_to_audio);
        LAYOUT_IDS.put("layout/activity_record_0", R.layout.activity_record);
        LAYOUT_IDS.put("layout/activity_record_to_word_0", R.layout.activity_record_to_word);
        LAYOUT_IDS.put("layout/activity_webview_0", R.layout.activity_webview);
        LAYOUT_IDS.put("layout/activity_word_to_audio_0", R.layout.activity_word_to_audio);
        LAYOUT_IDS.put("layout/item_audio_edit_0", R.layout.item_audio_edit);
        LAYOUT_IDS.put("layout/item_audio_item_0", R.layout.item_audio_item);
        LAYOUT_IDS.put("layout/item_audio_trans_0", R.layout.item_audio_trans);
        LAYOUT_IDS.put("layout/item_files_0", R.layout.item_files);
        LAYOUT_IDS.put("layout/item_home_files_0", R.layout.item_home_files);
        LAYOUT_IDS.put("layout/layout_file_share_dialog_0", R.layout.layout_file_share_dialog);
        LAYOUT_IDS.put("layout/layout_remind_vip_0", R.layout.layout_remind_vip);
    }

    /**
     * Builds the binding for a layout whose root is a single view, the only shape this mapper
     * handles.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id not in the table returns null before the tag is read, so a view from a layout
        // outside this table never hits the tag checks and their exceptions.
        if (!LAYOUT_IDS.containsValue(layoutId)) {
            return null;
        }
        final Object tag = view.getTag();
        // A listed layout whose root has no tag is an error here, not a null result.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every branch has the same two steps: match the layout id, then require the exact "_0"
        // tag. For example, R.layout.activity_record with a view tagged "layout/activity_main_0"
        // matches the id but not the tag, so it throws with activity_record and the received tag
        // in the message.
        if (layoutId == R.layout.activity_audio_edit) {
            if ("layout/activity_audio_edit_0".equals(tag)) {
                return new ActivityAudioEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_audio_edit is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_audio_edit_deal) {
            if ("layout/activity_audio_edit_deal_0".equals(tag)) {
                return new ActivityAudioEditDealBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_audio_edit_deal is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_audio_to_word) {
            if ("layout/activity_audio_to_word_0".equals(tag)) {
                return new ActivityAudioToWordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_audio_to_word is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_audio_trans) {
            if ("layout/activity_audio_trans_0".equals(tag)) {
                return new ActivityAudioTransBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_audio_trans is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_import_audio) {
            if ("layout/activity_import_audio_0".equals(tag)) {
                return new ActivityImportAudioBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_import_audio is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_main) {
            if ("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_picture_to_audio) {
            if ("layout/activity_picture_to_audio_0".equals(tag)) {
                return new ActivityPictureToAudioBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_picture_to_audio is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_record) {
            if ("layout/activity_record_0".equals(tag)) {
                return new ActivityRecordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_record_to_word) {
            if ("layout/activity_record_to_word_0".equals(tag)) {
                return new ActivityRecordToWordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_record_to_word is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_webview) {
            if ("layout/activity_webview_0".equals(tag)) {
                return new ActivityWebviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // The tag is compared with equals, so a tag that is not a String, or differs by so much as
        // its suffix (for example "_1"), is rejected with an exception.
        if (layoutId == R.layout.activity_word_to_audio) {
            if ("layout/activity_word_to_audio_0".equals(tag)) {
                return new ActivityWordToAudioBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_word_to_audio is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_audio_edit) {
            if ("layout/item_audio_edit_0".equals(tag)) {
                return new ItemAudioEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_audio_edit is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_audio_item) {
            if ("layout/item_audio_item_0".equals(tag)) {
                return new ItemAudioItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_audio_item is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_audio_trans) {
            if ("layout/item_audio_trans_0".equals(tag)) {
                return new ItemAudioTransBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_audio_trans is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_files) {
            if ("layout/item_files_0".equals(tag)) {
                return new ItemFilesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_files is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_home_files) {
            if ("layout/item_home_files_0".equals(tag)) {
                return new ItemHomeFilesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_files is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.layout_file_share_dialog) {
            if ("layout/layout_file_share_dialog_0".equals(tag)) {
                return new LayoutFileShareDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_file_share_dialog is invalid. Received: " + tag);
        }
        // Last branch; a layout added to the table needs its own branch before the return below.
        if (layoutId == R.layout.layout_remind_vip) {
            if ("layout/layout_remind_vip_0".equals(tag)) {
                return new LayoutRemindVipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_remind_vip is invalid. Received: " + tag);
        }
        // Reached only for an id that is in LAYOUT_IDS but has no branch above.
        return null;
    }

    /**
     * Returns null for every id, so no layout gets a binding through the view-array form; bindings
     * come only from the single-view method above.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a merge root.
        return null;
    }

    /**
     * Reverse lookup from a root tag to its layout id. Worked case: "layout/item_files_0" gives
     * R.layout.item_files, while "layout/item_files_1" is not a key and gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0, the same as an unknown tag, and 0 is never a valid
        // resource id.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LAYOUT_IDS.get(tag);
        // The null check comes before unboxing, since unboxing a missing entry would throw a
        // NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * BR holds only _all (0), so 0 maps to "_all" and every other id maps to null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == BR._all ? "_all" : null;
    }

    /**
     * The list has one entry, the data-binding library's base-adapters mapper, which data binding
     * consults alongside this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
