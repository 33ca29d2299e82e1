/*
 * Handles clicks on the import screen, and the action code set at construction picks the outcome.
 * Code 0 closes the screen, 1 opens the system file picker for audio, and 2 to 4 and any other
 * code switch the tab strip to tabs 0 to 3.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvelio.recording.activity.ImportAudioActivity;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.databinding.ActivityImportAudioBinding;

import java.util.Objects;

public final class ImportAudioClickListener implements View.OnClickListener {
	public final int action;
	public final ImportAudioActivity activity;

	public ImportAudioClickListener(ImportAudioActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				Activity finishActivity = this.activity;
				int defaultValue = ImportAudioActivity.TAB_ALL;
				finishActivity.finish();
				return;
			case 1:
				ImportAudioActivity pickAudioFile = this.activity;
				int defaultValue1 = ImportAudioActivity.TAB_ALL;
				Objects.requireNonNull(pickAudioFile);
				// GET_CONTENT with the audio MIME type and the openable category limits the picker
				// to audio that can be opened as a stream. The result comes back under the
				// activity's pick request code.
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("audio/*");
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				pickAudioFile.startActivityForResult(intent, pickAudioFile.getPickRequestCode());
				return;
			case 2:
				BaseActivity chooseAudio = this.activity;
				int defaultValue2 = ImportAudioActivity.TAB_ALL;
				((ActivityImportAudioBinding) chooseAudio.binding).stLayout.setCurrentTab(0);
				return;
			case 3:
				BaseActivity chooseVideo = this.activity;
				int defaultValue3 = ImportAudioActivity.TAB_ALL;
				((ActivityImportAudioBinding) chooseVideo.binding).stLayout.setCurrentTab(1);
				return;
			case 4:
				BaseActivity importRecord = this.activity;
				int defaultValue4 = ImportAudioActivity.TAB_ALL;
				((ActivityImportAudioBinding) importRecord.binding).stLayout.setCurrentTab(2);
				return;
			// Any action outside 0 to 4 selects tab 3.
			default:
				BaseActivity importAudio = this.activity;
				int defaultValue5 = ImportAudioActivity.TAB_ALL;
				((ActivityImportAudioBinding) importAudio.binding).stLayout.setCurrentTab(3);
		}
	}
}
