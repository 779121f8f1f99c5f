/*
 * Reacts only to gift list results of request type 2. It picks a gift icon guide, either from a
 * per-room cache or from the response, and posts it to the widget's data channel. It then may
 * schedule delayed guide tasks on the widget's handler. The cache is GuideInfoManager.guideCache,
 * keyed by room id, so entries are shared across calls and expire by wall-clock time. Whether a
 * guide was picked, together with settings, decides whether the old magic and Ootd gift scans run.
 * The first matching gift ends the whole call through return.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.guide.LiveGiftIconGuideEvent;
import com.bytedance.android.livesdk.gift.model.GiftIconGuideInfo;
import com.bytedance.android.livesdk.gift.model.GiftListResult;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftIconGuideSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 礼物图标引导处理器：请求类型为 2 时，按房间缓存并分发礼物图标引导，
 * 并根据礼物页数据延迟调度礼物引导任务。
 */
public final class GiftIconGuideHandler implements GiftResultCallback {

    public final GiftWidgetKotlin widget;

    public GiftIconGuideHandler(GiftWidgetKotlin widget) {
        this.widget = widget;
    }

    @Override
    public void onGiftListResult(GiftListResult giftListResult, int i) {
        // Any other request type leaves the widget and the cache untouched.
        if (i == 2) {
            // The room id falls back to 0 when the widget has no room, so all such calls share
            // cache key 0.
            long roomId = 0L;
            if (widget.room != null) {
                roomId = widget.room.getId();
            }
            DataChannel dataChannel = widget.dataChannel;

            LiveGiftIconGuideSetting guideSetting = LiveGiftIconGuideSetting.INSTANCE;
            GiftIconGuideInfo pickedGuide = null;

            // With the guide setting disabled, pickedGuide stays null, so the old guide scans
            // below run unless their own flags skip them.
            if (guideSetting.isEnable()) {
                ConcurrentHashMap<Long, GuideCacheEntry> guideCache =
                        (ConcurrentHashMap<Long, GuideCacheEntry>) GuideInfoManager.guideCache;
                List<GiftIconGuideInfo> cachedGuides = null;
                GuideCacheEntry cacheEntry = guideCache.get(Long.valueOf(roomId));
                if (cacheEntry != null) {
                    // An entry is used only strictly before its expireAt. An expired entry is
                    // removed here, so the response branch below can store a fresh one.
                    if (System.currentTimeMillis() < cacheEntry.expireAt) {
                        cachedGuides = cacheEntry.guides;
                    } else {
                        guideCache.remove(Long.valueOf(roomId));
                    }
                }

                // If pickGuide returns null for a cached list, control falls through to the
                // response branch, which overwrites the cache with the response list and a new
                // expiry.
                if (cachedGuides != null && (pickedGuide = GuideInfoManager.pickGuide(cachedGuides)) != null) {
                    // 命中未过期的缓存
                    LiveLogger.info("LiveGiftIconGuideManager",
                            "use cached guide for room=" + roomId + ", guide_id=" + pickedGuide.guideId);
                    // The data channel may be absent, but the guide still counts as picked for the
                    // skip checks below.
                    if (dataChannel != null) {
                        dataChannel.put(LiveGiftIconGuideEvent.class, pickedGuide);
                    }
                } else if (giftListResult != null && giftListResult.giftsInfo != null) {
                    List<GiftIconGuideInfo>
                            responseGuides = giftListResult.giftsInfo.giftIconGuideInfos;
                    if (responseGuides != null && !responseGuides.isEmpty()) {
                        // 缓存本次返回的引导列表，并从中选取引导
                        int cacheDuration = guideSetting.guideInfoCacheDuration();
                        long expireAt;
                        // A non-positive duration falls back to 600 seconds. For example, 0 gives
                        // now + 600000 ms, while 30 gives now + 30000 ms.
                        if (cacheDuration < 0 || cacheDuration == 0) {
                            expireAt = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(600L);
                        } else {
                            expireAt = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(cacheDuration);
                        }
                        // The list is cached even when pickGuide then returns null, so later calls
                        // reuse it until it expires.
                        guideCache.put(
                                Long.valueOf(roomId),
                                new GuideCacheEntry(responseGuides, expireAt)
                        );
                        pickedGuide = GuideInfoManager.pickGuide(responseGuides);
                        if (pickedGuide == null) {
                            LiveLogger.info("LiveGiftIconGuideManager",
                                    "all " + responseGuides.size() + " guide(s) already shown, skip, room=" + roomId);
                        } else {
                            LiveLogger.info("LiveGiftIconGuideManager",
                                    "pick guide for room=" + roomId + ", guide_id=" + pickedGuide.guideId + ", scene=" + pickedGuide.scene);
                            if (dataChannel != null) {
                                dataChannel.put(LiveGiftIconGuideEvent.class, pickedGuide);
                            }
                        }
                    } else {
                        LiveLogger.info("LiveGiftIconGuideManager",
                                "no guide infos in response, room=" + roomId);
                    }
                } else {
                    LiveLogger.info("LiveGiftIconGuideManager",
                            "no guide infos in response, room=" + roomId);
                }
            }

            // 第一个类型为 1 的礼物页中，schemeGiftType 为 1 的礼物：延迟 3 秒调度引导任务
            boolean skipMagicGuide =
                    (guideSetting.isEnableReplaceOldMagic() && pickedGuide != null) ||
                            GiftGuideSettings.disableOldMagicGuide.getValue();

            // The old magic scan is skipped when the new guide replaces it and a guide was picked,
            // or when the disableOldMagicGuide flag is set.
            if (!skipMagicGuide) {
                List<GiftPage> pages = null;
                if (giftListResult != null) {
                    pages = giftListResult.giftPages;
                }
                // A missing page list becomes empty, so the loop does nothing and control reaches
                // the Ootd scan.
                if (pages == null) {
                    pages = new ArrayList<GiftPage>();
                }
                for (GiftPage page : pages) {
                    // Only the first page of type 1 is scanned, because the break after its gift
                    // loop also leaves the outer loop.
                    if (page.pageType == 1) {
                        for (Gift gift : page.gifts) {
                            if (gift == null || !gift.isValid()) {
                                continue;
                            }
                            if (gift.schemeInfo == null || gift.schemeInfo.schemeGiftType != 1) {
                                continue;
                            }
                            // Without a handler nothing is scheduled, yet the return below still
                            // ends the call.
                            if (widget.handler != null) {
                                // Removing the previous task keeps at most one pending magic task
                                // per widget.
                                if (widget.giftDelayedTask != null) {
                                    widget.handler.removeCallbacks(widget.giftDelayedTask);
                                }
                                // The field is replaced before posting, so a later call can remove
                                // exactly this task.
                                widget.giftDelayedTask = new GiftDelayedTask(widget, gift);
                                GiftWidgetKotlin widgetInner = widget;
                                BPEAHandler handler = widgetInner.handler;
                                if (handler != null) {
                                    ViewUtils.postDelayed(3000L, handler, widgetInner.giftDelayedTask);
                                }
                            }
                            // Returning here also skips the Ootd scan and the type-17 page check.
                            return;
                        }
                        break;
                    }
                }
            }

            // 第一个类型为 1 的礼物页中，schemeGiftType 为 2 的礼物：延迟 3 秒调度引导任务
            boolean skipOotdGuide =
                    (LiveGiftIconGuideSetting.INSTANCE.isEnableReplaceOldOotd() && pickedGuide != null) ||
                            GiftGuideSettings.disableOldOotdGuide.getValue();

            // This scan runs only when no magic gift ended the call above, and it skips under the
            // same rules using the Ootd setting and flag.
            if (!skipOotdGuide) {
                List<GiftPage> pages = null;
                if (giftListResult != null) {
                    pages = giftListResult.giftPages;
                }
                if (pages == null) {
                    pages = new ArrayList<GiftPage>();
                }
                for (GiftPage page : pages) {
                    if (page.pageType == 1) {
                        for (Gift gift : page.gifts) {
                            if (gift == null || !gift.isValid()) {
                                continue;
                            }
                            if (gift.schemeInfo == null || gift.schemeInfo.schemeGiftType != 2) {
                                continue;
                            }
                            if (widget.handler != null) {
                                // Removing the earlier enter-room task keeps at most one of them
                                // pending.
                                if (widget.giftEnterRoomTask != null) {
                                    widget.handler.removeCallbacks(widget.giftEnterRoomTask);
                                }
                                widget.giftEnterRoomTask = new GiftEnterRoomTask(widget, gift);
                                GiftWidgetKotlin widgetInner = widget;
                                BPEAHandler handler = widgetInner.handler;
                                if (handler != null) {
                                    ViewUtils.postDelayed(3000L, handler, widgetInner.giftEnterRoomTask);
                                }
                            }
                            // Returning here skips the type-17 page check.
                            return;
                        }
                        break;
                    }
                }
            }

            // 存在类型为 17 的礼物页时，延迟 3 秒执行对应任务
            List<GiftPage> basePages = null;
            if (giftListResult != null) {
                basePages = giftListResult.giftPages;
            }
            if (basePages == null) {
                basePages = new ArrayList<GiftPage>();
            }
            // Only the first type-17 page triggers a post. The widget's shared specialPageTask is
            // posted without removing earlier posts of it.
            for (GiftPage page : basePages) {
                if (page.pageType != 17) {
                    continue;
                }
                GiftWidgetKotlin widgetInner = widget;
                BPEAHandler handler = widgetInner.handler;
                if (handler != null) {
                    ViewUtils.postDelayed(3000L, handler, widgetInner.specialPageTask);
                }
                break;
            }
        }
    }
}
