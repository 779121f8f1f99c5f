package com.ss.android.ugc.aweme.setting.page.accessibility

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActionButton2
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DisplayUtils2
import app.ui.DpConverter
import app.ui.EventTracker2
import app.ui.FeatureFlags52
import app.ui.FontSizeDefaults
import app.ui.FontSizeSettings
import app.ui.FontSizeSlider
import app.ui.FontSizeSliderListener
import app.ui.ForestHolder
import app.ui.GradientDrawableBuilder
import app.ui.IconStyleExperiment
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.OnBackPressedHelper
import app.ui.ParamBuilder
import app.ui.RtlUtils
import app.ui.TuxIconParams
import app.ui.ViewUtils
import Y.ACListenerS111S0200000_30_I1

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.forest.model.RequestParams
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar

import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1

import online.lihon.tiktok.R

class DynamicFontSizeFragment : Fragment() {

    @JvmField
    val localNavFlag: Int = FeatureFlags52.value

    @JvmField
    var fontSizeIndex: Int = 0
    @JvmField
    var shouldAnimate: Boolean = true

    // A negative flag takes the shared settings instead of a fragment-local instance
    val settings: FontSizeSettings?
        get() = if (localNavFlag < 0)
            defaultSettings!!.value as FontSizeSettings?
        else
            _settings ?: FontSizeSettings().also { _settings = it }

    @JvmField
    var _settings: FontSizeSettings? = null

    @JvmField
    var previousFontSizeIndex: Int = 0

    @JvmField
    val headerView: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 711))

    @JvmField
    val logoIcon: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 715))

    @JvmField
    val navBar: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 723))

    @JvmField
    val fontSizeSlider: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 727))

    @JvmField
    val previewCard: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 710))

    @JvmField
    val previewBackground: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 712))

    @JvmField
    val likeIcon: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 721))

    @JvmField
    val likeLabel: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 722))

    @JvmField
    val commentIcon: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 713))

    @JvmField
    val commentLabel: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 714))

    @JvmField
    val favoriteIcon: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 716))

    @JvmField
    val favoriteLabel: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 717))

    @JvmField
    val shareIcon: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 725))

    @JvmField
    val shareLabel: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 726))

    @JvmField
    val titleText: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 719))

    @JvmField
    val bodyText: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 718))

    @JvmField
    val subtitleText: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 728))

    @JvmField
    val captionText: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 720))

    @JvmField
    val defaultSettings: Lazy<Any?>? =
        if (localNavFlag < 0) lazy(AFwS155S0000000_30_I1.`get$arr$`(446)) else null

    fun applyFontSizeLevel(fontSizeLevel: Int) {
        val iconViews = arrayListOf(
            likeIcon.value as TuxIconView?,
            commentIcon.value as TuxIconView?,
            favoriteIcon.value as TuxIconView?,
            shareIcon.value as TuxIconView?,
        )

        val labelViews = arrayListOf(
            likeLabel.value as TuxTextView?,
            commentLabel.value as TuxTextView?,
            favoriteLabel.value as TuxTextView?,
            shareLabel.value as TuxTextView?,
        )

        val logoSize: Int
        val iconSize: Int
        val labelFontSize: Float
        val titleFontSize: Float
        val bodyFontSize: Float

        when (fontSizeLevel) {
            0 -> {
                logoSize = DimenUtils.roundToInt(DpConverter.dpToPx(48))
                iconSize = DimenUtils.roundToInt(DpConverter.dpToPx(36))
                labelFontSize = 12f
                titleFontSize = 17f
                bodyFontSize = 15f
            }
            1 -> {
                logoSize = DimenUtils.roundToInt(DpConverter.dpToPx(50))
                iconSize = DimenUtils.roundToInt(DpConverter.dpToPx(38))
                labelFontSize = 13f
                titleFontSize = 19f
                bodyFontSize = 17f
            }
            2 -> {
                logoSize = DimenUtils.roundToInt(DpConverter.dpToPx(53))
                iconSize = DimenUtils.roundToInt(DpConverter.dpToPx(40))
                labelFontSize = 15f
                titleFontSize = 20f
                bodyFontSize = 18f
            }
            3 -> {
                logoSize = DimenUtils.roundToInt(DpConverter.dpToPx(53))
                iconSize = DimenUtils.roundToInt(DpConverter.dpToPx(40))
                labelFontSize = 16f
                titleFontSize = 22f
                bodyFontSize = 20f
            }
            else -> {
                logoSize = DimenUtils.roundToInt(DpConverter.dpToPx(48))
                iconSize = DimenUtils.roundToInt(DpConverter.dpToPx(36))
                labelFontSize = 13f
                titleFontSize = 17f
                bodyFontSize = 15f
            }
        }

        // Apply logo size
        updateLogoIcon(logoSize)

        // Apply icon view sizes
        for (iconView in iconViews) {
            iconView?.let {
                it.setIconHeight(iconSize)
                it.setIconWidth(iconSize)
            }
        }

        // Apply label font sizes
        for (labelView in labelViews) {
            labelView?.LJJJJL(labelFontSize)
        }

        // Apply title and body font sizes
        (titleText.value as TuxTextView?)?.LJJJJL(titleFontSize)
        (bodyText.value as TuxTextView?)?.LJJJJL(bodyFontSize)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fontSizeIndex = FontSizeDefaults.level
        if (settings != null) {
            val paramBuilder = ParamBuilder()
            paramBuilder.putEncoded("previous_page", "settings_page")
            paramBuilder.putEncoded("enter_method", "click_button")
            paramBuilder.putEncoded("enter_from", "settings_page")
            EventTracker2.onEvent("enter_font_size", paramBuilder.values)
        }
    }

    fun updateLogoIcon(size: Int) {
        (logoIcon.value as TuxIconView?)?.setIconHeight(size)
        val logoView = logoIcon.value as TuxIconView?
        logoView?.setIconWidth(size)

        // Logo drawn on top of a round background with a white border
        val drawable: LayerDrawable? = run {
            val context = context ?: return@run null
            val iconDrawable: TuxIconDrawable = TuxIconParams().apply {
                width = DimenUtils.roundToInt(DpConverter.dpToPx(34))
                height = DimenUtils.roundToInt(DpConverter.dpToPx(34))
                iconRes = R.raw.icon_color_tiktok_logo_light
            }.build(context)
            val borderBg = GradientDrawableBuilder().apply {
                this.width = size
                this.height = size
                colorAttr = R.attr.ew
                cornerRadius = Float.MAX_VALUE
                strokeColor = -1
                strokeWidth = DimenUtils.roundToInt(DpConverter.dpToPx(2))
            }.build(context)
            RtlUtils.createLayerDrawable(iconDrawable, borderBg)
        }
        (logoIcon.value as TuxIconView?)?.setImageDrawable(drawable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (IconStyleExperiment.isEnabled()) {
            val likeRes: Int = when (IconStyleExperiment.getStyle()) {
                1 -> R.raw.icon_media_like
                2 -> R.raw.icon_exp_exp_01_icon_media_like
                3 -> R.raw.icon_exp_exp_02_icon_media_like
                else -> R.raw.icon_color_like_shadow_alt_1
            }
            (likeIcon.value as TuxIconView?)?.setTuxIcon(TuxIconParams().apply { iconRes = likeRes })

            val commentRes: Int = when (IconStyleExperiment.getStyle()) {
                1 -> R.raw.icon_media_comment
                2 -> R.raw.icon_exp_exp_01_icon_media_comment
                3 -> R.raw.icon_exp_exp_02_icon_media_comment
                else -> R.raw.icon_color_comment_shadow_alt_1
            }
            (commentIcon.value as TuxIconView?)?.setTuxIcon(TuxIconParams().apply {
                iconRes = commentRes
                tintColorAttr = R.attr.es
            })

            val favoriteRes: Int = when (IconStyleExperiment.getStyle()) {
                1 -> R.raw.icon_media_favoriate
                2 -> R.raw.icon_exp_exp_01_icon_media_favoriate
                3 -> R.raw.icon_exp_exp_02_icon_media_favoriate
                else -> R.raw.icon_color_bookmark_shadow_alt_1
            }
            (favoriteIcon.value as TuxIconView?)?.setTuxIcon(TuxIconParams().apply { iconRes = favoriteRes })

            val shareRes: Int = when (IconStyleExperiment.getStyle()) {
                1 -> R.raw.icon_media_share
                2 -> R.raw.icon_exp_exp_01_icon_media_share
                3 -> R.raw.icon_exp_exp_02_icon_media_share
                else -> R.raw.icon_color_share_shadow_alt_2
            }
            (shareIcon.value as TuxIconView?)?.setTuxIcon(TuxIconParams().apply { iconRes = shareRes })
        }
        (previewCard.value as TuxTextView?)?.setTuxFont(102)
        (subtitleText.value as TuxTextView?)?.setTuxFont(42)
        (captionText.value as TuxTextView?)?.setTuxFont(22)
        applyFontSizeLevel(fontSizeIndex)
        ForestHolder.getForest().fetchResourceAsync(
            "",
            RequestParams().also {
                it.channel = "tiktok_dynamic_font_page"
                it.bundle = "dynamic_font_page_background.png"
            },
            AwS558S0100000_24_I1(this, 950)
        )
        DisplayUtils2.setLightStatusBar(activity, false)
        if (context != null) {
            DisplayUtils2.setStatusBarColor(0, activity)
        }
        previousFontSizeIndex = fontSizeIndex
        updateLogoIcon(DimenUtils.roundToInt(DpConverter.dpToPx(48)))
        if (context?.let { DarkModeChecker.isDarkMode(it) } == true) {
            (previewBackground.value as View?)?.let {
                it.setBackground(context?.let { ctx ->
                    GradientDrawableBuilder().apply {
                        colorAttr = R.attr.a0b
                        topLeftRadius = DpConverter.dpToPx(16)
                        bottomLeftRadius = DpConverter.dpToPx(16)
                    }.build(ctx)
                })
            }
        } else {
            (previewBackground.value as View?)?.let {
                it.setBackground(context?.let { ctx ->
                    GradientDrawableBuilder().apply {
                        colorAttr = R.attr.a0_
                        topLeftRadius = DpConverter.dpToPx(16)
                        bottomLeftRadius = DpConverter.dpToPx(16)
                    }.build(ctx)
                })
            }
        }
        (fontSizeSlider.value as FontSizeSlider?)?.setIndicator(fontSizeIndex)
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            OnBackPressedHelper.addCallback(dispatcher, viewLifecycleOwner, AwS564S0100000_30_I1(this, 300), 2)
        }
        (navBar.value as TuxNavBar?)?.setNavActions(NavActionsBuilder().apply {
            addStartActions(NavIconAction().apply {
                val backIcon = TuxIconParams().apply {
                    iconRes = R.raw.icon_chevron_left_offset_ltr
                    tintColorAttr = R.attr.a2a
                }
                applyDefaults()
                icon = backIcon
                setOnClick(AwS533S0100000_30_I1(this@DynamicFontSizeFragment, 724))
            })
            title = NavTitle().apply {
                text = this@DynamicFontSizeFragment.context?.getString(R.string.ose) ?: ""
            }
        })
        (navBar.value as TuxNavBar?)?.setNavBackground(0)
        (previewCard.value as ActionButton2?)?.let {
            ViewUtils.setOnClickListener(it, ACListenerS111S0200000_30_I1(this, view, 41))
        }
        (previewCard.value as ActionButton2?)?.background = context?.let {
            GradientDrawableBuilder().apply {
                colorAttr = R.attr.a0r
                cornerRadius = DpConverter.dpToPx(8)
            }.build(it)
        }
        (fontSizeSlider.value as FontSizeSlider?)?.setOnSliderListener(FontSizeSliderListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = ViewUtils.inflate(inflater, R.layout.fca, container, false)
        runCatching {
            if (rootView != null) {
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this@DynamicFontSizeFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return rootView
    }

    companion object {

        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpPTs6JiJiOS40LWHELIOSstKiw2OzYlKyY/ITE1ZwsqJiQhICwVJys4GiYpLQM+KCg+LSs4"

    }

}
