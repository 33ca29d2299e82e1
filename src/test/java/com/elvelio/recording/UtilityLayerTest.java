/*
 * Robolectric tests for the app's non-screen helpers against the application context. They cover
 * saving, listing, renaming and deleting ScriptDao records, decoding Base64 backend replies into a
 * NetResponse, formatting and parsing times and durations, wrapping PCM in a WAV header, grouping
 * the language picker by pinyin initial, and exporting a record to txt, docx and pdf. The script()
 * builder provides the records used by the database and export tests.
 */
package com.elvelio.recording;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.elvelio.recording.bean.NetResponse;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.utils.AppUtils;
import com.elvelio.recording.utils.PcmToWavConverter;
import com.elvelio.recording.utils.TimeFormatUtils;
import com.google.gson.Gson;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.DialogHelper;
import com.elvelio.recording.adapter.ContactAdapter;
import sort.IndexedContact;
import sort.PinyinSortable;
import translation.Language;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import config.Base64Decoder;
import db.ScriptDao;

@RunWith(AppTestRunner.class)
public class UtilityLayerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the id, title and time vary between the built records; each shares the same account,
     * content text, five-second duration string, path and 5000 ms duration.
     */
    private static ScriptBean script(long id, String title, String time) {
        return new ScriptBean(id, "13800000000", title, "11", time, "00:00:05", "/sdcard/a.wav",
                "Hello world 你好世界", "1", 5000L);
    }

    @Test
    public void recordsAreSavedReadListedRenamedAndDeleted() {
        ScriptBean older = script(1L, "会议", "2026-12-01 10:00:00");
        ScriptBean newer = script(2L, "讲座", "2026-12-02 10:00:00");
        // The older record is inserted first, yet the list comes back with id 2 first, so listing
        // puts newer records first.
        ScriptDao.insert(context, older);
        ScriptDao.insert(context, newer);

        // The comparison relies on ScriptBean's equals, and an unknown id yields null instead of
        // an exception.
        assertEquals(older, ScriptDao.getById(context, 1L));
        assertNull(ScriptDao.getById(context, 3L));
        List<ScriptBean> all = ScriptDao.queryScripts(context);
        assertEquals(Arrays.asList(2L, 1L), Arrays.asList(all.get(0).getId(), all.get(1).getId()));

        // rename and delete each return the refreshed list, so their sizes reflect the change: 2
        // after a rename, 1 after deleting one of two.
        List<ScriptBean> renamed = ScriptDao.rename(context, "周会", 1L);
        assertEquals("周会", ScriptDao.getById(context, 1L).getTitle());
        assertEquals(2, renamed.size());
        List<ScriptBean> left = ScriptDao.delete(context, 2L);
        assertEquals(1, left.size());
        assertEquals(Long.valueOf(1L), left.get(0).getId());
    }

    @Test
    public void backendRepliesAreBase64OfTheEnvelope() {
        String json = "{\"statusCode\":1,\"success\":true,\"message\":\"ok\",\"data\":{\"name\":\"录音\",\"useable\":0}}";
        // NO_WRAP keeps the encoding on one line, as a single reply body.
        String body = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // Decoded into the raw NetResponse type, Gson turns the data object into a Map, hence the
        // cast below.
        NetResponse<?> reply = new Gson().fromJson(Base64Decoder.decodeToString(body), NetResponse.class);
        assertEquals(1, reply.getStatusCode());
        assertTrue(reply.isSuccess());
        assertEquals("录音", ((Map<?, ?>) reply.getData()).get("name"));

        // Text that is not Base64, and null, both decode to an empty string and do not throw.
        assertEquals("", Base64Decoder.decodeToString(json));
        assertEquals("", Base64Decoder.decodeToString(null));
    }

    @Test
    public void timesAndDurationsFormatAndParse() {
        assertEquals("00:00:00", TimeFormatUtils.formatDuration(0));
        // formatDuration takes seconds: 3725 is 1 h, 2 min and 5 s, and parseDuration reverses it.
        assertEquals("01:02:05", TimeFormatUtils.formatDuration(3725));
        assertEquals(3725, AppUtils.parseDuration("01:02:05"));
        // The value has no milliseconds part, so a round trip through the second-precision date
        // text returns it exactly.
        long millis = 1_765_000_000_000L;
        String date = TimeFormatUtils.formatDate(millis);
        assertTrue(date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals(millis, TimeFormatUtils.parseDate(date).getTime());
        assertEquals(date, TimeFormatUtils.formatTimestamp(String.valueOf(millis)));
        // Unparsable text yields the epoch date, 0 ms, and not null.
        assertEquals(0L, TimeFormatUtils.parseDate("not a date").getTime());
    }

    @Test
    public void pcmIsWrappedInAWavHeader() throws Exception {
        File pcm = new File(context.getCacheDir(), "a.pcm");
        // 32000 bytes is one second of 16 kHz mono 16-bit audio: 16000 samples times 2 bytes.
        byte[] samples = new byte[32000];
        Arrays.fill(samples, (byte) 7);
        Files.write(pcm.toPath(), samples);
        File wav = new File(context.getCacheDir(), "a.wav");
        new PcmToWavConverter().convertPcmToWav(pcm.getPath(), wav.getPath());

        byte[] out = Files.readAllBytes(wav.toPath());
        assertEquals(44 + 32000, out.length);
        ByteBuffer header = ByteBuffer.wrap(out, 0, 44).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(out, 0, 4, StandardCharsets.US_ASCII));
        // The RIFF size is the file length minus its first 8 bytes: 44 - 8 + 32000.
        assertEquals(36 + 32000, header.getInt(4));
        assertEquals("WAVEfmt ", new String(out, 8, 8, StandardCharsets.US_ASCII));
        // Format 1 is integer PCM, followed by one channel.
        assertEquals(1, header.getShort(20));
        assertEquals(1, header.getShort(22));
        assertEquals(16000, header.getInt(24));
        // The byte rate is 16000 Hz × 1 channel × 2 bytes = 32000, and the block align of 2 is the
        // bytes per sample frame.
        assertEquals(32000, header.getInt(28));
        assertEquals(2, header.getShort(32));
        assertEquals(16, header.getShort(34));
        assertEquals("data", new String(out, 36, 4, StandardCharsets.US_ASCII));
        assertEquals(32000, header.getInt(40));
        // The samples are copied after the header unchanged.
        assertArrayEquals(samples, Arrays.copyOfRange(out, 44, out.length));
    }

    @Test
    public void languagesAreGroupedByPinyinAndThePickedOneIsHandedOn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Language> picked = new ArrayList<>();
        // picked::add records each language the dialog hands back, so the list shows both how many
        // picks there were and which.
        DialogHelper.showContactDialog(activity, picked::add);
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvItem);
        ContactAdapter adapter = (ContactAdapter) list.getAdapter();

        StringBuilder order = new StringBuilder();
        for (IndexedContact<PinyinSortable> item : adapter.list) {
            // Each entry contributes its index letter and its Chinese name, and the expected text
            // fixes both the grouping and the order within each letter.
            order.append(item.firstChar).append(item.data.chinese()).append(' ');
        }
        assertEquals("A阿拉伯语 D德语 E俄语 F法语 H韩语 H荷兰语 P葡萄牙 R日语 X西班牙语 X希腊语 Y意大利语 Y英文 Y粤语 Z中文 ",
                order.toString());
        // Measuring and laying out creates view holders, without which
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second entry, German, so the callback must receive exactly that
        // language once.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Collections.singletonList(Language.German), picked);
    }

    @Test
    public void exportsHoldTheRecordsText() throws Exception {
        ScriptBean bean = script(1L, "会议记录", "2026-12-01 10:00:00");
        // Each export returns a file path, and the txt export is read back as UTF-8.
        String txt = new String(Files.readAllBytes(new File(AppUtils.exportTxt(context, bean)).toPath()), StandardCharsets.UTF_8);
        assertTrue(txt.contains("会议记录") && txt.contains("Hello world 你好世界"));

        // XWPF reads the docx format, so the export must be a valid Word document that holds both
        // the title and the content.
        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(AppUtils.exportDoc(context, bean)));
             XWPFWordExtractor words = new XWPFWordExtractor(doc)) {
            assertTrue(words.getText().contains("会议记录"));
            assertTrue(words.getText().contains("Hello world 你好世界"));
        }

        PdfReader pdf = new PdfReader(AppUtils.exportPdf(context, bean));
        String text = new PdfTextExtractor(pdf).getTextFromPage(1);
        pdf.close();
        // Only the Latin part of the content is checked in the PDF text.
        assertTrue(text, text.contains("Hello world"));
    }
}
