/*
 * Handles eviction of a vtag metadata entry. If the evicted item's aweme still holds visual search
 * vtags, they are queued on VTagCache's executor under the given key. The tags are then dropped
 * from the aweme, and a released flag is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.search.VisualSearchInfoStruct;

import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VTagEvictionHandler extends FunctionReferenceBase implements Function2<String, ResultItem, Unit> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String key = (String) obj;
        ResultItem metaData = (ResultItem) obj2;
        Aweme aweme = metaData.aweme;
        // Nothing happens when the aweme, its visual search info or a non-empty tag list is
        // missing.
        if (aweme != null) {
            VisualSearchInfoStruct visualSearchInfo = aweme.getVisualSearchInfo();
            if (visualSearchInfo != null) {
                List vtags = visualSearchInfo.vtags;
                if (vtags != null && !vtags.isEmpty()) {
                    // An empty key skips the task, but the tags are still cleared below.
                    if (key.length() != 0 && !vtags.isEmpty()) {
                        // The entity is built from the tag list read before the field is cleared
                        // below.
                        VTagMetaEntity entity = new VTagMetaEntity(key, vtags);
                        ((ExecutorService) VTagCache.executor.getValue()).execute(new VTagEvictTask(entity));
                    }
                    // Release the tags from the in-memory model once they are handed off.
                    visualSearchInfo.setVtags(null);
                    // This flag is set only on this path, after the tags have been taken from the
                    // model.
                    visualSearchInfo.setVtagsReleasedByMemOpt(true);
                }
            }
        }

        return Unit.INSTANCE;
    }

    public VTagEvictionHandler(Object receiver) {
        super(2, receiver, VTagEvictionListener.class, "onVTagMetaDataEvicted", "onVTagMetaDataEvicted(Ljava/lang/String;Lcom/ss/android/ugc/aweme/search/entry/visualsearch/v2/model/VTagInfoMetaEntity;)V", 0);
    }
}
