package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvirel.cjld.activity.BaseActivity;
import com.galvirel.cjld.http.ApiService;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen's content: inflates getLayoutResId(), binds its views, and hands the title, toasts
 * and the next fragment to its BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    public abstract int getLayoutResId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view never bound. Clearing the field keeps a second call from
        // unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public BaseActivity getSupportActivity() {
        // The helpers below all go through this, so they need the fragment attached to a
        // BaseActivity. Detached, it gives null; on another activity the cast fails.
        return (BaseActivity) getActivity();
    }

    public BaseActivity getSelfContext() {
        return getSupportActivity();
    }

    public ApiService getApiService() {
        return getSupportActivity().getApiService();
    }

    public ApiService getApi() {
        return getApiService();
    }

    public void setTitle(String title) {
        getSupportActivity().setTitle(title);
    }

    public void hideTitleBar() {
        getSupportActivity().hideTitleBar();
    }

    public void setContentViewStyle(int style) {
        getSupportActivity().setContentViewStyle(style);
    }

    public void showToast(String msg) {
        getSupportActivity().showToast(msg);
    }

    public void toNewFragment(Fragment fragment) {
        getSupportActivity().toNewFragment(fragment);
    }

    /**
     * The page of the type that the child manager restored after the activity was made again (the
     * one its pager shows), else the one made.
     */
    protected <T extends Fragment> T restoredPage(Class<T> type, T made) {
        // The first fragment of the type wins, so the child manager should hold at most one of it.
        // It is matched by class, not by tag.
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            if (type.isInstance(restored)) return type.cast(restored);
        }
        return made;
    }
}
