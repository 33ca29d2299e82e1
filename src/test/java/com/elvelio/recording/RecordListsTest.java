/*
 * Seeds the script database with records, opens the main screen, and works the record lists
 * through their row menus and the Files tab's manage mode. After each action the test compares the
 * list's shown titles with the database's titles, so the UI and the store must agree. Row menus
 * are driven by clicking a row's settings icon and then an entry in the popup list. In manage mode
 * the activity's title button switches modes, and the fragment's own button deletes the checked
 * rows.
 */
package com.elvelio.recording;

import static com.elvelio.recording.Views.itemView;
import static com.elvelio.recording.Views.popup;
import static com.elvelio.recording.Views.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.FragmentFilesBinding;
import com.elvelio.recording.fragment.FilesFragment;
import com.elvelio.recording.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import db.ScriptDao;

/** The saved records on Home and Files: rename and delete from the row menus, the Files tab's manage mode. */
@RunWith(AppTestRunner.class)
public class RecordListsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records as the jobs save them, the first one newest. */
    private void save(String... titles) {
        // Records are a minute apart, with the first title newest. save("a", "b") stores a at now
        // with "00:00:01"/1000 and b at now - 60000 with "00:00:02"/2000.
        long now = System.currentTimeMillis();
        for (int i = 0; i < titles.length; i++) {
            long time = now - i * 60_000L;
            ScriptDao.insert(context, new ScriptBean(time, "device", titles[i], "0", String.valueOf(time), "00:00:0" + (i + 1),
                    "/sdcard/" + titles[i], "", "9", (i + 1) * 1000L));
        }
    }

    @Test
    public void renameAndDeleteFromTheHomeRowMenu() {
        save("meeting.wav", "lecture.wav");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advancing the main looper by 600 ms lets posted and delayed list loading run before rows
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView recent = ((HomeFragment) main.fragments[0]).mBinding.rvAllFiles;

        // The dialog offers "meeting"; the app keeps ".wav" on the new name, giving "weekly.wav".
        renameFirstRow(recent, "meeting", "weekly");
        assertEquals(List.of("weekly.wav", "lecture.wav"), titles(recent));
        assertEquals(List.of("weekly.wav", "lecture.wav"), storedTitles());

        // Entry 2 deletes at once: the row and the stored record go with no confirm step.
        chooseFromFirstRowMenu(recent, 2);
        assertEquals(List.of("lecture.wav"), titles(recent));
        assertEquals(List.of("lecture.wav"), storedTitles());
    }

    @Test
    public void renameAndDeleteFromTheFilesRowMenu() {
        save("meeting.mp3", "lecture.wav");
        FragmentFilesBinding files = openFiles();
        assertEquals("全部文件(2)", files.tvNumb.getText().toString());

        // The extension is kept as it was, so ".mp3" stays on the new name.
        renameFirstRow(files.rvItem, "meeting", "call");
        assertEquals(List.of("call.mp3", "lecture.wav"), titles(files.rvItem));
        assertEquals(List.of("call.mp3", "lecture.wav"), storedTitles());

        chooseFromFirstRowMenu(files.rvItem, 2);
        assertEquals(List.of("lecture.wav"), titles(files.rvItem));
        assertEquals(List.of("lecture.wav"), storedTitles());
        assertEquals("全部文件(1)", files.tvNumb.getText().toString());
    }

    @Test
    public void theFilesTabCountsSelectsSelectsAllAndDeletesInManageMode() {
        save("one.wav", "two.wav", "three.wav", "four.wav");
        FragmentFilesBinding files = openFiles();
        // The manage button belongs to the activity's title bar, not to the fragment, so it is
        // looked up from the root view.
        TextView manage = (TextView) files.getRoot().getRootView().findViewById(R.id.tvDeal);
        assertEquals("全部文件(4)", files.tvNumb.getText().toString());
        assertEquals("管理", manage.getText().toString());
        // Row checkboxes are hidden outside manage mode.
        assertFalse(rowBox(files.rvItem, 0).isShown());

        // Manage mode, then leave it with "取消".
        manage.performClick();
        assertEquals("取消", manage.getText().toString());
        assertEquals(View.VISIBLE, files.clDeal.getVisibility());
        assertTrue(rowBox(files.rvItem, 0).isShown());
        manage.performClick();
        assertEquals("管理", manage.getText().toString());
        assertEquals(View.GONE, files.clDeal.getVisibility());
        assertFalse(rowBox(files.rvItem, 0).isShown());

        // Select two rows, unselect one, delete: the selected one goes and manage mode ends.
        manage.performClick();
        rowBox(files.rvItem, 1).performClick();
        rowBox(files.rvItem, 2).performClick();
        // A second click on the same box unchecks it, so only row 1 ("two.wav") ends checked.
        rowBox(files.rvItem, 2).performClick();
        assertTrue(rowBox(files.rvItem, 1).isChecked());
        assertFalse(rowBox(files.rvItem, 2).isChecked());
        // The fragment's own tvDeal, in the clDeal bar, deletes the checked rows; it is a
        // different view from the title-bar button.
        files.tvDeal.performClick();
        assertEquals("删除成功", toast());
        assertEquals(List.of("one.wav", "three.wav", "four.wav"), storedTitles());
        assertEquals(List.of("one.wav", "three.wav", "four.wav"), titles(files.rvItem));
        assertEquals("全部文件(3)", files.tvNumb.getText().toString());
        assertEquals("管理", manage.getText().toString());
        assertEquals(View.GONE, files.clDeal.getVisibility());

        // Select all shows every row chosen; delete empties the list.
        manage.performClick();
        // The bar's checkbox checks every row at once.
        files.checkbox.performClick();
        for (int row = 0; row < 3; row++) {
            assertTrue("row " + row, rowBox(files.rvItem, row).isChecked());
        }
        files.tvDeal.performClick();
        assertTrue(storedTitles().isEmpty());
        assertEquals("全部文件(0)", files.tvNumb.getText().toString());
        assertTrue(rows(files.rvItem).isEmpty());
    }

    private FragmentFilesBinding openFiles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the tab bar's current tab and the shown page are set, so they do not disagree.
        main.mBinding.ctlMain.setCurrentTab(1);
        main.selectPage(1);
        // The looper runs so the fragment switch has happened before its binding is used.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FilesFragment) main.fragments[1]).mBinding;
    }

    /** 重命名 from the first row's menu: the dialog offers the name without its extension. */
    private static void renameFirstRow(RecyclerView list, String offered, String name) {
        // Entry 1 is rename; the dialog is then the latest one shown.
        chooseFromFirstRowMenu(list, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.etName);
        assertEquals(offered, edit.getText().toString());
        edit.setText(name);
        dialog.findViewById(R.id.btnCommit).performClick();
        assertFalse(dialog.isShowing());
    }

    private static void chooseFromFirstRowMenu(RecyclerView list, int entry) {
        itemView(list, 0).findViewById(R.id.ivSetting).performClick();
        RecyclerView menu = popup().findViewById(R.id.rvItem);
        // The entry's label is checked before the click, so a wrong index fails with the label
        // mismatch instead of running another action.
        assertEquals("分享 重命名 删除".split(" ")[entry], ((TextView) itemView(menu, entry).findViewById(R.id.tvContent)).getText().toString());
        itemView(menu, entry).performClick();
    }

    private static CheckBox rowBox(RecyclerView list, int row) {
        return itemView(list, row).findViewById(R.id.checkbox);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // One title is read from each row's item view for every adapter row, so a stale view shows
        // up as a mismatch.
        for (int row = 0; row < rows(list).size(); row++) {
            titles.add(((TextView) itemView(list, row).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private static List<?> rows(RecyclerView list) {
        // The adapter's data list gives the row count, independent of what is laid out on screen.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private List<String> storedTitles() {
        List<String> titles = new ArrayList<>();
        // Titles are given in the order the database query returns, which the asserts expect to
        // match the list order.
        for (ScriptBean record : ScriptDao.queryScripts(context)) {
            titles.add(record.getTitle());
        }
        return titles;
    }
}
