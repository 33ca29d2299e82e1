package com.elvelio.recording;

import static com.elvelio.recording.ScreenSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.fragment.FilesFragment;
import com.elvelio.recording.fragment.HomeFragment;
import com.elvelio.recording.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The main screen: its tab bar switches the Home, Files and My pages and the title; the manage
 * button ("管理") shows on Files only; Home's "全部文件" link goes to the Files tab.
 */
@RunWith(AppTestRunner.class)
public class MainScreenTest {
    private static final String[] TITLES = {"录音转文字助手", "文件", "我的"};
    private static final Class<?>[] PAGES = {HomeFragment.class, FilesFragment.class, MyFragment.class};

    @Test
    public void tabsSwitchPageAndTitleAndTheAllFilesLinkOpensFiles() {
        MainActivity main = startMain();
        shows(main, 0);
        ViewGroup tabs = (ViewGroup) main.mBinding.ctlMain.getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        for (int tab : new int[] {1, 2, 0, 2, 1, 0}) {
            tabs.getChildAt(tab).performClick();
            shows(main, tab);
        }

        main.findViewById(R.id.tvAllFiles).performClick();
        shows(main, 1);
    }

    /** Only the tab's page shows, under its title, with the tab chosen; the manage button only on Files. */
    private static void shows(MainActivity main, int tab) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tab, main.mBinding.ctlMain.getCurrentTab());
        for (int page = 0; page < 3; page++) {
            assertEquals(PAGES[page], main.fragments[page].getClass());
            assertEquals("page " + page + " on tab " + tab, page == tab, main.fragments[page].isVisible());
        }
        assertEquals(TITLES[tab], main.mBinding.tvTitle.getText().toString());
        assertEquals(tab == 1 ? View.VISIBLE : View.GONE, main.mBinding.tvDeal.getVisibility());
        if (tab == 1) {
            assertEquals("管理", main.mBinding.tvDeal.getText().toString());
        }
    }
}
