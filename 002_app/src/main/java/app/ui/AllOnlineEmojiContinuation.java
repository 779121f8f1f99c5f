/*
 * Inside a coroutine, builds a list of emoji items with one item for each key of the manager's
 * online emoji map. When that map is null, it uses the default emoji setting instead. The manager
 * supplies both the key map and the bitmap cache that each item reads from. create copies the
 * captured manager into a new instance, and invoke runs that instance's invokeSuspend, which
 * returns the list.
 */
package app.ui;

import com.bytedance.android.livesdk.comment.emoji.LiveCommentDefaultEmojiInfoSetting;
import com.bytedance.android.livesdk.comment.emoji.OnlineDrawableEmojiResourceManager;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.android.livesdk.comment.emoji.OnlineDrawableEmojiResourceManager$getAllOnlineSmallEmoji$1$1", f = "OnlineDrawableEmojiResourceManager.kt", l = {}, m = "invokeSuspend")
public final class AllOnlineEmojiContinuation extends SuspendLambda implements Function2 {
    // Source of the online key map and of the cached bitmaps put into the items.
    public final OnlineDrawableEmojiResourceManager manager;

    public AllOnlineEmojiContinuation(OnlineDrawableEmojiResourceManager onlineDrawableEmojiResourceManager, Continuation<? super AllOnlineEmojiContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.manager = onlineDrawableEmojiResourceManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AllOnlineEmojiContinuation(this.manager, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OnlineDrawableEmojiResourceManager@2e65.getAllOnlineSmallEmoji$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        Map<String, String> emojiInfo = this.manager.getOnlineEmojiMap();
        // A null online map switches to the default setting. An empty map gives an empty list, and
        // items follow the map's entry order.
        if (emojiInfo == null) {
            emojiInfo = LiveCommentDefaultEmojiInfoSetting.INSTANCE.getValue();
        }
        OnlineDrawableEmojiResourceManager onlineDrawableEmojiResourceManager = this.manager;
        for (Map.Entry entry : emojiInfo.entrySet()) {
            // The bitmap is read straight from the cache and nothing is loaded here, so a key not
            // cached yet gets whatever the cache returns for it. For example, with keys smile and
            // wave where only smile is cached, two items come back, and only smile's item holds a
            // loaded bitmap.
            EmojiBitmapItem emojiBitmapItem = new EmojiBitmapItem(onlineDrawableEmojiResourceManager.bitmapCache.get((String) entry.getKey()), (String) entry.getKey());
            emojiBitmapItem.type = 1;
            arrayList.add(emojiBitmapItem);
        }
        TraceLogger.end("OnlineDrawableEmojiResourceManager@2e65.getAllOnlineSmallEmoji$1$1");
        return arrayList;
    }
}
