/*
 * Service contract for the toolbar. It binds and registers the toolbar against a context,
 * lifecycle owner and DataChannel, creates items, hosts and fragment classes, and switches its
 * enabled, visible and layout states. Most methods take the DataChannel they act on. Only dismiss,
 * refresh, reset and onAnchorChanged take no arguments.
 */
package com.bytedance.android.live.toolbar;

import app.ui.FragmentSpec;
import app.ui.IBaseService;
import app.ui.ToolbarHandle;
import app.ui.ToolbarHost;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface IToolbarService extends IBaseService {
    void attachFragment(AbsAudienceInteractionFragment absAudienceInteractionFragment, DataChannel dataChannel);

    void bindToolbar(Context context, LifecycleOwner lifecycleOwner, DataChannel dataChannel);

    ToolbarHandle createToolbarItem(DataChannel dataChannel);

    void dismiss();

    Class getBottomFragmentClass();

    /**
     * Returns a Class rather than an instance. The choice can depend on both the FragmentSpec and
     * the channel.
     */
    Class getFragmentClass(FragmentSpec fragmentSpec, DataChannel dataChannel);

    ToolbarHost getToolbarHost(DataChannel dataChannel);

    void handleEvent(DataChannel dataChannel);

    void onAnchorChanged();

    void refresh();

    void registerToolbar(Context context, LifecycleOwner lifecycleOwner, DataChannel dataChannel);

    void reset();

    void setEnabled(DataChannel dataChannel, boolean z);

    void setVisibleState(DataChannel dataChannel, boolean z);

    void showDialog(int i, Context context);

    void updateLayout(boolean z, boolean z2, DataChannel dataChannel);
}
