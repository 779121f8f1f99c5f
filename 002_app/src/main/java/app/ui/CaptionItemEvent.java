/*
 * Adds caption item details to an event's parameter builder: the item's video duration and the
 * current user's id, taken from the user service.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public class CaptionItemEvent extends CaptionItemParams {
    public final void putItemDuration(ParamBuilder builder) {
        Video video;
        Aweme aweme = this.aweme;
        // Falls back to an empty string when there is no item or no video, so item_duration is
        // always written.
        Object object = "";
        if (aweme != null && (video = aweme.getVideo()) != null) {
            object = video.getDuration();
        }
        builder.putObject(object, "item_duration");
    }

    public static void putUserId(ParamBuilder builder) {
        builder.putEncoded("user_id", ServiceManager.get().getService(IUserService.class).getCurrentUserID());
    }

    public CaptionItemEvent(String eventType, String awemeId, String authorId,
                            Aweme aweme) {

        super(eventType, awemeId, authorId, aweme);
    }

}
