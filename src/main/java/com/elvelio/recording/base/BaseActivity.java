/*
 * Base activity that builds its screen from the generated ViewBinding named by the subclass's type
 * argument. onCreate calls that class's static inflate(LayoutInflater) by reflection and shows its
 * root. It then registers on the default EventBus, creates the LoadingDialog, runs initView and
 * styles the status bar, in that order. onDestroy dismisses the dialog and unregisters.
 */
package com.elvelio.recording.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.elvelio.recording.R;
import com.elvelio.recording.event.AppEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * binding and mBinding are assigned together and hold the same instance; both stay null if the
     * reflective inflate fails.
     */
    public T binding;
    public T mBinding;

    public LoadingDialog loadingDialog;

    public void initImmersionBar(){
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.theme_color);

        // the night mode is read, but the dark status bar font is used in every mode
        int currentNightMode = getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

    }

    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the runtime class to extend BaseActivity directly with a concrete binding
        // type; a subclass of such a subclass has a plain Class as its superclass, and the cast
        // throws ClassCastException.
        final ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        final Class<T> clazz = (Class<T>) parameterizedType.getActualTypeArguments()[0];
        try {
            final Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            // inflate is static, so invoke gets null as its target.
            mBinding = binding = (T) method.invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // register is called only when isRegistered returns false. onDestroy unregisters only when it
        // returns true.
        if (! EventBus.getDefault().isRegistered(this)){
            // EventBus refuses to register a class with no @Subscribe method; the empty onAppEvent
            // below keeps every subclass registrable.
            EventBus.getDefault().register(this);
        }
        loadingDialog = new LoadingDialog(this);
        // initView runs after binding and loadingDialog are set, so subclasses can use both there.
        initView();
        initImmersionBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onAppEvent(AppEvent event) {

    }
}
