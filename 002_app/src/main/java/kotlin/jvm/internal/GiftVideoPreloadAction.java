/*
 * Carries a playback position, a total length and an owner object, and runs one of three actions
 * picked by dispatchIndex. Index 0 takes a preload path. When b0.LJJJJIZL returns false for that
 * path and preload config is on, it checks GiftVideoCache.shouldPreload and that the path exists,
 * then logs the figures and posts a PreloadRunnable. Otherwise it logs the controller's preloading
 * state. Indexes 1 and 2 pass both durations and the owner, as an EffectCallback6, to an
 * EffectHost3's effect controller. Because the owner's type depends on the constructor used, the
 * index must match that constructor.
 */
package kotlin.jvm.internal;

import tasks.PreloadRunnable;

import app.ui.BooleanUtils3;
import app.ui.EffectCallback6;
import app.ui.EffectHost3;
import app.ui.GiftAssetCallback;
import app.ui.GiftVideoCache;
import common.LambdaBase;
import app.ui.Logger13;
import app.ui.LiveLogger5;
import app.ui.MessageQueue4;
import common.StringBuilderUtils;
import common.ViewUtils;
import app.ui.ViewUtils4;

import android.content.Context;
import android.os.Handler;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftVideoPlayerPerfOptSetting;
import com.bytedance.live.render.engine.alphaplayer.controller.LocalPlayerControllerKotlin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public class GiftVideoPreloadAction extends LambdaBase implements Function1 {
    public final int dispatchIndex;
    public int currentDuration;
    public int totalDuration;
    /**
     * Typed as Object because it holds a LocalPlayerControllerKotlin for index 0 and an
     * EffectCallback6 for indexes 1 and 2. A mismatched pairing fails with ClassCastException at
     * the cast.
     */
    public Object owner;

    public GiftVideoPreloadAction(int currentDuration, int totalDuration, EffectCallback6 callback, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.currentDuration = currentDuration;
        this.totalDuration = totalDuration;
        this.owner = callback;
    }
    /**
     * Constructor for the preload branch. Its argument order differs from the other constructor:
     * the owner comes first.
     */
    public GiftVideoPreloadAction(LocalPlayerControllerKotlin controller, int currentDuration, int totalDuration, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.owner = controller;
        this.currentDuration = currentDuration;
        this.totalDuration = totalDuration;
    }


    public static final Object invoke0(GiftVideoPreloadAction $this, Object obj) {
        String preloadPath = (String) obj;
        // The preload attempt runs only when b0.LJJJJIZL returns false for the path. Otherwise
        // only the diagnostic log in the else branch is written.
        if (!b0.LJJJJIZL(preloadPath)) {
            GiftVideoCache cache = GiftVideoCache.INSTANCE;
            Context context = ((LocalPlayerControllerKotlin)$this.owner).context;
            int currentDuration = $this.currentDuration;
            int totalDuration = $this.totalDuration;
            cache.getClass();
            LiveGiftVideoPlayerPerfOptSetting setting = LiveGiftVideoPlayerPerfOptSetting.INSTANCE;
            // When the setting reports preload config as off, this branch neither logs nor
            // preloads.
            if (setting.isEnablePreloadConfig()) {
                LiveLogger5.logInfo("LiveGiftVideoCacheManager_gift_video_engine",
                        "tryPreload");
                long j = GiftVideoCache.lastFirstFrameDuration;
                Number preloadThreshold;
                // A last first-frame duration that is not positive, at least 4000, or below 1000
                // is replaced by the configured preload duration. Between 1000 and 3999 it scales:
                // for example, 2000 times a threshold of 2 gives 4000. The result is written to
                // the log line.
                if (j <= 0) {
                    preloadThreshold = setting.playerPreloadDuration();
                }else if (j >= 4000) {
                    preloadThreshold = setting.playerPreloadDuration();
                } else if (j < 1000){
                    preloadThreshold = setting.playerPreloadDuration();
                } else {
                    preloadThreshold = j * setting.playerPreloadThreshold();
                }
                // Remaining playback, e.g. total 10000 and current 7000 give 3000. It appears only
                // in the log message.
                int leftDuration = totalDuration - currentDuration;
                // Preloading needs both conditions: GiftVideoCache.shouldPreload must accept these
                // positions, and the path must exist.
                if (GiftVideoCache.shouldPreload(currentDuration, totalDuration) && BooleanUtils3.isTrue(ViewUtils4.pathExists(preloadPath))){
                    Logger13.info(
                            "LiveGiftVideoCacheManager_gift_video_engine", StringBuilderUtils.release(StringBuilderUtils.acquire()
                                    .append("tryPreload, currentDuration = ").append(
                                            currentDuration).append(", totalDuration=").append(
                                                    totalDuration).append(", leftDuration = ").append(
                                                            leftDuration).append(", lastFirstFrameDuration=").append(
                                                                    j).append(", preloadThreshold=").append(
                                                                            preloadThreshold).append(
                                                                                    ", preloadPath=").append(preloadPath)));
                    // The PreloadRunnable, built with the controller's context, is handed to
                    // ViewUtils.post with GiftVideoCache's handler rather than run within this
                    // call.
                    ViewUtils.post(
                            (Handler) GiftVideoCache.handler.getValue(),
                            new PreloadRunnable(context, preloadPath, 9));
                }
            }
        } else {
            String str = "LocalPlayerControllerKotlin_gift_video_engine";
            StringBuilder builder = StringBuilderUtils.acquire();
            StringBuilder append = builder.append("onProgressUpdate, isPreloading=");
            LocalPlayerControllerKotlin controller = ((LocalPlayerControllerKotlin)$this.owner);
            boolean isPreloading = controller.isPreloading;
            String str1 = ", preloadPath = ";
            StringBuilder StringBuilder1 = append.append(isPreloading).append(str1).
                    append(preloadPath).append(", IVideoMessageQueueOperatorProvider=");
            // num stays null when there is no message queue provider or no GiftAssetCallback
            // entry. Otherwise it holds the entry's hash code, which identifies that instance in
            // the log.
            Integer num = null;
            controller = ((LocalPlayerControllerKotlin)$this.owner);
            MessageQueue4 queue = controller.messageQueueProvider;
            if (queue != null) {
                Class<GiftAssetCallback> clazz = GiftAssetCallback.class;
                Object value = queue.callbackMap.get(clazz);
                num = value != null ? Integer.valueOf(value.hashCode()) : null;
            }
            String str2 = StringBuilderUtils.release(StringBuilder1.append(num));
            LiveLogger5.log(str, str2);
        }
        return Unit.INSTANCE;
    }

    public static Object invoke1(GiftVideoPreloadAction $this, Object obj) {
        ((EffectHost3) obj).getEffectController().applyEffect($this.currentDuration, $this.totalDuration, ((EffectCallback6)$this.owner));
        return Unit.INSTANCE;
    }

    public static Object invoke2(GiftVideoPreloadAction $this, Object obj) {
        ((EffectHost3) obj).getEffectController().applyEffect($this.currentDuration, $this.totalDuration, ((EffectCallback6)$this.owner));
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.dispatchIndex){
            case 0:
                return invoke0(this, obj);
            case 1:
                return invoke1(this, obj);
            case 2:
                return invoke2(this, obj);
        }
        return null;
    }
}
