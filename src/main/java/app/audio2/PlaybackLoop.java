/*
 * Runs on the thread that AudioPlayer.start2 creates and works only through the player's public
 * fields. While the state is playing, it takes queued PCM chunks one at a time, reports a level
 * for each to the listener and writes the chunk to the AudioTrack. In any other state it only
 * sleeps. It leaves the loop after calling onStop and clearing running, but only when
 * stopRequested is set and, in the playing state, the queue is empty, so chunks already queued are
 * still played.
 */
package app.audio2;

public class PlaybackLoop implements Runnable {

    public final AudioPlayer player;

    public PlaybackLoop(AudioPlayer player) { this.player = player; }

    @Override
    public void run() {
        // Feeds queued chunks to the track while playing; exits once a stop is requested
        // and there is nothing left to play.
        while (true) {
            if (player.state == AudioPlayer.PlayerState.playing) {
                // Checking the size first, instead of calling take straight away, keeps the loop
                // polling while the queue is empty, so it can still see stopRequested.
                int size = player.queue.size();
                if (size == 0) {
                    if (player.stopRequested) {
                        // In the playing state this is reached only with an empty queue, so
                        // everything queued has been written before onStop is called.
                        player.listener.onStop();
                        player.running = false;
                        break;
                    }
                    try {
                        // Polls every 10 ms while playing with nothing queued.
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        player.currentChunk = player.queue.take();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The chunk is passed together with the player's minimum track buffer size.
                    int level = LevelMeter.getInstance().process(player.currentChunk, player.bufferSize);
                    // The level is reported before the chunk is written to the track.
                    player.listener.onSoundLevel(level);
                    // In stream mode this write waits until the track has room, which holds the
                    // loop to playback speed.
                    player.track.write(player.currentChunk, 0, player.currentChunk.length);
                }
            } else {
                // When paused or idle, the stop request is taken at once, even if chunks remain
                // queued.
                if (player.stopRequested) {
                    player.listener.onStop();
                    player.running = false;
                    break;
                }
                try {
                    // Polls more slowly, every 20 ms, while not playing.
                    Thread.sleep(20L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
