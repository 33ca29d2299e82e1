package navigation;

import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.fragment.HomeFragment;

/**
 * HomeFragment's way to the main screen that holds it (its "全部文件" link switches to the Files
 * tab). MainActivity gives one to its HomeFragment.
 */
public class MainHomeNavigator implements HomeFragment.HomeNavigator {
    public final MainActivity activity;

    public MainHomeNavigator(MainActivity activity) {
        this.activity = activity;
    }
}
