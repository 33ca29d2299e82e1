/*
 * One listener class serves several profile-screen views, each built with a type that chooses the
 * action. Types 0 and 1 require login, 2 opens the login or VIP screen, 3 and 4 open web pages in
 * WebViewActivity, 5 opens customer service, and any other type opens settings.
 */
package app.audio.edit;

import android.content.Intent;
import android.view.View;

import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.activity.CustomerServiceActivity;
import com.elvelio.recording.activity.SettingActivity;
import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.activity.WebViewActivity;
import com.elvelio.recording.fragment.MyFragment;

public final class MyFragmentClickListener implements View.OnClickListener {
  public final MyFragment fragment;
  public final int type;

  public MyFragmentClickListener(MyFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        this.fragment.requireLogin();
        return;
      case 1:
        this.fragment.requireLogin();
        return;
      case 2:
        // Guests go to the login screen, and logged-in users go straight to the VIP screen.
        if (!RecordApplication.instance.isLoggedIn()) {
          this.fragment.startActivity(new Intent(this.fragment.getActivity(), WXLoginActivity.class));
        } else {
          this.fragment.startActivity(new Intent(this.fragment.getActivity(), VipOldActivity.class));
        }
        return;
      case 3:
        // Each WebViewActivity.start call passes a page title and the URL to load.
        WebViewActivity.start(this.fragment.getActivity(), "意见反馈", "http://feedback.example/form");
        return;
      case 4:
        WebViewActivity.start(this.fragment.getActivity(), "关于我们", "http://www.company.example/about/");
        return;
      case 5:
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), CustomerServiceActivity.class));
        return;
      default:
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), SettingActivity.class));
        return;
    }
  }
}
