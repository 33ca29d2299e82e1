package app.audio2;

/**
 * onStop and onSoundLevel are called on the playback thread; the others are called on whichever
 * thread calls AudioPlayer.
 */
public interface PlayerListener {
    void onPause();
    void onPlay();
    void onStart();
    void onStop();
    void onSoundLevel(int level);
}
