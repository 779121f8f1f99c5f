/*
 * Static registry of per-category user status stores. Class initialization registers a STORY store
 * and subscribes a CanvasResetAction. Lookups then delegate to the store registered for the given
 * MetadataType. getVersion and updateStatus return fixed fallback values when no store exists for
 * a type, and runAsync hands work to the shared status executor.
 */
package app.ui;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

public final class SocialStatusCache {

    public static String cachedStatus;
    public static final LazyValue statusMapLazy;

    static {
        Object previous = cachedStatus;
        statusMapLazy = LazyFactory.create(new StatusMapProvider());

        // STORY is the only category this initializer registers.
        getStatusMap().put(MetadataType.STORY, new UserSocialStatusStore(MetadataType.STORY));
        EventDispatcher2.subscribe(true, new CanvasResetAction());
    }

    public static HashMap<MetadataType, UserSocialStatusStore> getStatusMap() {
        return (HashMap<MetadataType, UserSocialStatusStore>) statusMapLazy.getValue();
    }

    public static void runAsync(Function0<kotlin.Unit> runnable) {
        ((ExecutorService) StatusExecutors.executor.getValue()).execute(new FunctionRunnable(runnable));
    }

    /**
     * Returns 0 when the type has no store, -1 when the store exists but uid is null or has no
     * entry, and the entry's sequence otherwise.
     */
    public static int getVersion(MetadataType type, String uid) {
        UserSocialStatusStore userSocialStatusStore = getStatusMap().get(type);
        if (userSocialStatusStore != null) {
            Integer num = null;
            if (uid != null) {
                StoryMetaState state = userSocialStatusStore.getStatusMap().get(uid);
                if (state != null) {
                    num = state.sequence;
                }
            }
            return num == null ? -1 : num;
        }
        return 0;
    }

    public static StoryMetaState updateStatus(MetadataType type, String uid, StoryMetaState socialStatus, StatusSource source) {
        StoryMetaState updated;
        UserSocialStatusStore userSocialStatusStore = getStatusMap().get(type);
        // Falls back to a fresh default StoryMetaState when the type has no store or the store
        // returns null.
        if (userSocialStatusStore == null || (updated = userSocialStatusStore.updateStatus(uid, socialStatus, source)) == null) {
            return new StoryMetaState(0, null, null, null, null, 63);
        }

        return updated;
    }

}
