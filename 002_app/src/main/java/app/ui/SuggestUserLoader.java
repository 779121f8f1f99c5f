/*
 * Loads another page of suggested users when the anchor list dialog is scrolled to the bottom. The
 * loader stops at once with finishLoadMore if a load is already running or the dialog holds at
 * least the configured maximum of suggest users. Otherwise it sets the dialog's loading flag and
 * asks MultiLiveApi for list type 8 of the current room, on a background scheduler. The result or
 * the error is handed, on the main thread, to two handlers bound to the dialog.
 */
package app.ui;

import Y.ActionConsumer3;
import Y.ConsumerDispatcher3;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSuggestLoadMoreThresholdSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicFixListByTypeParams;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public final class SuggestUserLoader implements LoadMoreListener2 {
    public final MultiLiveAsAnchorListDialogV2 dialog;

    public SuggestUserLoader(MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2) {
        dialog = multiLiveAsAnchorListDialogV2;
    }

    @Override
    public final void onBottomRefresh() {
        Logger.info("MultiLiveAsAnchorListDialogV2", "setOnBottomRefreshListener");
        // The isLoadingMore check stops overlapping bottom refreshes from starting a second
        // request. The size check stops paging once the list holds as many users as the threshold.
        if (dialog.isLoadingMore || dialog.suggestUsers.size() >= MultiGuestSuggestLoadMoreThresholdSetting.getMaxThreshold()) {
            dialog.finishLoadMore();
            return;
        }
        MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2 = dialog;
        multiLiveAsAnchorListDialogV2.isLoadingMore = true;
        Logger.info("MultiLiveAsAnchorListDialogV2", "loadMoreSuggestUser");
        try {
            Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomChannel.class);
            if (room != null) {
                List<Integer> listOf = Collections.singletonList(8);
                String str;
                // Both encodings of the one-element list give the text [8]; the setting only
                // decides whether Gson or List.toString produces it.
                if (LinkMicFixListByTypeParams.isEnable()) {
                    Type type = new IntListTypeToken().getType();
                    str = GsonProvider.GSON.toJson(listOf, type);
                } else {
                    str = listOf.toString();
                }
                ApiFactory.getInstance();
                MultiLiveApi multiLiveApi = (MultiLiveApi) ApiFactory.create(MultiLiveApi.class);
                long id = room.getId();
                long ownerUserId = room.getOwnerUserId();
                long channelId = LinkMicIds.channelIdOf(LinkMicSession.current());
                int i = LinkMicModes.isMultiGuestOn() || LinkMicModes.isCoHostOn() ? 1 : 0;
                DataChannel dataChannel = multiLiveAsAnchorListDialogV2.dataChannel;
                // The session id stays null when the dialog has no data channel or the channel
                // holds none, and it is then sent as null.
                Long l = null;
                if (dataChannel != null) {
                    l = (Long) dataChannel.get(RoomSessionIdChannel.class);
                }
                multiLiveApi.getListByType(id, ownerUserId, channelId, str, 0, i, 29, 0, 0L, l).subscribeOn(BackgroundScheduler.get()).observeOn(MainThreadScheduler.get()).subscribe(new ConsumerDispatcher3(multiLiveAsAnchorListDialogV2, 171), new ActionConsumer3(multiLiveAsAnchorListDialogV2, 174));
            }
        } catch (Exception e) {
            Logger.error("MultiLiveAsAnchorListDialogV2", "Error in loadMoreSuggestUser: ", e);
            multiLiveAsAnchorListDialogV2.finishLoadMore();
        }
    }
}
