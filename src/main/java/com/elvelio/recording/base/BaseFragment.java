/*
 * Base fragment that inflates the generated ViewBinding named by the subclass's type argument and
 * returns its root as the fragment's view. It finds that class's static inflate(LayoutInflater,
 * ViewGroup, boolean) by reflection. onCreateView also creates the LoadingDialog and registers on
 * the default EventBus; onViewCreated then runs initView, and onDestroyView dismisses the dialog
 * and unregisters. ImmersionFragment decides when initImmersionBar runs, and this class forwards
 * that call to initData.
 */
package com.elvelio.recording.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.elvelio.recording.R;
import com.elvelio.recording.event.AppEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment<T extends ViewBinding> extends ImmersionFragment {

    /**
     * Both fields are assigned together and hold the same instance; both stay null if the
     * reflective inflate fails.
     */
    public T binding;
    public T mBinding;

    public LoadingDialog loadingDialog;

    public abstract void initView();

    /**
     * The fragment's status bar setup, run by ImmersionFragment when its immersion bar is due.
     */
    public abstract void initData();

    @Override
    public void initImmersionBar() {
        // Subclasses write their bar setup in initData and may call initStatusBar or
        // initStatusBarColor from it.
        initData();
    }

    /**
     * Sets only the dark font; unlike initStatusBarColor, it applies no theme color and no
     * fitsSystemWindows.
     */
    public void initStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // the night mode is read, but the dark status bar font is used in every mode
        int currentNightMode = getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    public void initStatusBarColor(){
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.theme_color);

        // the night mode is read, but the dark status bar font is used in every mode
        int currentNightMode = getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        // Needs the runtime class to extend BaseFragment directly with a concrete binding type, or
        // these casts throw ClassCastException.
        final Class<T> clazz = (Class<T>) parameterizedType.getActualTypeArguments()[0];
        try {
            final Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // attachToParent is false because the fragment framework adds the returned root to
            // container itself.
            mBinding = binding = (T) method.invoke(null, inflater, container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        loadingDialog = new LoadingDialog(getContext());
        // Registration follows the view, not the fragment: onDestroyView undoes it, so a fragment
        // whose view is rebuilt registers again here.
        if (! EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadingDialog.dismiss();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Subscribe
    public void onAppEvent(AppEvent event) {

    }
}
