package com.elvelio.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.fragment.HomeFragment;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import storage.DatabaseHandle;

/** What the text-to-speech and picture tests share: the home screen, voice rows, the speaker, WAV files. */
final class VoiceScreens {
    private VoiceScreens() {
    }

    /** The permissions the jobs ask for, granted as a user grants them. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A logged-in user, with or without VIP, stored as the login screens store it. */
    static void login(boolean vip) {
        DatabaseHandle.getInstance().store.putString("PREFERENCE_LOGIN_DATA",
                "{\"id\":\"7\",\"account\":\"13800000007\",\"nickname\":\"tester\",\"isVip\":" + (vip ? 1 : 0) + "}");
    }

    /** The main screen as the splash screen opens it, on its home tab. */
    static HomeFragment home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle();
        return (HomeFragment) main.fragments[0];
    }

    /** The activity the last tap started, checked by class. */
    static Intent started(Class<?> activity) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        assertEquals(activity.getName(), next.getComponent().getClassName());
        return next;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * As TestSupport.waitFor, but the main looper's clock (SystemClock, which the screens' elapsed
     * times read) moves on with the wall clock while waiting.
     */
    static void waitInTime(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        long last = System.nanoTime();
        while (System.currentTimeMillis() < end) {
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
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

    /** The row at position after a layout pass. */
    static View row(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Which of the shown voice rows carry the selected ring and the theme colour. */
    static String markedVoiceRows(RecyclerView list) {
        idle();
        StringBuilder marked = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int color = ((TextView) row.findViewById(R.id.tvName)).getCurrentTextColor();
            boolean ring = ((ImageView) row.findViewById(R.id.ivImgBg)).getDrawable().getConstantState()
                    == ContextCompat.getDrawable(row.getContext(), R.mipmap.voice_select).getConstantState();
            boolean theme = color == ContextCompat.getColor(row.getContext(), R.color.theme_color);
            assertEquals("ring and colour of row " + list.getChildAdapterPosition(row), ring, theme);
            if (ring) {
                marked.append(marked.length() == 0 ? "" : ",").append(list.getChildAdapterPosition(row));
            }
        }
        return marked.toString();
    }

    /** Types the name into the name dialog that is showing and confirms it. */
    static void enterName(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        dialog.findViewById(R.id.btnCommit).performClick();
        idle();
    }

    /**
     * The loudspeaker: counts what the app's AudioTracks play and takes it at the pace a device
     * plays it (16 kHz mono 16-bit, 32 bytes a millisecond), so elapsed times are real.
     */
    static final class Speaker implements ShadowAudioTrack.OnAudioDataWrittenListener, AutoCloseable {
        volatile long bytes;

        Speaker() {
            ShadowAudioTrack.addAudioDataListener(this);
        }

        @Override
        public void onAudioDataWritten(AudioTrack track, byte[] data, android.media.AudioFormat format) {
            bytes += data.length;
            try {
                Thread.sleep(data.length / 32);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void close() {
            ShadowAudioTrack.removeAudioDataListener(this);
        }
    }

    /**
     * Draws a picture under target/pictures: large black Latin text, a line each, on white (or, with
     * no lines, a pale colour with nothing on it). JPEG or PNG by the name's ending.
     */
    static File drawPicture(String name, String... lines) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(1400, 140 + 150 * Math.max(lines.length, 2), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(lines.length == 0 ? Color.rgb(214, 230, 250) : Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(96);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 70, 170 + 150 * i, paint);
        }
        File file = new File("target/pictures", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 92, out);
        }
        return file.getAbsoluteFile();
    }

    /** The picture picker's answer: the picked picture, handed to the listener the app gave it. */
    static void pick(File picture) {
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType(picture.getName().endsWith(".png") ? "image/png" : "image/jpeg");
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(media)));
    }

    /** Checks the RIFF/WAVE header of a mono 16-bit 16 kHz PCM file, that it is not silent, and returns its length in ms. */
    static long wavMillis(Path wav) throws IOException {
        byte[] bytes = Files.readAllBytes(wav);
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
        assertEquals("WAVE", new String(bytes, 8, 4, StandardCharsets.US_ASCII));
        assertEquals(1, b.getShort(20));       // PCM
        assertEquals(1, b.getShort(22));       // mono
        assertEquals(16000, b.getInt(24));
        assertEquals(16, b.getShort(34));
        int data = b.getInt(40);
        assertEquals(bytes.length - 44, data);
        long sum = 0;
        for (int i = 44; i + 1 < bytes.length; i += 2) {
            long sample = b.getShort(i);
            sum += sample * sample;
        }
        assertTrue("silent audio", data > 0 && Math.sqrt(sum / (data / 2.0)) > 300);
        return data / 32L;
    }
}
