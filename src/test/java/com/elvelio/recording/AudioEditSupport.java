package com.elvelio.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.elvelio.recording.activity.AudioEditActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.fragment.AudioEditFragment;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import db.ScriptDao;

/** What the audio edit tests share: spoken mp3 records, the length of an mp3, the player's media, the list tab. */
final class AudioEditSupport {
    private AudioEditSupport() {
    }

    /**
     * Speaks the words with espeak-ng into a WAV under target/audio-edit, makes an mp3 of it with
     * ffmpeg in the app's files directory and stores it as a record (fromType "9", the recorder's),
     * as the app's save paths do. Returns the record.
     */
    static ScriptBean spokenRecord(Context context, long id, String name, String words) throws Exception {
        File dir = new File("target/audio-edit").getAbsoluteFile();
        dir.mkdirs();
        File wav = new File(dir, name + ".wav");
        run("espeak-ng", "-w", wav.getPath(), words);
        File mp3 = new File(context.getExternalFilesDir(""), name + ".mp3");
        mp3.getParentFile().mkdirs();
        run("ffmpeg", "-y", "-loglevel", "error", "-i", wav.getPath(), mp3.getPath());
        long millis = mp3Millis(mp3.getPath());
        ScriptBean record = new ScriptBean(id, "", name + ".mp3", "", "" + id,
                String.format("00:00:%02d", millis / 1000), mp3.getPath(), "", "9", millis);
        ScriptDao.insert(context, record);
        return record;
    }

    /** The length of an audio file in ms, by ffprobe. */
    static long mp3Millis(String path) throws Exception {
        String out = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path);
        return Math.round(Double.parseDouble(out.trim()) * 1000);
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(String.join(" ", command) + ": " + out, 0, process.waitFor());
        return out;
    }

    /**
     * The player's media: the screens hand MediaPlayer an open file's descriptor, so the length
     * given is that of the audio file this process holds open (its newest descriptor), by ffprobe.
     */
    static void playerReadsOpenFiles() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                return new ShadowMediaPlayer.MediaInfo((int) mp3Millis(openAudio()), 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static String openAudio() throws IOException {
        String found = null;
        int best = -1;
        try (var fds = Files.list(Paths.get("/proc/self/fd"))) {
            for (Path fd : (Iterable<Path>) fds::iterator) {
                try {
                    String target = Files.readSymbolicLink(fd).toString();
                    int n = Integer.parseInt(fd.getFileName().toString());
                    if (target.endsWith(".mp3") && n > best) {
                        best = n;
                        found = target;
                    }
                } catch (IOException ignored) {
                    // closed meanwhile
                }
            }
        }
        assertNotNull("no audio file open", found);
        return found;
    }

    /** The tab of the audio edit screen that lists the stored records (type 1). */
    static AudioEditFragment libraryTab(AudioEditActivity edit) {
        edit.binding.viewPager.setCurrentItem(1);
        VoiceScreens.idle();
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
            if (f instanceof AudioEditFragment && f.getArguments().getInt("type") == 1) {
                return (AudioEditFragment) f;
            }
        }
        throw new AssertionError("no library tab");
    }
}
