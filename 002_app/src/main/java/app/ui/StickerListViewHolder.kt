/*
 * Shows one downloadable sticker in a list. bind loads its icon, registers a state listener and
 * may schedule a highlight. onStateChanged then drives a status icon, which spins while
 * downloading, and fades the download overlay. A click becomes a StickerPage handed to
 * clickDispatcher, and animatorRef keeps the spin so resetDownloadIcon can stop it when a download
 * ends.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BindRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS146S1100000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import online.lihon.tiktok.R

class StickerListViewHolder(
    itemView: View,
    val stickerCallback: PanelConfig5?,
    val panelPresenter: StickerPanelPresenter,
    val effectStateTracker: ItemEventsHandler,
    var clickDispatcher: StickerDataSource<Effect>
) : EffectViewHolder<Effect>(itemView), View.OnClickListener {
    val iconView = itemView.findViewById<AvatarImageView>(R.id.l5b)
    var animatorRef: ObjectAnimator? = null

    val statusIcon: ImageView = itemView.findViewById(R.id.l5d)
    val downloadOverlay: ImageView = itemView.findViewById(R.id.l5a)

    var effectHighlighter: ItemListener6? = null
    /**
     * The holder itself is the click listener, so onClick below handles taps on the whole item.
     */
    init {
        ViewUtils.bindClickListener(this, itemView)
    }
    override fun bind(position: Int, effect: Effect) {
        // The overlay starts hidden on every bind, and state callbacks fade it in later.
        ViewUtils.setAlpha(downloadOverlay, 0f)

        // Custom-icon effects load their first icon URL at half opacity (128 of 255). If such an
        // effect has no URL, no image is set and the view keeps what it showed before.
        if (EffectTagChecker.hasCustomIcon(effect)) {
            effect.iconUrl?.urlList?.let { urlList ->
                ListUtils3.firstOrNull(urlList)?.let { firstUrl ->
                    iconView.setImageAlpha(128)

                    // There are two loaders: a bitmap path with an ARGB_8888 config and a
                    // completion callback, or a plain loader. Both pass -1 for width and height.
                    if (ExperimentConfig4.useBitmapLoader()) {
                        EffectImageLoader.loadBitmap(
                            effect,
                            iconView,
                            -1,
                            -1,
                            Bitmap.Config.ARGB_8888,
                            null,
                            null,
                            AwS146S1100000_20_I1(this, firstUrl, 12))
                    } else {
                        IconLoader.load(iconView, firstUrl, -1, -1)
                    }
                }
            }
        } else {
            iconView.setImageResource(R.drawable.c61)
        }

        // A new StateChangeListener is registered on every bind.
        effectStateTracker.observe(effect, StateChangeListener())

        itemView.contentDescription = effect.name

        val adapterPosition = holderPosition
        // Highlighting needs an explicit true, and posting runs it after the current bind has
        // returned.
        if (effectHighlighter?.shouldHighlight(adapterPosition, position, effect) == true) {
            HandlerHook.viewPost(itemView, BindRunnable(this, 101))
        }
    }
    override fun onStateChanged(position: Int, state: DownloadState3, progress: Int?, effect: Effect) {
        val currentEffect = effect
        // Holders are reused, so updates for any effect other than the one bound now are ignored.
        if (currentEffect.effectId == this.effect?.effectId) {
            when (state) {
                DownloadState3.UNKNOWN, DownloadState3.NOT_DOWNLOAD -> {
                    ViewUtils.setVisibility(View.VISIBLE, statusIcon)
                }
                DownloadState3.DOWNLOAD_FAILED -> {
                    resetDownloadIcon()
                }
                DownloadState3.DOWNLOAD_SUCCESS -> {
                    resetDownloadIcon()
                    // Only a callback answering false fades the overlay in; with a null callback
                    // this step is skipped.
                    if (stickerCallback?.isEffectApplied(this.effect) == false) {
                        ViewUtils.setAlpha(downloadOverlay, 0f)
                        downloadOverlay.animate()
                            .alpha(1.0f)
                            .setDuration(150)
                            .start()
                    }
                }
                DownloadState3.DOWNLOADING -> {
                    ViewUtils.setVisibility(View.VISIBLE, statusIcon)
                    statusIcon.setImageDrawable(itemView.context.getDrawable(R.drawable.act))

                    // Spins from 0 to 360 degrees every 800 ms without end, and the stored
                    // reference lets resetDownloadIcon cancel it.
                    animatorRef = ObjectAnimator.ofFloat(statusIcon, "rotation", 0f, 360f).apply {
                        duration = 800
                        repeatMode = ValueAnimator.RESTART
                        repeatCount = ValueAnimator.INFINITE
                        ViewUtils.startAnimator(this)
                    }
                }
            }

            val presenter = panelPresenter
            // This runs after the state branch. A new alpha animation on the same view replaces
            // the running one, so readiness decides the final overlay alpha.
            if (EffectCategoryHelper.isEffectReady(presenter, currentEffect)) {
                downloadOverlay.animate()
                    .alpha(1.0f)
                    .setDuration(150)
                    .start()
            } else {
                downloadOverlay.animate()
                    .alpha(0.0f)
                    .setDuration(150)
                    .start()
            }
        }

    }

    /**
     * Stops the spin, resets rotation to 0 and shows the acs drawable; it is called on both
     * success and failure.
     */
    fun resetDownloadIcon() {
        animatorRef?.cancel()
        ViewUtils.setRotation(statusIcon, 0f)
        statusIcon.setImageDrawable(itemView.context.getDrawable(R.drawable.acs))
    }

    override fun setTouchFeedback(scale: Float, enabled: Boolean) {
        if (enabled) {
            // Passes the scale, 100 ms and iconView to TouchFeedbackListener. Disabling removes
            // any touch listener from the item.
            itemView.setOnTouchListener(TouchFeedbackListener(scale, 100L, iconView))
        } else {
            itemView.setOnTouchListener(null)
        }
    }

    override fun onClick(view: View) {
        val currentEffect = effect ?: return
        val currentPosition = adapterPosition
        if (RecyclerView.NO_POSITION == currentPosition) {
            return
        }

        // The event carries the adapter position and holderPosition, with no red dot and no custom
        // config.
        clickDispatcher.addListener(StickerPage(
            content = currentEffect,
            position = currentPosition,
            viewPosition = holderPosition,
            hasRedDot = false,
            applyCustomConfig = false,
            hideChoiceSticker = AwS523S0100000_20_I1(this, 680),
            resetCallback = null
        ))
    }
}
