package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;

import com.elvelio.recording.R;
import com.elvelio.recording.databinding.LayoutLoadingBinding;

/**
 * A small dialog with a turning loading image; a touch outside does not close it. The image turns
 * while the dialog shows.
 */
public class LoadingDialog extends Dialog {
    public final LayoutLoadingBinding binding;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        binding = LayoutLoadingBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.ivLoading.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_loading));
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.ivLoading.clearAnimation();
    }
}
