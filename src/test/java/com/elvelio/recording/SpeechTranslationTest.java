/*
 * Robolectric tests of the speech translation screen. microphone() gives each AudioRecord made
 * during a test a Microphone that replays whatever the speech field holds when that record is
 * made, paced at 32 bytes a millisecond, and it makes every MediaPlayer report 1500 ms. The first
 * test picks English and Chinese and speaks a phrase on each side. It checks the rows, the stored
 * results, the played translation speech and each line's menu, then reopens the screen. The second
 * covers a denied permission, a second side refused while one runs, silence, and a recognition
 * error event.
 */
package com.elvelio.recording;

import static com.elvelio.recording.VoiceScreens.row;
import static com.elvelio.recording.VoiceScreens.waitInTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioRecord;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.recording.activity.AudioTransActivity;
import com.elvelio.recording.activity.FullScreenActivity;
import com.elvelio.recording.adapter.ContactAdapter;
import com.elvelio.recording.databinding.ActivityAudioTransBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.listener.AudioTransSpeakClickListener;
import app.speech.BaiduRecognizer;
import app.tts.TtsPlayer;
import repository.RecognitionRepository;

/**
 * Speech translation (AudioTransActivity), opened from the home grid's 语言翻译 entry. The
 * microphone (Robolectric's audio-record source) hears espeak-ng speech at a device's pace; the
 * Baidu speech stand-in recognises it with pocketsphinx, which mis-hears espeak, so the lines are
 * checked for arriving, not for their words.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpeechTranslationTest {
    /** What the microphone hears from now on: each AudioRecord made later hears it from its first read. */
    private static volatile byte[] speech = new byte[0];

    /**
     * The screen of the running test, kept so close can finish it. open replaces it, so after a
     * reopening the later screen is the one closed.
     */
    private AudioTransActivity trans;

    @Before
    public void microphone() {
        // Reset first, so each test starts with a silent microphone.
        speech = new byte[0];
        // Each AudioRecord gets one Microphone, found by identity and built from the speech array
        // held at that moment. A later assignment to speech reaches only records made afterwards.
        ShadowAudioRecord.setSourceProvider(new ShadowAudioRecord.AudioRecordSourceProvider() {
            final Map<AudioRecord, Microphone> given = new IdentityHashMap<>();

            @Override
            public synchronized ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
                return given.computeIfAbsent(record, r -> new Microphone(speech));
            }
        });
        // Every player the shadow creates reports 1500 ms, whatever its source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
    }

    @After
    public void close() {
        // The recording flag is cleared before the screen finishes. Removing the audio-record
        // source afterwards leaves no test's microphones in place for the next test.
        if (trans != null) {
            trans.isRecording = false;
            trans.finish();
        }
        ShadowAudioRecord.clearSource();
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private AudioTransActivity open() {
        // Row 1 of the home grid opens the screen. opens also checks that exactly one activity was
        // started and that it did not finish at once.
        trans = ScreenSupport.opens(AudioTransActivity.class,
                () -> row(VoiceScreens.home().mBinding.rvItem, 1).performClick());
        return trans;
    }

    @Test
    public void eachSideIsHeardTranslatedKeptSpokenAndHandledFromItsMenu() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AudioTransActivity trans = open();
        ActivityAudioTransBinding b = trans.binding;
        // A fresh screen shows its empty view.
        assertTrue("empty view", emptyViewShows(b.rvItem));

        // English on the left, Chinese on the right, each from its side's picker.
        pick(b.tvFromTitle, "英文");
        // Languages are picked by their Chinese names; the titles then show the names for the
        // device's language.
        pick(b.tvToTitle, "中文");
        assertEquals("en", trans.fromLanguage.getAbbreviation());
        assertEquals("zh", trans.toLanguage.getAbbreviation());
        // Shown by the name Language gives for the device's language (here English).
        assertEquals("English", b.tvFromTitle.getText().toString());
        assertEquals("English", b.tvFrom.getText().toString());
        assertEquals(trans.toLanguage.getLanguage(), b.tvTo.getText().toString());

        // Left side: tap, speak, the line and its translation arrive on the left, spoken in Chinese.
        int quiet = waveHeight(b.wavesfv);
        // The meter's height before any speech is the baseline. The phrase is set before the tap,
        // so the recorder the session makes hears it from its first read.
        speech = Microphone.speech("left", "Where is the railway station");
        b.llFrom.performClick();
        VoiceScreens.idle();
        assertTrue(trans.recording);
        assertEquals(View.VISIBLE, b.llFromDone.getVisibility());
        assertEquals(View.VISIBLE, b.scrollView.getVisibility());
        // A one-element array lets the waiting lambda keep the greatest meter height seen while
        // the line is awaited.
        int[] loudest = {0};
        waitInTime("the left line", () -> {
            loudest[0] = Math.max(loudest[0], waveHeight(b.wavesfv));
            return trans.audioItems.size() == 1;
        });
        // At some poll the meter must have risen more than 20 pixels above the quiet baseline.
        assertTrue("level meter " + quiet + " -> " + loudest[0], loudest[0] > quiet + 20);
        // Done ends the session, hides the scroll view, and makes the done button invisible rather
        // than gone.
        b.llFromDone.performClick();
        assertFalse(trans.recording);
        assertEquals(View.GONE, b.scrollView.getVisibility());
        assertEquals(View.INVISIBLE, b.llFromDone.getVisibility());
        String left = trans.audioItems.get(0).getFromMsg();
        assertTrue(left, left.trim().length() > 0);
        // A translation is the target code in brackets followed by the heard text, so the words
        // need not be known in advance.
        assertEquals("[zh] " + left, trans.audioItems.get(0).getToMsg());
        View row0 = row(b.rvItem, 0);
        // A left-side line shows its item1 views and hides item2; right-side lines do the reverse.
        assertEquals(View.VISIBLE, row0.findViewById(R.id.item1).getVisibility());
        assertEquals(View.GONE, row0.findViewById(R.id.item2).getVisibility());
        assertEquals(left, text(row0, R.id.tvFromMsg));
        assertEquals("[zh] " + left, text(row0, R.id.tvToMsg));
        // The played file is returned so the two sides' speech can be compared.
        File spokenLeft = waitForSpeech("[zh] " + left);

        // Right side: the languages change places, Chinese heard and English out, on the right.
        speech = Microphone.speech("right", "Thank you very much for your help");
        // The right side hears Chinese and translates to English, so its line is marked [en].
        b.llTo.performClick();
        VoiceScreens.idle();
        assertEquals(View.VISIBLE, b.llToDone.getVisibility());
        waitInTime("the right line", () -> trans.audioItems.size() == 2);
        b.llToDone.performClick();
        assertEquals(View.INVISIBLE, b.llToDone.getVisibility());
        String right = trans.audioItems.get(1).getFromMsg();
        assertEquals("[en] " + right, trans.audioItems.get(1).getToMsg());
        View row1 = row(b.rvItem, 1);
        assertEquals(View.GONE, row1.findViewById(R.id.item1).getVisibility());
        assertEquals(View.VISIBLE, row1.findViewById(R.id.item2).getVisibility());
        assertEquals(right, text(row1, R.id.tvFromMsg1));
        assertEquals("[en] " + right, text(row1, R.id.tvToMsg1));
        File spokenRight = waitForSpeech("[en] " + right);
        // The two translations were played from different cache files.
        assertFalse(spokenLeft.equals(spokenRight));
        TestSupport.screenshot(trans, "speech-translation-01-two-sides");

        // Both results are kept in recognition_result.
        assertEquals(List.of("en|zh|" + left + "|[zh] " + left, "zh|en|" + right + "|[en] " + right), stored());

        // A line's menu: copy the translation, open it full screen, delete it.
        menu(row(b.rvItem, 0).findViewById(R.id.ivEdit)).getContentView().findViewById(R.id.tvTrans).performClick();
        // The copy entry puts the translation, not the heard text, on the clipboard.
        ClipboardManager clipboard = (ClipboardManager) trans.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("[zh] " + left, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        PopupWindow menu = menu(row(b.rvItem, 1).findViewById(R.id.ivEdit1));
        // The full-screen entry closes the menu and opens a screen showing the translation;
        // tapping that text closes the screen.
        FullScreenActivity full = ScreenSupport.opens(FullScreenActivity.class,
                () -> menu.getContentView().findViewById(R.id.tvFullScreen).performClick());
        assertFalse(menu.isShowing());
        assertEquals("[en] " + right, full.binding.tvContent.getText().toString());
        full.binding.tvContent.performClick();
        assertTrue(full.isFinishing());

        // Deleting row 0 leaves the right-side line, now at row 0 but still reached through the
        // right-side edit button ivEdit1.
        menu(row(b.rvItem, 0).findViewById(R.id.ivEdit)).getContentView().findViewById(R.id.tvDel).performClick();
        assertEquals(1, trans.audioItems.size());
        assertEquals(right, trans.audioItems.get(0).getFromMsg());
        assertFalse(emptyViewShows(b.rvItem));
        menu(row(b.rvItem, 0).findViewById(R.id.ivEdit1)).getContentView().findViewById(R.id.tvDel).performClick();
        assertTrue(trans.audioItems.isEmpty());
        assertTrue("empty view again", emptyViewShows(b.rvItem));

        // The screen opened again: its line reaches it alone, and its speech is stopped with the
        // registry's engines.
        trans.finish();
        // The new screen uses the same speech field, which still holds the right-side phrase; its
        // first session makes a fresh recorder.
        AudioTransActivity again = open();
        again.binding.llFrom.performClick();
        VoiceScreens.idle();
        waitInTime("the line on the screen opened again", () -> again.audioItems.size() == 1);
        again.binding.llFromDone.performClick();
        // The finished screen's list stays empty, so the line went only to the screen now open.
        assertTrue("the closed screen got a line", trans.audioItems.isEmpty());
        // Deleting lines from the list leaves their stored rows in place: the two earlier rows
        // plus this one give 3.
        assertEquals(3, stored().size());
        waitForSpeech(again.audioItems.get(0).getToMsg());
        // Stopping every engine through the recognizer also releases the translation player.
        recognizer(again).stopAll();
        assertNull(TtsPlayer.instance.mediaPlayer);
    }

    @Test
    public void aSessionIsRefusedWhileOneRunsAndSilenceOrNoMicrophoneGivesNoLine() {
        AudioTransActivity trans = open();
        ActivityAudioTransBinding b = trans.binding;

        // Without the microphone permission nothing starts.
        b.llFrom.performClick();
        VoiceScreens.idle();
        // No permission was granted in this test, so the tap requests RECORD_AUDIO and
        // WRITE_EXTERNAL_STORAGE, in that order.
        ShadowActivity.PermissionsRequest asked = shadowOf(trans).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                List.of(asked.requestedPermissions));
        // The denial is delivered by hand with the request's own code. The screen answers with a
        // toast and starts no session.
        trans.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        VoiceScreens.idle();
        assertEquals("同声传译需要麦克风权限", ShadowToast.getTextOfLatestToast());
        assertFalse(trans.recording);
        assertEquals(View.GONE, b.scrollView.getVisibility());

        // With it, a silent microphone: the other side is refused while this one runs, and the
        // session ends with the recogniser's error and no line.
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // speech is still the empty array from microphone(), so the recorder hears only zeros.
        b.llFrom.performClick();
        VoiceScreens.idle();
        assertTrue(trans.recording);
        // A tap on the other side while a session runs is refused with a toast, and that side's
        // done button stays invisible.
        b.llTo.performClick();
        VoiceScreens.idle();
        assertEquals("正在翻译，请稍后～", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, b.llToDone.getVisibility());
        // Tapping the running side again keeps its done button visible.
        b.llFrom.performClick();
        assertEquals(View.VISIBLE, b.llFromDone.getVisibility());
        // The wait lets 1.5 s of wall-clock time pass, so the recogniser hears only silence.
        long silence = System.currentTimeMillis() + 1500;
        waitInTime("a moment of silence", () -> System.currentTimeMillis() > silence);
        b.llFromDone.performClick();
        // The session ends with the recogniser's error shown in a toast containing its code. No
        // line is listed or stored.
        waitInTime("the recogniser's answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("7001"));
        assertTrue(trans.audioItems.isEmpty());
        assertTrue(emptyViewShows(b.rvItem));
        assertTrue(stored().isEmpty());

        // A third result with only a recognition error is that error, not an empty line.
        byte[] third = "{\"asr_error\":3001}".getBytes(StandardCharsets.UTF_8);
        // A third_result partial event whose payload holds only an asr_error goes straight to the
        // recognizer. It must show as an error toast and add no line or row.
        recognizer(trans).onEvent("asr.partial", "{\"result_type\":\"third_result\"}", third, 0, third.length);
        VoiceScreens.idle();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("asr_error"));
        assertTrue(trans.audioItems.isEmpty());
        assertTrue(stored().isEmpty());
    }

    /** The screen's recognizer, made by its first session. */
    private static BaiduRecognizer recognizer(AudioTransActivity screen) {
        return (BaiduRecognizer) ((AudioTransSpeakClickListener) shadowOf(screen.binding.llFrom).getOnClickListener()).task.recognizer;
    }

    /** Opens the side's picker from its title and taps the language's row. */
    private void pick(TextView title, String name) {
        title.performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        RecyclerView list = picker.getContentView().findViewById(R.id.rvItem);
        // The list is measured and laid out at 1080 × 4000 so its rows are bound; a row outside
        // the laid-out area would have no holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ContactAdapter adapter = (ContactAdapter) list.getAdapter();
        for (int i = 0; i < adapter.list.size(); i++) {
            // Rows are matched on the language's Chinese name. Tapping one closes the picker, and
            // finding no match fails the test.
            if (name.equals(adapter.list.get(i).data.chinese())) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                assertFalse(picker.isShowing());
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps the line's edit button: its menu. */
    private static PopupWindow menu(View edit) {
        // Only a visible edit button is tapped; its menu is the latest popup and must be showing.
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean emptyViewShows(RecyclerView list) {
        // Idling first applies pending list updates. The empty view counts as showing only if
        // ivTips is found under the list and is shown.
        VoiceScreens.idle();
        View tips = list.findViewById(R.id.ivTips);
        return tips != null && tips.isShown();
    }

    /**
     * Waits for the translation TTS to have fetched the text's speech from the stand-in and started
     * it in a MediaPlayer: the played file, an MP3 of some length.
     */
    private static File waitForSpeech(String text) throws IOException {
        // Polls until the TTS player exists, is playing, and fetched its speech for exactly this
        // text.
        waitInTime("speech of " + text, () -> TtsPlayer.instance != null && TtsPlayer.instance.mediaPlayer != null
                && TtsPlayer.instance.mediaPlayer.isPlaying() && text.equals(played()));
        File file = null;
        // The newest file in the cache directory is taken as the played one; on equal modification
        // times, the one listed later wins.
        for (File cached : new File(TtsPlayer.instance.cacheDir).listFiles()) {
            // A ".tmp" is a download still running (renamed once complete), not the played file.
            if (!cached.getName().endsWith(".tmp") && (file == null || cached.lastModified() >= file.lastModified())) {
                file = cached;
            }
        }
        byte[] mp3 = Files.readAllBytes(file.toPath());
        // The file must be over 2000 bytes and start with an ID3 tag or with a 0xff byte, as an
        // MPEG frame sync does.
        assertTrue(file + " of " + mp3.length + " bytes", mp3.length > 2000);
        assertTrue("not MP3", (mp3[0] == 'I' && mp3[1] == 'D' && mp3[2] == '3') || (mp3[0] & 0xff) == 0xff);
        return file;
    }

    /** The q of the request the speech now playing was fetched with. */
    private static String played() {
        // The query is everything after '?', split on '&', and the q value is URL-decoded:
        // "?q=%5Bzh%5D+hi" gives "[zh] hi". With no '?', indexOf gives -1, so the whole string is
        // scanned.
        String url = TtsPlayer.instance.currentText;
        if (url == null) {
            return null;
        }
        for (String param : url.substring(url.indexOf('?') + 1).split("&")) {
            if (param.startsWith("q=")) {
                return URLDecoder.decode(param.substring(2), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * Rows come back as from|to|heard|translation in insert order, only those whose error code is
     * "0".
     */
    private static List<String> stored() {
        SQLiteDatabase db = (SQLiteDatabase) RecognitionRepository.getDatabase(RuntimeEnvironment.getApplication()).database;
        List<String> rows = new ArrayList<>();
        try (Cursor c = db.rawQuery("select lang_from, lang_to, asr_result, trans_result from recognition_result"
                + " where error_code = ? order by rowid", new String[]{"0"})) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
            }
        }
        return rows;
    }

    /** The height in pixels the level meter's lines span when drawn (a few frames, so it settles). */
    private static int waveHeight(View wave) {
        // The meter is measured and laid out at 540 × 200, and eight frames are drawn onto one
        // bitmap.
        int w = 540;
        int h = 200;
        wave.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        wave.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 8; i++) {
            wave.draw(new Canvas(bitmap));
        }
        // The top-left pixel is taken as the background. Each row is scanned on every second
        // column, and the first differing pixel marks that row as drawn.
        int background = bitmap.getPixel(0, 0);
        int top = h;
        int bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x += 2) {
                if (bitmap.getPixel(x, y) != background) {
                    top = Math.min(top, y);
                    bottom = y;
                    break;
                }
            }
        }
        // The span from the first to the last drawn row: drawn rows 80 to 120 give 40, and nothing
        // drawn gives 0.
        return bottom < 0 ? 0 : bottom - top;
    }

    /**
     * The test's microphone: the speech it was given, then silence, read at a device's pace
     * (16 kHz mono 16-bit: 32 bytes a millisecond from the first read).
     */
    static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        /**
         * speech is the PCM to replay, start the nanoTime of the first read (0 until then), and at
         * the count of bytes handed out so far.
         */
        private final byte[] speech;
        private long start;
        private long at;

        Microphone(byte[] speech) {
            this.speech = speech;
        }

        @Override
        public synchronized int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            pace(size);
            for (int i = 0; i < size; i++) {
                // Bytes past the end of the speech are zeros, so the microphone turns silent but
                // never runs dry.
                data[offset + i] = at + i < speech.length ? speech[(int) (at + i)] : 0;
            }
            at += size;
            return size;
        }

        @Override
        public synchronized int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            // size counts shorts, so pacing and the position use twice as many bytes.
            pace(size * 2);
            for (int i = 0; i < size; i++) {
                long p = at + 2L * i;
                // Samples are built little-endian from byte pairs; a pair that would run past the
                // end, including a lone last byte, gives 0.
                data[offset + i] = p + 1 < speech.length ? (short) ((speech[(int) p] & 0xff) | (speech[(int) p + 1] << 8)) : 0;
            }
            at += size * 2L;
            return size;
        }

        private void pace(int bytes) {
            if (start == 0) {
                start = System.nanoTime();
            }
            // A read is due once all the bytes handed out, this read included, would have taken
            // real time at 32 a millisecond: the first 3200-byte read is due 100 ms after start,
            // and the call sleeps until then.
            long due = start + (at + bytes) * 1_000_000L / 32;
            long wait = due - System.nanoTime();
            if (wait > 0) {
                try {
                    Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
                } catch (InterruptedException e) {
                    // On an interrupt the flag is set again and the read goes on without finishing
                    // its wait.
                    Thread.currentThread().interrupt();
                }
            }
        }

        /** The text spoken by espeak-ng, as 16 kHz mono 16-bit little-endian PCM (under target/speech). */
        static byte[] speech(String name, String text) {
            // The paths are relative to the working directory and named after the name argument,
            // so a later call with the same name overwrites them.
            File dir = new File("target/speech");
            dir.mkdirs();
            File wav = new File(dir, name + ".wav");
            File pcm = new File(dir, name + ".pcm");
            run("espeak-ng", "-w", wav.getPath(), text);
            // ffmpeg resamples espeak-ng's WAV to 16 kHz mono raw signed 16-bit little-endian, the
            // format the Microphone replays.
            run("ffmpeg", "-y", "-loglevel", "error", "-i", wav.getPath(), "-ar", "16000", "-ac", "1", "-f", "s16le", pcm.getPath());
            try {
                return Files.readAllBytes(pcm.toPath());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void run(String... command) {
            try {
                // Standard error is merged into the output, which is read to its end before
                // waiting, so a process writing much output cannot stall on a full pipe. A
                // non-zero exit throws with that output.
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                String output = new String(process.getInputStream().readAllBytes());
                if (process.waitFor() != 0) {
                    throw new IllegalStateException(String.join(" ", command) + ": " + output);
                }
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
