/*
 * Switches a gift panel cell between its selected and unselected looks. bindGift resets the cached
 * preview state when the bound sort key or the first preview URL changes. It then shows or hides
 * the preview to match the selection, fills in the title and refreshes the countdown. onShow runs
 * on selection: it shows the preview, hides the loading row and countdown, plays the bubble
 * animator for valid local-currency gifts, resizes the view and calls loadPreview. onHide reverses
 * these steps and may also clear the loaded preview. lastGiftId and lastPreviewImage let
 * loadPreview skip rebuilding a controller for a preview that is already shown.
 */
package app.ui

import Y.ARunnableS118S0100000_22_I1
import Y.ARunnableS23S0101000_22_I1
import android.animation.AnimatorSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftClearDynamicPreviewOnDeselectSettings
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

/**
 * Gift panel item holder that shows the gift's preview image while the item is selected.
 */
open class GiftPreviewHolder(
    view: View,
) : BaseGiftViewHolder(view) {

    /**
     * Cancelled at the start of every bindGift, before the base class binds the new item.
     */
    var bindAnimator: AnimatorSet? = null
    /**
     * Compared with the current gift id and preview image in loadPreview. Both are reset to 0 and
     * null whenever the preview is cleared, so the next load always builds a new controller.
     */
    var lastGiftId: Long = 0L
    var lastPreviewImage: ImageModel? = null
    /**
     * Sort key of the last bound item. A different key on the next bind clears the preview state.
     */
    var boundGiftId: Long = 0L
    /**
     * Bubble animator, created lazily in onShow. onHide cancels it and sets it to null, so each
     * new show creates a fresh one.
     */
    var top: AnimatorSet? = null

    val preview = item.findViewById<AnimatedImageView>(R.id.jd1)
    val sendAll = item.findViewById<LinearLayout>(R.id.jcj)
    val title = item.findViewById<StyledTextView>(R.id.px2)
    val icon = item.findViewById<ImageView>(R.id.eb_)
    val loading = item.findViewById<LinearLayout>(R.id.jez)
    val extLuckyBag = item.findViewById<StyledTextView>(R.id.jcm)
    val countdown = item.findViewById<GiftProgressView>(R.id.z3l)

    var bind: AlphaTarget? = null
    var des: StyledTextView? = null

    init {
        // Title and extLuckyBag both use weight 500 at the title's text size.
        title.typeface = FontUtils.getTypeface(getTitleText().getTextSize(), 500, item.context)
        extLuckyBag?.typeface = FontUtils.getTypeface(
            getTitleText().getTextSize(),
            500,
            item.context
        )
        bind = item.findViewById(R.id.orx)
        des = item.findViewById(R.id.tvGoalDes)
    }

    fun getTitleText(): StyledTextView = title

    fun getGiftImageView(): AnimatedImageView = preview

    /** Returns true only if the selected gift's preview image has at least one URL. */
    final override fun hasPreviewImage(): Boolean {
        // Returns false when the item is missing or its data is not a Gift.
        val gift = getItem()?.getData() as? Gift ?: return false
        val allUrls = gift.previewImage?.let { ImageUrlExtractor.extractUrls(it) } ?: return false
        return allUrls.size > 0
    }

    final override fun onShow() {
        super.onShow()
        ViewUtils4.show(preview)
        hide?.let { ViewUtils.setVisibility(it, View.GONE) }
        getTitleText().setTextColor(ResourceUtils.getColor(R.color.bc))
        ViewUtils4.hide(loading)
        ViewUtils4.hide(countdown)
        val current = getItem()
        if (LocalCurrencyGiftUtils.isValidGiftId(current?.getGiftId())) {
            // Restarts an existing animator from its beginning, so repeated shows do not stack
            // animations.
            val animator = top
            if (animator == null) {
                top = LocalCurrencyGiftUtils.createBubbleAnimator(
                    sendAll,
                    extLuckyBag,
                )
            } else {
                animator.cancel()
            }
            top?.start()
        }
        // Sizes the view before loading, so the image loads into the final square size.
        applyPreviewSize(preview)
        loadPreview()
    }

    final override fun onHide() {
        super.onHide()
        cont.cancel()
        statusView?.let { ViewUtils.setVisibilityImmediate(it, View.VISIBLE) }
        ViewUtils4.hide(preview)
        // The setting is read once and cached in PanelFlags. Later hides use the cached value and
        // do not read the setting again.
        val shouldClear = PanelFlags.deselectClearFlag
            ?: LiveGiftClearDynamicPreviewOnDeselectSettings.enabled
            .also { PanelFlags.deselectClearFlag = it }
        if (shouldClear) {
            // Resetting the last-loaded fields here makes the next loadPreview build a new
            // controller instead of reusing the cleared one.
            clearPreview(preview)
            lastGiftId = 0L
            lastPreviewImage = null
        }
        hide?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
        getTitleText().setTextColor(ResourceUtils.getColor(R.color.be))
        ViewUtils4.show(loading)
        val currencyItem = getItem()
        // The countdown is shown only for unlocked items in their sale period. updateProgress
        // below may still hide it or change its target.
        if (currencyItem != null && !currencyItem.isLocked && currencyItem.isInSalePeriod) {
            ViewUtils4.show(countdown)
        }
        val current = getItem()
        if (current != null) {
            updateProgress(current)
        }
        top?.cancel()
        top = null
    }

    final override fun loadPreview() {
        val current = getItem()
        // Only selected items load a preview, so unselected cells do no image work.
        if (current == null || !current.selected) return
        val gift = (current.getData() as? Gift) ?: return
        val previewImage = gift.previewImage
        if (hasPreviewImage() && previewImage != null) {
            val giftId = gift.id
            // Reuse the drawee's current image when the same preview is already loaded
            if (isSameGiftPreview(lastGiftId, giftId, lastPreviewImage, previewImage) &&
                preview.controller != null
            ) {
                val selectedItem = getItem()
                if (selectedItem != null && selectedItem.selected) {
                    ViewUtils4.show(preview)
                    statusView?.let { ViewUtils.setVisibilityImmediate(it, View.GONE) }
                }
            } else {
                // If no requests come back, nothing is loaded and the preview keeps its current
                // content.
                val urls = NinePatchUtils.createRequests(previewImage)
                if (urls != null && urls.size != 0) {
                    val builder = ImagePrefetcher.newControllerBuilder()
                    builder.setImageRequests(urls, true)
                    builder.autoPlay = true
                    // Passes the current controller as oldController, so the builder can reuse it.
                    builder.oldController = preview.controller
                    builder.controllerListener = GiftPreviewCallback(giftId, this, previewImage)
                    val ctrl = builder.build()
                    preview.controller = ctrl
                    val selectedItem = getItem()
                    // On this path the method returns after showing the preview and leaves
                    // statusView as it is.
                    if (selectedItem != null && selectedItem.selected) {
                        ViewUtils4.show(preview)
                        return
                    }
                }
            }
        } else if (!hasPreviewImage()) {
            val image = gift.image
            if (image != null) {
                GiftImageBinder.loadImage(preview, image)
                val selectedItem = getItem()
                if (selectedItem != null && selectedItem.selected) {
                    ViewUtils4.show(preview)
                    statusView?.let { ViewUtils.setVisibilityImmediate(it, View.GONE) }
                }
            }
        }
    }

    /**
     * Picks the countdown target from one of two sources. A positive expiration timestamp wins:
     * expiration 5000 gives a target of 5000. A null or zero expiration falls back to saleEnd,
     * which is used only while the item is in its sale period. Either way the countdown is shown
     * only on unlocked, unselected items.
     */
    fun updateProgress(giftItem: GiftItem2<out GiftData>) {
        val expExpire = giftItem.getExpirationTimestamp()
        if (expExpire != null && expExpire > 0L) {
            val shouldShow = !giftItem.isLocked && expExpire > 0L
            val isSelected = giftItem.selected
            if (shouldShow && !isSelected) {
                countdown.setTarget(expExpire)
                ViewUtils4.show(countdown)
            } else {
                ViewUtils4.hide(countdown)
            }
        } else {
            val shouldShow = !giftItem.isLocked && giftItem.isInSalePeriod
            val expRemove = giftItem.saleEnd
            val isSelected = giftItem.selected
            if (shouldShow && !isSelected) {
                countdown.setTarget(expRemove)
                ViewUtils4.show(countdown)
            } else {
                ViewUtils4.hide(countdown)
            }
        }
    }

    final override fun onPositionChanged(position: Int) {
        animatedSelectedItem = true
        val target = GiftGoalManager.getInstance().goal?.progress?.goalId
        val current = getItem()
        // Matches the current goal's id against the item's sort key. If both are null, they count
        // as a match.
        val shouldShowAnim = target == current?.getSortKey()
        if (animatedSelectedItem) {
            val selectedItem = getItem()
            // Posts the runnable only for an unselected item that matches the goal. Nothing is
            // posted when there is no statusView.
            if (selectedItem != null && !selectedItem.selected && shouldShowAnim) {
                val view = statusView ?: return
                HandlerHook.viewPost(
                    view, ARunnableS23S0101000_22_I1(
                        this, position, 10
                    )
                )
            }
        }
    }

    override fun bindGift(giftItem: GiftItem2<*>, channel: DataChannel?, position: Int) {
        val sortKey = giftItem.getSortKey()
        val previewImage = (giftItem.getData() as? Gift)?.previewImage

        // A new sort key always clears the preview. With the same key, the preview is cleared only
        // when the first URL changes: for example, URL a becoming URL b clears it, while a staying
        // a keeps the loaded preview for reuse.
        if (sortKey != boundGiftId) {
            clearPreview(preview)
            lastGiftId = 0L
            lastPreviewImage = null
            boundGiftId = sortKey
        } else if (!isSameImage(lastPreviewImage, previewImage)) {
            clearPreview(preview)
            lastGiftId = 0L
            lastPreviewImage = null
        }

        bindAnimator?.cancel()
        super.bindGift(giftItem, channel, position)

        if (giftItem.selected) {
            ViewUtils4.show(preview)
        } else {
            ViewUtils4.hide(preview)
        }

        val layoutTabs = adapter
        // Posts the delayed runnable after 50 ms, only for items the adapter can send that have no
        // preview image.
        if (layoutTabs != null && layoutTabs.canSend(giftItem.getSortKey()) && !hasPreviewImage()) {
            statusView?.let {
                HandlerHook.viewPostDelay(it, ARunnableS118S0100000_22_I1(this, 135), 50L)
            }
        }

        // Together with the next check, the loading row ends up visible only on unselected cells
        // that have hide.
        if (hide != null) {
            ViewUtils4.show(loading)
        }
        if (giftItem.selected && hide != null) {
            ViewUtils4.hide(loading)
        }

        val current = getItem()
        // typedItem is non-null only when the current item is a GiftExtendedMessage. That typed
        // item supplies the count shown in the title.
        val typedItem = if (current is GiftExtendedMessage) current as TypedGiftItem else null

        // Show icon
        ViewUtils4.show(icon)
        getTitleText().text = ResourceUtils.getString(
            R.string.faas, typedItem?.getGiftCount().toString()
        )

        // The bound item and the current item must both have valid local-currency ids before the
        // price is requested by count.
        if (LocalCurrencyGiftUtils.isValidGiftId(giftItem.getGiftId()) &&
            LocalCurrencyGiftUtils.isValidGiftId(getItem()?.getGiftId())
        ) {
            val latest = getItem()
            if (latest is GiftExtendedMessage) {
                val countItem = latest as TypedGiftItem
                LocalCurrencyGiftUtils.requestByCount(
                    countItem.getGiftCount(),
                    AwS556S0100000_22_I1(this, 473)
                )
            }
        }

        updateProgress(giftItem)

        ViewUtils4.hide(des)
        // Resizing again after binding covers a layout type or size that changed since the last
        // bind.
        applyPreviewSize(preview)
    }

}
