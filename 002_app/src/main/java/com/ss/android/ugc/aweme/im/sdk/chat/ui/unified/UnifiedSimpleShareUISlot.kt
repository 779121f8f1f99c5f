/*
 * Binds a chat bubble for a shared item, with a tinted icon, three text lines and an optional
 * cover image loaded from an avatar URL. A full bind from onBind, or from onBindPayloads with no
 * payloads, sets the rounding params, then applies the background config, then calls bindContent.
 * A payload bind repeats only the parts its flags name. onViewCreated sets colors, the click
 * listener and the bubble theme once, and only if the bubble view holder resolves. bindContent
 * resets the bubble to its icon state each time and switches to the cover only when the avatar has
 * URLs.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.unified

import app.ui.AbilityBinder
import app.ui.AssemBindable
import app.ui.AssemLazyValue
import app.ui.AssemVMProvider
import app.ui.BaseItem
import app.ui.BlurTransformEffect
import app.ui.BubbleStyler
import app.ui.BubbleViewHolder
import app.ui.ColorUtils
import app.ui.CoverLoadListener
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.PayloadItem
import app.ui.RoundedBackgroundHelper
import app.ui.ScopeChecker
import app.ui.TitleDescriptor
import app.ui.UnifiedPayload
import app.ui.UnifiedSimpleShareState
import app.ui.UrlModelConverter
import app.ui.ViewUtils
import app.ui.startLoad

import app.listener.ShareClickListener

import android.view.View
import android.widget.TextView

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.views.RoundingCornerLayoutLL

import kotlin.jvm.internal.AwS532S0100000_29_I1

import online.lihon.tiktok.R

class UnifiedSimpleShareUISlot :
    ReusedUISlotAssem<UnifiedSimpleShareUISlot>(),
    AssemBindable,
    AbilityBinder {

    /**
     * Resolved lazily through the view-model provider. When it yields null, onViewCreated returns
     * at once, so no colors, click listener or theme are applied.
     */
    val bubbleViewModel = AssemLazyValue(
        checkSupervisorPrepared(),
        AssemVMProvider(this, BubbleViewHolder::class.java, null)
    )

    /**
     * Each view field is resolved only on its first .value read. Callers cast it to the view type
     * they need, so a layout whose view type differs fails at that cast.
     */
    val roundingLayout = LazyFactory.create(AwS532S0100000_29_I1(this, 639))
    val coverImage = LazyFactory.create(AwS532S0100000_29_I1(this, 642))
    val iconView = LazyFactory.create(AwS532S0100000_29_I1(this, 643))
    val titleView = LazyFactory.create(AwS532S0100000_29_I1(this, 646))
    val subtitleView = LazyFactory.create(AwS532S0100000_29_I1(this, 640))
    val descriptionView = LazyFactory.create(AwS532S0100000_29_I1(this, 645))
    val backgroundView = LazyFactory.create(AwS532S0100000_29_I1(this, 638))
    val dividerView = LazyFactory.create(AwS532S0100000_29_I1(this, 641))
    val footerView = LazyFactory.create(AwS532S0100000_29_I1(this, 644))

    override fun isBindable(state: Any?): Boolean = true

    /**
     * The state must be a UnifiedSimpleShareState, or the cast throws ClassCastException.
     */
    override fun onBind(state: Any?) {
        val item = state as UnifiedSimpleShareState
        (roundingLayout.value as RoundingCornerLayoutLL).setRoundingParams(item.roundingParams().roundingParams)
        RoundedBackgroundHelper.applyConfig(roundingLayout.value as View, item.roundingParams())
        bindContent(item)
    }

    override fun onBindPayloads(
        item: BaseItem,
        payloads: List<*>?,
    ) {
        val state = item as UnifiedSimpleShareState
        // With null or empty payloads this does the same full bind as onBind.
        if (payloads.isNullOrEmpty()) {
            (roundingLayout.value as RoundingCornerLayoutLL).setRoundingParams(state.roundingParams().roundingParams)
            RoundedBackgroundHelper.applyConfig(roundingLayout.value as View, state.roundingParams())
            bindContent(state)
            return
        }

        // Only PayloadItem entries whose payload is a UnifiedPayload have any effect. With several
        // matching payloads, each flagged step runs once per payload, so content can be rebound
        // more than once.
        payloads
            .filterIsInstance<PayloadItem>()
            .forEach { payloadItem ->
                val pl = payloadItem.payload
                if (pl is UnifiedPayload) {
                    if (pl.backgroundChanged) {
                        (roundingLayout.value as RoundingCornerLayoutLL).setRoundingParams(state.roundingParams().roundingParams)
                        RoundedBackgroundHelper.applyConfig(roundingLayout.value as View, state.roundingParams())
                    }
                    if (pl.contentChanged) {
                        bindContent(state)
                    }
                }
            }
    }

    override fun onPreBind(state: Any?) {}

    override fun unBind() {}

    override fun onViewCreated(rootView: View) {
        // Everything below assumes the bubble view holder exists; without it the view keeps its
        // layout defaults.
        val viewHolder = bubbleViewModel.value as BubbleViewHolder? ?: return
        (roundingLayout.value as View).findViewById<View>(R.id.do_)
            ?.setBackgroundColor(ColorUtils.getAttrColor(R.attr.a0q))
        (backgroundView.value as View).setBackgroundColor(ColorUtils.getAttrColor(R.attr.a0q))
        ViewUtils.setOnClick(roundingLayout.value as RoundingCornerLayoutLL, ShareClickListener(this, 41))
        BubbleStyler.apply(viewHolder.theme, roundingLayout.value as View)
    }



    override fun onRecycle() {}


    override fun checkParentScope() {
        ScopeChecker.check(this,ChatRoomScope::class.java)
    }

    override fun getLayoutId(): Int = R.layout.cq3

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    /**
     * The cover view is cast as nullable, so every cover step is skipped when it is absent. The
     * icon view is cast as non-null.
     */
    val coverImageView: SmartImageView?
        get() = coverImage.value as SmartImageView?

    val tuxIconView: TuxIconView
        get() = iconView.value as TuxIconView

    /**
     * Example traces: a null avatarUrl leaves the icon shown and clears the cover's controller; an
     * empty urlList shows the icon and hides the cover; any other avatar shows the cover at alpha
     * 0 and starts a load.
     */
    fun bindContent(state: UnifiedSimpleShareState) {
        val content = state.content
        val iconRes = content.iconRes

        // The cover is hidden first so a recycled view never keeps an earlier cover over the icon.
        coverImageView?.let { ViewUtils.setVisibility(View.GONE, it) }

        // 48 dp is converted to pixels and rounded, and the same size is used for both height and
        // width.
        tuxIconView.setIconHeight(DimenUtils.roundToPx(DpConverter.dpToPx(48)))
        tuxIconView.setIconWidth(DimenUtils.roundToPx(DpConverter.dpToPx(48)))
        tuxIconView.setTintColorRes(R.attr.uq)
        tuxIconView.setIconRes(iconRes)
        ViewUtils.applyVisibility(tuxIconView, View.VISIBLE)
        ViewUtils.setVisibility(View.VISIBLE, backgroundView.value as View)

        ViewUtils.setVisibility(if (content.showFooter) View.VISIBLE else View.GONE, dividerView.value as View)

        (titleView.value as TextView).text = TitleDescriptor.format(content.title, requireRootView().context)
        ViewUtils.applyTextStyle(subtitleView.value as TuxTextView, content.subtitleStyle)
        (subtitleView.value as TextView).text = TitleDescriptor.format(content.subtitle, requireRootView().context)
        (descriptionView.value as TextView).text =
            content.descriptionRes?.let { requireRootView().context.getString(it) } ?: ""

        ViewUtils.setVisibility(if (content.showCover) View.VISIBLE else View.GONE, footerView.value as View)

        val avatarUrl = content.avatarUrl
        if (avatarUrl == null) {
            // Clearing the controller drops any image set by an earlier binding of this reused
            // view.
            coverImageView?.setController(null)
            return
        }
        if (avatarUrl.urlList.isNullOrEmpty()) {
            ViewUtils.applyVisibility(tuxIconView, View.VISIBLE)
            ViewUtils.setVisibility(View.VISIBLE, backgroundView.value as View)
            coverImageView?.let { ViewUtils.setVisibility(View.GONE, it) }
            return
        }

        // The cover becomes visible but fully transparent before loading starts.
        coverImageView?.let {
            ViewUtils.setVisibility(View.VISIBLE, it)
            ViewUtils.setAlpha(it, 0f)
        }

        // The request targets coverImageView, which may be null.
        val request = ImageLoader.load(UrlModelConverter.convert(avatarUrl))
        request.into(coverImageView)
        if ((currentHolder?.item as UnifiedSimpleShareState).content.showCover) {
            request.setPostProcessor(BlurTransformEffect(25, 1f, requireRootView().context))
        }
        // The load is started with this tag string and a CoverLoadListener that holds this slot.
        startLoad(request, "UnifiedSimpleShareViewHolders", CoverLoadListener(this))
    }

}
