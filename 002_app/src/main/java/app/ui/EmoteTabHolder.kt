/*
 * Base for one emote page. onBind sets up the page's RecyclerView with a flexbox layout, spacing,
 * padding and a square item width worked out from the screen width and the span count. It then
 * registers an EmoteTabAdapter and loads emotes into it. highlightEmote sets the shine flag on one
 * emote so that EmoteItemViewHolder blinks it. When it is called before onBind has attached an
 * adapter, it stores the emote in pendingHighlight and pendingEmote, and onBind replays it once
 * the adapter is in place.
 */
package app.ui

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.google.android.flexbox.FlexboxLayoutManager
import emotes.util.FanClubEmotePanelSpanCountSetting
import kotlin.text.b0
import online.lihon.tiktok.R

abstract class EmoteTabHolder(panelState: EmotePanelState, emotes: List<EmoteModel>, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * One adapter per holder. onBind attaches it and gives it this holder's emotes.
     */
    val adapter: MultiTypeAdapter = MultiTypeAdapter()

    val panelState: EmotePanelState = panelState
    val emotes: List<EmoteModel> = emotes

    /**
     * These two fields carry a highlight request across from a call made before onBind.
     */
    var pendingHighlight: Boolean = false
    var pendingEmote: EmoteModel? = null

    abstract fun getTabType(): Int

    /**
     * An empty emoteId does nothing. When the adapter has items, the list is rebuilt with only its
     * EmoteModel entries, the matching one gets shine set to true, and the whole list is
     * refreshed.
     */
    fun highlightEmote(emote: EmoteModel) {
        if (StringUtils.isNotEmpty(emote.emoteId)) {
            val recyclerView = itemView.findViewById(R.id.u2g) as RecyclerView
            val currentAdapter = recyclerView.adapter
            if (currentAdapter == null) {
                pendingHighlight = true
                pendingEmote = emote
                return
            }

            val multiTypeAdapter = currentAdapter as MultiTypeAdapter
            val items = multiTypeAdapter.items
            if (LiveViewUtils.hasItems(items)) {
                // Rebuild the list from the emotes only, flagging the matching one to shine
                val newItems = ArrayList<Any>()
                var target = -1
                for (i in 0 until items.size) {
                    items[i].let {
                        if (it is EmoteModel) {
                            if (it.emoteId == emote.emoteId) {
                                it.shine = true
                                newItems.add(it)
                                // target takes the index from the adapter's current item list. If
                                // no emote matches it stays -1 and no scroll happens.
                                target = i
                            } else {
                                newItems.add(it)
                            }
                        }
                    }
                }

                multiTypeAdapter.updateItems(newItems)
                multiTypeAdapter.notifyDataSetChanged()

                if (target > -1)
                    recyclerView.scrollToPosition(target)
            }
        }
    }

    /**
     * The b0.LJJJJ result is used as a start offset, with -1 meaning no match. For example, a
     * result of 6 with "world" gives endIndex 11, so characters 6 to 10 are tinted with the
     * attribute colour.
     */
    fun setHighlightedText(tv: StyledTextView, sourceText: String, highlightText: String) {
        val matchedIndex = b0.LJJJJ(sourceText, highlightText, 0, false, 6)
        val endIndex = highlightText.length + matchedIndex
        if (matchedIndex != -1 && endIndex != -1) {
            val spannable = SpannableString(sourceText)
            val colorSpan = ForegroundColorSpan(
                ColorUtils.getColor(
                    R.attr.f54,
                    itemView
                )
            )
            // A failure while setting the span is swallowed, and the text is still set, untinted.
            try {
                spannable.setSpan(colorSpan, matchedIndex, endIndex, 33)
            } catch (throwable: Throwable) {}
            tv.setText(spannable)
        } else {
            tv.setText(sourceText)
        }

    }

    /**
     * spanCount is 9 when the panel is not wide. When it is wide, it is 4 for fan club or when
     * FanClubEmotePanelSpanCountSetting is on, and 5 otherwise.
     */
    open fun onBind() {
        val spanCount = when {
            !panelState.isWide -> 9
            panelState.isFanClub
                    || FanClubEmotePanelSpanCountSetting.value -> 4
            else -> 5
        }

        val tryCastToEmoteList = itemView.findViewById(R.id.u2g) as RecyclerView
        // Caching 36 off-screen item views keeps four rows of nine ready without rebinding.
        tryCastToEmoteList.setItemViewCacheSize(36)

        val emoteLayoutManager = FlexboxLayoutManager(itemView.context, 0)
        emoteLayoutManager.LJJII(1)
        emoteLayoutManager.LJJIFFI(0)
        emoteLayoutManager.LJJI(0)
        emoteLayoutManager.LJJIII(0)

        tryCastToEmoteList.setLayoutManager(emoteLayoutManager)

        val itemWidth: Int
        if (spanCount == 4) {
            tryCastToEmoteList.addItemDecoration(
                SpacingDecoration(
                    ResourceUtils.dpToPx(16.0f).toInt(),
                    spanCount
                )
            )
            tryCastToEmoteList.setPadding(
                ResourceUtils.dpToPx(16.0f).toInt(),
                ResourceUtils.dpToPx(8.0f).toInt(),
                ResourceUtils.dpToPx(16.0f).toInt(),
                0
            )
            // This subtracts 80dp for gaps and padding, then one extra pixel. On a 1080px screen
            // at density 3 that is (1080 - 240) / 4 - 1 = 209px.
            itemWidth =
                (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(16.0f * 3 + 16.0f * 2).toInt()) / spanCount - 1
        } else {
            tryCastToEmoteList.addItemDecoration(SpacingDecoration(0, spanCount))
            tryCastToEmoteList.setPadding(
                ResourceUtils.dpToPx(8.0f).toInt(),
                ResourceUtils.dpToPx(8.0f).toInt(),
                ResourceUtils.dpToPx(8.0f).toInt(),
                0
            )
            // Only the 8dp side padding is removed. On a 1080px screen at density 3 with 9 spans
            // that is (1080 - 48) / 9 = 114px after integer division.
            itemWidth =
                (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(8.0f).toInt() * 2) / spanCount
        }

        // The adapter is attached before the items are set, so a pending highlight below finds a
        // non-null adapter.
        tryCastToEmoteList.setAdapter(adapter)
        adapter.register(
            EmoteModel::class.java,
            EmoteTabAdapter(
                itemWidth,
                panelState
            ) { true }
        )

        adapter.items = emotes

        // The flag is cleared before the replay, so highlightEmote cannot store the request again.
        if (pendingHighlight) {
            pendingHighlight = false
            pendingEmote?.let { highlightEmote(it) }
        }
    }
}
