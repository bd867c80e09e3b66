/*
 * Registers the fragment with the default EventBus once its view is made and unregisters it as the
 * view is torn down, so subscribers hear events only while the bound views exist.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * A BaseFragment on EventBus while its view exists.
 */
public abstract class BaseEventFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView, which unbinds the views, keeps events from
        // reaching views that are already unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
