/*
 * Renders a shared-effect card in a chat: a title, a formatted use count, a cover image and an
 * action button inside a rounded layout. onViewCreated finds the text views and wires the button.
 * onBind binds the content and applies the card's rounding, and bindWithPayloads redoes only the
 * parts that flags mark as changed. Each content bind also reports a show event and replaces the
 * click listeners on the button and the rounded layout. The companion effectImpression reports a
 * click for the same card data, adding two cover report flags and a caller-supplied origin.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols

import android.view.View
import app.ui.ActionButton2
import app.ui.AssemViewModelFactory
import app.ui.CardCoverInfo
import app.ui.ChatMessage2
import app.ui.CountTextEntry
import app.ui.CountTextFormatter
import app.ui.CoverFactory
import app.ui.DslBuilderHolder
import app.ui.EffectChangeFlags
import app.ui.IMMediaCardReporter
import app.ui.IdentityFunction410
import app.ui.ImageLoadCallback7
import app.ui.ImageLoader
import app.ui.ImageLoader5
import app.ui.KClassLookup
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NoopComponentMarker
import app.ui.NumberFormatter
import app.ui.PayloadItem
import app.ui.PowerCellBindAdapter
import app.ui.RoundedBackgroundHelper
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ShareEffectCard
import app.ui.TitleDescriptor
import app.ui.UrlModelConverter
import app.ui.ViewUtils
import callbacks.ClickActionListener
import callbacks.ViewModelLambda
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.viewmodel.QuickChatViewModel
import com.ss.android.ugc.aweme.views.RoundingCornerLayoutLL
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import online.lihon.tiktok.R

class ShareEffectReusedUISlot : ReusedUISlotAssem<ShareEffectReusedUISlot>(), PowerCellBindAdapter<ShareEffectCard>, ScopeProvider {

    /**
     * Looked up in onViewCreated; while it is null, bindEffectContent skips the title.
     */
    @JvmField
    var titleView: TuxTextView? = null

    /**
     * Found through getView() rather than the view passed to onViewCreated; while it is null, the
     * count is skipped.
     */
    @JvmField
    var countView: TuxTextView? = null

    private val quickChatViewModel: QuickChatViewModel by KClassLookup.getKClass(QuickChatViewModel::class.java).let { viewModelClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, viewModelClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            ViewModelLambda(viewModelClass, 197),
            IdentityFunction410.INSTANCE,
            null,
            true
        )
    }

    /**
     * Rounded container, created on first access; onBind and coverChanged payloads set its
     * rounding and background.
     */
    @JvmField
    val roundedLayoutLazy: LazyValue<RoundingCornerLayoutLL> = LazyFactory.create(AwS532S0100000_29_I1(this, 531))

    /**
     * Cover image view, created on first access; it is the target of the image request.
     */
    @JvmField
    val effectImage: LazyValue<SmartImageView> = LazyFactory.create(AwS532S0100000_29_I1(this, 532))

    @JvmField
    val buttonLazy: LazyValue<ActionButton2> = LazyFactory.create(AwS532S0100000_29_I1(this, 533))

    /**
     * The button's click action is set once here, while bindEffectContent replaces the button's
     * click listener on every bind.
     */
    override fun onViewCreated(glassView: View) {
        titleView = glassView.findViewById(R.id.za1)
        countView = getView().findViewById(R.id.g0_)
        buttonLazy.value.setClickAction(AwS548S0100000_14_I1(this, 54))
    }

    /**
     * Unchecked cast: item must be a ShareEffectCard, or a ClassCastException is thrown.
     */
    override fun onBind(item: Any?) {
        val card = item as ShareEffectCard
        bindEffectContent(card.content, card.messageHolder.wrapper.message)
        roundedLayoutLazy.value.setRoundingParams(card.roundingParams.params)
        RoundedBackgroundHelper.applyRoundedBackground(roundedLayoutLazy.value, card.roundingParams)
    }

    /**
     * Tolerates nulls: a null effect gives an empty title, a count of 0 and no image request, and
     * a null message gives a null sender and conversation id in the report.
     */
    fun bindEffectContent(effect: CardCoverInfo?, message: ChatMessage2?) {
        titleView?.text = effect?.title ?: ""
        // The count text is rendered from both the raw number and the string produced by passing
        // it through NumberFormatter and then CountTextFormatter.
        countView?.let { countText ->
            countText.text = TitleDescriptor.renderer.render(
                CountTextEntry(
                    effect?.count ?: 0L,
                    CountTextFormatter.getInstance().format(NumberFormatter.format(effect?.count ?: 0L))
                ),
                getView().context
            )
        }
        effect?.cover?.let { cover ->
            if (cover.urlList.isNullOrEmpty()) {
                ViewUtils.setImageVisibility(View.VISIBLE, effectImage.value)
            } else {
                // Only a cover with at least one URL starts a load: the request is built from the
                // cover, attached to the image view, then passed to loadEffect with a callback
                // bound to this slot.
                val request = ImageLoader.load(UrlModelConverter.convert(cover))
                request.into(effectImage.value)
                ImageLoader5.loadEffect(request, "effect", ImageLoadCallback7(this, 6), false, null, null, null, 60)
            }
        }
        val sender: Long? = message?.sender
        val conversationId: String? = message?.conversationId
        val text = effect?.text ?: ""
        // "a:src" in the message ext holds the share source.
        val source = message?.ext?.get("a:src") ?: ""
        // A show event is reported on every content bind, including a payload rebind for a title
        // change.
        IMMediaCardReporter.reportShow(
            IMMediaCardReporter.INSTANCE,
            sender,
            null,
            conversationId,
            "share_effect",
            null,
            text,
            false,
            false,
            false,
            false,
            source,
            null,
            null,
            null,
            63424
        )
        // Both listeners are replaced on every bind, so a click acts on the currently bound
        // message and effect.
        ViewUtils.setButtonClickListener(buttonLazy.value, ClickActionListener(message, effect, this, 7))
        ViewUtils.setLayoutClickListener(roundedLayoutLazy.value, ClickActionListener(message, effect, this, 8))
    }

    override fun onDetached() {}

    override fun onPreBind(item: ShareEffectCard) {}

    override fun canBind(item: ShareEffectCard): Boolean = true

    /**
     * Requires ChatRoomScope as the parent scope, the same class that getParentScopes returns.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    /**
     * With null or empty payloads this does a full onBind. Otherwise only PayloadItem entries
     * carrying EffectChangeFlags count. For each one, titleChanged rebinds all content, including
     * the report and listeners, and coverChanged reapplies only the rounding and background.
     * Example: two flag payloads that both have titleChanged run bindEffectContent twice, and
     * payloads with no matching entries change nothing.
     */
    override fun bindWithPayloads(item: ShareEffectCard, payloads: List<*>?) {
        if (payloads.isNullOrEmpty()) {
            onBind(item)
            return
        }
        val effectPayloads = payloads
            .filterIsInstance<PayloadItem>()
            .mapNotNull { it.payload as? EffectChangeFlags }
        effectPayloads.forEach { flags ->
            if (flags.titleChanged) {
                bindEffectContent(item.content, item.messageHolder.wrapper.message)
            }
            if (flags.coverChanged) {
                roundedLayoutLazy.value.setRoundingParams(item.roundingParams.params)
                RoundedBackgroundHelper.applyRoundedBackground(roundedLayoutLazy.value, item.roundingParams)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.coh

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(ChatRoomScope::class.java)
    }

    override fun unBind() {}

    companion object {

        /**
         * Builds a click report for the card: empty text when the effect is null, the two
         * CoverFactory flags taken from the message, the caller's origin in from, and the share
         * source read from the message ext.
         */
        @JvmStatic
        fun effectImpression(effect: CardCoverInfo?, message: ChatMessage2?, from: String) {
            val reporter = IMMediaCardReporter.INSTANCE
            val sender: Long? = message?.sender
            val conversationId: String? = message?.conversationId
            val text = effect?.text ?: ""
            val firstFlag = CoverFactory.reportFlag(message)
            val secondFlag = CoverFactory.secondaryReportFlag(message)
            val source = message?.ext?.get("a:src") ?: ""
            IMMediaCardReporter.reportClick(
                reporter,
                sender,
                null,
                conversationId,
                "share_effect",
                "",
                text,
                firstFlag,
                secondFlag,
                false,
                false,
                false,
                from,
                source,
                null,
                null,
                52992
            )
        }
    }
}
