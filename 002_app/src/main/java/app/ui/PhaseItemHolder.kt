package app.ui

import android.graphics.Color
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

/**
 * ViewHolder for a single pipeline phase row in the loading panel.
 *
 * Each holder manages its own independent state machine:
 *   PENDING  ->  IN_PROGRESS(bindPhase)  ->  COMPLETED(bindPhase)
 */
class PhaseItemHolder(
    val parentPanel: AutoPickLoadingContent,
    val itemView: View
) {
    var phase: PhaseStatus? = null
    val trailingView = itemView.findViewById<View>(R.id.ki2)
    var phaseId: String? = null

    /** Video view playing the phase animation */
    val videoView = itemView.findViewById<AnimationTarget2>(R.id.oh0)

    /** Currently playing video src, to avoid redundant player restarts */
    var currentVideoSrc: String? = null


    /** Phase icon */
    val phaseIcon = itemView.findViewById<TuxIconView>(R.id.r2t)

    /** Check icon shown for completed phases */
    val checkIcon = itemView.findViewById<TuxIconView>(R.id.mlf)

    /** Phase title */
    val titleView = itemView.findViewById<TuxTextView>(R.id.tv_phase_title)

    /** Detail text area */
    val detailText = itemView.findViewById<PhaseDetailView>(R.id.oz5)

    init {
        checkIcon.setTuxIcon(TuxIconParams().apply {
            icon = R.raw.icon_tick_circle_fill
            width = DensityUtils.toPx(15.toDp())
            height = DensityUtils.toPx(15.toDp())
            tintColor = Color.WHITE
        })
    }

    // =========================================================
    // Video loop helpers
    // =========================================================

    /**
     * Starts the video loop for this holder's video view.
     * Skips if the same src is already playing to avoid flickering on rebind.
     */

    fun playVideo() {
        val videoSrc = parentPanel.videoSrc
        // With no src, the video view is hidden and currentVideoSrc is left unchanged.
        if (videoSrc.isNullOrBlank()) {
            ViewUtils.setViewVisibility(videoView, View.GONE)
            return
        }
        // Already playing the same video → no need to restart
        if (videoSrc == currentVideoSrc && videoView.visibility == View.VISIBLE) {
            return
        }
        val vv = videoView
        // Recorded before playback starts, so a rebind with the same src returns early.
        currentVideoSrc = videoSrc
        ViewUtils.setViewVisibility(vv, View.VISIBLE)

        val player = vv.player
        player.setKeepLastFrame(false)
        // Set up loop mode before setting source
        player.setLoop(true)
        player.setAutoPlay(true)
        player.setSrc(videoSrc)
        player.play()
    }

    /**
     * Stops the video and hides the view.
     *
     * @param cancelAnimation If true, also cancels the player.
     */
    fun stopVideo(cancelAnimation: Boolean) {
        // Cleared so the next playVideo restarts even if the src is the same.
        currentVideoSrc = null
        ViewUtils.setViewVisibility(videoView, View.GONE)
        val player = videoView.player
        player.setKeepLastFrame(true)
        player.stop()
        if (cancelAnimation) {
            player.cancel()
        }
    }


    // =========================================================
    // Bind entry point
    // =========================================================

    /**
     * Binds phase state to this holder's views.
     */
    fun bind(phaseState: PhaseState) {
        val status = phaseState.status
        if (status == PhaseStatus.IN_PROGRESS) {
            playVideo()
        } else {
            stopVideo(false)
        }
        ViewUtils.setVisibilityAnimated(
            checkIcon,
            if (phaseState.hasCompletionState && (phaseState.status == PhaseStatus.COMPLETED || phaseState.completionDwellActive)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        titleView.text = phaseTitle(phaseState)
    }

    fun phaseTitle(phaseState: PhaseState): String {
        // A non-zero titleResId always takes priority over the status-based titles.
        if (phaseState.titleResId != 0) {
            return parentPanel.context.getString(phaseState.titleResId)
        }
        val dwelledComplete = phaseState.status == PhaseStatus.COMPLETED || phaseState.completionDwellActive
        return if (dwelledComplete) {
            parentPanel.context.getString(phaseState.completedResId)
        } else {
            // The count is formatted into the in-progress string. If formatting throws, the
            // unformatted string is shown instead.
            try {
                String.format(
                    parentPanel.context.getString(phaseState.inProgressResId),
                    phaseState.count
                )
            } catch (e: Exception) {
                parentPanel.context.getString(phaseState.inProgressResId)
            }
        }
    }

    fun setContentAlpha(alpha: Float) {
        videoView!!.alpha = alpha
        ViewUtils.setAlphaCompat(phaseIcon, alpha)
        ViewUtils.setTextAlpha(titleView, alpha)
        ViewUtils.setAlphaCompat(checkIcon, alpha)
        detailText!!.alpha = alpha
    }

    fun setIconRes(iconRes: Int) {
        // 0 means no icon, and whatever icon is already set is kept.
        if (iconRes == 0) return
        phaseIcon.setTuxIcon(TuxIconParams().apply {
            icon = iconRes
            width = DensityUtils.toPx(24.toDp())
            height = DensityUtils.toPx(24.toDp())
            tintColor = Color.WHITE
        })
    }

    /**
     * Binds the phase to this holder according to its status.
     */
    fun bindPhase(phaseState: PhaseState, forceCompleted: Boolean) {
        phaseId = phaseState.phaseName
        val status = phaseState.status
        when (status) {
            // PENDING leaves every view as it is. Only phase is updated below.
            PhaseStatus.PENDING -> {
            }

            PhaseStatus.IN_PROGRESS -> {
                setIconRes(phaseState.iconResId)
                ViewUtils.setVisibilityAnimated(phaseIcon, View.VISIBLE)
                bind(phaseState)
                // Cleared before new messages are shown. With no messages, the old text is cleared
                // but the view's visibility is not changed.
                detailText.reset()
                if (phaseState.messages.isNotEmpty()) {
                    ViewUtils.setVisibilityHint(detailText, View.VISIBLE)
                    // During the final-message dwell, only the last message from the list is
                    // shown.
                    if (phaseState.finalMessageDwellActive) {
                        detailText.showFinalMessage(MessageLists.finalMessage(phaseState.messages))
                    } else {
                        detailText.showMessages(phaseState.messages)
                    }
                }
                ViewUtils.setViewAlpha(itemView, 1f)
                setContentAlpha(1f)
            }
            PhaseStatus.COMPLETED -> {
                // forceCompleted is passed through as fadeOut.
                showCompleted(phaseState, forceCompleted)
            }
        }
        phase = phaseState.status
    }

    /**
     * Transitions this holder to a completed state.
     *
     * @param fadeOut If true, keeps the video playing, hides the details and dims the content.
     */
    fun showCompleted(phaseState: PhaseState, fadeOut: Boolean) {
        setIconRes(phaseState.iconResId)
        ViewUtils.setVisibilityAnimated(phaseIcon, View.VISIBLE)
        ViewUtils.setVisibilityAnimated(
            checkIcon,
            if (phaseState.hasCompletionState && (phaseState.status == PhaseStatus.COMPLETED || phaseState.completionDwellActive)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        titleView.text = phaseTitle(phaseState)

        // Fade-out mode keeps the looping video and hides the details. The row stays at alpha 1
        // while its contents dim to 0.5.
        if (fadeOut) {
            // Keep showing the same animation used during IN_PROGRESS.
            playVideo()
            ViewUtils.setVisibilityHint(detailText, View.GONE)
            detailText.reset()
            ViewUtils.setViewAlpha(itemView, 1f)
            setContentAlpha(0.5f)
        } else {
            stopVideo(false)
            // The last message from the list is used, falling back to resultMessage. If the result
            // is blank, the detail area is hidden.
            val lastMsg = MessageLists.finalMessage(phaseState.messages) ?: phaseState.resultMessage
            if (!lastMsg.isNullOrBlank()) {
                ViewUtils.setVisibilityHint(detailText, View.VISIBLE)
                detailText.showFinalMessage(lastMsg)
            } else {
                ViewUtils.setVisibilityHint(detailText, View.GONE)
            }
            ViewUtils.setViewAlpha(itemView, 1f)
            setContentAlpha(1f)
        }

        // Always recorded as COMPLETED, whatever the status of phaseState.
        phase = PhaseStatus.COMPLETED
    }
}
