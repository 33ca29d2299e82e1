package com.elvelio.recording;

import static com.elvelio.recording.TestSupport.screenshot;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.activity.RecordToWordAliActivity;
import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.utils.AppUtils;
import com.elvelio.recording.utils.TimeFormatUtils;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import db.ScriptDao;
import storage.DatabaseHandle;

/**
 * Record to word (live speech to text). The microphone (Robolectric's ShadowAudioRecord) hears
 * espeak-ng speech; the NUI stand-in recognises it with pocketsphinx, which mis-hears espeak, so the
 * text is checked for arriving and growing, not for its words.
 *
 * Time: the screen's clock (tvTime and the two-minute limit) reads SystemClock, which is
 * Robolectric's looper time. Choreographer frames are paused so that the clock moves only when the
 * test moves it: a frame at a time while waiting for work from other threads, or a stretch at once
 * with idleFor.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordToWordTest {
    private static final File OUT = new File("target/record-to-word");
    private static final String VIP_PROMPT = "非付费会员最多只能录制2分钟\n开通会员可享受无限录制";
    private final Application app = RuntimeEnvironment.getApplication();
    /** What each new AudioRecord hears, in turn: speech, then silence; silence only once these run out. */
    private final Deque<byte[]> speeches = new ConcurrentLinkedDeque<>();
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void microphone() throws Exception {
        ShadowChoreographer.setPaused(true);
        // FileProvider keeps the roots it read in a static cache; each test has its own directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The provider is asked on every read: each AudioRecord keeps the source it got first.
        Map<AudioRecord, Microphone> microphones = Collections.synchronizedMap(new IdentityHashMap<>());
        ShadowAudioRecord.setSourceProvider(record -> microphones.computeIfAbsent(record,
                r -> new Microphone(speeches.isEmpty() ? new byte[0] : speeches.poll())));
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            if (c.get() instanceof RecordToWordAliActivity) {
                ((RecordToWordAliActivity) c.get()).isStopped = true;
            }
            c.pause().stop().destroy();
        }
    }

    @Test
    public void speechBecomesTextThatIsCopiedTranslatedSharedAndSaved() throws Exception {
        byte[] first = speak("a", "the quick brown fox jumps over the lazy dog and runs into the green forest to look for food");
        speeches.add(first);
        speeches.add(speak("b", "good morning everybody we are recording a meeting about the new project today"));

        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.ivRecordToWord).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordToWordAliActivity.class.getName(), next.getComponent().getClassName());
        RecordToWordAliActivity activity = start(RecordToWordAliActivity.class, next);
        List<String> shown = watch(activity.binding.etInfo);

        // Record: intermediate results (words without the sentence's full stop), then the sentence.
        activity.binding.ivRecor.performClick();
        waitFor("the sentence", () -> activity.getInputText().endsWith("."));
        assertFalse(activity.isStopped);
        assertEquals("···正在录音···", activity.binding.stateTv.getText().toString());
        assertTrue("an intermediate result before the sentence: " + shown,
                indexOf(shown, s -> !s.isEmpty() && !s.endsWith(".")) < indexOf(shown, s -> s.endsWith(".")));
        assertEquals(activity.getInputText().length() + "字", activity.binding.chNum.getText().toString());
        screenshot(activity, "record-to-word-1-recording");

        // Pause: the time shown stays while looper time passes.
        pause(activity);
        String before = activity.getInputText();
        File pcm = new File(activity.pcmPath);
        byte[] heard = Files.readAllBytes(pcm.toPath());
        // The file holds what the microphone heard, the speech first.
        assertArrayEquals(first, Arrays.copyOf(heard, first.length));
        assertEquals(View.VISIBLE, activity.binding.flCoperation.getVisibility());
        int pausedAt = seconds(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(1500);
        frame();
        assertEquals(pausedAt, seconds(activity));

        // Resume: the text, the audio file and the time go on.
        activity.binding.ivRecor.performClick();
        waitFor("recording again", () -> !activity.isStopped);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("the time to go on from " + pausedAt, () -> seconds(activity) >= pausedAt + 5);
        waitFor("the second sentence", () -> activity.getInputText().length() > before.length()
                && activity.getInputText().startsWith(before) && activity.getInputText().endsWith("."));
        pause(activity);
        String text = activity.getInputText();
        assertEquals(text.length() + "字", activity.binding.chNum.getText().toString());
        byte[] all = Files.readAllBytes(pcm.toPath());
        assertTrue(all.length > heard.length);
        assertArrayEquals(heard, Arrays.copyOf(all, heard.length));
        screenshot(activity, "record-to-word-2-paused");

        // Copy.
        activity.binding.tvCopy.performClick();
        assertEquals(text, clipboard());

        // Translate to Chinese (the stand-in marks its "translation" with [zh]): the preview, its
        // copy and its share, which needs VIP for text files (this user is not logged in).
        chooseLanguage(activity, 0);
        waitFor("the Chinese translation", () -> ("[zh] " + text).equals(previewText()));
        PopupWindow chinese = popup();
        screenshot(chinese.getContentView(), "record-to-word-3-translation");
        chinese.getContentView().findViewById(R.id.copy).performClick();
        assertEquals("[zh] " + text, clipboard());
        chinese.getContentView().findViewById(R.id.output).performClick();
        PopupWindow sheet = popup();
        assertEquals(Arrays.asList("TXT文本", "WORD文件", "PDF 文件"), labels(sheet));
        item(sheet, 0).performClick();
        assertEquals(WXLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The same language on the same text again: the translation already made shows at once,
        // without waiting for the translation service.
        chooseLanguage(activity, 0);
        assertNotSame(sheet, popup());
        assertEquals("[zh] " + text, previewText());
        popup().dismiss();
        // English: translated anew (the stand-in leaves English text as it is).
        PopupWindow again = popup();
        chooseLanguage(activity, 1);
        waitFor("the English translation", () -> popup() != again && text.equals(previewText()));
        popup().dismiss();

        // Share the recording: audio, TXT, Word, PDF are offered; the audio goes out as a WAV.
        activity.binding.tvShare.performClick();
        PopupWindow share = popup();
        assertEquals(Arrays.asList("音频文件", "TXT文本", "WORD文件", "PDF 文件"), labels(share));
        item(share, 0).performClick();
        Intent send = shared(activity);
        assertEquals("audio/*", send.getType());
        Uri audio = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(new File(activity.shareFilePath).getName(), audio.getLastPathSegment());
        assertEquals(44 + all.length, new File(activity.shareFilePath).length());

        // Leaving with unsaved text asks first.
        activity.binding.ivBack.performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btnCancel).performClick();
        assertFalse(activity.isFinishing());

        // Save under a name: a record with the text and a WAV of the audio. The test stands in for
        // the media decoder that tells the screen the WAV's length.
        int millis = all.length / 32;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis, 0));
        activity.binding.btnSave.performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.etName)).setText("team meeting");
        name.findViewById(R.id.btnCommit).performClick();
        assertTrue(activity.isFinishing());
        ScriptBean saved = saved("team meeting.wav");
        assertEquals(text, saved.getContent());
        assertEquals("0", saved.getFromType());
        assertEquals(TimeFormatUtils.formatDuration(millis / 1000), saved.getDuration());
        assertEquals(Long.valueOf(millis / 1000 * 1000L), saved.getDurations());
        byte[] wav = Files.readAllBytes(new File(saved.getPath()).toPath());
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        assertEquals(all.length, ByteBuffer.wrap(wav, 40, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
        assertArrayEquals(all, Arrays.copyOfRange(wav, 44, wav.length));
    }

    /**
     * The limit: without VIP the recording stops when the shown time reaches 00:02:00, with the VIP
     * prompt, and the record button then shows the prompt again instead of recording; a VIP user
     * records on, and so does the first user once VIP. Two minutes of looper time pass at once
     * (idleFor); the screen's timer thread, which ticks every real second, then reads the clock at
     * 00:02:00.
     */
    @Test
    public void withoutVipRecordingStopsAtTwoMinutesWithVipItGoesOn() throws Exception {
        RecordToWordAliActivity plain = start(RecordToWordAliActivity.class, new Intent(app, RecordToWordAliActivity.class));
        record(plain);
        waitFor("the VIP prompt", () -> vipPrompt() != null);
        waitFor("the pause", () -> plain.isStopped);
        assertEquals("00:02:00", plain.binding.tvTime.getText().toString());
        assertEquals("···暂停录音···", plain.binding.stateTv.getText().toString());
        assertEquals(View.VISIBLE, plain.binding.flCoperation.getVisibility());
        // The prompt is shown on the UI thread and closes there; the timer's thread is left in no looper.
        Dialog first = vipPrompt();
        first.findViewById(R.id.btnCancel).performClick();
        assertFalse(first.isShowing());
        assertTrue(Thread.getAllStackTraces().entrySet().stream().noneMatch(e -> e.getKey().getName().startsWith("Timer-")
                && Arrays.stream(e.getValue()).anyMatch(f -> "android.os.Looper".equals(f.getClassName()) && "loop".equals(f.getMethodName()))));
        // Recording again is refused with the same prompt; back on the screen, the limit banner shows.
        plain.binding.ivRecor.performClick();
        frame();
        assertTrue(plain.isStopped);
        Dialog prompt = vipPrompt();
        assertNotSame(first, prompt);
        prompt.findViewById(R.id.btnCancel).performClick();
        assertFalse(prompt.isShowing());
        plain.binding.ivRecor.performClick();
        frame();
        assertTrue(plain.isStopped);
        vipPrompt().findViewById(R.id.btnGo).performClick();
        assertEquals(WXLoginActivity.class.getName(), shadowOf(plain).getNextStartedActivity().getComponent().getClassName());
        started.get(0).pause().resume();
        assertEquals(View.VISIBLE, plain.binding.llVipRemind.getVisibility());
        plain.binding.ivCloseRemind.performClick();
        assertEquals(View.GONE, plain.binding.llVipRemind.getVisibility());

        // Once the user is VIP, coming back to the screen lifts the stop: recording goes on.
        loginVip();
        started.get(0).pause().resume();
        plain.binding.ivRecor.performClick();
        waitFor("recording again", () -> !plain.isStopped);
        pause(plain);
        assertTrue(seconds(plain) >= 120);
        RecordToWordAliActivity vip = start(RecordToWordAliActivity.class, new Intent(app, RecordToWordAliActivity.class));
        Dialog lastBefore = ShadowDialog.getLatestDialog();
        record(vip);
        waitFor("the time past two minutes", () -> seconds(vip) > 120);
        assertFalse(vip.isStopped);
        assertEquals("···正在录音···", vip.binding.stateTv.getText().toString());
        assertTrue(lastBefore == ShadowDialog.getLatestDialog());
    }

    /** A VIP user shares the record and the translation as TXT, Word and PDF, each holding the text. */
    @Test
    public void vipSharesTheTextAndItsTranslationAsTxtWordAndPdf() throws Exception {
        loginVip();
        // A second of silence is recorded; the user then writes the text.
        speeches.add(new byte[32000]);
        RecordToWordAliActivity activity = start(RecordToWordAliActivity.class, new Intent(app, RecordToWordAliActivity.class));
        activity.binding.ivRecor.performClick();
        waitFor("the audio", () -> new File(activity.pcmPath).length() >= 32000);
        pause(activity);
        activity.binding.etInfo.setText("Budget meeting notes");
        assertEquals("20字", activity.binding.chNum.getText().toString());

        String[] types = {"text/plain", "application/msword", "application/pdf"};
        for (int i = 1; i <= 3; i++) {
            activity.binding.tvShare.performClick();
            item(popup(), i).performClick();
            Intent send = shared(activity);
            assertEquals(types[i - 1], send.getType());
            assertTrue(exported(activity, send).contains("Budget meeting notes"));
        }

        chooseLanguage(activity, 0);
        waitFor("the translation", () -> "[zh] Budget meeting notes".equals(previewText()));
        for (int i = 0; i < 3; i++) {
            popup().getContentView().findViewById(R.id.output).performClick();
            PopupWindow sheet = popup();
            item(sheet, i).performClick();
            Intent send = shared(activity);
            assertEquals(types[i], send.getType());
            assertTrue(exported(activity, send).contains("[zh] Budget meeting notes"));
            chooseLanguage(activity, 0);
        }
    }

    /**
     * Without text nothing is copied or saved, and leaving asks nothing. Before any translation,
     * Chinese on empty text shows the empty translation already in place, with nothing to share;
     * English asks the service, which refuses empty text, and nothing shows. Sharing before any
     * recording says the audio file is wrong. Edited text is translated anew. Leaving with unsaved
     * text and confirming closes the screen.
     */
    @Test
    public void buttonsFollowTheTextAndTheRecording() {
        ActivityController<RecordToWordAliActivity> controller = Robolectric.buildActivity(RecordToWordAliActivity.class,
                new Intent(app, RecordToWordAliActivity.class)).setup();
        started.add(controller);
        RecordToWordAliActivity activity = controller.get();

        activity.binding.tvCopy.performClick();
        assertEquals("请先转写内容", toast());
        assertFalse(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        ShadowToast.reset();
        activity.binding.btnSave.performClick();
        assertEquals("请先转写内容", toast());
        assertNull(ShadowDialog.getLatestDialog());

        // Nothing translated yet and no text: Chinese (the language first in place) shows the empty
        // translation at once, and it has nothing to share; English asks the service, which
        // refuses empty text, and nothing shows.
        chooseLanguage(activity, 0);
        assertEquals("", previewText());
        popup().getContentView().findViewById(R.id.output).performClick();
        assertEquals("没有可复制内容", toast());
        popup().dismiss();
        chooseLanguage(activity, 1);
        PopupWindow list = popup();
        waitForThreads();
        assertTrue(list == popup() && !list.isShowing());

        activity.binding.tvShare.performClick();
        assertEquals("录音文件保存有误", toast());
        assertSame(list, popup());

        activity.binding.etInfo.setText("First draft");
        chooseLanguage(activity, 0);
        waitFor("the translation", () -> "[zh] First draft".equals(previewText()));
        popup().dismiss();
        activity.binding.etInfo.setText("Second draft");
        chooseLanguage(activity, 0);
        assertFalse("[zh] First draft".equals(previewText()));
        waitFor("the new translation", () -> "[zh] Second draft".equals(previewText()));

        // The back key asks too; confirming leaves.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGo).performClick();
        assertTrue(activity.isFinishing());

        RecordToWordAliActivity empty = start(RecordToWordAliActivity.class, new Intent(app, RecordToWordAliActivity.class));
        Dialog last = ShadowDialog.getLatestDialog();
        empty.binding.ivBack.performClick();
        assertTrue(empty.isFinishing());
        assertTrue(last == ShadowDialog.getLatestDialog());
    }

    // ---- the microphone ----

    /** The speech given, then silence, at whatever pace it is read. */
    static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        private final byte[] speech;
        private int at;

        Microphone(byte[] speech) {
            this.speech = speech;
        }

        @Override
        public synchronized int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            int n = Math.max(0, Math.min(size, speech.length - at));
            System.arraycopy(speech, at, data, offset, n);
            Arrays.fill(data, offset + n, offset + size, (byte) 0);
            at += n;
            return size;
        }
    }

    /** English speech by espeak-ng, as 16 kHz mono 16-bit PCM (made under target/record-to-word). */
    static byte[] speak(String name, String words) throws IOException, InterruptedException {
        OUT.mkdirs();
        File wav = new File(OUT, name + ".wav");
        File pcm = new File(OUT, name + ".pcm");
        run("espeak-ng", "-w", wav.getPath(), words);
        run("ffmpeg", "-y", "-loglevel", "error", "-i", wav.getPath(), "-ar", "16000", "-ac", "1", "-f", "s16le", pcm.getPath());
        return Files.readAllBytes(pcm.toPath());
    }

    private static void run(String... command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(String.join(" ", command), 0, p.waitFor());
    }

    // ---- time and waiting ----

    /** One Choreographer frame of looper time: the screen's pending layout and posted work run. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    /** Like TestSupport.waitFor, a frame of looper time a turn (frames are paused here). */
    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            frame();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the translation thread and the screen's timer run for a little real time. */
    private static void waitForThreads() {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            frame();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static String toast() {
        frame();
        return ShadowToast.getTextOfLatestToast();
    }

    private static int seconds(RecordToWordAliActivity activity) {
        return AppUtils.parseDuration(activity.binding.tvTime.getText().toString());
    }

    /** Starts recording and lets two minutes and a tenth of looper time pass from the start. */
    private static void record(RecordToWordAliActivity activity) {
        activity.binding.ivRecor.performClick();
        waitFor("the recording", () -> !activity.isStopped);
        long startedAt = SystemClock.elapsedRealtime();
        waitFor("the time shown", () -> "00:00:00".equals(activity.binding.tvTime.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120_100 - (SystemClock.elapsedRealtime() - startedAt)));
    }

    /** Taps the record button to pause and waits until the recognition has let go of the microphone. */
    private static void pause(RecordToWordAliActivity activity) {
        activity.binding.ivRecor.performClick();
        assertTrue(activity.isStopped);
        assertEquals("···暂停录音···", activity.binding.stateTv.getText().toString());
        waitFor("the recognition to finish", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().equals("nui-dialog")));
        // The timer updates the time once more before it stops.
        waitForThreads();
    }

    // ---- screens, popups, dialogs ----

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private static void loginVip() {
        DatabaseHandle.getInstance().store.putString("PREFERENCE_LOGIN_DATA",
                "{\"account\":\"13800000001\",\"id\":\"10001\",\"nickname\":\"vip\",\"isVip\":1,\"status\":1}");
    }

    /** Every text the box shows, in order. */
    private static List<String> watch(TextView box) {
        List<String> shown = Collections.synchronizedList(new ArrayList<>());
        box.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        return shown;
    }

    private static int indexOf(List<String> list, Predicate<String> p) {
        for (int i = 0; i < list.size(); i++) {
            if (p.test(list.get(i))) return i;
        }
        return Integer.MAX_VALUE;
    }

    private Dialog vipPrompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        TextView content = d.findViewById(R.id.tvRemindContent);
        return content != null && VIP_PROMPT.equals(content.getText().toString()) ? d : null;
    }

    private void chooseLanguage(RecordToWordAliActivity activity, int position) {
        activity.binding.tvLanguage.performClick();
        assertEquals(Arrays.asList("中文", "英语"), labels(popup()));
        item(popup(), position).performClick();
    }

    private PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    private String previewText() {
        PopupWindow p = popup();
        if (p == null || !p.isShowing()) return null;
        TextView t = p.getContentView().findViewById(R.id.translate_text);
        return t == null ? null : t.getText().toString();
    }

    private static RecyclerView list(PopupWindow popup) {
        RecyclerView rv = popup.getContentView().findViewById(R.id.rvItem);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static View item(PopupWindow popup, int position) {
        return list(popup).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> labels(PopupWindow popup) {
        RecyclerView rv = list(popup);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            labels.add(texts(rv.findViewHolderForAdapterPosition(i).itemView));
        }
        return labels;
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    /** The ACTION_SEND inside the chooser the screen started last. */
    private static Intent shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /** The text of the file a share hands on (TXT, Word or PDF), read back through its content URI's name. */
    private static String exported(Activity activity, Intent send) throws Exception {
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName(), uri.getAuthority());
        File file = new File(activity.getExternalFilesDir(""), uri.getLastPathSegment());
        assertTrue(file.getPath(), file.isFile());
        switch (send.getType()) {
            case "text/plain":
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            case "application/msword":
                try (XWPFDocument doc = new XWPFDocument(new FileInputStream(file));
                     XWPFWordExtractor words = new XWPFWordExtractor(doc)) {
                    return words.getText();
                }
            default:
                PdfReader reader = new PdfReader(file.getPath());
                try {
                    return new PdfTextExtractor(reader).getTextFromPage(1);
                } finally {
                    reader.close();
                }
        }
    }

    private ScriptBean saved(String title) {
        for (ScriptBean s : ScriptDao.queryScripts(app)) {
            if (title.equals(s.getTitle())) return s;
        }
        fail("no record " + title);
        return null;
    }

    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
