/*
 * Robolectric tests of sharing a saved record through a row's menu, whose first entry opens a
 * share sheet of four formats in the order audio, TXT, Word and PDF. Each share is followed from
 * the chooser intent main starts to the send intent inside it, and the stream that intent names is
 * read back through the content resolver, as a receiving app would read it. A logged-in VIP gets
 * every format, checked by bytes or by text extracted with Apache POI and the lowagie PDF parser.
 * Logged out, a text format opens the login screen; logged in without VIP, it opens the VIP page.
 * The login is written straight into the preference store.
 */
package com.elvelio.recording;

import static com.elvelio.recording.Views.itemView;
import static com.elvelio.recording.Views.popup;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.fragment.FilesFragment;
import com.elvelio.recording.fragment.HomeFragment;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import storage.DatabaseHandle;

/** Sharing a saved record from a row menu: audio, TXT, Word and PDF, and what a user may share. */
@RunWith(AppTestRunner.class)
public class ShareRecordTest {
    private static final String SPOKEN = "hello from the shared record";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * FileProvider keeps the roots it read in a static cache, while each Robolectric test has its
     * own external files directory: the cache is emptied so the roots are those of this test.
     */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // The private static field is read by name, so the clearing works only while FileProvider
        // keeps its cache in a field called sCache.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aVipSharesTheAudioTxtWordAndPdfFromHome() throws IOException {
        // The record comes from SavedRecordTest, so its title is lecture.wav and its audio is the
        // WAV written there.
        ScriptBean record = SavedRecordTest.saveLecture(context, SPOKEN);
        // The login is stored before main is built, so the screens see a VIP user from the start.
        logIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 600 ms of the looper clock runs the home list's delayed work before its rows are tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView recent = ((HomeFragment) main.fragments[0]).mBinding.rvAllFiles;

        Intent audio = share(main, recent, 0);
        assertEquals("audio/*", audio.getType());
        // The audio share hands over the WAV's own bytes, unchanged.
        assertArrayEquals(Files.readAllBytes(new File(record.getPath()).toPath()), read(audio));

        Intent txt = share(main, recent, 1);
        assertEquals("text/plain", txt.getType());
        // The TXT body is the title, a blank line, then the text.
        assertEquals("lecture.wav\n\n" + SPOKEN, new String(read(txt), StandardCharsets.UTF_8));

        Intent word = share(main, recent, 2);
        assertEquals("application/msword", word.getType());
        try (InputStream in = new ByteArrayInputStream(read(word));
             XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(in))) {
            // The Word file holds the title and the text as two paragraphs, each ending in a
            // newline in the extractor's output.
            assertEquals("lecture.wav\n" + SPOKEN + "\n", extractor.getText());
        }

        Intent pdf = share(main, recent, 3);
        assertEquals("application/pdf", pdf.getType());
        PdfReader reader = new PdfReader(read(pdf));
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        // Only containment is checked on page 1, so line breaks or spaces the extractor adds do
        // not matter.
        assertTrue(text, text.contains("lecture.wav") && text.contains(SPOKEN));
        reader.close();
    }

    @Test
    public void withoutVipOnlyTheAudioIsSharedTheRestAsksForLoginOrVip() {
        SavedRecordTest.saveLecture(context, SPOKEN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Files page is chosen through both the tab bar and the page selection, as in
        // SavedRecordTest.
        main.mBinding.ctlMain.setCurrentTab(1);
        main.selectPage(1);
        RecyclerView files = ((FilesFragment) main.fragments[1]).mBinding.rvItem;

        // Logged out: the audio goes out, a text format asks for a login.
        assertEquals("audio/*", share(main, files, 0).getType());
        // Format 1 (TXT) starts the login screen instead of a chooser.
        openShareSheet(main, files);
        itemView(popupList(), 1).performClick();
        assertEquals(WXLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logged in without VIP: the audio goes out, the other formats lead to the VIP page.
        logIn(0);
        // With a stored login whose isVip is 0, format 0 still yields an audio send intent.
        assertEquals("audio/*", share(main, files, 0).getType());
        // Formats 1 to 3 each start the VIP page, one activity per tap.
        for (int format = 1; format < 4; format++) {
            openShareSheet(main, files);
            itemView(popupList(), format).performClick();
            assertEquals(VipOldActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Nothing else was started, so each tap above started exactly one screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Stores a fixed user whose isVip is the given number, with no server call.
     */
    private static void logIn(int isVip) {
        DatabaseHandle.getInstance().store.putString("PREFERENCE_LOGIN_DATA",
                "{\"id\":\"7\",\"account\":\"13800000000\",\"isVip\":" + isVip + "}");
    }

    /** "分享" from the first row's menu, then the share sheet's format: the send intent in the chooser. */
    private static Intent share(MainActivity main, RecyclerView list, int format) {
        openShareSheet(main, list);
        itemView(popupList(), format).performClick();
        // The share starts a chooser titled through its extra, wrapping the ACTION_SEND intent;
        // the stream's authority must be the app's own provider.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.elvelio.recording", stream(send).getAuthority());
        return send;
    }

    private static void openShareSheet(MainActivity main, RecyclerView list) {
        // The row's settings icon opens its menu, and the menu's first entry opens the share
        // sheet. 300 ms of clock lets the sheet appear before it is read.
        itemView(list, 0).findViewById(R.id.ivSetting).performClick();
        itemView(popupList(), 0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static RecyclerView popupList() {
        // Both the row menu and the share sheet are read from the popup Views.popup returns, each
        // through its list with the id rvItem.
        View sheet = popup();
        return sheet.findViewById(R.id.rvItem);
    }

    private static Uri stream(Intent send) {
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    /**
     * What a receiving app reads from the stream. The descriptor stays open: closing a
     * ParcelFileDescriptor under Robolectric needs java.io opened to it (--add-opens).
     */
    private byte[] read(Intent send) throws IOException {
        // The stream is opened read-only through the resolver, so the bytes pass through the app's
        // FileProvider and the roots cleared before each test.
        ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(stream(send), "r");
        try (InputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
            return in.readAllBytes();
        }
    }
}
