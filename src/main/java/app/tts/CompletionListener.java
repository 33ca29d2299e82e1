/*
 * Connects MediaPlayer completion to TtsPlayer, which then releases the player and clears its
 * pending request, current URL and listener.
 */
package app.tts;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
  public final TtsPlayer ttsPlayer;
  
  public CompletionListener(TtsPlayer ttsPlayer) {
    this.ttsPlayer = ttsPlayer;
  }
  
  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    this.ttsPlayer.stopPlayback(true);
  }
}
