/*
 * Base for fragments with a fixed setup order. onCreateView inflates getLayoutId() and then calls
 * initDatas, initView and initListener in that order, so data is ready before views are built and
 * listeners attach once views exist. A subclass that returns true from isStartEventBus is
 * registered on the default EventBus at that point. It is unregistered in onDestroyView, so
 * subscriptions last only as long as the view.
 */
package app.download.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected void initDatas() {
    }

    protected abstract void initView(View contentView, Bundle savedInstanceState);

    protected void initListener() {
    }

    protected boolean isStartEventBus() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false leaves the view unattached, because the fragment manager adds it to
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initDatas();
        initView(view, savedInstanceState);
        initListener();
        if (isStartEventBus()) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException ignored) {
                // a fragment without @Subscribe methods has nothing to receive
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
