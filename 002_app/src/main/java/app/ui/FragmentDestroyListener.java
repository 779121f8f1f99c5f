/*
 * Reacts to fragment destruction. When ActivityCallbackSwitch.reportEventBusUnregister is on and
 * the fragment is still registered on the default EventBus, it sends an eventbus_unregister
 * monitor event named after the fragment's class, then calls LJJI on it.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Unregisters a destroyed Fragment from EventBus, optionally reporting
 * when it was still registered.
 */
public final class FragmentDestroyListener extends FragmentLifecycleAdapter {

    @Override
    public final void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
        // Every Throwable is dropped, and one raised by the check or the report also skips the
        // LJJI call.
        try {
            if (ActivityCallbackSwitch.reportEventBusUnregister) {
                if (EventBus.getDefault().isRegistered(fragment)) {
                    JSONObject params = new JSONObject();
                    params.put("fragment", fragment.getClass().getSimpleName());
                    ApmMonitor.monitorEvent("eventbus_unregister", params, null, null);
                }
            }
            EventBus.getDefault().LJJI(fragment);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
    }
}
