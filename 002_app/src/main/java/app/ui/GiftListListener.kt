/*
 * Declares the callback contract between the gift panel and whatever drives gift listing and
 * animation. It holds no state and no default bodies, so an implementer must supply every member.
 * Its onGiftLoaded, onGiftFinished and setGiftVisible signatures match the calls
 * GiftIconLoadConsumer makes on holder.callback.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.AwS525S0100000_22_I1

/** 面板事件联动 */
interface GiftListListener {
  fun getKey(): String

  fun indexOfGift(giftId: Long): Int

  fun isBusy(): Boolean

  fun canShowGift(gift: GiftItem2<*>, section: GiftPanelSection): Boolean

  fun setLoading(loading: Boolean)

  fun containsGift(gift: GiftItem2<out GiftContent>): Boolean

  fun removeGift(gift: GiftItem2<out GiftContent>)

  fun insertGift(size: Int, gift: GiftItem2<*>, action: AwS525S0100000_22_I1)

  fun getGiftDelay(section: GiftPanelSection): Long

  fun cancelGift(gift: GiftItem2<out GiftContent>)

  /**
   * The Long between priority and gift is named delay here but gid in
   * GiftPanelController3.enqueueGift. Callers that use named arguments must follow the interface
   * type they hold.
   */
  fun enqueueGift(section: GiftPanelSection, priority: Int, delay: Long, gift: GiftItem2<out GiftContent>)

  fun pollGift(gift: GiftItem2<out GiftContent>)

  fun scheduleNext(action: AwS525S0100000_22_I1)

  fun markGiftShown(gift: GiftItem2<out GiftContent>)

  fun playGiftAnimation(size: Int, giftId: Long, view: View, action: AwS525S0100000_22_I1)

  fun onGiftFinished(gift: GiftItem2<out GiftContent>)

  fun onGiftLoaded(gift: GiftItem2<out GiftContent>)

  fun updateGift(gift: GiftItem2<out GiftContent>)

  fun clearGifts()

  fun retryGift(gift: GiftItem2<out GiftContent>)

  fun setGiftVisible(giftId: Long, visible: Boolean)

  fun showGift(featureIndex: Int, uniqueId: Long, gift: GiftItem2<out GiftContent>)

  fun getOwnerUserId(): Long
  /**
   * Both id getters return a read-only List<Long>, so callers cannot add to them through this
   * type.
   */
  fun getShownGiftIds(): List<Long>
  fun getQueuedGiftIds(): List<Long>
}
