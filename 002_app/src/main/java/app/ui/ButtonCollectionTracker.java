/*
 * Three-argument callback that first resets the stored button show count to 0. It then posts a
 * CollectionEvent on EventBus4 when a collection id and name are both saved in preferences.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class ButtonCollectionTracker implements Function3, FunctionBase {
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        VideoItemParams videoItemParams = (VideoItemParams)first;
        // The reset is unconditional and runs even when no event is posted.
        ButtonTrackerPrefs.prefs().storeInt(ButtonTrackerPrefs.key("button_show_count"), 0);
        String collectionId = ButtonTrackerPrefs.prefs().getString(ButtonTrackerPrefs.key("button_collection_id"), (String)null);
        String collectionName = ButtonTrackerPrefs.prefs().getString(ButtonTrackerPrefs.key("button_collection_name"), (String)null);
        if (collectionId != null && collectionName != null) {
            // Only the first argument is used. A null params object gives a null aweme in the
            // event, and the saved type may also be null.
            Aweme aweme = videoItemParams != null ? videoItemParams.getAweme() : null;
            String collectionType = ButtonTrackerPrefs.prefs().getString(ButtonTrackerPrefs.key("button_collection_type"), (String)null);
            EventBus4.post(new CollectionEvent(collectionId, collectionName, collectionType, aweme));
        }
        return new InvokeResult((Object)null);
    }
}
