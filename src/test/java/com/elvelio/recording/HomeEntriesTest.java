/*
 * Checks the home page entries under Robolectric. opens and started wrap each click and check
 * which activity it starts. picker sleeps in real time before each open, because PictureSelector
 * throttles opens, and then checks the chosen media kind from the global PictureSelectionConfig.
 * Login and VIP state come from StandInServer and logIn, and the VIP flag set for one number is
 * cleared in @After so other tests start without VIP. The recent-files test captures System.err
 * while laying the window out at a fixed size, because rows and empty views are created only by
 * layout.
 */
package com.elvelio.recording;

import static com.elvelio.recording.ScreenSupport.logIn;
import static com.elvelio.recording.ScreenSupport.opens;
import static com.elvelio.recording.ScreenSupport.started;
import static com.elvelio.recording.ScreenSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.recording.activity.AudioEditActivity;
import com.elvelio.recording.activity.AudioTransActivity;
import com.elvelio.recording.activity.ImportAudioActivity;
import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.activity.RecordActivity;
import com.elvelio.recording.activity.RecordToWordAliActivity;
import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.activity.WordToAudioActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.fragment.FilesFragment;
import com.elvelio.recording.fragment.HomeFragment;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import db.ScriptDao;
import stub.StandInServer;

/**
 * The home page's entries: the seven grid entries, the two large buttons and the VIP banner each
 * open their screen; picture to text asks for a login, then for VIP, and opens the image picker
 * only for a VIP user. The recent-files list below them shows its empty view and its rows.
 */
@RunWith(AppTestRunner.class)
public class HomeEntriesTest {

    /**
     * Checks the grid's seven names, then opens each entry except position 4, along with the two
     * large buttons and the banner.
     */
    @Test
    public void gridEntriesLargeButtonsAndBannerOpenTheirScreens() {
        // Record and storage permissions are granted first, so the entries can open their screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = startMain();
        HomeFragment home = (HomeFragment) main.fragments[0];
        RecyclerView grid = home.mBinding.rvItem;
        // Listed in adapter order; position 4 needs a login and is covered by the next test.
        String[] names = {"音频转文字", "语言翻译", "视频转文字", "录音机", "图片转文字", "图片转语音", "音频剪辑"};
        assertEquals(names.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) entry(grid, i).findViewById(R.id.tvName)).getText().toString());
        }

        opens(ImportAudioActivity.class, () -> entry(grid, 0).performClick());
        opens(AudioTransActivity.class, () -> entry(grid, 1).performClick());
        // Position 2 opens the picker for video, position 5 for images.
        picker(PictureMimeType.ofVideo(), () -> entry(grid, 2).performClick());
        opens(RecordActivity.class, () -> entry(grid, 3).performClick());
        picker(PictureMimeType.ofImage(), () -> entry(grid, 5).performClick());
        // position reads 5 after the entry at 5 has opened the picker.
        assertEquals(5, home.position);
        opens(AudioEditActivity.class, () -> entry(grid, 6).performClick());

        opens(RecordToWordAliActivity.class, () -> home.mBinding.ivRecordToWord.performClick());
        opens(WordToAudioActivity.class, () -> home.mBinding.allAudio.performClick());
        opens(VipOldActivity.class, () -> home.mBinding.ivBanner.performClick());
    }

    /**
     * Taps picture to text logged out, logged in without VIP, and logged in with VIP.
     */
    @Test
    public void pictureToTextAsksForLoginThenVipAndOpensThePickerOnlyForVip() {
        MainActivity main = startMain();
        HomeFragment home = (HomeFragment) main.fragments[0];
        RecyclerView grid = home.mBinding.rvItem;

        // Logged out, the tap opens the login screen.
        opens(WXLoginActivity.class, () -> entry(grid, 4).performClick());
        logIn("13900000004");
        opens(VipOldActivity.class, () -> entry(grid, 4).performClick());
        // Logged in but not VIP, the tap opens the VIP screen and position stays 0.
        assertEquals(0, home.position);

        StandInServer.shared().setVip("13900000004", true);
        // Logs in again after the server change; the next assertion confirms the app now reports
        // VIP.
        logIn("13900000004");
        assertTrue(RecordApplication.instance.isVipUser());
        picker(PictureMimeType.ofImage(), () -> entry(grid, 4).performClick());
        assertEquals(4, home.position);
    }

    @After
    public void noVip() {
        // Clears the VIP flag on the shared server for the number used above, so other tests start
        // without VIP.
        StandInServer.shared().setVip("13900000004", false);
    }

    /**
     * The lists of the Home and Files tabs show their empty view, and Home a saved record, with no
     * binding error: BRVAH made a data-binding holder for the empty view's frame, and the binding
     * library refused it ("View is not a binding layout").
     */
    @Test
    public void recentFilesShowTheEmptyViewThenTheSavedRecordsWithoutBindingErrors() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflushing buffer for System.err, restored in the finally block even when an assertion
        // fails.
        System.setErr(new PrintStream(log, true));
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            HomeFragment home = (HomeFragment) main.fragments[0];
            // 600 ms of looper clock lets the recent-files load post its result.
            idleFor(600);
            layOut(main);
            // With no records the list has exactly one child, the empty view, which has no
            // tvTitle.
            assertTrue(home.recentFilesAdapter.hasEmptyView());
            assertEquals(1, home.mBinding.rvAllFiles.getChildCount());
            assertNull("the empty view, not a row", home.mBinding.rvAllFiles.getChildAt(0).findViewById(R.id.tvTitle));

            // The first child of ctlMain holds the tab views; index 1 is Files.
            ViewGroup tabs = (ViewGroup) main.mBinding.ctlMain.getChildAt(0);
            tabs.getChildAt(1).performClick();
            layOut(main);
            RecyclerView files = ((FilesFragment) main.fragments[1]).mBinding.rvItem;
            assertEquals(1, files.getChildCount());
            assertNull(files.getChildAt(0).findViewById(R.id.tvTitle));

            // Inserted after the first screen is shown, so only a later reload can list it.
            ScriptDao.insert(main, new ScriptBean(1L, "13900000001", "周会记录", "11",
                    String.valueOf(System.currentTimeMillis()), "00:00:05", "/sdcard/a.wav", "你好世界", "9", 5000L));
            tabs.getChildAt(0).performClick();
            // Pausing and resuming gives the home fragment a resume pass, after which the list
            // shows the new record.
            controller.pause().resume();
            idleFor(600);
            layOut(main);
            RecyclerView recent = home.mBinding.rvAllFiles;
            assertEquals(1, recent.getChildCount());
            assertEquals("周会记录", ((TextView) recent.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
            assertEquals("00:00:05", ((TextView) recent.getChildAt(0).findViewById(R.id.tvSize)).getText().toString());
        } finally {
            System.setErr(err);
        }
        // Checked after System.err is restored, so a failure message reaches the real error
        // stream.
        assertFalse(log.toString(), log.toString().contains("View is not a binding layout"));
    }

    /** The grid entry at this position, laid out. */
    private static View entry(RecyclerView grid, int position) {
        // Null until that position has been laid out.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull("grid entry " + position, holder);
        return holder.itemView;
    }

    /** The tap opens the picture picker for this kind of media. */
    private static void picker(int mediaKind, Runnable tap) {
        // PictureSelector ignores an open that comes within 800 ms (real time) of the one before.
        try {
            // 900 ms keeps a 100 ms margin over the throttle gap.
            Thread.sleep(900);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        started(PictureSelectorActivity.class, tap);
        // chooseMode of the global config reflects the most recent picker open.
        assertEquals(mediaKind, PictureSelectionConfig.getInstance().chooseMode);
    }

    /** Lays the screen out at phone size (1080 x 1920), as the device would. */
    private static void layOut(MainActivity main) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The child counts asserted in the test exist only after this measure and layout pass.
        root.layout(0, 0, 1080, 1920);
    }

    private static void idleFor(long millis) {
        // Advances the looper clock and runs every task that falls due within the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
