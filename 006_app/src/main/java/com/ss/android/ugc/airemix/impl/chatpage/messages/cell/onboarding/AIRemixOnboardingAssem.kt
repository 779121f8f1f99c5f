/*
 * Binds an onboarding chat cell. Each bind builds the description text, optionally with a
 * clickable privacy link, then a blank line and the main description, and puts it on the text
 * view. It then attaches a long-click listener and launches a coroutine in the cell's lifecycle
 * scope. Public helpers open a video or image detail page, resolve an entrance model that prefers
 * a cached copy, and post an action onto the rounded container's queue. Clear, pre-bind and unbind
 * do nothing, so views keep their last content until the next bind.
 */
package com.ss.android.ugc.airemix.impl.chatpage.messages.cell.onboarding

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.airemix.api.IAIRemixService
import com.ss.android.ugc.airemix.api.model.AIRemixAwemeEntranceModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import app.ui.AIRemixOnboardingItem
import helpers.AssemBindable
import app.ui.AvatarInitializer
import app.ui.BindCoroutineBlock
import app.ui.ButtonInitializer
import app.ui.ChatLogger2
import app.ui.ContainerInitializer
import app.ui.DescriptionInitializer
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EmptyStyleSpan
import app.ui.FetchAwemeBlock
import app.ui.IconInitializer
import app.ui.LinkClickSpan2
import app.ui.LinkInitializer
import app.ui.LongClickListener4
import app.ui.PostTextRunnable
import app.ui.PreloadAwemeBlock
import app.ui.RadiusCalculator
import app.ui.RadiusInitializer
import app.ui.SpanMarker
import app.ui.SubtitleInitializer
import app.ui.TextStyleSpan
import app.ui.TitleInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AIRemixOnboardingAssem : ReusedUISlotAssem<AIRemixOnboardingAssem>(), AssemBindable<AIRemixOnboardingItem> {

    val imageView: SmartImageView by lazy(AvatarInitializer(this))
    val radiusLayout: RadiusLayout by lazy(RadiusInitializer(this))
    private val title by lazy(TitleInitializer(this))
    private val subtitle by lazy(SubtitleInitializer(this))
    /**
     * Nullable. When it is absent, getAwemeModel skips the cache shortcut and hands a null
     * delegate to the fetch block.
     */
    private val aiRemixService: IAIRemixService? = pluggableSpi(IAIRemixService::class.java)

    private val description: AppCompatTextView by lazy(DescriptionInitializer(this))

    private val link by lazy(LinkInitializer(this))

    private val button by lazy(ButtonInitializer(this))

    private val icon by lazy(IconInitializer(this))

    private val container by lazy(ContainerInitializer(this))

    override fun getLayoutId(): Int = R.layout.item_layout_ai_remix_onboarding

    override fun onViewCreated(view: View) {
        // 16dp is converted to pixels and passed to RadiusCalculator with 0F, and the result
        // becomes the container's corner radius.
        radiusLayout.setRadius(DimenUtils.toPx(DpConverter.fromInt(16)).let {
            RadiusCalculator.calculate(it, 0F)
        })
    }

    override fun clearContent() {
        // do nothing
    }

    override fun onPreBind(item: Any) {
        // do nothing
    }

    /**
     * Accepts every item, so this cell binds whatever data it is given.
     */
    override fun canBind(data: Any) = true

    override fun onBind(item: AIRemixOnboardingItem) {
        ALog.i("AIRemixOnboardingAssem", "onBind item: $item")
        // hasLink picks between the linked layout and the plain one.
        val showLinksOpt = item.hasLink

        val context = description.context
        // The main description appears in both branches. In the linked branch it comes after the
        // link and a blank line.
        val text = context.getString(R.string.ai_remix_onboarding_description_1)

        if (showLinksOpt) {
            // Without this movement method, click spans in the text would not receive taps.
            description.movementMethod = LinkMovementMethod.getInstance()

            val text1 = context.getString(R.string.ai_remix_onboarding_description_2)
            val text2 = context.getString(R.string.ai_remix_onboarding_privacy_link)

            val content = StringBuilder().apply {
                append(text1)
                append(text2)
                append("\n\n")
                append(text)
            }.toString()

            val spannable = SpannableString(content)
            // The link covers only text2. For example, if text1 has 20 chars and text2 has 14, the
            // span runs over [20, 34).
            val linkStart = text1.length
            val linkEnd = linkStart + text2.length
            val linkSpan = LinkClickSpan2(context)
            // 0x11 is SPAN_INCLUSIVE_EXCLUSIVE. If setSpan throws, the text is still shown, just
            // without this span.
            try {
                spannable.setSpan(linkSpan, linkStart, linkEnd, 0x11)
            } catch (e: Throwable) {
                // a span that cannot be applied is skipped
            }

            // Styles the same range as the click span, so the link text looks different from the
            // text around it.
            val styleSpan = TextStyleSpan(102, false)
            try {
                spannable.setSpan(styleSpan, linkStart, linkEnd, 0x11)
            } catch (e: Throwable) {
                // a span that cannot be applied is skipped
            }

            val emptySpan = EmptyStyleSpan()
            val length = spannable.length
            try {
                // 0x21 is SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers the whole text from 0 to
                // its length.
                spannable.setSpan(emptySpan, 0, length, 0x21)
            } catch (e: Throwable) {
                // a span that cannot be applied is skipped
            }
            setDescription(spannable)
        } else {
            val content = text
            val spannable = SpannableString(content)
            val emptySpan = EmptyStyleSpan()
            val length = spannable.length
            try {
                spannable.setSpan(emptySpan, 0, length, 0x21)
            } catch (e: Throwable) {
                // a span that cannot be applied is skipped
            }
            setDescription(spannable)
        }
        // The listener receives this cell and the current item, and it replaces any listener set
        // by an earlier bind.
        view.setOnLongClickListener(LongClickListener4(this, item))
        // A new coroutine is launched on every bind, including rebinds that come with payloads.
        lifecycleScope.launch(block = BindCoroutineBlock(this))
    }

    /**
     * An empty id returns without navigating. Images open the story route with the id in the path.
     * Everything else opens the video detail route with the id as the "id" parameter.
     */
    fun openAweme(awemeId: String, isImage: Boolean) {
        if (awemeId.isEmpty()) return
        if (isImage) {
            SmartRouter.buildRoute(imageView.context, "aweme://story/detail/$awemeId").open()
        } else {
            SmartRouter.buildRoute(imageView.context, "aweme://aweme/detail").withParam("id", awemeId).open()
        }
    }

    /**
     * Empty id gives null. On a cache hit, the cached model returns at once while an IO refresh
     * runs. On a miss, the model is fetched on IO, and a null result falls back to a second cache
     * read.
     */
    suspend fun getAwemeModel(awemeId: String): AIRemixAwemeEntranceModel? {
        if (awemeId.isEmpty()) {
            ChatLogger2.log("AIRemixOnboardingAssem", "getAwemeModel: awemeId is null", null)
            return null
        }

        val remixDelegate = aiRemixService?.getRemixDelegate()
        val syncModel = remixDelegate?.getCachedAwemeModel(awemeId)
        if (remixDelegate != null && syncModel != null) {
            // Cached model is returned at once; the aweme is refreshed in the background
            lifecycleScope.launch(Dispatchers.IO, block = PreloadAwemeBlock(remixDelegate, awemeId))
            return syncModel
        }
        // With a null delegate, the fallback read is also null.
        return withContext(Dispatchers.IO, FetchAwemeBlock(remixDelegate, awemeId))
            ?: remixDelegate?.getCachedAwemeModel(awemeId)
    }

    /**
     * The text is read back from the view before spans are removed, because the view may hold its
     * own Spannable. Every SpanMarker span across the full length is stripped. If the view's text
     * is not Spannable, nothing is removed.
     */
    fun setDescription(string: SpannableString) {
        description.text = string
        val spannedOrNull = (description.text as? Spannable)
        spannedOrNull?.let {
            val origin = SpanMarker::class.java
            spannedOrNull.getSpans(0, spannedOrNull.length, origin).forEach { span ->
                spannedOrNull.removeSpan(span)
            }
        }
    }

    fun postAwemeAction(awemeId: String, isImage: Boolean, option: Boolean) {
        // Posting to the container's queue runs the runnable after the work already queued on that
        // view's thread.
        HandlerHook.viewPost(radiusLayout, PostTextRunnable(this, awemeId, isImage, option))
    }

    /**
     * Payloads are ignored, and the item is fully rebound.
     */
    override fun onBindWithPayloads(item: AIRemixOnboardingItem, payloads: List<Any?>) {
        onBind(item)
    }

    override fun unBind() {
        // do nothing
    }
}
