/*
 * Lifecycle order is onCreateView, where createBinding sets mBinding, then onViewCreated, which
 * handles EventBus registration and then initViews and initListeners; onDestroyView unregisters.
 * Subclasses can therefore use mBinding in both init methods. Registration only happens when
 * BaseActivity.hasSubscriber is true for the runtime class.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

import core.base.common.activity.BaseActivity;

/**
 * Base of every fragment: createBinding makes the view, then initViews and initListeners run. A
 * fragment with an @Subscribe method is registered on EventBus while its view lives.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements View.OnClickListener {
    public VB mBinding;

    public abstract VB createBinding();

    public abstract void initViews();

    public void initListeners() {
    }

    public VB getBinding() {
        return mBinding;
    }

    @Override
    public void onClick(View v) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = createBinding();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check stops a second register call, which EventBus rejects for an
        // already registered object.
        if (BaseActivity.hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initViews runs before initListeners, so listeners can use what initViews created, such
        // as CollectionFragment's adapter.
        initViews();
        initListeners();
    }

    @Override
    public void onDestroyView() {
        // Unregistering with the view means no event reaches the fragment between onDestroyView
        // and the next onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
