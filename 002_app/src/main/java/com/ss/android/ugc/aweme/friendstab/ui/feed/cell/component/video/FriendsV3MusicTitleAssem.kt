/*
 * Extends the shared video music-title component for friends-feed cells: it inflates its own
 * layout, can show a music icon or cover image, and paints the scrolling title with a horizontal
 * fading-edge shader. onViewCreated subscribes to the cell-area view model through
 * CellVisibleSelector and to the music-title view model through the title and marquee-size
 * selectors. When the anchor config is enabled with display type 1, it also wires a click listener
 * and an icon subscription. The fading edge blends the text colour with a fade colour: a lazy
 * value in negative experiment groups, otherwise the text colour with alpha zero, cached after
 * first use.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video

import app.ui.AnchorGate
import app.ui.AssemVMFactory
import app.ui.CellVisibleSelector
import app.ui.ColorHelper
import app.ui.CoverUrlResolver
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.FeedExperiment
import app.ui.ImageLoader
import app.ui.ImageScaleType
import app.ui.LayoutInflateHelper
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.MarqueeHeightSelector
import app.ui.MarqueeWidthSelector
import app.ui.MusicCellAreaFactory
import app.ui.MusicCoverBadgeTransform
import app.ui.MusicIconSelector
import app.ui.MusicTitleSelector
import app.ui.MusicTitleVMFactory
import app.ui.ReflectionBridge
import app.ui.StringBuilderPool
import app.ui.SubscribeHelper
import app.ui.TuxIconParams
import app.ui.UrlModelConverter
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils

import callbacks.IconClickListener
import callbacks.MusicTitleVMProducer

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3CellAreaViewModel

import kotlin.jvm.internal.AwS465S0200000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS605S0100000_40_I1
import kotlin.jvm.internal.AwS635S0100000_40_I1

import online.lihon.tiktok.R

public class FriendsV3MusicTitleAssem : VideoMusicTitleAssem() {
    /**
     * Stays null until fadeEdgeColor first runs in a non-negative experiment group.
     */
    @JvmField
    var cachedTransparentColor: Int? = null
    @JvmField
    val experimentGroup: Int = FeedExperiment.group
    @JvmField
    val textColorLazy: LazyValue<Int> = LazyFactory.createWithMode(LazyMode.NONE, AwS543S0100000_40_I1(this, 1399))
    /**
     * Null unless experimentGroup is negative; fadeEdgeColor checks the same condition before it
     * dereferences this value.
     */
    @JvmField
    val fadeColorLazy: LazyValue<Int>? = if (experimentGroup < 0) LazyFactory.createWithMode(LazyMode.NONE, AwS543S0100000_40_I1(this, 1398)) else null

    private val musicTitleVM: VideoMusicTitleVM by ReflectionBridge.classRef(VideoMusicTitleVM::class.java).let { vmClass ->
        ViewModelLazyFactory.assemViewModel(this, AssemVMFactory.ownerProducer(this, vmClass), null, DslBuilderHolder.DEFAULT, MusicTitleVMProducer(vmClass, 540), null, MusicTitleVMFactory.INSTANCE)
    }

    @JvmField
    val cellAreaVM: LazyValue<FriendsV3CellAreaViewModel> = ViewModelLazyFactory.cellViewModel(this, ReflectionBridge.classRef(FriendsV3CellAreaViewModel::class.java), MusicCellAreaFactory.INSTANCE)
    /**
     * Unlike fadeColorLazy, this value is created for every experiment group.
     */
    @JvmField
    val deferredValue: LazyValue<*> = LazyFactory.create(AwS543S0100000_40_I1(this, 1400))

    fun textColor(): Int {
        return textColorLazy.value
    }

    override fun onBindIcon() {
        super.onBindIcon()
        // Uses the same gate as onViewCreated, so the icon is bound only where it also got its
        // listener and subscription.
        if (AnchorGate.getConfig().enabled && AnchorGate.getConfig().displayType == 1) {
            val musicIcon = getContentView().findViewById<TuxIconView>(R.id.pm3)
            if (musicIcon != null) {
                bindMusicIcon(musicIcon)
            }
        }
    }

    override fun inflateLayout() {
        LayoutInflateHelper.inflate(this, R.layout.bad, AwS543S0100000_40_I1(this, 1401))
    }

    fun bindMusicIcon(view: TuxIconView) {
        val holder = contentHolder
        // Requires a bound VideoItemParams; a null holder or any other item type makes this cast
        // throw.
        val aweme: Aweme = (holder?.item as VideoItemParams).aweme
        val model: ImageUrlModel = UrlModelConverter.toImageUrlModel(CoverUrlResolver.resolve(aweme))
        // With no cover URL, the view falls back to wrap-content size (-2) and shows a 14dp tinted
        // music-note icon instead of an image.
        if (model.isEmpty()) {
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            // Resetting the size matters because a reused view may still hold the 20dp square set
            // by the cover branch.
            layoutParams.width = -2
            layoutParams.height = -2
            ViewUtils.setLayoutParams(view, layoutParams)
            val iconParams = TuxIconParams()
            iconParams.width = DimenUtils.round(DpConverter.dp(14))
            iconParams.height = DimenUtils.round(DpConverter.dp(14))
            iconParams.iconRes = R.raw.icon_music_note_s_alt
            iconParams.tintColorAttr = R.attr.er
            iconParams.autoMirrored = true
            view.setTuxIcon(iconParams)
            return
        }
        // The view and the image request share one size, so the cover is centre-cropped into a
        // 20dp square.
        val size = DimenUtils.round(DpConverter.dp(20))
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = size
        layoutParams.height = size
        ViewUtils.setLayoutParams(view, layoutParams)
        val request = ImageLoader.load(model)
        request.width = size
        request.height = size
        request.scaleType = ImageScaleType.CENTER_CROP
        request.transform(MusicCoverBadgeTransform(view.context))
        // Colour 0 is fully transparent, so nothing shows until the cover loads.
        request.placeholder(ColorDrawable(0))
        request.into(view)
        ViewUtils.submitRequest(request)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        if (AnchorGate.getConfig().enabled && AnchorGate.getConfig().displayType == 1) {
            val musicIcon = getContentView().findViewById<TuxIconView>(R.id.pm3)
            if (musicIcon != null) {
                ViewUtils.setOnClickListener(musicIcon, IconClickListener(this, 54))
                SubscribeHelper.selectSubscribe(this, musicTitleVM, MusicIconSelector.INSTANCE, null, AwS465S0200000_40_I1(this, musicIcon, 5), 6)
            }
        }

        // Reading cellAreaVM.value here creates the cell-area view model if it does not exist yet.
        SubscribeHelper.selectSubscribe(this, cellAreaVM.value, CellVisibleSelector.INSTANCE, null, AwS605S0100000_40_I1(this, 23), 6)
        SubscribeHelper.selectSubscribe(this, musicTitleVM, MusicTitleSelector.INSTANCE, null, AwS605S0100000_40_I1(this, 24), 6)
        val value: VideoMusicTitleVM = musicTitleVM
        // Subscribes to width and height together, with the dispatcher config chosen by whether
        // the view model is used in a reused scene.
        selectSubscribe(value, MarqueeWidthSelector.INSTANCE, MarqueeHeightSelector.INSTANCE, DispatcherProvider.configFor(value.usedInReusedScene), null, AwS635S0100000_40_I1(this, 3))
    }

    fun updateMarqueeFadingEdge(width: Int, height: Int) {
        StringBuilderPool.release(StringBuilderPool.acquire().append("updateMarqueeFadingEdge, width = ").append(width).append(", height = ").append(height))
        val widthF = width.toFloat()
        // Fade over a quarter of the width, at most 100px, on both ends.
        val fadeRatio = Math.min(100.0f, widthF / 4.0f) / widthF
        // The stops at 0, r, 1 - r and 1 fade from the edge colour into solid text colour and
        // back, and CLAMP holds the end colours past the bounds.
        val gradient = LinearGradient(0.0f, 0.0f, widthF, 0.0f, intArrayOf(fadeEdgeColor(), textColor(), textColor(), fadeEdgeColor()),
            floatArrayOf(0.0f, fadeRatio, 1.0f - fadeRatio, 1.0f), Shader.TileMode.CLAMP)
        val marquee = marqueeView
        // With no marquee view the gradient is built and then dropped.
        if (marquee != null) {
            marquee.setTextShader(gradient)
        }
    }

    fun fadeEdgeColor(): Int {
        if (experimentGroup < 0) {
            return fadeColorLazy!!.value
        }
        // The transparent colour is worked out once from textColor and reused on later calls.
        var color = cachedTransparentColor
        if (color == null) {
            color = ColorHelper.withAlpha(textColor(), 0)
            cachedTransparentColor = color
        }
        return color
    }

    /**
     * inflateLayout is overridden above, so this is the only way here to reach the parent's layout
     * inflation.
     */
    private fun superInflateLayout() {
        super.inflateLayout()
    }

    companion object {
        @JvmStatic
        fun callSuperInflateLayout(assem: FriendsV3MusicTitleAssem) {
            assem.superInflateLayout()
        }
    }

}
