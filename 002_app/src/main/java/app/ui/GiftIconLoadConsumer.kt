/*
 * Reacts to each state emitted while a gift panel icon loads. A loading state stamps the shared
 * startTime, and a later success or failure measures elapsed milliseconds from that stamp, so the
 * loading state has to arrive first for a duration to mean anything. Success and failure report
 * stats and notify holder.callback only for items whose type passes isBadgeType. Success then
 * rebinds the holder to boundGiftId and imageModel. Failure reporting is latched once per item
 * through its needsRefresh flag.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftPanelOptimiseMetrics
import com.bytedance.android.livesdk.livesetting.other.LiveMonitorSampleSetting
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.common.utility.Logger
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * 礼物图标加载回调。
 *
 * 处理礼物图标加载时的多种状态：
 *
 * - 加载开始：记录开始时间
 * - 加载成功：上报耗时，记录绑定的礼物与图片
 * - 加载失败：上报加载异常到监控
 */
class GiftIconLoadConsumer<T>(
  val startTime: LongRef,
  val holder: GiftPanelViewHolder2,
  val itemIndex: Int,
  val isInMemoryCache: Boolean,
  val boundGiftId: Long,
  val imageModel: ImageModel,
) : Consumer2 {
  override fun accept(state: Any?) {
    TraceLogger.beginTrace(
      "${"LiveGiftAbsViewHolderV2@"}b208.loadGiftIcon\$iconDisposable\$1"
    )
    // The cast throws ClassCastException for any state that is not a GiftIconResult, and for null,
    // since the target type is non-null.
    val iconState = state as GiftIconResult
    // This is an equality check, not a type check, so GiftIconLoading is compared as a single
    // value. The sort key falls back to 0 when the holder has no current item.
    if (iconState == GiftIconLoading) {
        GiftLoadTrackers.recordLoadStart(
          holder.currentItem?.getSortKey() ?: 0L
        )
        startTime.element = System.nanoTime()
    } else {
      if (iconState is ImageLoadSuccess) {
        val loadedUrl = iconState.imageUrl
        val currentTime = startTime.element
        val item = holder.currentItem
        // isBadgeType receives a possibly null type. Only when it returns true are the success
        // stat, the onGiftLoaded callback and the log line produced.
        if (GiftPanelViewHolder2.isBadgeType(item?.type)) {
          GiftImageMonitor.recordSuccess(
            holder.currentItem?.getSortKey() ?: 0L,
            loadedUrl,
          )
          // Elapsed time since the stamp set in the loading branch, truncated to whole
          // milliseconds: a stamp of 1_000_000_000 ns and a current time of 1_250_900_000 ns give
          // 250.
          val durationMs =
            TimeUnit.NANOSECONDS.toMillis(
              System.nanoTime() - currentTime
            )
          if (item != null) {
              val callback = holder.callback
              callback?.onGiftLoaded(item)
          }
          Logger.i(
            "GiftIconLoad",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("giftId=")
                    .append(if (item != null) item.getGiftId() else null)
                    .append(" duration=")
                    .append(durationMs)
                    .append(" isInMemoryCache=")
                    .append(isInMemoryCache)
            ),
          )
        }
        // Only a badge item that was not served from the memory cache gets setGiftVisible(sortKey,
        // false); a cached badge icon keeps its visibility.
        if (
          (item != null) &&
            !isInMemoryCache &&
            GiftPanelViewHolder2.isBadgeType(item.type)
        ) {
            val callback = holder.callback
            callback?.setGiftVisible(item.getSortKey(), false)
        }
        // These three steps run on every success, whether or not the item is a badge, so the
        // holder always records which gift and image it is now bound to.
        holder.markUnbound(itemIndex)
        holder.boundGiftId = boundGiftId
        holder.boundImageModel = imageModel
      } else if (iconState is ImageLoadFailed) {
        val errorUrl = iconState.imageUrl
        val throwable = iconState.error
        val currentTime = startTime.element
        val item = holder.currentItem
        // Failure stats and callbacks follow the same badge-type gate as success; an empty string
        // replaces a null URL.
        if (GiftPanelViewHolder2.isBadgeType(item?.type)) {
          GiftImageMonitor.recordFailure(
            holder.currentItem?.getSortKey() ?: 0L,
            errorUrl ?: "",
            throwable?.message,
          )
          val durationMs =
            TimeUnit.NANOSECONDS.toMillis(
              System.nanoTime() - currentTime
            )
          val currentItem = holder.currentItem
          if (currentItem != null) {
            // needsRefresh acts as a once-only latch. The first failure for this item sets it and
            // reports, while later failures skip reporting but still reach onGiftFinished below.
            if (!currentItem.needsRefresh) {
              currentItem.needsRefresh = true
              val errorMsg = throwable?.message ?: ""
              val giftId = currentItem.getGiftId()
              val imgUrl = errorUrl ?: ""
              // With the optimised metrics switch on, the latch is still set but no event or
              // monitor report is made.
              if (!GiftPanelOptimiseMetrics.isOptimised()) {
                val extraJson = JSONObject()
                extraJson.put("duration", durationMs)
                val fixJson = JSONObject()
                // error_code is always -1, and is_use_cache maps the cache flag to 1 or 0. Both
                // values appear in the JSON maps and in the event params.
                fixJson.put("error_code", -1)
                fixJson.put(
                  "is_use_cache",
                  if (isInMemoryCache) 1 else 0,
                )
                val valueJson = JSONObject()
                valueJson.put("error_msg", errorMsg)
                valueJson.put("error_code", -1)
                val buriedEvent =
                    EventFactory.createSampled(
                            "gift_panel_image_load",
                            LiveLogSampleConfigSetting.SAMPLE_10,
                        )
                buriedEvent.setJsonExtra(extraJson)
                buriedEvent.addParam(AnchorUtils.isAnchor(), "is_anchor")
                buriedEvent.addParam(durationMs, "duration")
                buriedEvent.addParam(-1, "error_code")
                buriedEvent.addParam(
                  if (isInMemoryCache) 1 else 0,
                  "is_use_cache",
                )
                buriedEvent.addParam(errorMsg, "error_msg")
                buriedEvent.addParam(
                  giftId,
                  "gift_id",
                )
                buriedEvent.addParam(imgUrl, "image_url")
                // The event name picks the sending path. Buried events are logged, sent and
                // flushed; all others are logged and sent.
                if (
                  BuriedFieldReductionSetting.isBuriedField(
                    buriedEvent.getEventName()
                  )
                ) {
                  buriedEvent.logBuried()
                  buriedEvent.sendBuried()
                  buriedEvent.flushBuried()
                } else {
                  buriedEvent.logNormal()
                  buriedEvent.send()
                }
                // The dolphin report needs both the 1% sampler and the monitor setting to pass.
                // reportError below runs on every reported failure regardless.
                if (
                  GiftSampler.shouldSample(
                      0.01f,
                      "gift_panel_image_load",
                    ) &&
                    LiveMonitorSampleSetting.isReportDolphin(
                      "ttlive_gift_panel_image_load",
                      0.0,
                    )
                ) {
                  MonitorReporter.reportDolphin(
                    "gift_panel_image_load",
                    fixJson,
                    extraJson,
                    valueJson,
                  )
                }
                MonitorReporter.reportError(
                  "gift_panel_image_load_error",
                  fixJson,
                  extraJson,
                  valueJson,
                )
              }
            }
            val callback = holder.callback
            // This is reached for any non-null current item on a badge failure, whether or not
            // reporting ran.
            callback?.onGiftFinished(currentItem)
          }
        }
      } else if (iconState !is ImageLoadHandleAnimatable) {
        // ImageLoadHandleAnimatable falls through with no action; any other GiftIconResult subtype
        // throws.
        throw UnknownStateException()
      }
    }
    TraceLogger.endTrace(
      "${"LiveGiftAbsViewHolderV2@"}b208.loadGiftIcon\$iconDisposable\$1"
    )
  }
}
