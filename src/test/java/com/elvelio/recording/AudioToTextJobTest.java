/*
 * Runs the import list and the audio-to-text screen under Robolectric. The @Before method grants
 * permissions, builds a speech mp3 and makes every ShadowMediaPlayer report that file's duration.
 * It also installs four MediaStore rows: the speech file, one under WX_AUDIO_DIR, one under
 * QQ_AUDIO_DIR and one under Music, each an hour older than the last. Tests drive screens through
 * their bindings and shadow intents, then read ScriptDao tables, adapters, toasts and the
 * clipboard. idle runs due main-looper tasks, waitFor polls for background work, and
 * registerDocumentsProvider lets picker results given as external-storage document URIs be
 * resolved to file paths.
 */
package com.elvelio.recording;

import static com.elvelio.recording.TestSupport.screenshot;
import static com.elvelio.recording.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.recording.activity.AudioToWordActivity;
import com.elvelio.recording.activity.ImportAudioActivity;
import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.bean.AudioBean;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.ActivityImportAudioBinding;
import com.elvelio.recording.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import db.ScriptDao;

/**
 * The import list (home grid "音频转文字") and the audio-to-text screen it opens, on speech made by
 * espeak-ng; device audio comes from MediaStore rows, recognition from the NUI stand-in.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioToTextJobTest {
    /**
     * The authority of the system external-storage documents provider. It is used both to register
     * the provider and to build document URIs, so the two must match.
     */
    private static final String EXTERNAL_DOCUMENTS = "com.android.externalstorage.documents";
    private final Application app = RuntimeEnvironment.getApplication();
    private File speech;

    /**
     * Runs before each test to set up permissions, the speech file, the player durations and the
     * MediaStore rows.
     */
    @Before
    public void deviceWithSpeech() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        speech = SpeechMedia.speech(new File(SpeechMedia.dir("audio"), "weather_report.mp3"), SpeechMedia.SPEECH);
        int durationMs = SpeechMedia.durationMs(speech);
        // Every data source reports the speech file's duration with no preparation delay, so the
        // MediaStore rows' own durations do not reach the player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        // In seconds, because the MediaStore date column is in seconds. The rows are one to four
        // hours old, which gives the newest-first order asserted in the first test.
        long now = System.currentTimeMillis() / 1000;
        MediaStoreRows.install()
                .add(11, speech.getPath(), now - 3600, durationMs)
                .add(12, AppConfig.WX_AUDIO_DIR + "/wx_voice_0101.mp3", now - 7200, 5000)
                .add(13, AppConfig.QQ_AUDIO_DIR + "/qq_voice_0202.mp3", now - 10800, 7000)
                .add(14, "/storage/emulated/0/Music/meeting_notes.mp3", now - 14400, 61000);
    }

    /**
     * Opens the import list from the home grid and checks its tabs and per-tab search. It then
     * imports a picked document and opens the imported row for text.
     */
    @Test
    public void importListShowsTheTabsSearchesImportsAPickedFileAndOpensItForText() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragments[0];
        // Grid position 0 is the import entry.
        clickRow(home.mBinding.rvItem, 0, null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ImportAudioActivity.class.getName(), open.getComponent().getClassName());
        ImportAudioActivity screen = Robolectric.buildActivity(ImportAudioActivity.class, open).setup().get();
        ActivityImportAudioBinding view = screen.binding;
        // The tabs are built after the screen is set up, so the test waits until all four exist.
        // The WX and QQ titles carry the count of rows found in their folders, one each.
        waitFor("the tabs", () -> view.stLayout.getTabCount() == 4);
        assertEquals(List.of("全部音频", "微信(1)", "QQ(1)", "其他"), titles(view));
        idle();
        assertEquals(List.of("weather_report.mp3", "wx_voice_0101.mp3", "qq_voice_0202.mp3", "meeting_notes.mp3"),
                names(screen.getAllFragment().adapter.getData()));
        screenshot(screen, "import-01-all");

        // search by name on each tab: the tab chosen by its icon, then the text typed
        view.etSearch.setText("voice");
        assertEquals(List.of("wx_voice_0101.mp3", "qq_voice_0202.mp3"), names(screen.getAllFragment().adapter.getData()));
        // Tapping the icon switches to tab 1, and the search text still in the box is applied
        // there.
        view.ivWx.performClick();
        idle();
        assertEquals(1, view.stLayout.getCurrentTab());
        assertEquals(List.of("wx_voice_0101.mp3"), names(screen.getWxFragment().adapter.getData()));
        // "0202" matches only the QQ file, so the WX tab empties.
        view.etSearch.setText("0202");
        assertTrue(screen.getWxFragment().adapter.getData().isEmpty());
        view.ivQQ.performClick();
        idle();
        view.etSearch.setText("qq");
        assertEquals(List.of("qq_voice_0202.mp3"), names(screen.getQqFragment().adapter.getData()));
        view.ivOther.performClick();
        idle();
        view.etSearch.setText("meeting");
        assertEquals(List.of("meeting_notes.mp3"), names(screen.getOtherFragment().adapter.getData()));
        view.etSearch.setText("");
        assertEquals(4, screen.getOtherFragment().adapter.getData().size());
        view.ivAll.performClick();
        idle();
        // Cleared again on the All tab: the previous clear was made while the Other tab was
        // current.
        view.etSearch.setText("");
        assertEquals(4, screen.getAllFragment().adapter.getData().size());

        // import through the system picker: its result is a document of the external storage
        view.ivImport.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("audio/*", pick.intent.getType());
        // Placed where the document id "primary:Music/interview_0303.mp3" points, and filled with
        // the speech audio so it is real audio.
        File picked = new File(Environment.getExternalStorageDirectory(), "Music/interview_0303.mp3");
        picked.getParentFile().mkdirs();
        Files.copy(speech.toPath(), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Without a registered documents provider the picker's URI cannot be treated as a
        // document.
        registerDocumentsProvider(EXTERNAL_DOCUMENTS);
        Uri document = DocumentsContract.buildDocumentUri(EXTERNAL_DOCUMENTS, "primary:Music/interview_0303.mp3");
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(document));
        idle();
        List<AudioBean> table = ScriptDao.queryAudios(app);
        // The import table holds only imported files; MediaStore rows are not copied into it.
        assertEquals(1, table.size());
        assertEquals("interview_0303.mp3", table.get(0).getName());
        assertEquals(picked.getPath(), table.get(0).getPath());
        // The imported file is listed ahead of the MediaStore rows.
        assertEquals(List.of("interview_0303.mp3", "weather_report.mp3", "wx_voice_0101.mp3", "qq_voice_0202.mp3",
                "meeting_notes.mp3"), names(screen.getAllFragment().adapter.getData()));
        screenshot(screen, "import-02-imported");

        // 转文字 on the imported row opens the audio-to-text screen with it
        clickRow(screen.getAllFragment().mBinding.rvItem, 0, R.id.btnTrans);
        Intent trans = shadowOf(screen).getNextStartedActivity();
        assertEquals(AudioToWordActivity.class.getName(), trans.getComponent().getClassName());
        // The audio-to-text screen receives the file path and a title as extras.
        assertEquals(picked.getPath(), trans.getStringExtra("path"));
        assertEquals("音频转文字", trans.getStringExtra("title"));
    }

    /**
     * Recognises the speech file, plays it to the end twice, copies the text and saves it twice.
     */
    @Test
    public void audioToTextRecognisesTheFilePlaysItCopiesAndSaves() throws InterruptedException {
        Intent intent = new Intent(app, AudioToWordActivity.class)
                .putExtra("path", speech.getPath()).putExtra("title", "音频转文字");
        AudioToWordActivity screen = Robolectric.buildActivity(AudioToWordActivity.class, intent).setup().get();
        // the network checks (connected, then the backend's host answers) pass with the stand-in
        waitFor("the recogniser", () -> screen.initialized);
        assertEquals("音频转文字", screen.binding.tvTitle.getText().toString());
        String end = screen.binding.tvEndTime.getText().toString();
        // The seek bar maximum is the duration in whole seconds.
        assertEquals(SpeechMedia.durationMs(speech) / 1000, screen.binding.sbPosition.getMax());

        screen.binding.ivStartZwz.performClick();
        // The start button hides as soon as recognition begins.
        assertEquals(View.GONE, screen.binding.ivStartZwz.getVisibility());
        SpeechMedia.awaitRecognition("the sentences", () -> screen.binding.etInfo.getText().toString().trim().length() > 0);
        String text = screen.binding.etInfo.getText().toString();
        // The text begins with two tab characters, and the rest is lowercase letters, apostrophes
        // and spaces.
        assertTrue(text, text.startsWith("\t\t") && text.trim().matches("[a-z' ]+"));
        screenshot(screen, "audio-to-text-01-recognised");

        // play: the seek bar and the time follow the player second by second, and go back to 0 at the end
        screen.binding.ivPlay.performClick();
        assertTrue(screen.player.isPlaying());
        // Advances the looper clock by two seconds, so the one-second timer fires twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("two seconds played", () -> screen.binding.sbPosition.getProgress() == 2);
        assertEquals("00:00:02", screen.binding.tvStartTime.getText().toString());
        // Runs the clock to the end of the file. For example, a seven-second file gets two seconds
        // plus five.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(screen.durationSeconds - 2));
        waitFor("the end", () -> "00:00:00".equals(screen.binding.tvStartTime.getText().toString())
                && screen.binding.sbPosition.getProgress() == 0);
        // The end-time label is unchanged by playback.
        assertEquals(end, screen.binding.tvEndTime.getText().toString());
        // played again, with the timer's next tick late past the end second: it still ends at 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen.player.isPlaying());
        screen.binding.ivPlay.performClick();
        assertTrue(screen.player.isPlaying());
        // Runs the clock two seconds past the end, so a timer tick can fall after the last second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(screen.durationSeconds + 2));
        // Real time for player callbacks posted from other threads, which are then run by idle.
        Thread.sleep(1500);
        idle();
        assertEquals("00:00:00", screen.binding.tvStartTime.getText().toString());
        assertEquals(0, screen.binding.sbPosition.getProgress());

        screen.binding.tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text includes the leading tabs.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.binding.btnSave.performClick();
        // saved again a second later: the record is replaced, not added twice
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.binding.btnSave.performClick();
        List<ScriptBean> records = ScriptDao.queryScripts(app);
        assertEquals(1, records.size());
        ScriptBean record = records.get(0);
        assertEquals("weather_report.mp3", record.getTitle());
        assertEquals(text, record.getContent());
        assertEquals(speech.getPath(), record.getPath());
        // This screen stores its records with from-type "0".
        assertEquals("0", record.getFromType());
        assertEquals(end, record.getDuration());
        // The text count is the full string length, including the leading tabs.
        assertEquals(String.valueOf(text.length()), record.getTextCount());
    }

    /**
     * Checks the missing-file guards, the no-network guard and a save made with nothing
     * recognised.
     */
    @Test
    public void audioToTextRefusesAMissingFileOrNoNetworkCopiesNoEmptyTextAndSavesWithoutText() {
        // This file is never created, so the screen opens on a path that does not exist.
        File gone = new File(SpeechMedia.dir("audio"), "deleted.mp3");
        AudioToWordActivity missing = Robolectric.buildActivity(AudioToWordActivity.class,
                new Intent(app, AudioToWordActivity.class).putExtra("path", gone.getPath())).setup().get();
        idle();
        assertEquals("该文件不存在，请确认是否已删除", ShadowToast.getTextOfLatestToast());
        missing.binding.ivStartZwz.performClick();
        idle();
        // The start button refuses a missing file with its own toast, separate from the one shown
        // on open.
        assertEquals("音频文件地址过期", ShadowToast.getTextOfLatestToast());
        missing.binding.tvCopy.performClick();
        idle();
        // Copying with no text shows a toast instead of putting anything on the clipboard.
        assertEquals("请先转写内容", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the connectivity check fails when the screen opens.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AudioToWordActivity offline = Robolectric.buildActivity(AudioToWordActivity.class,
                new Intent(app, AudioToWordActivity.class).putExtra("path", speech.getPath())).setup().get();
        idle();
        assertEquals("当前手机没有连接网络", ShadowToast.getTextOfLatestToast());
        offline.binding.ivStartZwz.performClick();
        idle();
        // The recogniser is never initialised, the start button stays visible and the text stays
        // empty.
        assertFalse(offline.initialized);
        assertEquals(View.VISIBLE, offline.binding.ivStartZwz.getVisibility());
        assertEquals("", offline.binding.etInfo.getText().toString());

        // saved with nothing recognised: a record without text
        offline.binding.btnSave.performClick();
        // The missing-file screen saved nothing, so index 0 is this save.
        ScriptBean record = ScriptDao.queryScripts(app).get(0);
        assertEquals("", record.getContent());
        // An empty text gives a text count of "0".
        assertEquals("0", record.getTextCount());
    }

    /**
     * Leaves and reshows the screen while playing, then checks playback and recognition still
     * work.
     */
    @Test
    public void audioToTextStartsRecognitionAfterTheScreenWasLeftAndShownAgain() {
        ActivityController<AudioToWordActivity> controller = Robolectric.buildActivity(AudioToWordActivity.class,
                new Intent(app, AudioToWordActivity.class).putExtra("path", speech.getPath())).setup();
        AudioToWordActivity screen = controller.get();
        waitFor("the recogniser", () -> screen.initialized);
        // left while playing: playback pauses, and play plays again once the screen is back (the
        // player answers a call in a wrong state as a device's does)
        shadowOf(screen.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        screen.binding.ivPlay.performClick();
        // A full pause, stop, restart, start and resume cycle; afterwards the player is not
        // playing.
        controller.pause().stop().restart().start().resume();
        assertFalse(screen.player.isPlaying());
        screen.binding.ivPlay.performClick();
        assertTrue(screen.player.isPlaying());
        screen.binding.ivStartZwz.performClick();
        SpeechMedia.awaitRecognition("the sentences", () -> screen.binding.etInfo.getText().toString().trim().length() > 0);
        // The loading dialog is closed once recognised text has arrived.
        assertFalse(screen.loadingDialog.isShowing());
    }

    /**
     * Checks a cancelled pick, a pick without a file path, and two picks of files with the same
     * name.
     */
    @Test
    public void importingAFileOfAKnownNameUpdatesItsRowAndACancelledOrPathlessPickAddsNothing() throws Exception {
        ImportAudioActivity screen = Robolectric.buildActivity(ImportAudioActivity.class,
                new Intent(app, ImportAudioActivity.class)).setup().get();
        idle();
        screen.binding.ivImport.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A cancelled result with null data must add nothing and must not crash.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(ScriptDao.queryAudios(app).isEmpty());
        // a document on a memory card has no file path here: the import fails and adds nothing
        registerDocumentsProvider(EXTERNAL_DOCUMENTS);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildDocumentUri(EXTERNAL_DOCUMENTS, "1A2B-3C4D:Music/card.mp3")));
        idle();
        assertEquals("音频导入失败", ShadowToast.getTextOfLatestToast());
        assertTrue(ScriptDao.queryAudios(app).isEmpty());

        File first = new File(SpeechMedia.dir("audio/a"), "memo.mp3");
        File second = new File(SpeechMedia.dir("audio/b"), "memo.mp3");
        Files.copy(speech.toPath(), first.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.copy(speech.toPath(), second.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(first)));
        // Both files are named memo.mp3 but sit in different folders. The second import updates
        // the first row's path instead of adding a row.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(second)));
        idle();
        List<AudioBean> table = ScriptDao.queryAudios(app);
        assertEquals(1, table.size());
        assertEquals(second.getPath(), table.get(0).getPath());
        // Four MediaStore rows plus the single imported row.
        assertEquals(5, screen.getAllFragment().adapter.getData().size());
    }

    private static void idle() {
        // Runs tasks already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row at position (or the row's child view of that id), as a finger would. */
    private static void clickRow(RecyclerView list, int position, Integer childId) {
        // A holder exists only after the list has laid that position out, so the test waits for
        // it.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // performClick returns true only if a click listener was set, so the assertion proves the
        // view reacts.
        assertTrue((childId == null ? row : row.findViewById(childId)).performClick());
        idle();
    }

    /**
     * Registers the external-storage provider for the authority and adds its PROVIDER_INTERFACE
     * intent filter; that filter marks it as a documents provider, so document URIs of the
     * authority are accepted.
     */
    private void registerDocumentsProvider(String authority) {
        ComponentName component = new ComponentName("com.android.externalstorage", "com.android.externalstorage.ExternalStorageProvider");
        ProviderInfo provider = new ProviderInfo();
        provider.authority = authority;
        provider.packageName = component.getPackageName();
        provider.name = component.getClassName();
        provider.exported = true;
        shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(component,
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }

    private static List<String> titles(ActivityImportAudioBinding view) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < view.stLayout.getTabCount(); i++) {
            // Reads each tab's title view text in tab order.
            titles.add(view.stLayout.getTitleView(i).getText().toString());
        }
        return titles;
    }

    private static List<String> names(List<AudioBean> audios) {
        List<String> names = new ArrayList<>();
        for (AudioBean audio : audios) {
            names.add(audio.getName());
        }
        return names;
    }
}
