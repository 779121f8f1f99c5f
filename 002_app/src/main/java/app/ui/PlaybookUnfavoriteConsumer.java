/*
 * Handles an unfavorite response. On success with a returned playbook it marks the playbook
 * unfavorited and caches it. It then notifies a playbook change when the handler already holds
 * that id, or otherwise schedules a count update on the matching channel item.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookUnfavoriteResponse;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookUnfavoriteConsumer<T> implements Consumer2 {
    public final PlaybookHandler handler;
    public final long playbookId;
    public final long originalContentId;

    public PlaybookUnfavoriteConsumer(final PlaybookHandler handler, final long playbookId, final long originalContentId) {
        this.handler = handler;
        this.playbookId = playbookId;
        this.originalContentId = originalContentId;
    }

    @Override
    public final void accept(final Object o) {
        TraceLogger.begin("BasePlaybookModel@464b.unFavorite$1");
        final ApiResponse apiResponse = (ApiResponse)o;
        ResponseChecker.INSTANCE.getClass();
        if (ResponseChecker.isSuccess(apiResponse)) {
            final Playbook playbook = ((PlaybookUnfavoriteResponse.ResponseData)apiResponse.data).playbook;
            if (playbook != null) {
                final PlaybookHandler handler = this.handler;
                final long playbookId = this.playbookId;
                final long originalContentId = this.originalContentId;
                handler.updatePlaybookState(playbook, FavoriteAction.UN_FAVORITE);
                handler.cachePlaybook(playbook);
                // A held playbook gets a change notification tagged unFavorite. Otherwise the
                // channel item, found by playbook id and original content id, is patched with the
                // response's totals, and nothing happens if no such item exists.
                if (handler.containsPlaybook(playbookId)) {
                    PlaybookHandler.notifyPlaybookChanged(handler, playbook, "unFavorite", true, null, 24);
                }
                else {
                    final ChannelItem item = handler.channelItems.get(PlaybookUtilKt.channelKey(playbookId, originalContentId));
                    if (item != null) {
                        // The long totals are copied now, so the deferred update uses the response
                        // values even if the playbook object changes later.
                        FeatureRegistry.register(new FavoriteCountUpdater(playbook.totalFavorites, playbook.totalUsage, item));
                    }
                }
            }
        }
        TraceLogger.end("BasePlaybookModel@464b.unFavorite$1");
    }
}
