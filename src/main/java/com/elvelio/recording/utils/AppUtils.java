package com.elvelio.recording.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.Settings;

import com.elvelio.recording.bean.AudioBean;
import com.elvelio.recording.bean.ScriptBean;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.FontSelector;
import com.lowagie.text.pdf.PdfWriter;

import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import toast.ToastUtils;

/**
 * File, clipboard, device and media helpers, and the TXT / Word / PDF exports of a saved record.
 */
public class AppUtils {
    /** Font files with CJK glyphs for the PDF export, tried in order; without one only Helvetica is used. */
    private static final String[] CJK_FONTS = {
            "/system/fonts/DroidSansFallback.ttf",
            "/system/fonts/DroidSansFallbackFull.ttf",
            "/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf",
    };

    public static void copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static void createDirectory(String path) {
        new File(path).mkdirs();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show("复制成功");
    }

    /** Stands in for the account of a user who is not logged in. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** "HH:mm:ss" to seconds, the inverse of TimeFormatUtils.formatDuration. */
    public static int parseDuration(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    /**
     * The device's audio files, newest first: name, date added (TimeFormatUtils.formatDate),
     * duration as "HH:mm:ss", path and duration in ms.
     */
    public static ArrayList<AudioBean> queryAudioList(Context context) {
        ArrayList<AudioBean> audios = new ArrayList<>();
        String[] projection = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA};
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return audios;
        }
        while (cursor.moveToNext()) {
            long duration = cursor.getLong(2);
            audios.add(new AudioBean(cursor.getString(0), TimeFormatUtils.formatDate(cursor.getLong(1) * 1000),
                    TimeFormatUtils.formatDuration((int) (duration / 1000)), cursor.getString(3), duration));
        }
        cursor.close();
        return audios;
    }

    /** The title, an empty line and the text, as UTF-8, in <external files>/<title>.txt. */
    public static String exportTxt(Context context, ScriptBean bean) {
        File file = exportFile(context, bean, ".txt");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(text(bean.getTitle()) + "\n\n" + text(bean.getContent()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * A Word document (OOXML, hence .docx) in <external files>/<title>.docx: the title as a bold
     * centred heading, then one paragraph per line of text.
     */
    public static String exportDoc(Context context, ScriptBean bean) {
        File file = exportFile(context, bean, ".docx");
        try (XWPFDocument document = new XWPFDocument(); OutputStream out = new FileOutputStream(file)) {
            XWPFParagraph title = document.createParagraph();
            title.setAlignment(ParagraphAlignment.CENTER);
            XWPFRun titleRun = title.createRun();
            titleRun.setBold(true);
            titleRun.setFontSize(18);
            titleRun.setText(text(bean.getTitle()));
            for (String line : text(bean.getContent()).split("\n")) {
                document.createParagraph().createRun().setText(line);
            }
            document.write(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * A PDF in <external files>/<title>.pdf: the title centred in bold, then the text. Latin text
     * is set in Helvetica, the rest in the first CJK font file found (CJK_FONTS), embedded.
     */
    public static String exportPdf(Context context, ScriptBean bean) {
        File file = exportFile(context, bean, ".pdf");
        Document document = new Document(PageSize.A4);
        try (OutputStream out = new FileOutputStream(file)) {
            PdfWriter.getInstance(document, out);
            document.open();
            BaseFont cjkFont = cjkFont();
            Paragraph title = new Paragraph(fonts(cjkFont, 18, Font.BOLD).process(text(bean.getTitle())));
            title.setAlignment(Element.ALIGN_CENTER);
            title.setSpacingAfter(12);
            document.add(title);
            document.add(new Paragraph(fonts(cjkFont, 12, Font.NORMAL).process(text(bean.getContent()))));
            document.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    private static FontSelector fonts(BaseFont cjkFont, float size, int style) {
        FontSelector selector = new FontSelector();
        selector.addFont(new Font(Font.HELVETICA, size, style));
        if (cjkFont != null) {
            selector.addFont(new Font(cjkFont, size, style));
        }
        return selector;
    }

    private static BaseFont cjkFont() throws IOException {
        for (String path : CJK_FONTS) {
            if (new File(path).exists()) {
                return BaseFont.createFont(path, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
            }
        }
        return null;
    }

    private static File exportFile(Context context, ScriptBean bean, String extension) {
        return new File(context.getExternalFilesDir(""), text(bean.getTitle()) + extension);
    }

    /** ScriptBean's fields may be null; a missing title or text exports as empty. */
    private static String text(String value) {
        return value == null ? "" : value;
    }
}
