/*
 * Renders a gift panel banner in several modes: a match banner with fixed text, a collaborative
 * gift banner with a two-color gradient, server-driven banner data, and a viewer wishes style.
 * Each bind path first calls resetBanner, which clears the click action, runs the controller's
 * pending reset action, and restores the palette or resource background and the default text
 * colors, so a reused banner starts from the same state. The collaborative controller is created
 * on demand through collaborativeGiftBannerController. Its resetAction removes observers
 * registered during one binding before the next binding begins.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.livesdk.CollaborateGiftingStateChannel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftCollaborativeTriggerGiftIdSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.GiftPanelBanner
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.effectmanager.common.utils.CollectionUtil

import online.lihon.tiktok.R

class GiftBannerView(context: Context, attrs: AttributeSet?, defStyle: Int) : ConstraintLayout(context, attrs, defStyle), BannerView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // A negative mode creates the controller through a lazy delegate, otherwise on first access.
    private val controllerMode = FeatureFlags52.controllerMode
    /**
     * Holds a value only when controllerMode is negative, and the getter below dereferences it
     * with !! in exactly that case. LazyThreadSafetyMode.NONE adds no locking, so the first access
     * should stay on one thread.
     */
    private val lazyController: Lazy<CollaborativeGiftBannerController>? =
        if (controllerMode < 0) lazy(LazyThreadSafetyMode.NONE) { CollaborativeGiftBannerController(this) } else null
    internal val leftIcon: ImageView
    internal val subscriptionArrows: ImageView
    internal val giftDescriptionTv: StyledTextView
    internal val giftDescriptionSubtitleTv: StyledTextView
    /**
     * Cache for the non-negative mode: the getter fills it on first access and reuses it
     * afterwards.
     */
    private var collaborativeController: CollaborativeGiftBannerController? = null
    /**
     * Last palette passed to setPalette; every reset and every fallback background goes through
     * it, with the resource drawable as the alternative.
     */
    private var palette: BannerPalette? = null
    /**
     * setData sets this when the banner carries a nonempty bgColors list, and every reset clears
     * it; isArrowsHidden reads it.
     */
    private var paletteApplied = false
    private var detached = false
    private var subscription: SubscriptionHandle? = null
    /**
     * True only when no bgColors background has been applied and the arrows view is not VISIBLE;
     * setData uses it to choose the trailing space after the description.
     */
    override val isArrowsHidden: Boolean
        get() = !paletteApplied && subscriptionArrows.visibility != View.VISIBLE

    init {
        // The layout must be inflated into this view first, or the four findViewById lookups below
        // find nothing.
        inflate(context, R.layout.i9m, this)
        leftIcon = findViewById(R.id.n9c)
        subscriptionArrows = findViewById(R.id.xof)
        giftDescriptionTv = findViewById(R.id.jcv)
        giftDescriptionSubtitleTv = findViewById(R.id.jcx)
    }

    /**
     * After a reset, shows the left icon at 24dp with no start margin, hides the arrows, and
     * styles and colors the description from theme values before setting the text; 0 and 8 match
     * View.VISIBLE and View.GONE.
     */
    fun bindMatchText(text: String) {
        resetBanner()
        ViewUtils.applyVisibility(0, leftIcon)
        ViewUtils.applyVisibility(8, subscriptionArrows)
        ViewUtils.setTextVisibility(giftDescriptionTv, 0)
        val iconParams = leftIcon.layoutParams as ViewGroup.MarginLayoutParams
        iconParams.height = ViewHider2.dpToPx(24)
        iconParams.width = ViewHider2.dpToPx(24)
        iconParams.marginStart = 0
        ViewUtils.applyLayoutParams(leftIcon, iconParams)
        giftDescriptionTv.applyStyle(R.style.a9h)
        giftDescriptionTv.setTextColor(ColorUtils3.colorFromAttr(R.attr.cg4, giftDescriptionTv))
        ImageLoader2.loadImage(leftIcon, ResourceConfig.resolve("tiktok_live_link_mic", "tiktok_live_revenue_demand_1"), "ttlive_match_gift_banner_icon.png")
        giftDescriptionTv.text = text
        // Fading edges need the view to draw, so setWillNotDraw(false) comes before the scroll
        // helper runs.
        giftDescriptionTv.setHorizontalFadingEdgeEnabled(true)
        giftDescriptionTv.setWillNotDraw(false)
        GiftScrollHelper.scrollDescription(giftDescriptionTv)
    }

    /**
     * The controller's previous resetAction runs first, so an observer left by an earlier energy
     * binding is removed before a new one may be added. The gift id, which is 0 when the item is
     * not a Gift, is compared with the trigger setting id and then with the channel's energy gift
     * id. A gift that matches neither gets an empty source and only the icon, gradient and arrows.
     */
    fun bindCollaborativeGift(gift: GiftItem<out PanelEntry>?, channel: DataChannel?, owner: LifecycleOwner, skipShowLog: Boolean) {
        val controller = collaborativeGiftBannerController
        controller.resetAction.invoke()
        val bannerView = controller.bannerView
        bannerView.resetBanner()
        gift?.iconImage()?.let {
            IconLoader.loadIcon(bannerView.leftIcon, it, bannerView.layoutParams.width, bannerView.layoutParams.height)
        }
        // The icon is resized to 36dp only when its current size differs, which skips a layout
        // params update when it already fits.
        val size = ViewHider2.dpToPx(36)
        val iconParams = bannerView.leftIcon.layoutParams as ViewGroup.MarginLayoutParams
        if (iconParams.height != size || iconParams.width != size) {
            iconParams.height = size
            iconParams.width = size
            ViewUtils.applyLayoutParams(bannerView.leftIcon, iconParams)
        }
        val titleColor = ResourceUtils.resolveColorAttr(R.attr.f29, bannerView.context)
        val subtitleColor = ResourceUtils.resolveColorAttr(R.attr.f2c, bannerView.context)
        bannerView.giftDescriptionTv.setTextColor(titleColor)
        bannerView.giftDescriptionSubtitleTv.setTextColor(subtitleColor)
        // The gradient always runs LEFT_RIGHT, so the colors are swapped under RTL to keep the
        // same color on the start side.
        bannerView.background = if (ResourceUtils.isRtl()) {
            createGradientBackground("#A4E857", "#FEFE01")
        } else {
            createGradientBackground("#FEFE01", "#A4E857")
        }
        val arrows = bannerView.subscriptionArrows
        arrows.setColorFilter(subtitleColor)
        arrows.show()
        val panelGift = gift?.item as? Gift
        val giftId = panelGift?.id ?: 0L
        val triggerGiftId = LiveGiftCollaborativeTriggerGiftIdSetting.getGiftId()
        val energyGiftId = if (channel != null) EnergyGiftResolver.energyGiftId(channel) else null
        // Example: if the trigger setting and the energy id are both 5, a gift with id 5 gets
        // "collaborative_gifting_trigger", because that branch is checked first.
        val source = when {
            giftId == triggerGiftId -> "collaborative_gifting_trigger"
            energyGiftId != null && giftId == energyGiftId -> "collaborative_gifting_energy"
            else -> ""
        }
        bannerView.setBannerClickListener(CollaborativeGiftClickAction(panelGift, bannerView, giftId, source, triggerGiftId))
        // Trigger gift: the description becomes a single 12sp line with a fixed string, and the
        // subtitle is hidden.
        if (giftId == triggerGiftId) {
            val triggerView = controller.bannerView
            val descriptionTv = triggerView.giftDescriptionTv
            descriptionTv.applyStyle(R.style.a9n)
            descriptionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            controller.updateDescription(ResourceUtils.getString(2131837655))
            descriptionTv.setHorizontalFadingEdgeEnabled(true)
            descriptionTv.setWillNotDraw(false)
            descriptionTv.show()
            triggerView.giftDescriptionSubtitleTv.hide()
        } else if (energyGiftId != null && giftId == energyGiftId) {
            val energyView = controller.bannerView
            energyView.giftDescriptionTv.show()
            energyView.giftDescriptionSubtitleTv.show()
            val observer = CollaborateStateObserver(controller, energyView)
            channel?.observe(owner, CollaborateGiftingStateChannel::class.java, observer)
            // Stops observing the gifting state the next time the banner is reset.
            controller.resetAction = RemoveStateObserverAction(owner, channel, observer)
        }
        // When skipShowLog is true, this binding logs no show event.
        if (!skipShowLog) {
            BannerShowLogger.log(giftId, null, null, source)
        }
    }

    /**
     * Runs the controller's current reset action without touching the views, for example to drop
     * the gifting state observer that an energy binding registered.
     */
    fun runPendingAction() {
        collaborativeGiftBannerController.resetAction.invoke()
    }

    /**
     * The no-op click action replaces any earlier listener before the reset action runs. The
     * background, subtitle visibility, text colors and arrow filter are then restored, and
     * paletteApplied is cleared. Reading collaborativeGiftBannerController here creates the
     * controller if it does not exist yet.
     */
    fun resetBanner() {
        ViewUtils.setClickAction(this, NoOpClickListenerD.INSTANCE)
        collaborativeGiftBannerController.resetAction.invoke()
        GiftItemBackgrounds.applyBackgroundOrRes(this, palette, R.drawable.dxz)
        giftDescriptionSubtitleTv.hide()
        giftDescriptionTv.setTextColor(ResourceUtils.resolveColorAttr(R.attr.g2f, context))
        giftDescriptionSubtitleTv.setTextColor(ResourceUtils.resolveColorAttr(R.attr.g2h, context))
        subscriptionArrows.clearColorFilter()
        paletteApplied = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true
        // Disposes any subscription still held when the view leaves the window.
        subscription?.dispose()
    }

    fun setData(data: GiftPanelBanner) {
        resetBanner()
        giftDescriptionTv.animate().cancel()
        // Each icon side comes from the data's own dimension in dp, or 48 when that dimension is
        // null, and a computed size of 0 is also replaced by the 48 size.
        if (data.leftIcon != null) {
            leftIcon.show()
            IconLoader.loadIcon(leftIcon, data.leftIcon, layoutParams.width, layoutParams.height)
            val iconParams = leftIcon.layoutParams as ViewGroup.MarginLayoutParams
            iconParams.height = ViewHider2.dpToPx(data.leftIcon?.height ?: 48)
            iconParams.width = ViewHider2.dpToPx(data.leftIcon?.width ?: 48)
            iconParams.height = if (iconParams.height == 0) ViewHider2.dpToPx(48) else iconParams.height
            iconParams.width = if (iconParams.width == 0) ViewHider2.dpToPx(48) else iconParams.width
            iconParams.marginStart = 0
            ViewUtils.applyLayoutParams(leftIcon, iconParams)
        } else {
            leftIcon.hide()
        }
        val colors = data.bgColors
        // The first color is the gradient start; the second is the end only when the list has more
        // than one entry. With one color the end is null, and createGradientBackground derives it.
        // An invalid start falls back to the palette background, yet paletteApplied is still set.
        if (!CollectionUtil.isListEmpty(colors)) {
            val start: String? = if (colors != null) ListProtector.get(colors, 0) else null
            val end: String? = if (data.bgColors != null && data.bgColors.size > 1) {
                data.bgColors?.let { ListProtector.get(it, 1) }
            } else {
                null
            }
            if (start != null && ColorUtil2.isValidColor(start)) {
                background = createGradientBackground(start, end)
            } else {
                GiftItemBackgrounds.applyBackgroundOrRes(this, palette, R.drawable.dxz)
            }
            paletteApplied = true
        } else {
            GiftItemBackgrounds.applyBackgroundOrRes(this, palette, R.drawable.dxz)
            paletteApplied = false
        }
        val text = data.displayText
        if (text != null) {
            val color = giftDescriptionTv
            val okay = GiftTextFormatter.format(text)
            Logger13.debug("huohuo", "displayText=${text.defaultPattern} patternText=$okay")
            // Images are fetched only when the formatter returns a Spannable. Each IMAGE piece
            // with an image model starts a fetch whose callback receives this banner, the display
            // text and the description view. Meanwhile the formatted text is set right away.
            if (okay is Spannable) {
                text.pieces
                    ?.filter { it.type == PieceType.IMAGE.pieceType }
                    ?.forEach {
                        it.imageValue?.imageModel?.let {
                            ServiceLocator7.getService(IHostFrescoHelper::class.java).fetchImage(it, ImageLoadCallback4(this, text, color))
                        }
                    }
            }
            color.text = okay
        }
        val colorInfo = data.displayText
        val formatter = colorInfo?.defaultFormat
        // The font size comes from the display text's default format, and is 12sp when the text,
        // its format or its size is missing.
        giftDescriptionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (colorInfo == null || formatter == null || formatter.fontSize == null) 12f else formatter.fontSize.toFloat())
        giftDescriptionTv.setHorizontalFadingEdgeEnabled(true)
        giftDescriptionTv.setWillNotDraw(false)
        GiftScrollHelper.scrollDescription(giftDescriptionTv)
        // With a schema URL, the arrows show, and weight 1 lets the description take the remaining
        // width with a 25dp fade. Without one, the arrows are gone, weight 0 keeps the text at
        // content width, and the fade is 22dp. Both casts need the parent to supply LinearLayout
        // params.
        if (data.schemaUrl.isNonEmpty()) {
            giftDescriptionTv.setFadingEdgeLength(ResourceUtils.dpToPx(25f).toInt())
            ViewUtils.applyVisibility(0, subscriptionArrows)
            val descriptionParams = giftDescriptionTv.layoutParams as LinearLayout.LayoutParams
            descriptionParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            descriptionParams.weight = 1f
        } else {
            giftDescriptionTv.setFadingEdgeLength(ResourceUtils.dpToPx(22f).toInt())
            ViewUtils.applyVisibility(8, subscriptionArrows)
            giftDescriptionTv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            val descriptionParams = giftDescriptionTv.layoutParams as LinearLayout.LayoutParams
            descriptionParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            descriptionParams.weight = 0f
        }
        // This is read after the arrow visibility is set above, so the 8dp space is kept beside
        // visible arrows or a bgColors background.
        if (isArrowsHidden) {
            IconLoader.setTrailingSpace(0, giftDescriptionTv)
        } else {
            IconLoader.setTrailingSpace(ViewHider2.dpToPx(8), giftDescriptionTv)
        }
    }

    /**
     * resetBanner replaces this action with a no-op, so the listener must be set again after each
     * reset.
     */
    fun setBannerClickListener(listener: () -> Unit) {
        ViewUtils.setClickAction(this, BannerClickAction(listener))
    }

    /**
     * The != check uses equals, so equal text is skipped, and a running animation is cancelled
     * only when the text actually changes.
     */
    fun setDescriptionText(text: CharSequence?) {
        if (giftDescriptionTv.text != text) {
            giftDescriptionTv.animate().cancel()
            giftDescriptionTv.text = text
        }
    }

    /**
     * An equal palette is ignored; otherwise the palette is stored for later resets and applied
     * immediately.
     */
    fun setPalette(palette: BannerPalette) {
        if (palette == this.palette) return
        this.palette = palette
        GiftItemBackgrounds.applyBackgroundOrRes(this, palette, R.drawable.dxz)
    }

    /**
     * After a reset, loads the gift icon at 36dp (resizing only when the size differs), applies
     * style a9n, sets the selected state once, and hides the arrows.
     */
    fun setViewerWishesStyle(gift: GiftItem<out PanelEntry>?) {
        resetBanner()
        gift?.iconImage()?.let {
            IconLoader.loadIcon(leftIcon, it, layoutParams.width, layoutParams.height)
        }
        val width = ViewHider2.dpToPx(36)
        val iconParams = leftIcon.layoutParams as ViewGroup.MarginLayoutParams
        if (iconParams.height != width || iconParams.width != width) {
            iconParams.height = width
            iconParams.width = width
            ViewUtils.applyLayoutParams(leftIcon, iconParams)
        }
        giftDescriptionTv.applyStyle(R.style.a9n)
        if (!giftDescriptionTv.isSelected) {
            giftDescriptionTv.isSelected = true
        }
        subscriptionArrows.hide()
    }

    /**
     * Both branches build the controller with this banner. The negative mode goes through the lazy
     * delegate, the other through the cached field, so repeated calls return the same instance.
     */
    private val collaborativeGiftBannerController: CollaborativeGiftBannerController
        get() {
            return if (controllerMode < 0) {
                lazyController!!.value
            } else {
                var controller = collaborativeController
                if (controller == null) {
                    controller = CollaborativeGiftBannerController(this).also { collaborativeController = it }
                }
                controller
            }
        }
    companion object {
        // Falls back to a translucent blend of the start color when the end color is missing or invalid.
        @JvmStatic
        fun createGradientBackground(startColor: String, endColor: String?): android.graphics.drawable.Drawable {
            // The start color is parsed without a validity check, so callers check it first, as
            // setData does.
            val start = ColorProtector.parseColor(startColor)
            val end = if (endColor != null && ColorUtil2.isValidColor(endColor)) {
                ColorProtector.parseColor(endColor)
            } else {
                ColorMixer.composite(ColorMixer.withAlpha(start, 153), -13816531)
            }
            // Corner radii come in x,y pairs starting top-left and going clockwise, so only the
            // two top corners get the 8dp radius and the bottom stays square.
            return android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(start, end)).apply {
                shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                cornerRadii = floatArrayOf(
                    ResourceUtils.dpToPx(8f), ResourceUtils.dpToPx(8f),
                    ResourceUtils.dpToPx(8f), ResourceUtils.dpToPx(8f),
                    0f, 0f, 0f, 0f, 0f
                )
            }
        }
    }
}
