/*
 * Handles the response of an end-in-live-room request. On success it may favorite the playbook,
 * may send an end message, ends the playbook on the anchor model and may run a completion
 * callback. A failed response skips all of these and only closes the trace span.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.Playbook;

public final class EndInLiveRoomConsumer<T> implements Consumer2 {
    public final Playbook playbook;
    public final boolean markFavorite;
    public final PlaybookAnchorModel anchorModel;
    public final boolean shouldSendMessage;
    public final String message;
    public final boolean invokeOnEnd;
    public final Function0<Unit> onEnd;

    public EndInLiveRoomConsumer(final Playbook playbook, final boolean markFavorite, final PlaybookAnchorModel anchorModel, final boolean shouldSendMessage, final String message, final boolean invokeOnEnd, final Function0<Unit> onEnd) {
        this.playbook = playbook;
        this.markFavorite = markFavorite;
        this.anchorModel = anchorModel;
        this.shouldSendMessage = shouldSendMessage;
        this.message = message;
        this.invokeOnEnd = invokeOnEnd;
        this.onEnd = onEnd;
    }

    @Override
    public final void accept(final Object o) {
        TraceLogger.begin("PlaybookAnchorModel@281.endInLiveRoom$1");
        final ApiResponse apiResponse = (ApiResponse)o;
        ResponseChecker.INSTANCE.getClass();
        // Everything below runs only for a successful response; the flags and the onEnd callback
        // are ignored otherwise.
        if (ResponseChecker.isSuccess(apiResponse)) {
            final Playbook playbook = this.playbook;
            // Favoriting needs both a non-null playbook and markFavorite; it and the end message
            // both happen before the endPlaybook call.
            if (playbook != null && this.markFavorite) {
                this.anchorModel.updatePlaybookState(playbook, FavoriteAction.FAVORITE);
            }
            if (this.shouldSendMessage) {
                this.anchorModel.sendEndMessage(this.message, "endInLiveRoom");
            }
            this.anchorModel.endPlaybook(null, "endInLiveRoom", false, true);
            // onEnd runs last, and only when invokeOnEnd is set and a callback was supplied.
            if (this.invokeOnEnd) {
                final Function0<Unit> onEnd = this.onEnd;
                if (onEnd != null) {
                    onEnd.invoke();
                }
            }
        }
        TraceLogger.end("PlaybookAnchorModel@281.endInLiveRoom$1");
    }
}
