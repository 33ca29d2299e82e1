/*
 * Runs the library tab of the audio-edit screen under Robolectric. Each test seeds its own records
 * through the helpers or ScriptDao, then opens the screen from home grid position 6. It drives
 * rows, the search box and dialogs through the fragment's binding. Results are read back three
 * ways: from the rendered list via titles, from the tab's adapter and player fields, and from the
 * DAO and the external files dir. titles idles the main looper before reading, so list changes
 * caused by text watchers or clicks are laid out before rows are inspected.
 */
package com.elvelio.recording;

import static com.elvelio.recording.AudioEditSupport.libraryTab;
import static com.elvelio.recording.AudioEditSupport.mp3Millis;
import static com.elvelio.recording.AudioEditSupport.playerReadsOpenFiles;
import static com.elvelio.recording.AudioEditSupport.spokenRecord;
import static com.elvelio.recording.ScreenSupport.opens;
import static com.elvelio.recording.VoiceScreens.enterName;
import static com.elvelio.recording.VoiceScreens.idle;
import static com.elvelio.recording.VoiceScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.recording.activity.AudioEditActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.FragmentAudioEditBinding;
import com.elvelio.recording.fragment.AudioEditFragment;
import com.elvelio.recording.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import db.ScriptDao;

/**
 * Audio merge from the home grid's 音频剪辑 entry: the stored records in the file-library tab,
 * searched by name, a found row cut, played, sought and selected, more rows selected and the
 * selection viewed, merged under a name by ffmpeg into a new mp3 record as long as its parts; a merge cancelled from its progress
 * dialog stores nothing. Then the rules: nothing selected (no list, no merge), and a stored file
 * ffmpeg cannot read (the merge fails, nothing is stored).
 */
@RunWith(AppTestRunner.class)
public class AudioMergeTest {

    /**
     * Walks one session through search, cut, play, seek, select, view selection, merge and
     * cancelled merge. Later steps depend on the selection and records left by earlier ones.
     */
    @Test
    public void storedRecordsAreSearchedPlayedSelectedAndMerged() throws Exception {
        VoiceScreens.grantPermissions();
        long now = System.currentTimeMillis();
        // The timestamps are three, two and one seconds old, so charlie is newest and alpha
        // oldest, which is the reverse of the list order asserted below.
        ScriptBean alpha = spokenRecord(RuntimeEnvironment.getApplication(), now - 3000, "alpha", "the first part is spoken here");
        spokenRecord(RuntimeEnvironment.getApplication(), now - 2000, "bravo", "a second part");
        ScriptBean charlie = spokenRecord(RuntimeEnvironment.getApplication(), now - 1000, "charlie", "and the third part ends it");
        playerReadsOpenFiles();

        HomeFragment home = VoiceScreens.home();
        // Position 6 of the home grid is the audio-edit entry; opens returns the activity that the
        // click starts.
        AudioEditActivity edit = opens(AudioEditActivity.class, () -> row(home.mBinding.rvItem, 6).performClick());
        AudioEditFragment tab = libraryTab(edit);
        FragmentAudioEditBinding b = (FragmentAudioEditBinding) tab.mBinding;
        RecyclerView list = b.rvItem;
        assertEquals("[charlie.mp3, bravo.mp3, alpha.mp3]", titles(list));
        // The selection label counts selected records and starts at zero.
        assertEquals("查看已选(0)", b.tvCheck.getText().toString());

        b.etSearch.setText("bra");
        // Only bravo contains "bra", so the filtered list has a single row at position 0.
        assertEquals("[bravo.mp3]", titles(list));
        // With a search typed, a row's buttons act on its own record.
        row(list, 0).findViewById(R.id.btnCut).performClick();
        // The cut button's intent carries the row's file name, so row 0 under a filter must
        // resolve to bravo and not to the unfiltered first record, charlie.
        assertEquals("bravo.mp3", shadowOf(edit).getNextStartedActivity().getStringExtra("name"));
        b.etSearch.setText("alp");

        // A row plays: its play button loads its file, its seek bar shows; a seek plays on from there.
        row(list, 0).findViewById(R.id.iv).performClick();
        // Idles so the player set up by the click is prepared and started before it is checked.
        idle();
        assertTrue(tab.player.isPlaying());
        // allAudios keeps the unfiltered order [charlie, bravo, alpha], so the row shown at
        // position 0 under "alp" maps to index 2, and index 0 must stay unflagged.
        assertTrue(tab.allAudios.get(2).getPlay());
        assertFalse(tab.allAudios.get(0).getPlay());
        SeekBar seek = row(list, 0).findViewById(R.id.sbPosition);
        assertEquals(View.VISIBLE, seek.getVisibility());
        // The seek bar counts whole seconds, for example 2600 ms of alpha gives a maximum of 2.
        assertEquals(alpha.getDurations() / 1000, seek.getMax());
        seek.setProgress(1);
        // setProgress from code does not report a user change, so the listener is called directly
        // with fromUser true to update the shown position to one second.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 1, true);
        idle();
        assertEquals("00:00:01", tab.allAudios.get(2).getPlayPosition());
        // Releasing the seek bar is what moves the player, so the position checked below is at
        // least 1000 ms.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        idle();
        assertTrue(tab.player.isPlaying());
        assertTrue(tab.player.getCurrentPosition() >= 1000);

        // Rows are selected (alpha while searched: its tick stays) and unselected; the selection is
        // viewed.
        row(list, 0).findViewById(R.id.checkBox).performClick();
        // Forces every row to rebind from the data, so the tick read next must come from the
        // record's selected flag and not from the view left by the click.
        tab.adapter.notifyDataSetChanged();
        idle();
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.checkBox)).isChecked());
        // Clearing the search restores the full list; alpha moves to position 2 and keeps its
        // tick.
        b.etSearch.setText("");
        assertEquals("[charlie.mp3, bravo.mp3, alpha.mp3]", titles(list));
        // Charlie is selected once; bravo is clicked twice, selecting and then unselecting it.
        // That leaves alpha and charlie, so the count is 2.
        row(list, 0).findViewById(R.id.checkBox).performClick();
        row(list, 1).findViewById(R.id.checkBox).performClick();
        row(list, 1).findViewById(R.id.checkBox).performClick();
        assertEquals("查看已选(2)", b.tvCheck.getText().toString());
        b.tvCheck.performClick();
        // The selection opens as a popup window, whose content view holds its own RecyclerView.
        RecyclerView chosen = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rvItem);
        // The popup lists the selection in the order rows were ticked (alpha before charlie), not
        // in the tab's newest-first order.
        assertEquals("[alpha.mp3, charlie.mp3]", titles(chosen));

        // Merged under a name: each part converted, then joined, with the progress dialog up.
        b.btnCommit.performClick();
        // The commit button first shows a name dialog; its own commit button starts the merge.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.etName)).setText("joined");
        name.findViewById(R.id.btnCommit).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        ProgressBar bar = progress.findViewById(R.id.progressBar);
        // The progress bar runs to 200 and, by the end, is asserted to be past 100.
        assertEquals(200, bar.getMax());
        TestSupport.waitFor("the merge", () -> !progress.isShowing());
        // The merge finishes with this toast once the progress dialog has closed.
        assertEquals("合并完成，文件已保存到文件库", ShadowToast.getTextOfLatestToast());
        assertTrue(bar.getProgress() > 100);

        // The merged record is expected at index 0 of the DAO query.
        ScriptBean joined = ScriptDao.queryScripts(edit).get(0);
        assertEquals("joined.mp3", joined.getTitle());
        // A merged record is stored with from-type "5"; the seeded spoken records are checked
        // through their durations only.
        assertEquals("5", joined.getFromType());
        // The output lands directly in the app's external files dir under the entered name plus
        // ".mp3".
        File made = new File(edit.getExternalFilesDir(""), "joined.mp3");
        assertEquals(made.getPath(), joined.getPath());
        long parts = alpha.getDurations() + charlie.getDurations();
        long millis = mp3Millis(made.getPath());
        // The measured length may differ from the sum of the parts by less than 200 ms. For
        // example, parts of 4000 and 3500 ms accept 7301 to 7699 ms.
        assertTrue(millis + " ms for parts of " + parts, Math.abs(millis - parts) < 200);
        assertEquals(millis, (long) joined.getDurations());
        // Only the seconds field is formatted, so this holds while the merge stays under a minute;
        // for example, 7650 ms gives "00:00:07".
        assertEquals(String.format("00:00:%02d", millis / 1000), joined.getDuration());
        idle();
        // After idling, the tab's adapter holds the three parts plus the merge, with the merge at
        // the top.
        assertEquals(4, tab.adapter.getData().size());
        assertEquals("joined.mp3", tab.adapter.getData().get(0).getName());

        // A merge cancelled from its progress dialog stops ffmpeg and stores nothing.
        assertEquals("查看已选(2)", b.tvCheck.getText().toString());
        b.btnCommit.performClick();
        Dialog name2 = ShadowDialog.getLatestDialog();
        ((EditText) name2.findViewById(R.id.etName)).setText("dropped");
        name2.findViewById(R.id.btnCommit).performClick();
        Dialog progress2 = ShadowDialog.getLatestDialog();
        progress2.findViewById(R.id.btnCancel).performClick();
        assertFalse(progress2.isShowing());
        idle();
        assertEquals("已取消音频合并", ShadowToast.getTextOfLatestToast());
        // Three real seconds give a background job time to write a file or record if cancelling
        // had not stopped it, so the two checks below can fail.
        Thread.sleep(3000);
        idle();
        // Still the three seeded records plus "joined"; nothing for "dropped".
        assertEquals(4, ScriptDao.queryScripts(edit).size());
        assertFalse(new File(edit.getExternalFilesDir(""), "dropped.mp3").exists());
    }

    /**
     * Seeds one record whose file holds plain text under an mp3 name. It checks the two guards on
     * an empty selection, then a merge of that file.
     */
    @Test
    public void mergeWithoutSelectionAndWithAFileFfmpegCannotRead() throws Exception {
        VoiceScreens.grantPermissions();
        long now = System.currentTimeMillis();
        // The file is written straight into the external files dir and registered with ScriptDao,
        // without the spokenRecord helper.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("");
        dir.mkdirs();
        File text = new File(dir, "text.mp3");
        java.nio.file.Files.writeString(text.toPath(), "this is no audio at all");
        ScriptDao.insert(RuntimeEnvironment.getApplication(),
                new ScriptBean(now - 1000, "", "text.mp3", "", "" + (now - 1000), "00:00:01", text.getPath(), "", "9", 1000L));

        HomeFragment home = VoiceScreens.home();
        AudioEditActivity edit = opens(AudioEditActivity.class, () -> row(home.mBinding.rvItem, 6).performClick());
        AudioEditFragment tab = libraryTab(edit);
        FragmentAudioEditBinding b = (FragmentAudioEditBinding) tab.mBinding;
        RecyclerView list = b.rvItem;
        assertEquals("[text.mp3]", titles(list));

        // Nothing selected: neither the selection nor a merge opens.
        int dialogs = ShadowDialog.getShownDialogs().size();
        b.tvCheck.performClick();
        idle();
        // An empty selection answers both buttons with a toast only, and each button has its own
        // message.
        assertEquals("暂未选择音频", ShadowToast.getTextOfLatestToast());
        b.btnCommit.performClick();
        idle();
        assertEquals("请先选择音频", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // A file ffmpeg cannot read fails the merge: the dialog closes and nothing is stored.
        row(list, 0).findViewById(R.id.checkBox).performClick();
        b.btnCommit.performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.etName)).setText("broken");
        name.findViewById(R.id.btnCommit).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        TestSupport.waitFor("the failed merge", () -> !progress.isShowing());
        assertEquals("音频合并失败", ShadowToast.getTextOfLatestToast());
        // Only the seeded record remains after the failure.
        assertEquals(1, ScriptDao.queryScripts(edit).size());
        assertFalse(new File(dir, "broken.mp3").exists());
    }

    /**
     * Idles, then reads each adapter position's title into a list string such as "[a.mp3, b.mp3]".
     * Rows without a tvTitle view are read from tvContent, so the same helper reads both the tab's
     * list and the selection popup.
     */
    private static String titles(RecyclerView list) {
        idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView title = row.findViewById(R.id.tvTitle);
            titles.add((title != null ? title : (TextView) row.findViewById(R.id.tvContent)).getText().toString());
        }
        return titles.toString();
    }
}
