/*
 * Debounced close-click handler that asks the host's remix view model to refresh, passing false.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.ss.android.ugc.airemix.impl.fragment.AIRemixViewModel;

public final class CloseClickListener2 extends DebouncedClickListener {

    public final ChatPageHost host;

    public CloseClickListener2(ChatPageHost host) {
        this.host = host;
    }

    /**
     * The value held by the host's viewModel holder is cast to AIRemixViewModel, so a value of any
     * other type throws ClassCastException.
     */
    @Override
    public void onCloseClick(@NonNull View v) {
        ((AIRemixViewModel) host.viewModel.getValue()).refresh(false);
    }
}
