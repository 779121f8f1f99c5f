/*
 * Binds one emote cell: shows the emote's drawable, reports its display to a performance tracker
 * and sends clicks and touches back to the panel. The tracker is obtained lazily for this holder
 * from the source string on the first bind. A drawable already on the model is shown at once and
 * tracked as type 2; otherwise the loader fetches it asynchronously, and the result is tracked as
 * type 1 together with the loader's error message.
 */
package app.ui

import android.os.Looper
import android.view.View
import android.widget.FrameLayout

import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.text.b0

import online.lihon.tiktok.R

/**
 * source selects the performance tracker that this holder obtains.
 */
class EmoteViewHolder(
    view: View,
    val callback: EmoteClickListener<EmoteModel>,
    val longPressListener: EmoteLongPressListener,
    val source: String,
    val isGameMode: Boolean
) : BaseItemViewHolder<EmoteModel>(view) {
    val emoteImage: LiveImageView = view.findViewById(R.id.m3w)
    val shineContainer: FrameLayout = view.findViewById(R.id.w90)
    /**
     * Handler on the main looper, so the shine runnable runs on the UI thread.
     */
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    var isShining = false
    /**
     * Obtained on the first access in bindItem and reused for later binds of this holder.
     */
    val trackerLazy = LazyFactory.create {
        EmotePerformanceTrackerProvider.obtain(view.context, source)
    }

    /**
     * The as cast throws ClassCastException for any item that is not an EmoteModel.
     */
    override fun bindItem(position: Int, item: Any?) {
        val emote = item as EmoteModel
        trackerLazy.value?.o53(emote)

        // With no image the drawable is not set and no display is tracked.
        if (emote.image != null) {
            if (emote.emoteResource != null) {
                emoteImage.setImageDrawable(emote.emoteResource)
                // An empty source string means no load error, which sends flag 0 to r53.
                trackEmoteShow(emote, "", 2)
            } else {
                // The loader's error message is passed on as the source, so a non-empty message
                // sends flag 1.
                EmoteResourceLoader.load(emote, itemView.context.resources) { loaded: EmoteModel, errorMessage: String ->
                    emoteImage.setImageDrawable(loaded.emoteResource)
                    trackEmoteShow(loaded, errorMessage, 1)
                }
            }
        }

        // isShining becomes true only when the posted runnable runs; after that, later binds skip
        // posting.
        if (emote.shine && !isShining) {
            var shineCount = 0
            val runnable = Runnable {
                shineCount++
                isShining = true
            }
            ViewUtils.post(mainHandler, runnable)
        }

        // Clears any tint left on a recycled image.
        emoteImage.setColorFilter(null)

        // Listeners are set again on every bind, so they capture this bind's emote and position.
        ViewUtils.bindClickListener(View.OnClickListener { callback.onEmoteClick(emote) }, itemView)

        itemView.setOnTouchListener { v, event -> longPressListener.onEmoteTouch(v, event, position, emote) }
    }

    fun trackEmoteShow(emote: EmoteModel, source: String, viewType: Int) {
        val vm = trackerLazy.value
        if (vm != null && !vm.LLJJJ.isEmpty() && vm.p53(emote, viewType == 2)) {
            // part of the first image url after its last '.'
            val imageId = emote.image?.urls?.let { ListProtector.get(it, 0) as String? }?.let {
                // Falls back to an empty string when the image, its urls or the first url is null.
                b0.LJJZZIII(it, ".", it)
            } ?: ""

            vm.r53(
                viewType,
                emote.emoteId,
                System.currentTimeMillis(),
                if (source.isEmpty()) 0 else 1,
                source,
                imageId
            )
        }

        // Runs even when nothing was recorded above: when LLJJJ is empty, it stamps LLJJ with the
        // current time and calls q53.
        val vm2 = trackerLazy.value
        if (vm2 != null) {
            val list = vm2.LLJJJ
            if (list != null && list.isEmpty()) {
                trackerLazy.value?.let {
                    it.LLJJ = System.currentTimeMillis()
                }
                trackerLazy.value?.q53()
            }
        }
    }
}
