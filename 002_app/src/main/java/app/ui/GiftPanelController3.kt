/*
 * Declares a second control contract for the gift panel and its animations that overlaps heavily
 * with GiftListListener without extending it. It drops the loading, showGift, owner-id and
 * queued-id members, and adds pausing, pending ids and sendGift. A class that implements both
 * interfaces satisfies each shared, identically typed member with a single override.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.AwS525S0100000_22_I1

/** 礼物面板/动画的业务控制接口 */
interface GiftPanelController3 {
  fun getKey(): String

  fun indexOfGift(giftId: Long): Int

  fun isBusy(): Boolean

  fun canShowGift(gift: GiftItem2<*>, section: GiftPanelSection): Boolean

  fun containsGift(gift: GiftItem2<out GiftContent>): Boolean

  fun removeGift(gift: GiftItem2<out GiftContent>)

  fun insertGift(size: Int, gift: GiftItem2<*>, action: AwS525S0100000_22_I1)

  fun getGiftDelay(section: GiftPanelSection): Long

  fun cancelGift(gift: GiftItem2<out GiftContent>)

  /**
   * This slot is named gid here but delay in GiftListListener, though the type is the same Long.
   * Which name is usable for named arguments depends on the declared type.
   */
  fun enqueueGift(section: GiftPanelSection, priority: Int, gid: Long, gift: GiftItem2<out GiftContent>)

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

  fun setPaused(resume: Boolean, excludeVisible: Boolean)

  fun getPendingGiftIds(): List<Long>
  /**
   * Unlike the action parameters of other members, completion here is a plain Kotlin () -> Unit
   * lambda.
   */
  fun sendGift(count: Int, giftId: Long, gift: GiftItem2<out GiftContent>, callback: () -> Unit)
  fun getShownGiftIds(): List<Long>
}
