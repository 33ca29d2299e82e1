/*
 * Opens the detail screen for a tapped recent-file row, passing the row's database id as the "id"
 * extra.
 */
package app.audio.edit;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvelio.recording.activity.AudioShowActivity;
import com.elvelio.recording.bean.ItemHomeFiles;
import com.elvelio.recording.fragment.HomeFragment;

public class AudioItemClickListener implements OnItemClickListener {
  public final HomeFragment fragment;

  public AudioItemClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    // The cast requires the adapter's data to hold ItemHomeFiles. The id comes from the row at the
    // tapped position, not from the view.
    long id = ((ItemHomeFiles) adapter.getData().get(position)).getId();
    Intent intent = new Intent();
    intent.setClass(fragment.getContext(), AudioShowActivity.class);
    intent.putExtra("id", id);
    fragment.startActivity(intent);
  }
}
