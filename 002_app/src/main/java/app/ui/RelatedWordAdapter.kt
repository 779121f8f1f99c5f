/*
 * Adapts a list of related search words to text rows held by SearchWordViewHolder. Callers set
 * relatedWords, searchContext and the highlight range before binding. They must set itemHeight
 * before rows are created, because only onCreateViewHolder reads it. Creation builds an
 * EllipsizeTextView when RichTextConfig enables rich text and a TuxTextView otherwise. Binding
 * copies the word and shared state into the holder, attaches touch handling and renders the text,
 * adding a trailing icon for words of type "2". With PerfSwitch on, both steps are timed through
 * perfStats and reported on PerfExecutor.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.spans.DrawableSpan
import app.touch.WordItemListener
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.RelatedWord
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import online.lihon.tiktok.R

class RelatedWordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Creation and binding share this object. Each call overwrites startTime when it begins and
     * reads it back when it ends.
     */
    private val perfStats: PerfStats by lazyLightweight { PerfStats() }
    var searchContext: ISearchContextAbility? = null
    /**
     * Changing this later does not resize rows that were already created.
     */
    var itemHeight = 0

    var relatedWords: List<RelatedWord> = listOf()
    /**
     * Both bounds start at -1 and are copied into every holder as it is bound.
     */
    var highlightStart: Int = -1
    var highlightEnd: Int = -1

    override fun getItemCount(): Int = relatedWords.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Two trace frames are entered with the same id. The inner one is exited right after the
        // holder is built, the outer one just before the method returns, and each is exited only
        // if enter returned true.
        val traceOuter = MethodIDManager.enter(202402)
        val traceInner = MethodIDManager.enter(202402)
        if (PerfSwitch.isEnabled()) {
            perfStats.startTime = System.currentTimeMillis()
        }

        val padding = SearchWordViewHolder.horizontalPadding
        val height = itemHeight
        // Mode 1 and mode 2 each have their own background attribute, and any other mode falls
        // back to a third.
        val highLightColorAttr = when (ListStyleConfig.mode) {
            1 -> R.attr.a0q
            2 -> R.attr.a27
            else -> R.attr.br
        }
        // Rich mode sizes the view through MATCH_PARENT-width layout params of itemHeight. The
        // plain view gets WRAP_CONTENT width and has its height set directly. Both wrap at two
        // lines and end with an ellipsis.
        val textView =
            if (RichTextConfig.richTextEnabled) {
                EllipsizeTextView(parent.context).apply {
                    textDirection = View.TEXT_DIRECTION_LOCALE
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    setPaddingRelative(SearchWordViewHolder.horizontalPadding, 0, SearchWordViewHolder.horizontalPadding, 0)
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    // An attribute that does not resolve gives a color of 0.
                    setBackgroundColor(
                        AttrResolver.resolveColor(
                            highLightColorAttr,
                            parent.context
                        ) ?: 0
                    )
                    setTextColorRes(R.attr.uq)
                    setTuxFont(52)
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    val params =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    ViewLayoutHooks.onSetLayoutParams(this)
                    layoutParams = params
                }
            } else {
                TuxTextView(parent.context).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    setHeight(height)
                    textDirection = View.TEXT_DIRECTION_LOCALE
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    setPaddingRelative(SearchWordViewHolder.horizontalPadding, 0, SearchWordViewHolder.horizontalPadding, 0)
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    setBackgroundColor(
                        AttrResolver.resolveColor(
                            highLightColorAttr,
                            parent.context
                        ) ?: 0
                    )
                    setTextColorRes(R.attr.uq)
                    setTuxFont(52)
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
            }.also {
                // Both variants receive the same view id.
                it.id = R.id.ve0
            }

        val holder: RecyclerView.ViewHolder = SearchWordViewHolder(textView)
        if (PerfSwitch.isEnabled()) {
            val stats = perfStats
            val elapsed = System.currentTimeMillis() - stats.startTime
            // The elapsed time is measured on the calling thread, and only the reporting runs on
            // the executor.
            PerfExecutor.executorService.execute(CreateCostTask(elapsed, stats) {})
        }
        if (traceInner) {
            MethodIDManager.exit()
        }
        // Tagging errors are swallowed so creation still returns a holder.
        try {
            val itemView: View? = holder.itemView
            itemView?.setTag(R.id.ex3, ParentTagHelper.tagOf(parent))
        } catch (e: Throwable) {
        }
        // Stores the parent's hash code as a tag on the item view.
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        // Guards against a freshly created item view that is already attached to a parent
        run hook@{
            try {
                if (holder.itemView.parent != null) {
                    try {
                        // The setting defaults to true, and an error while reading it also leaves
                        // the guard on, so only an explicit false skips the detach.
                        if (!SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)) {
                            return@hook
                        }
                    } catch (e: Exception) {
                    }
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(SearchWordViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    // Detaching gives RecyclerView a parentless view to attach. Any exception in
                    // this block is logged and reported, not rethrown.
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewProxies.removeFromParent(holder.itemView, itemParent)
                    }
                }
            } catch (e: Exception) {
                HookExceptionLogger.log(e)
                ExceptionMonitor.report(e)
            }
        }
        // Records the holder class name after each creation.
        ViewHolderCreateTracker.lastHolderClass = SearchWordViewHolder::class.java.name
        if (traceOuter) {
            MethodIDManager.exit()
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws if a holder of another type is passed, but onCreateViewHolder only ever
        // creates SearchWordViewHolder.
        holder as SearchWordViewHolder
        if (PerfSwitch.isEnabled()) {
            perfStats.apply {
                this.startTime = System.currentTimeMillis()
            }
        }
        // A null result is handled below by leaving the rest of the bind undone.
        val wordInfo: RelatedWord? = ListProtector.get(relatedWords, position)
        val ability = searchContext
        // The adapter fields are copied into locals because inside with(holder) the holder's
        // properties of the same names shadow them.
        val highlightStart = this.highlightStart
        val highlightEnd = this.highlightEnd
        with(holder) {
            word = wordInfo
            // With no word, the holder keeps word = null and its text and listeners are left
            // unchanged.
            wordInfo ?: return@with
            this.searchContext = ability
            this.highlightStart = highlightStart
            this.highlightEnd = highlightEnd
            // A new listener is built on each bind, so the click and long-click handlers capture
            // this bind's word.
            textView.setOnTouchListener(
                WordTouchListener(this, this.itemView.context).apply {
                    this.clickAction = WordClickAction(this@with, wordInfo)
                    this.longClickListener = WordItemListener(this@with, wordInfo, 1)
                }
            )
            // The icon is the fire icon unless FireIconFlag is enabled, in which case it is the
            // rising-line icon.
            if (wordInfo.wordType == "2") {
                if (RichTextConfig.richTextEnabled) {
                    val iconSpan =
                        TuxIconParams().apply {
                            width = SearchWordViewHolder.iconWidth
                            height = SearchWordViewHolder.iconHeight
                            colorAttr = R.attr.a0r
                            iconRes = if (!FireIconFlag.enabled) R.raw.icon_fire_3_fill else R.raw.icon_arrow_broken_line_up
                        }.toSpan(
                            2,
                            itemView.context
                        )
                    // Adds 2 dp of spacing and passes in the view's RTL state.
                    iconSpan.applySpacing(
                        DensityUtils.toPx(DpConverter.toDp(2)),
                        0,
                        RtlUtils.isRtl(itemView)
                    )
                    // The icon span covers one space character, which goes to setEllipsisText
                    // together with the word text.
                    val spanStr = SpannableStringBuilder(" ").apply {
                        try {
                            setSpan(iconSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (e: Throwable) {
                        }
                    }
                    (textView as? EllipsizeTextView)?.setEllipsisText(
                        wordInfo.text,
                        spanStr,
                        false
                    )
                } else {
                    val drawable =
                        TuxIconParams().apply {
                            width = SearchWordViewHolder.iconWidth
                            height = SearchWordViewHolder.iconHeight
                            colorAttr = R.attr.a0r
                            iconRes = if (!FireIconFlag.enabled) R.raw.icon_fire_3_fill else R.raw.icon_arrow_broken_line_up
                        }.toDrawable(itemView.context).also {
                            // The bounds are set to the icon's width and height.
                            it.setBounds(0, 0, SearchWordViewHolder.iconWidth, SearchWordViewHolder.iconHeight)
                        }
                    val spanText = SpannableStringBuilder(wordInfo.text).apply {
                        val span = DrawableSpan(drawable).apply {
                            this.margin = DensityUtils.toPx(DpConverter.toDp(2))
                        }
                        // The span sits on the appended space, so for the word "abc" it covers
                        // indices 3 to 4 and the word itself stays unstyled.
                        append(" ")
                        try {
                            setSpan(span, length - 1, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        } catch (e: Throwable) {
                        }
                    }
                    textView.text = spanText
                }
            } else {
                // In rich mode, ellipsizing is turned off when TextStyleFlag is enabled.
                if (RichTextConfig.richTextEnabled) {
                    (textView as? EllipsizeTextView)?.setEllipsisText(
                        wordInfo.text,
                        ellipsize = !TextStyleFlag.isEnabled()
                    )
                } else {
                    textView.text = wordInfo.text
                }
            }
            // Highlight modes 1 and 2 replace the background set at creation, and any other mode
            // keeps it. An attribute that does not resolve also leaves the background unchanged.
            if (HighlightStyle.styleMode == 1 || HighlightStyle.styleMode == 2) {
                textView.run {
                    if (HighlightStyle.styleMode == 1) {
                        AttrResolver.resolveColor(R.attr.a25, context)
                            ?.let { setBackgroundColor(it) }
                    } else if (HighlightStyle.styleMode == 2) {
                        AttrResolver.resolveColor(R.attr.a0d, context)
                            ?.let { setBackgroundColor(it) }
                    }
                }
            }
        }

        // As in creation, the timing is taken here and the reporting runs on the executor.
        if (PerfSwitch.isEnabled()) {
            val stats = perfStats
            val elapsed = System.currentTimeMillis() - stats.startTime
            PerfExecutor.executorService.execute(BindCostTask(elapsed, stats) {})
        }
    }
}
