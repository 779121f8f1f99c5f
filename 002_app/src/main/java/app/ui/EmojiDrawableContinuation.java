/*
 * Inside a coroutine, resolves one emoji key to a Drawable, or returns null. The key must be in
 * the manager's online emoji map, or in the default setting when that map is null. A cached bitmap
 * is wrapped with the caller's Resources, and otherwise the manager's loadDrawable supplies the
 * result. create copies the manager, key and resources into a new instance, and invoke runs it.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bytedance.android.livesdk.comment.emoji.LiveCommentDefaultEmojiInfoSetting;
import com.bytedance.android.livesdk.comment.emoji.OnlineDrawableEmojiResourceManager;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.android.livesdk.comment.emoji.OnlineDrawableEmojiResourceManager$getEmojiDrawable$1$drawable$1", f = "OnlineDrawableEmojiResourceManager.kt", l = {}, m = "invokeSuspend")
public final class EmojiDrawableContinuation extends SuspendLambda implements Function2 {
    public final OnlineDrawableEmojiResourceManager manager;
    public final String emojiKey;
    // Used only to wrap a cached bitmap, so it does not matter on the loadDrawable path.
    public final Resources resources;

    public EmojiDrawableContinuation(OnlineDrawableEmojiResourceManager onlineDrawableEmojiResourceManager, String str, Resources resources, Continuation<? super EmojiDrawableContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.manager = onlineDrawableEmojiResourceManager;
        this.emojiKey = str;
        this.resources = resources;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EmojiDrawableContinuation(this.manager, this.emojiKey, this.resources, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OnlineDrawableEmojiResourceManager@2e65.getEmojiDrawable$1$drawable$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Map<String, String> emojiInfo = this.manager.getOnlineEmojiMap();
        if (emojiInfo == null) {
            emojiInfo = LiveCommentDefaultEmojiInfoSetting.INSTANCE.getValue();
        }
        // A key missing from the map is not an online emoji, so this path logs it and returns
        // null. For example, an unknown key x returns null. The trace section is closed here
        // because this return skips the common end call.
        if (!emojiInfo.containsKey(this.emojiKey)) {
            Logger7.info("OnlineSmallEmojiResourceManager", StringBuilderUtils.release(StringBuilderUtils.acquire().append("getEmojiDrawable not online small emoji ").append(this.emojiKey)));
            TraceLogger.end("OnlineDrawableEmojiResourceManager@2e65.getEmojiDrawable$1$drawable$1");
            return null;
        }
        OnlineDrawableEmojiResourceManager onlineDrawableEmojiResourceManager = this.manager;
        String str = this.emojiKey;
        Resources resources = this.resources;
        Drawable drawable = null;
        if (onlineDrawableEmojiResourceManager.bitmapCache.get(str) != null) {
            Logger7.info("OnlineSmallEmojiResourceManager", StringBuilderUtils.release(StringBuilderUtils.acquire().append("getRes from cache ").append(str)));
            // The cache is read again for the value. The null check below means a missing bitmap
            // leaves the result null instead of producing a BitmapDrawable.
            Bitmap bitmap = onlineDrawableEmojiResourceManager.bitmapCache.get(str);
            if (bitmap != null) {
                // Passing Resources lets the BitmapDrawable take that display's density when it
                // scales.
                drawable = new BitmapDrawable(resources, bitmap);
            }
        } else {
            // On a cache miss, the result is whatever the manager's loadDrawable returns for the
            // key.
            drawable = onlineDrawableEmojiResourceManager.loadDrawable(str);
        }
        TraceLogger.end("OnlineDrawableEmojiResourceManager@2e65.getEmojiDrawable$1$drawable$1");
        return drawable;
    }
}
