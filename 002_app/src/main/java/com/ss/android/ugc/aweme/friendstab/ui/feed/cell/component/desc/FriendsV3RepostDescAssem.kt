/*
 * Builds the caption for repost feed cells. onBind takes the repost model's text, adds click and
 * bold spans over the mention ranges listed in its extras, and, under an experiment, renders the
 * emoji ranges. It then wraps the result in a localized template split at its "%1$s" placeholder.
 * getTrackParams later reads the caption view's text and line count that onBind set. A feed config
 * flag decides whether the mention color and the split template are cached in fields or recomputed
 * on every bind.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.desc

import app.AbilityLocator
import app.AttrResolver
import app.ui.AwemeFeedItem
import app.ui.EmojiSpan2
import app.ui.ExperimentFlags30
import app.ui.LazyFactory3
import app.ui.LazyValue4
import app.ui.ListUtils11
import app.ui.MentionClickListener2
import app.ui.MentionClickSpan2
import app.MentionTextFormatter
import app.ui.ParamsHolder
import app.ui.ProtocolRegistry
import app.ui.RepostDescRouteHandler
import app.ui.RepostDescRouteListener
import app.ui.RepostFeedItem
import app.ui.SomeFeedConfigs
import app.ui.ViewFactory6

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3RepostModel
import com.ss.android.ugc.aweme.friendstab.repo.RepostTextExtra
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CellTrackParamsProtocol

import kotlin.jvm.internal.AwS529S0100000_26_I1

import online.lihon.tiktok.R

class FriendsV3RepostDescAssem : BaseFriendsV3CellUISlotAssem(), FriendsV3CellTrackParamsProtocol {
    @JvmField
    var cachedSplitParts: List<String>? = null
    @JvmField
    var cachedMentionColor: Int? = null
    @JvmField
    val descLazy: LazyValue4<*> = LazyFactory3.create(AwS529S0100000_26_I1(this, 433))
    /**
     * Created on first access with no locking, so it must only be read on one thread; every caller
     * casts its value to TextView.
     */
    @JvmField
    val captionView: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 432))
    /**
     * Shared mention click listener when the flag is on; otherwise onBind creates a new
     * RepostDescRouteListener on each bind.
     */
    @JvmField
    val routeHandler: RepostDescRouteHandler = RepostDescRouteHandler(this)

    override fun onBeforeDestroy() {
        // Undoes the registration made in onCreate.
        ProtocolRegistry.unregister(AbilityLocator.find(this), FriendsV3CellTrackParamsProtocol::class.java, this)
    }

    override fun initLayout() {
        ViewFactory6.runInSlotTrace(this, R.layout.cdp) { super.initLayout() }
    }

    override fun acceptsModel(o: Any?): Boolean {
        return o is RepostFeedItem
    }

    override fun layoutId(): Int {
        return R.layout.cdp
    }

    /**
     * "is_unfold_caption" is "0" on both paths, and "caption_lines" is an Int while the other
     * values are strings.
     */
    override fun getTrackParams(): Map<String, Any> {
        val holder: ParamsHolder? = contentHolder
        if (holder?.item !is RepostFeedItem) {
            return emptyMap()
        }
        val text: CharSequence? = (captionView.value as AppCompatTextView).getText()
        if (text.isNullOrEmpty()) {
            return mapOf("is_with_caption" to "0", "is_unfold_caption" to "0", "caption_lines" to "0")
        }
        return mapOf(
            "is_with_caption" to "1",
            "is_unfold_caption" to "0",
            "caption_lines" to (captionView.value as TextView).getLineCount()
        )
    }

    override fun hasData(list: List<*>?): Boolean {
        return !ListUtils11.isEmpty(list)
    }

    /**
     * When the context is null or the item is not a RepostFeedItem, nothing is set, so the caption
     * keeps whatever text an earlier bind gave it.
     */
    override fun onBind(o: Any?) {
        val item: AwemeFeedItem? = o as AwemeFeedItem?
        val context: Context? = getView4().getContext()
        if (context != null && item is RepostFeedItem) {
            val model: FriendsV3RepostModel = item.getRepostModel()
            val repostText: String? = model.repostText
            val repostTextExtra: List<RepostTextExtra>? = model.repostTextExtra
            val builder: SpannableStringBuilder
            // Null or empty repost text still goes through the template below, with nothing
            // between the prefix and the suffix.
            if (repostText.isNullOrEmpty()) {
                builder = SpannableStringBuilder("")
            } else if (repostTextExtra != null && !repostTextExtra.isEmpty()) {
                builder = SpannableStringBuilder(repostText)
                val feedConfigLazy = SomeFeedConfigs.feedConfigLazy
                val listener: MentionClickListener2 =
                    if (feedConfigLazy.value as Boolean) routeHandler else RepostDescRouteListener(this)
                val mentionColor: Int
                if (feedConfigLazy.value as Boolean) {
                    val cached: Int? = cachedMentionColor
                    if (cached != null) {
                        mentionColor = cached
                    } else {
                        mentionColor = getContext()?.let { AttrResolver.getColor(R.attr.a2a, it) } ?: 0
                        cachedMentionColor = mentionColor
                    }
                } else {
                    mentionColor = getContext()?.let { AttrResolver.getColor(R.attr.a2a, it) } ?: 0
                }
                // A missing offset becomes 0. For example, spanStart 3 with spanEnd null gives
                // 3..0, which fails the check and is skipped. Both offsets missing gives the empty
                // range 0..0, which passes.
                for (extra in repostTextExtra) {
                    // Emoji entries are handled separately below
                    if (extra.mentionType == 10) {
                        continue
                    }
                    val start: Int = extra.spanStart ?: 0
                    val end: Int = extra.spanEnd ?: 0
                    val clickSpan = MentionClickSpan2(listener, mentionColor, extra)
                    val length: Int = builder.length
                    // Ranges are checked against the bare repost text because the template prefix
                    // is only inserted afterwards. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
                    // inserted at a span's start moves the span instead of widening it.
                    if (start >= 0 && end <= length && start <= end) {
                        try {
                            builder.setSpan(clickSpan, start, end, 33)
                        } catch (e: Throwable) {
                            // span failures are ignored
                        }
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        try {
                            builder.setSpan(boldSpan, start, end, 33)
                        } catch (e: Throwable) {
                            // span failures are ignored
                        }
                    }
                }
                // Only extras of type 10 that have a non-empty emojiId and both offsets are
                // collected. Unlike the mention pass, their ranges are not checked against the
                // text length here.
                if (ExperimentFlags30.isEnabled()) {
                    val viewContext: Context? = getContext()
                    if (viewContext != null) {
                        val emojis = ArrayList<EmojiSpan2>()
                        for (extra in repostTextExtra) {
                            if (extra.mentionType == 10) {
                                val emojiId: String? = extra.emojiId
                                if (emojiId != null && emojiId.length > 0) {
                                    val start: Int? = extra.spanStart
                                    if (start != null) {
                                        val end: Int? = extra.spanEnd
                                        if (end != null) {
                                            emojis.add(EmojiSpan2(start, end, emojiId))
                                        }
                                    }
                                }
                            }
                        }
                        if (!emojis.isEmpty()) {
                            MentionTextFormatter.format(viewContext, builder, emojis, captionView.value as View)
                        }
                    }
                }
            } else {
                // Text that has no extras is shown without spans.
                builder = SpannableStringBuilder(repostText)
            }

            // The template wraps the repost text around the "%1$s" placeholder
            val parts: List<String>
            if (SomeFeedConfigs.feedConfigLazy.value as Boolean) {
                var cached: List<String>? = cachedSplitParts
                if (cached == null) {
                    // If the template has no "%1$s", the split returns a single element and the
                    // suffix appended below becomes "".
                    cached = context.getText(2131839997).toString().split("%1\$s")
                    cachedSplitParts = cached
                }
                parts = cached
            } else {
                parts = context.getText(2131839997).toString().split("%1\$s")
            }
            val captionTextView: TextView = captionView.value as TextView
            // Inserting the prefix at 0 shifts every existing span right, so each span still
            // covers its own mention or emoji text.
            builder.insert(0, ListProtector.get(parts, 0) as CharSequence)
            builder.append(parts.getOrNull(1) ?: "")
            captionTextView.setText(builder)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Makes this cell available as a track-params provider until onBeforeDestroy removes it.
        ProtocolRegistry.register(
            AbilityLocator.find(this),
            FriendsV3CellTrackParamsProtocol::class.java,
            listOf<FriendsV3CellTrackParamsProtocol>(this)
        )
    }

    /**
     * LinkMovementMethod is what sends taps to the clickable spans in the caption text.
     */
    override fun onViewCreated(view: View) {
        (captionView.value as TextView).setMovementMethod(LinkMovementMethod.getInstance())
    }
}
