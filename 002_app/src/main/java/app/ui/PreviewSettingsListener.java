/*
 * Contract for a part of the preview settings screen that has views, text labels and switches
 * bound to it and is told of preview visibility changes. Its methods pair up around a view's life:
 * attach and detach, ready and hidden, and release.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * Extending DefaultLifecycleObserver lets an implementation be added to a Lifecycle and override
 * only the callbacks it needs.
 */
public interface PreviewSettingsListener extends DefaultLifecycleObserver {
    void attachPreviewView(View view);

    void bindDualState(View view, StyledTextView textView, StyledTextView textView2);

    /**
     * Besides views and a compound button, this is the only method that also receives a
     * FragmentManager and data channel objects.
     */
    void bindFullSettings(View view, StyledTextView textView, CompoundButton compoundButton, View view2, FragmentManager fragmentManager, DataChannelEvent dataChannelEvent, DataChannel dataChannel);

    void bindFullState(View view, StyledTextView textView, StyledTextView textView2, SwitchView2 switchView);

    void bindOverlayHost(View view, SwitchView2 switchView);

    void bindPairedViews(View view, View view2);

    void bindSettingsItem(View view, View view2, StyledTextView textView);

    void bindStateView(View view, StyledTextView textView);

    void detachPreviewView(View view);

    void init();

    void linkViews(View view, View view2);

    void onHiddenChanged(boolean z);

    void onPreviewHidden(View view);

    void onPreviewReady(View view);

    void onViewCreated(View view);

    void refreshPairedState(View view, View view2, StyledTextView textView);

    void releaseView(View view);

    void setupGestureOverlay(View view, SwitchView2 switchView);

    void setupOverlay(View view, SwitchView2 switchView);

    void showSettingsView(View view);

    void updateView(View view);
}
