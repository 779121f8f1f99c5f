/*
 * Adapts a flat list of Effect objects into list rows. Each row shows the effect name with the
 * search keyword highlighted, or hides that text when showName is false. Selection works through
 * refreshSelection, which posts PAYLOAD_SELECTION so only the badge's selected state is redrawn.
 * updateKeyword instead triggers a full rebind of every row so highlights are recomputed.
 */
package app.ui

import app.callbacks.ItemClickListener
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.effectmanager.effect.model.Effect
import online.lihon.tiktok.R

class EffectListAdapter2(
    val panelState: PanelUiState2,
    val effectResolver: EffectResolver,
    val onEffectClick: (Effect, Int) -> Unit,
) : DiffListAdapter<Effect, EffectListHolder2>(DIFF_CALLBACK) {

    var selectedEffectId: String? = null
    var keyword: String = ""
    /**
     * Read during full binds only; changing it alters rows only when they are next rebound.
     */
    var showName: Boolean = true

    fun refreshSelection(previousSelection: String?) {
        val selectedId = previousSelection ?: return
        // Matches on Effect.effectId directly; a null id or no match sends nothing.
        val position = differ.currentList.indexOfFirst { it.effectId == selectedId }
        if (position >= 0) {
            notifyItemChanged(position, PAYLOAD_SELECTION)
        }
    }

    fun updateKeyword(value: String) {
        if (keyword != value) {
            keyword = value
            // No payload is passed, so each row goes through the full bind and its highlight is
            // rebuilt; an unchanged keyword skips this.
            notifyItemRangeChanged(0, itemCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectListHolder2 {
        val inflater = ViewUtils.layoutInflater(parent.context)
        val itemView = ViewUtils.inflate(inflater, R.layout.err, parent, false)
        val holder = EffectListHolder2(itemView, panelState, effectResolver, onEffectClick)
        try {
            holder.itemView.setTag(R.id.ex3, HolderParentTag.of(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // Detach an item view that is already attached to another parent
            if (holder.itemView.parent != null) {
                // The setting read can only disable the detach; a failing read keeps the default
                // of true.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(EffectListHolder2::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val currentParent = holder.itemView.parent as ViewGroup?
                    if (currentParent != null) {
                        ViewUtils.removeFromParent(holder.itemView, currentParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            ExceptionMonitor.report(e)
        }
        ViewHolderTracker.lastHolderName = EffectListHolder2::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: EffectListHolder2, position: Int) {
        val effect = getItem(position)
        val itemIndex = position + 1
        val selectedId = selectedEffectId
        val keywordValue = keyword
        val showNameValue = showName

        // The name text and badge image are reset before binding so a recycled row does not carry
        // the previous effect's content.
        holder.indexView.text = ""
        holder.badgeView.imageView.setController(null)

        if (showNameValue) {
            ViewUtils.setVisibility(holder.indexView, View.VISIBLE)
            val nameView = holder.indexView
            val context = holder.itemView.context
            val name = effect.name ?: ""
            var text: CharSequence = name
            // Surrounding spaces in the keyword are ignored: for name "Glow Face" and keyword "
            // face ", the match starts at 5 and ends at 9, so "Face" is styled.
            val trimmedKeyword = keywordValue.trim()
            // Highlights the first case-insensitive match of the keyword in the name
            if (trimmedKeyword.isNotEmpty() && name.isNotEmpty()) {
                val start = name.indexOf(trimmedKeyword, 0, true)
                if (start >= 0) {
                    val end = trimmedKeyword.length + start
                    // If the attribute does not resolve, the color falls back to -1.
                    val highlightColor = AttrResolver.resolve(R.attr.a00, context) ?: -1
                    val spannable = SpannableString(name)
                    val styleSpan = HighlightStyleSpan(72, true)
                    try {
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A failing setSpan is
                        // ignored and the other span is still tried.
                        spannable.setSpan(styleSpan, start, end, 33)
                    } catch (e: Throwable) {
                    }
                    val colorSpan = ForegroundColorSpan(highlightColor)
                    try {
                        spannable.setSpan(colorSpan, start, end, 33)
                    } catch (e: Throwable) {
                    }
                    text = spannable
                }
            }
            nameView.text = text
        } else {
            ViewUtils.setVisibility(holder.indexView, View.GONE)
        }

        EffectBadgeBinder.bind(holder.badgeView, effect)
        holder.itemView.contentDescription = effect.name
        // The listener is rebuilt on each bind because it captures the one-based index, the holder
        // and this effect.
        ViewUtils.bindClickListener(
            ItemClickListener(itemIndex, holder, effect, 1),
            holder.itemView,
        )
        holder.bindEffect(effect, selectedId)
    }

    override fun onBindViewHolder(holder: EffectListHolder2, position: Int, payloads: MutableList<Any>) {
        // Any other payload list, including an empty one, goes to the superclass.
        if (payloads.contains(PAYLOAD_SELECTION)) {
            holder.bindEffect(getItem(position), selectedEffectId)
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onViewRecycled(holder: EffectListHolder2) {
        // Repeats the reset done at the start of a bind so recycled rows hold no text or image
        // controller.
        holder.indexView.text = ""
        holder.badgeView.imageView.setController(null)
        super.onViewRecycled(holder)
    }

    companion object {
        val PAYLOAD_SELECTION = Any()
        val DIFF_CALLBACK = EffectDiffCallback()
    }
}
