/*
 * Decides whether an EffectMessage's sticker can be preloaded and, if it can, hands a LiveEffect
 * to the registered EffectPreloadListener. preload returns quietly when the message opts out, when
 * it would replay the first message, or when any root, composer or resource effect is not yet
 * available. Only a missing listener, or a listener that declines, leads to the failure log.
 * isPreloadEnabled requires both the preload setting and EffectErrorMap availability.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.GiftStickerComposerPreloadSetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class StickerEffectPreloader {
    static {
        IHostAppContext context = ServiceLocator7.getService(IHostAppContext.class);
        if (context != null) {
            context.isOffline();
        }
    }

    public static final boolean isPreloadEnabled() {
        if (!GiftStickerComposerPreloadSetting.INSTANCE.isEnable() || !EffectErrorMap.isAvailable()) {
            return false;
        }
        return true;
    }

    public static final void preload(DataChannel dataChannel, EffectMessage effectMessage, String str, EffectMessage effectMessage2, LiveEffect liveEffect) {
        // Messages that opt out are never preloaded.
        if (effectMessage2.skipPreload) {
            return;
        }
        // Preloading is skipped when both messages share an effect id, the second allows replay,
        // and isReplayMatch holds.
        if (effectMessage != null && effectMessage.effectId == effectMessage2.effectId) {
            LiveEffect.StickerSDKExtra stickerSDKExtra = effectMessage2.sdkExtra;
            if (stickerSDKExtra != null && stickerSDKExtra.enableReplay && EffectMessageFactory.isReplayMatch(effectMessage, effectMessage2)) {
                return;
            }
        }
        // The LinkedHashSet removes ids repeated across the root, composer and resource sources
        // while keeping their order.
        Set linkedHashSet = new LinkedHashSet();
        linkedHashSet.add(Long.valueOf(effectMessage2.effectId));
        Iterator<Long> iterator = effectMessage2.getComposerEffectIds().iterator();
        while (iterator.hasNext()) {
            linkedHashSet.add(Long.valueOf(iterator.next().longValue()));
        }
        Iterator<Long> iterator2 = effectMessage2.getResourceEffectIds().iterator();
        while (iterator2.hasNext()) {
            linkedHashSet.add(Long.valueOf(iterator2.next().longValue()));
        }
        // Every involved effect needs its assets model before preloading
        for (Object id : linkedHashSet) {
            if (GiftRepository2.getAssetsModel(((Number) id).longValue()) == null) {
                return;
            }
        }
        // The root maps to a null type and each composer to 2, the same types used in the
        // readiness checks below. Resource ids are only checked for an assets model, not for
        // downloads or readiness.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Long effectId = effectMessage2.effectId;
        linkedHashMap.put(effectId, null);
        Iterator<Long> iterator4 = effectMessage2.getComposerEffectIds().iterator();
        while (iterator4.hasNext()) {
            Long next = iterator4.next();
            linkedHashMap.put(next, 2);
        }
        Set<Map.Entry> entrySet = linkedHashMap.entrySet();
        for (Map.Entry entry : entrySet) {
            Long key = (Long) entry.getKey();
            Integer value = (Integer) entry.getValue();
            RenderManager.getAssetsService();
            if (!AssetsService.isAssetsDownloaded(key != null ? key.longValue() : 0L, value)) {
                return;
            }
        }
        EffectManagerHolder2.INSTANCE.getClass();
        if (!EffectManagerHolder2.isEffectReady(effectId.longValue(), null)) {
            return;
        }
        Iterator<Long> iterator5 = effectMessage2.getComposerEffectIds().iterator();
        while (iterator5.hasNext()) {
            long longValue = iterator5.next().longValue();
            EffectManagerHolder2.INSTANCE.getClass();
            if (!EffectManagerHolder2.isEffectReady(longValue, 2)) {
                return;
            }
        }
        // A LiveEffect supplied by the caller is reused; otherwise one is built from the message
        // and channel.
        if (liveEffect == null) {
            liveEffect = EffectMessageFactory.createLiveEffect(effectMessage2, dataChannel);
        }
        // An empty file path is filled from the root effect's assets string, which is also written
        // to the message's rootPath.
        if (liveEffect.getFilePath().length() == 0) {
            AssetsService assetsService = RenderManager.getAssetsService();
            long rootEffectId = effectMessage2.effectId;
            assetsService.getClass();
            String assetsString = GiftAssetsManager.getAssetsString(rootEffectId, null);
            effectMessage2.rootPath = assetsString;
            liveEffect.setFilePath(assetsString);
        }
        // The listener is held through a Reference, and a cleared reference counts as having no
        // listener.
        Reference reference = EffectPreloadListener_ref.listenerRef;
        if (reference != null) {
            EffectPreloadListener effectPreloadListener = (EffectPreloadListener) reference.get();
            if (effectPreloadListener != null && effectPreloadListener.preload(liveEffect)) {
                return;
            }
        }
        Logger13.info("StickerEffectComposerPreloader_gift_sticker", StringBuilderUtils.release(StringBuilderUtils.obtain().append("preloadEffect ").append(str).append(" fail")));
    }
}
