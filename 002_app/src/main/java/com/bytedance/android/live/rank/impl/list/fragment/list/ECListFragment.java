/*
 * Shows the bottom-bar button of a rank list and enables it from a live-status flag read from the
 * fragment's data channel. Its click goes to an ActionClickListener built with this fragment and
 * code 3.
 */
package com.bytedance.android.live.rank.impl.list.fragment.list;

import app.ui.ActionButton3;
import app.ui.ActionClickListener;
import app.ui.DataChannelProvider;
import app.ui.ViewUtils;
import app.ui.ViewUtils4;

import com.bytedance.android.livesdk.dataChannel.ECLiveStatusChangeChannel;
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ECListFragment extends RankListFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiOy49I2slJD8/HELIOSZiklOjt9LjctLiI2JjFiJSYgPGsJCgM6OzEKOy40JSAiPQ==";

    @Override
    public final void bindBottomBarButton(ActionButton3 view, RankListV2Response.BottomBarButton button) {
        ViewUtils.setVisibility(view, 0);
        DataChannel channel = DataChannelProvider.getDataChannel(this);
        // With no data channel, isTrue receives null instead of a channel value.
        view.setEnabled(ViewUtils4.isTrue(channel != null ? (Boolean) channel.get(ECLiveStatusChangeChannel.class) : null));
        ViewUtils.bindClickListener(view, new ActionClickListener(this, 3));
    }
}
