/*
 * Runs on the UI thread after a login response. Index 0 and every other index both call
 * refreshUserInfo on the callback's fragment.
 */
package app.audio.edit;

public final class LoginRefreshTask implements Runnable {
  public final LoginCallback owner;
  public final int index;

  public LoginRefreshTask(LoginCallback loginCallback, int i) {
    this.index = i;
    this.owner = loginCallback;
  }

  @Override
  public final void run() {
    switch (this.index) {
      case 0:
        owner.fragment.refreshUserInfo();
        return;
      default:
        owner.fragment.refreshUserInfo();
        return;
    }
  }
}
