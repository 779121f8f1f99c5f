/*
 * Binds a portrait-card chat item into a reusable slot: four text rows, a cover image, an avatar
 * image, and a rounded card background. The views are lazy handles resolved on first `.value`
 * access. `onViewCreated` sets the cover's corner radii and the card click listener once per
 * created view, while `onBind` and `bindPayloads` push item data on every bind. A full bind runs
 * `bindCardContent`, then `updateCardBackground`, then sets the rounding params. A payload bind
 * repeats only the steps flagged by each `PortraitPayload`. `ChatRoomScope` is the only parent
 * scope declared.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.portrait

import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.views.RoundingCornerLayoutCL
import common.AbilityBinder
import common.AssemBindable
import common.BackgroundStyleGate
import common.ChatItemData
import common.CornerRadiusHelper
import common.CornerRadiusTarget
import common.ImageDisplayer
import common.ImageLoader
import common.ImageProcessorFactory
import common.LazyFactory
import common.LazyValue
import common.ListFactory
import app.ui.PayloadItem
import common.PortraitBackgroundConfig
import common.PortraitCardContent
import common.PortraitCardItem
import common.PortraitPayload
import app.ui.RoundedBackgroundHelper
import app.ui.ScopeChecker
import app.ui.TitleDescriptor
import common.TitleFormatter
import common.ViewUtils
import kotlin.jvm.internal.AwS532S0100000_29_I1
import lambdas.ViewClickListener
import online.lihon.tiktok.R

class PortraitCardReusedUISlot : ReusedUISlotAssem<PortraitCardReusedUISlot>(), AssemBindable, AbilityBinder {

    init {
        // Init blocks and property initialisers run in declaration order, so this call runs during
        // construction before any of the lazy view fields below exist.
        checkSupervisorPrepared()
    }

    /**
     * Lazy handles to the card's views; each use site reads `.value` and casts it to the view type
     * it needs.
     */
    @JvmField
    val cardLayout: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 567))
    @JvmField
    val coverImage: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 569))
    @JvmField
    val avatarImage: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 565))
    @JvmField
    val nameView: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 566))
    @JvmField
    val titleView: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 571))
    @JvmField
    val subtitleView: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 570))
    @JvmField
    val tagView: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 568))

    /**
     * Pairs each text row with its descriptor, formats the descriptor against the container's
     * context, and shows or hides the row; then starts the cover and avatar image loads. For
     * example, a subtitle descriptor that formats to "" sets that row to GONE, and a later bind
     * with text sets it back to VISIBLE, so a recycled slot never keeps a stale visibility.
     */
    fun bindCardContent(content: PortraitCardContent) {
        for (pair in ListFactory.of(
            arrayOf<Pair<Any?, Any?>>(
                Pair(nameView.value, content.name),
                Pair(titleView.value, content.title),
                Pair(subtitleView.value, content.subtitle),
                Pair(tagView.value, content.tag)
            )
        )) {
            // The list holds untyped pairs, so both sides are cast back here; a value of another
            // type fails the cast.
            val textView = pair.first as TuxTextView
            val descriptor = pair.second as TitleDescriptor
            val context = containerView.context
            val text = TitleFormatter.format(descriptor, context)
            textView.text = text
            // Rows without text are hidden
            ViewUtils.setVisibility(textView, if (text.length == 0) View.GONE else View.VISIBLE)
        }
        val coverRequest = ImageLoader.load(content.coverUrl)
        coverRequest.postProcessor = ImageProcessorFactory.create()
        coverRequest.into(coverImage.value as SmartImageView)
        // The request size is taken from the view's width and height at the moment of binding,
        // read after the view is set as the target.
        val coverWidth = (coverImage.value as View).width
        val coverHeight = (coverImage.value as View).height
        coverRequest.requestWidth = coverWidth
        coverRequest.requestHeight = coverHeight
        ImageDisplayer.display(coverRequest, "IMPortraitCard", null, false, null, null, null, 62)
        // The avatar follows the same load sequence as the cover, with its own display tag.
        val avatarRequest = ImageLoader.load(content.avatarUrl)
        avatarRequest.postProcessor = ImageProcessorFactory.create()
        avatarRequest.into(avatarImage.value as SmartImageView)
        val avatarWidth = (avatarImage.value as View).width
        val avatarHeight = (avatarImage.value as View).height
        avatarRequest.requestWidth = avatarWidth
        avatarRequest.requestHeight = avatarHeight
        ImageDisplayer.display(avatarRequest, "IMPortraitCardAvatar", null, false, null, null, null, 62)
    }

    override fun onViewCreated(view: View) {
        val context = containerView.context
        // The corner radius comes from a dimension resource and is converted to a float pixel
        // value.
        val radius = context.resources.getDimensionPixelSize(R.dimen.im_portrait_card_corner_radius).toFloat()
        // The first two entries get the radius and the last two get 0, so only one side of the
        // cover is rounded; a 16px dimension gives [16, 16, 0, 0].
        val radii = floatArrayOf(radius, radius, 0f, 0f)
        CornerRadiusHelper.applyCorners(coverImage.value as CornerRadiusTarget, radii)

        // The click listener is attached here rather than in `onBind`, so it is set once per
        // created view and not again on every rebind.
        ViewUtils.setClickListener(cardLayout.value as RoundingCornerLayoutCL, ViewClickListener(this, 36))
    }

    /**
     * Full bind: the content comes first, then the background, then the rounding params from the
     * same config.
     */
    override fun onBind(data: Any?) {
        val itemData = data as PortraitCardItem
        val content = itemData.content
        bindCardContent(content)

        val config = itemData.backgroundConfig()
        // The background is only drawn when `BackgroundStyleGate` is enabled, but the rounding
        // params on the next line are applied in either case.
        updateCardBackground(config)
        (cardLayout.value as RoundingCornerLayoutCL).setRoundingParams(config.roundingParams)
    }

    /**
     * Null or empty payloads mean a full rebind, the same as `onBind`. Otherwise only
     * `PayloadItem` entries that wrap a `PortraitPayload` are acted on, and other entries are
     * skipped. For example, a single payload with `updateContent` false and `updateBackground`
     * true reapplies only the background and rounding params. Each matching payload is applied in
     * turn, so two payloads with the same flag rebind that part twice.
     */
    override fun bindPayloads(data: ChatItemData, payloads: List<*>?) {
        val itemData = data as PortraitCardItem
        if (payloads.isNullOrEmpty()) {
            bindCardContent(itemData.content)
            val config = itemData.backgroundConfig()
            updateCardBackground(config)
            (cardLayout.value as RoundingCornerLayoutCL).setRoundingParams(config.roundingParams)
        } else {
            val validPayloads = payloads.filterIsInstance<PayloadItem>()
            validPayloads.forEach { payload ->
                val portraitPayload = payload.payload as? PortraitPayload
                if (portraitPayload != null) {
                    if (portraitPayload.updateContent) {
                        bindCardContent(itemData.content)
                    }
                    if (portraitPayload.updateBackground) {
                        val config = itemData.backgroundConfig()
                        updateCardBackground(config)
                        (cardLayout.value as RoundingCornerLayoutCL).setRoundingParams(config.roundingParams)
                    }
                }
            }
        }
    }

    override fun checkParentScope() {
        // The check and the list returned by `getParentScopes` name the same single scope; keep
        // them in step when changing either.
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    override fun getLayoutResId(): Int = R.layout.im_portrait_card

    /**
     * Gated by `BackgroundStyleGate`; when the gate is off, the card keeps whatever background it
     * already has.
     */
    private fun updateCardBackground(config: PortraitBackgroundConfig) {
        if (BackgroundStyleGate.isEnabled()) {
            RoundedBackgroundHelper.applyBackground(cardLayout.value as View, config)
        }
    }

    override fun onDetach(data: Any?) {
    }

    override fun onRecycle() {
    }

    override fun unBind() {
    }

    /**
     * Accepts any data, so the cast in `onBind` is what rejects an item that is not a
     * `PortraitCardItem`.
     */
    override fun canBind(data: Any?): Boolean {
        return true
    }
}
