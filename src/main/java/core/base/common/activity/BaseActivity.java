package core.base.common.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import app.activity.ActivityStack;

/**
 * Base of every screen: inflates the binding, then runs initView and initListener. While alive the
 * screen is on ActivityStack, and a screen with an @Subscribe method is registered on EventBus.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private ViewBinding binding;

    public abstract ViewBinding inflateBinding();

    public abstract void initView();

    public void initListener() {
    }

    public ViewBinding getBinding() {
        return binding;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.activities.add(this);
        binding = inflateBinding();
        setContentView(binding.getRoot());
        if (hasSubscriber(getClass())) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }

    /** Lets the content draw under a transparent status bar. */
    public void setStatusBarTransparent(boolean transparent) {
        if (transparent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** True when the class or a superclass declares an EventBus @Subscribe method. */
    public static boolean hasSubscriber(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
