/*
 * Shows a small tag, an icon plus a text label, on feed items that marks photo posts and tells
 * live photos apart from ordinary ones. onBind takes the text, icon and background colours from
 * the photo-slides ability's colour holder, or from theme attributes when that holder gives none,
 * and subscribes so that later colour changes arrive through updateColors. It then fills the icon
 * and label and redraws the rounded background through updateCornerBackground. onViewCreated sets
 * the container's corners, start padding, click routing and enlarged text once per view.
 * layoutLabel and getLabelWidth let a caller collapse the tag to its icon or size it around the
 * label, and unBind removes the colour subscription that onBind added.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import X.AbilityLocator
import X.AssemLazyValue
import X.AttrResolver
import X.AwemeCountUtils
import X.BackgroundDrawables
import X.CellClickHandler
import X.CellHierarchyHolder
import X.ClickStatus
import X.ColorConstants
import X.ComponentDataProvider
import X.ComponentProvider
import X.DebugUtils
import X.DensityUtils
import X.FcpBackgroundColorHolder
import X.FeedTagLabel
import X.GradientDrawableBuilder
import X.HierarchyData
import X.LabelDefaults
import X.LabelUtils
import X.LogUtils
import X.MathUtils
import X.PhotoColorListener
import X.PhotoModeRules
import X.PhotoModeSwitch
import X.SettingsManager
import X.TagDimensProvider
import X.TagLocation
import X.ViewSizeUtils
import X.ViewSpacingUtils
import X.ViewTagKeys
import X.ViewUtils
import X.ViewVisibility
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.feed.platform.cell.trigger.DynamicComponent
import online.lihon.tiktok.R

class FeedPhotoModeVideoTagAssem : DynamicComponent<FeedPhotoModeVideoTagAssem>(), FeedTagLabel, PhotoColorListener {

    /**
     * Set on each bind by PhotoModeRules. It decides whether updateCornerBackground may use the
     * custom background colour and whether unBind has a listener to remove.
     */
    var isPhotoMode = false
    /**
     * -1 is the fallback for both colour fields when there is no host context to resolve theme
     * attributes.
     */
    var textColor = -1
    var iconColor = -1
    /**
     * Null means the default round background is used; only a non-null value in photo-slides mode
     * paints a custom fill.
     */
    var backgroundColor: Int? = null

    override fun getLayoutId() = R.layout.ehx

    /**
     * Both view getters return null until a content view exists, so every use of them below is
     * null-safe.
     */
    val iconView: TuxIconView?
        get() = if (hasContentView()) contentView.findViewById(R.id.m_e) else null

    val labelView: TuxTextView?
        get() = if (hasContentView()) contentView.findViewById(R.id.tv_label) else null

    override fun onBind(params: VideoItemParams) {
        isPhotoMode = PhotoModeRules.usePhotoSlides(params)
        if (isPhotoMode) {
            // The ability is looked up again on each bind. addListener here pairs with
            // removeListener in unBind, so both depend on the same isPhotoMode value.
            val photoAbility = AbilityLocator.getAbility(
                AbilityLocator.getFinder(this), IPhotoSlidesAbility::class.java, null
            )
            val abilityInfo = photoAbility?.getColorHolder()
            abilityInfo?.addListener(this)
            val colorTriple = abilityInfo?.getColors()
            // The triple's order is text colour, icon colour, background colour.
            if (colorTriple != null) {
                textColor = colorTriple.first
                iconColor = colorTriple.second
                backgroundColor = colorTriple.third
            } else {
                textColor = hostContext?.let {
                    AttrResolver.resolveColor(R.attr.er, it)
                } ?: -1

                iconColor = hostContext?.let {
                    AttrResolver.resolveColor(R.attr.a1c, it)
                } ?: -1

                backgroundColor = null
            }
        } else {
            textColor = hostContext?.let {
                AttrResolver.resolveColor(R.attr.er, it)
            } ?: -1

            iconColor = hostContext?.let {
                AttrResolver.resolveColor(R.attr.a1c, it)
            } ?: -1

            backgroundColor = null
        }

        // Colours are applied before the icon and text are chosen, so both branches below use the
        // same tint.
        labelView?.setTextColor(textColor)
        // Live photos get the live-photo icon and string; every other item gets the square icon
        // and the generic photos string.
        if (AwemeCountUtils.isLivePhoto(params.aweme)) {
            iconView?.setIconRes(R.raw.icon_live_photo)
            iconView?.setTintColor(iconColor)
            labelView?.text = hostContext?.getString(R.string.feed_livephoto_tag)
        } else {
            iconView?.setIconRes(R.raw.icon_square_corner_border_fill)
            iconView?.setTintColor(iconColor)
            labelView?.text = hostContext?.getString(R.string.feed_photos_tag)
        }

        // The background is redrawn only when the root view exists, because updateCornerBackground
        // looks up a child of it.
        if (hasView()) {
            updateCornerBackground(view)
        }

        // Both the content view and the root are made visible on every bind (0 is View.VISIBLE).
        ViewUtils.setVisibility(0, contentView)

        ViewUtils.setVisibility(0, view)

        // When a replacement string resource is supplied, it overrides the label set above. This
        // happens only for items that have an aweme and are not ad traffic; ads keep the default
        // text.
        val photoCountTxt = ComponentProvider.instance.getPhotoTagTextRes()
        if (photoCountTxt != null) {
            val aweme = params.aweme
            if (aweme != null && !aweme.isAdTraffic()) {
                contentView.context?.let {
                    contentView.findViewById<TextView>(R.id.tv_label).text =
                        it.getString(photoCountTxt)
                }
            }
        }
    }

    /**
     * Photo-slides mode with a known background colour clears the root background and gives the
     * r7_ container a new gradient in that colour. Otherwise the default round background is
     * applied and its radius is set. The corner comes from the ICON dimensions, and -1 falls back
     * to 4 dp: -1 gives 4 dp, 6 gives 6 dp, then converted to px.
     */
    fun updateCornerBackground(view: View) {
        if (isPhotoMode && backgroundColor != null) {
            view.background = null
            view.findViewById<View>(R.id.r7_)?.background =
                GradientDrawableBuilder().apply {
                    this.color = backgroundColor
                    val corner = TagDimensProvider.getDimens(TagLocation.ICON).let {
                        if (it.cornerRadius != -1) it.cornerRadius else 4
                    }
                    this.cornerRadius = DensityUtils.dpToPx(corner)
                }.build(view.context)

        } else {
            val textContainer = view.findViewById<View>(R.id.r7_)
            val corner = TagDimensProvider.getDimens(TagLocation.ICON).let {
                if (it.cornerRadius != -1) it.cornerRadius else 4
            }
            BackgroundDrawables.applyRoundBackground(corner, textContainer)

            // mutate() makes the radius change apply to this drawable only, not to constant state
            // shared with other views.
            val drawable = textContainer?.background?.mutate()
            if (drawable is GradientDrawable) {
                drawable.cornerRadius = DensityUtils.dpToPx(corner)
            }
        }
    }

    /**
     * Runs once per created view and sets up what does not change between binds. Colours and text
     * are left to onBind.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val textContainer = view.findViewById<View>(R.id.r7_)

        val tagDimens = TagDimensProvider.getDimens(TagLocation.ICON)
        val corner = tagDimens.cornerRadius.let { if (it != -1) it else 4 }
        BackgroundDrawables.applyRoundBackground(corner, textContainer)
        val drawable = textContainer?.background?.mutate()
        if (drawable is GradientDrawable) {
            drawable.cornerRadius = DensityUtils.dpToPx(corner)
        }

        val paddingStart = tagDimens.paddingStart
        if (paddingStart != -1 && textContainer != null) {
            // The start margin already counts towards the configured start spacing
            val layoutParams = textContainer.layoutParams
            // The configured start spacing minus any existing start margin, clamped at 0. Example
            // at density 2: 8 dp gives 16 px, and a 6 px margin leaves 10 px of padding; a margin
            // over 16 px gives 0.
            val setStart = MathUtils.roundToInt(DensityUtils.dpToPx(paddingStart)) -
                (if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginStart else 0)
            val resultStart = if (setStart < 0) 0 else setStart
            textContainer.setPaddingRelative(
                resultStart,
                textContainer.paddingTop,
                textContainer.paddingEnd,
                textContainer.paddingBottom
            )
        }

        // Marks the tag as clickable and routes clicks through CellClickHandler. The extra
        // click-event tag is set only when the setting read here is on, and it defaults to true.
        setComponentClickStatusExperimental(contentView, ClickStatus.POSITIVE)
        contentView.setTag(R.id.ew6, 0)
        if (SettingsManager.getInstance().getBooleanValue(31744, "merge_feed_component_click_event", true, false)) {
            contentView.setTag(ViewTagKeys.CLICK_EVENT_TAG, 0)
        }

        ViewUtils.setClickListener(CellClickHandler(this), contentView)

        // Under the photo-mode switch, margins on the content view and the label are reset to 0.
        // The trailing ints are passed through as given.
        if (PhotoModeSwitch.isEnabled()) {
            ViewSpacingUtils.updateMargins(contentView, 0, null, 0, null, false, 26)

            contentView.findViewById<View>(R.id.tv_label)?.let {
                ViewSpacingUtils.updateMargins(it, null, 0, null, null, false, 29)
            }
        }

        // The default background is applied only when FcpBackgroundColorHolder is disabled.
        if (!FcpBackgroundColorHolder.isEnabled()) {
            BackgroundDrawables.applyBackground(view)
        }

        // If the cell provides no hierarchy holder, an empty HierarchyData is used instead. Debug
        // builds also log an error and name the cell "cell_unknown". Either way sceneName may be
        // null.
        val hierarchyHolder = AssemLazyValue(
            checkSupervisorPrepared(),
            ComponentDataProvider(this, CellHierarchyHolder::class.java, null)
        ).value as CellHierarchyHolder?
        val hierarchyData = hierarchyHolder?.hierarchyData ?: HierarchyData().also {
            if (DebugUtils.isDebug()) {
                LogUtils.error("can not find hierarchyData: cellContext")
                it.cellName = "cell_unknown"
            }
        }
        val scene = hierarchyData.info?.sceneName
        // Scenes that LabelUtils marks for enlarging get a larger text size, icon and text style.
        if (LabelUtils.shouldEnlarge(scene)) {
            LabelUtils.adjustTextSize(labelView)
            LabelUtils.adjustIcon(iconView)
            LabelUtils.adjustTextStyle(labelView)
        }
    }

    /**
     * Called by the colour holder registered in onBind. It acts only when at least one of the
     * three colours differs, so repeated identical notifications skip the view updates.
     */
    override fun updateColors(textColor: Int, iconColor: Int, backgroundColor: Int?) {
        if (this.textColor != textColor ||
            this.iconColor != iconColor ||
            this.backgroundColor != backgroundColor
        ) {
            this.textColor = textColor
            this.iconColor = iconColor
            this.backgroundColor = backgroundColor
            labelView?.setTextColor(textColor)
            iconView?.setTintColor(iconColor)

            if (hasView()) {
                updateCornerBackground(view)
            }
        }
    }

    /**
     * Returns the width left for the label text in px, or 0. If the switch is off or any of the
     * three views is missing, nothing is changed and 0 is returned.
     */
    override fun layoutLabel(hasBar: Boolean): Int {
        val label = labelView
        val icon = iconView
        val textContainer = if (hasContentView()) contentView.findViewById<View>(R.id.r7_) else null
        var labelWidth = 0

        if (PhotoModeSwitch.isEnabled() && label != null && icon != null && textContainer != null) {
            // Without a bar, the container wraps its content with 5 dp horizontal padding, the
            // icon gets a 2 dp margin, the label is hidden and 0 is returned.
            if (!hasBar) {
                // Collapse to the icon only
                ViewSizeUtils.setWidth(textContainer, -2)
                ViewSizeUtils.setHeight(-2, textContainer)
                ViewSpacingUtils.updatePaddings(
                    textContainer,
                    MathUtils.roundToInt(DensityUtils.dpToPx(5)),
                    null,
                    MathUtils.roundToInt(DensityUtils.dpToPx(5)),
                    null,
                    26
                )
                ViewSpacingUtils.updateMargins(
                    icon, null, null, MathUtils.roundToInt(DensityUtils.dpToPx(2)), null, false, 27
                )

                ViewVisibility.hide(label)
                return 0
            }
            // Measured from the container's current width, before it is resized below. Example:
            // 120 px at density 2 gives 120 - 44 = 76 px. A label that is not visible leaves 0.
            if (label.visibility == View.VISIBLE) {
                labelWidth = textContainer.width - MathUtils.roundToInt(DensityUtils.dpToPx(22))
            }
            ViewSpacingUtils.updateMargins(icon, null, null, 0, null, false, 27)
            val hierarchyHolder = AssemLazyValue(
                checkSupervisorPrepared(),
                ComponentDataProvider(this, CellHierarchyHolder::class.java, null)
            ).value as CellHierarchyHolder?
            val hierarchyData = hierarchyHolder?.hierarchyData ?: HierarchyData().also {
                if (DebugUtils.isDebug()) {
                    LogUtils.error("can not find hierarchyData: cellContext")
                    it.cellName = "cell_unknown"
                }
            }
            // Height is 22 dp, or LabelDefaults' container size in enlarged scenes. Width is
            // TagDimensProvider's minimum width unless that is -1, in which case it matches the
            // height.
            val showBadge = LabelUtils.shouldEnlarge(hierarchyData.info?.sceneName)
            val dimenInt = MathUtils.roundToInt(
                DensityUtils.dpToPx(if (showBadge) LabelDefaults.getContainerSize() else 22)
            )
            val validValue = TagDimensProvider.getMinWidth()

            ViewSizeUtils.setWidth(
                textContainer,
                if (validValue != -1) MathUtils.roundToInt(DensityUtils.dpToPx(validValue)) else dimenInt
            )
            ViewSizeUtils.setHeight(dimenInt, textContainer)
            ViewSpacingUtils.updatePaddings(textContainer, 0, null, 0, null, 26)

            ViewVisibility.show(label)
        }

        return labelWidth
    }

    /**
     * Estimates the tag's width as the label text measured with its own paint, plus 16 dp and 12
     * dp. Example at density 2: 50 px of text gives 50 + 32 + 24 = 106 px. Returns 0 when the
     * switch is off; a missing label counts as 0 px of text.
     */
    override fun getLabelWidth(): Float {
        val label = labelView
        return if (PhotoModeSwitch.isEnabled()) {
            val measureText = label?.paint?.measureText(label.text?.toString() ?: "") ?: 0F
            measureText + DensityUtils.dpToPx(16) + DensityUtils.dpToPx(12)
        } else {
            0F
        }
    }

    /**
     * True only when the bound item is a photo-mode aweme and the colour config's blockCheckColor
     * is set.
     */
    override fun isPhotoModeColorEnabled(): Boolean {
        val aweme = (contentHolder?.parameter as VideoItemParams).aweme
        return aweme != null && aweme.isPhotoMode() &&
                ColorConstants.getConfig().blockCheckColor
    }

    override fun unBind() {
        // Uses isPhotoMode from the last bind, so only bindings that added a listener try to
        // remove one.
        if (isPhotoMode) {
            // 不持有ability,判空即可
            val photoAbility = AbilityLocator.getAbility(
                AbilityLocator.getFinder(this), IPhotoSlidesAbility::class.java, null
            )
            val abilityInfo = photoAbility?.getColorHolder()
            abilityInfo?.removeListener(this)
        }
    }
}
