/*
 * Renders one emote cell. bind shows the cached drawable or loads one, shows an uploader badge
 * with an avatar, blinks emotes whose shine flag is set, greys out input-limited emotes and
 * forwards taps with source 2. reportShow feeds a per-holder EmotePerformanceTrackerViewModel. It
 * calls r53 when LLJJJ is non-empty and p53 accepts the emote, and it stamps LLJJ and calls q53
 * when LLJJJ is empty.
 */
package app.ui

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.livesdk.performance.emote.EmotePerformanceTrackerViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import kotlin.text.b0
import online.lihon.tiktok.R

class EmoteItemViewHolder(
    itemView: View,
    listener: EmoteClickListener<EmoteModel>,
    longPressListener: EmoteLongPressListener?,
    pageName: String,
    isEnabledProvider: () -> Boolean
) : BaseEmoteViewHolder<EmoteModel>(itemView) {
    val listener: EmoteClickListener<EmoteModel> = listener
    val longPressListener: EmoteLongPressListener? = longPressListener
    val pageName: String = pageName
    val isEnabledProvider: () -> Boolean = isEnabledProvider

    val emoteImage: EmoteImageView = itemView.findViewById(R.id.m3w)
    val container: FrameLayout = itemView.findViewById(R.id.w90)
    val uploadBadge: AnimatedImageView = itemView.findViewById(R.id.xtl)
    val uploadLayout: ConstraintLayout = itemView.findViewById(R.id.xtm)

    /**
     * Once set, later binds on this holder with shine still true do not start another blink.
     */
    var shineShown: Boolean = false
    /**
     * The blink steps are posted on the main looper, so they run on the UI thread.
     */
    val handler = BPEAHandler(Looper.getMainLooper())

    val trackerLazy: Lazy<EmotePerformanceTrackerViewModel?> =
        lazy { EmotePerformanceTrackerViewModel(itemView.context) }

    override fun bind(position: Int, item: Any?) {
        val data = (item as EmoteModel)
        trackerLazy.value?.o53(data)
        // Only the cached-drawable path calls reportShow. Emotes loaded through
        // EmoteResourceLoader are shown in its callback without a report.
        if (data.image != null) {
            val emoteResource: Drawable? = data.emoteResource
            if (emoteResource != null) {
                emoteImage.setImageDrawable(emoteResource)
                reportShow(data, "", 2)
            } else {
                EmoteResourceLoader.loadEmote(
                    data,
                    this.itemView.context.resources
                ) { drawable: Drawable? ->
                    emoteImage.setImageDrawable(drawable)
                }
            }
        }

        // The badge appears only when upload info exists and isEnabledProvider returns true. A
        // secret value of 1 skips loading the avatar.
        if (data.emoteUploadInfo != null && isEnabledProvider.invoke()) {
            LiveViewUtils.setVisible(uploadLayout, true)
            val isSecret = data.emoteUploadInfo?.userInfo?.getSecret() == 1
            if (!isSecret) {
                val request = ImageLoader.create().setUrls(
                    data.emoteUploadInfo?.userInfo?.avatarThumb?.let { ImageUrlUtils.extractUrls(it) }
                )
                request.placeholderRes = R.drawable.eqa
                request.into(this.uploadBadge)
            }
        } else {
            LiveViewUtils.setVisible(uploadLayout, false)
        }

        // Each step flips alpha. Step 1 sets 0.5, step 2 sets 1, step 3 sets 0.5, and step 4 stops
        // with alpha at 1 and shine cleared, so there are three 230ms gaps.
        if (data.shine && !shineShown) {
            // Blink the emote a few times to draw attention to it
            var blinkCount = 0
            ViewUtils.runOn(handler, object : Runnable {
                override fun run() {
                    shineShown = true
                    blinkCount++
                    emoteImage.alpha = if (blinkCount % 2 == 0) 1f else 0.5f
                    if (blinkCount < 4) {
                        handler.postDelayed(this, 230L)
                    } else {
                        emoteImage.alpha = 1f
                        data.shine = false
                    }
                }
            })
        }

        // Read-only emotes are never tinted. The filter is cleared in the other case so that a
        // recycled cell does not keep an earlier tint.
        if (!data.readOnly && data.inputLimited) {
            emoteImage.setColorFilter(
                ColorProtector.parseColor("#57ffffff"), PorterDuff.Mode.SRC_ATOP
            )
        } else {
            emoteImage.setColorFilter(null as ColorFilter?)
        }

        ViewUtils.bindClickListener(View.OnClickListener {
            listener.onEmoteClick(data, 2)
        }, itemView)

        // Returning false leaves touches unhandled here, so the click listener still gets them.
        itemView.setOnTouchListener { _, _ -> false }
    }

    /**
     * The two checks on LLJJJ are independent. When it is non-empty, r53 is called if p53 accepts
     * the emote, with showSource 2 passed to p53 as true. When it is empty, LLJJ is stamped and
     * q53 is called.
     */
    fun reportShow(emote: EmoteModel, channel: String, showSource: Int): Unit {

        val tracker: EmotePerformanceTrackerViewModel?
        tracker = trackerLazy.value
        if (tracker != null && !tracker.LLJJJ.isEmpty() && tracker.p53(
                emote,
                showSource == 2
            )
        ) {
            val emoteId = emote.emoteId
            val currentTime = System.currentTimeMillis()
            val hasChannel = channel.isNotEmpty()
            // An empty channel stays "", so channelMsg always equals channel.
            val channelMsg = channel.ifEmpty {
                ""
            }
            // This takes the first image URL and runs it through b0.LJJZZIII. A missing image, an
            // empty URL list or a null entry gives "".
            val imageUrl = emote.image?.getUrls()
                ?.let { ListProtector.get(it, 0) as String? }
                ?.let { b0.LJJZZIII(it, ".", it) }
                .orEmpty()

            tracker.r53(
                showSource,
                emoteId,
                currentTime,
                hasChannel,
                channelMsg,
                imageUrl
            )
        }

        val tracker2: EmotePerformanceTrackerViewModel?
        tracker2 = trackerLazy.value
        if (tracker2 != null) {
            if (tracker2.LLJJJ != null && tracker2.LLJJJ.isEmpty()) {
                val tracker3: EmotePerformanceTrackerViewModel?
                tracker3 = trackerLazy.value
                tracker3?.let {
                    it.LLJJ = System.currentTimeMillis()
                }

                val emotePerformanceTracker: EmotePerformanceTrackerViewModel?
                emotePerformanceTracker = trackerLazy.value
                emotePerformanceTracker?.q53()
            }
        }
    }
}
