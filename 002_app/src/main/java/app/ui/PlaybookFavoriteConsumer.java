/*
 * Handles a favorite request's response. On success with a returned playbook it marks the playbook
 * favorited and caches it. If a channel item exists for the id pair, it also registers a favorite
 * event for that item. Any other response only opens and closes the trace span.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFavoriteResponse;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookFavoriteConsumer<T> implements Consumer2 {
    public final PlaybookHandler handler;
    public final long playbookId;
    public final long originalContentId;

    public PlaybookFavoriteConsumer(final PlaybookHandler handler, final long playbookId, final long originalContentId) {
        this.handler = handler;
        this.playbookId = playbookId;
        this.originalContentId = originalContentId;
    }

    @Override
    public final void accept(final Object o) {
        TraceLogger.begin("BasePlaybookModel@464b.favorite$1");
        final ApiResponse apiResponse = (ApiResponse)o;
        ResponseChecker.INSTANCE.getClass();
        // Both a successful response and a non-null playbook are required; otherwise nothing is
        // updated.
        if (ResponseChecker.isSuccess(apiResponse)) {
            final Playbook playbook = ((PlaybookFavoriteResponse.ResponseData)apiResponse.data).playbook;
            if (playbook != null) {
                final PlaybookHandler handler = this.handler;
                final long playbookId = this.playbookId;
                final long originalContentId = this.originalContentId;
                handler.updatePlaybookState(playbook, FavoriteAction.FAVORITE);
                handler.cachePlaybook(playbook);
                // The channel key combines the playbook id with the original content id captured
                // when the request was made, not ids taken from the response.
                final ChannelItem item = handler.channelItems.get(PlaybookUtilKt.channelKey(playbookId, originalContentId));
                if (item != null) {
                    FeatureRegistry.register(new PlaybookFavoriteEvent("favorite", playbook, item));
                }
            }
        }
        TraceLogger.end("BasePlaybookModel@464b.favorite$1");
    }
}
