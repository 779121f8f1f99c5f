/*
 * Shows an avatar tag and a repost tag side by side and switches them between the states of
 * RepostPanelState. For each state, bind picks which tag fades in or out, the repost icon and
 * text, and which click callback the repost tag fires. The two repost states also shift the avatar
 * model through applyOffset. animateOut slides and fades the avatar and then hides the whole
 * panel, cancelAnimation undoes that, and showAvatarTag and clearPendingShow share the avatar's
 * pendingShow flag.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import com.bytedance.tux.tag.TuxTag
import online.lihon.tiktok.R

class RepostPanelView(context: Context, attr: AttributeSet?): LinearLayout(context, attr, 0) {
    companion object {
        const val BEFORE_EDIT = 0
    }

    /**
     * The lookup waits until first use, after init has inflated the children; NONE skips locking,
     * so the tag should be read only on the UI thread.
     */
    private val avatarTagLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<GuestAudienceView>(R.id.avatar_tag) }

    private val repostTagLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<TuxTag>(R.id.repost_tag) }

    /**
     * Uses the context wrapped with the dark theme from config; only the accept states read it, to
     * resolve the repost text color.
     */
    private val darkContextLazy = lazy { context.wrap(InteractionService.config.darkTheme) }

    private val avatarTag
        get() = avatarTagLazy.value

    private val repostTag
        get() = repostTagLazy.value

    private val darkContext
        get() = darkContextLazy.value

    private var animatorSet: AnimatorSet? = null

    /**
     * Receives the model and two flags: WAIT_FOR_REPOST passes false, false and the two accept
     * states pass true, true.
     */
    internal var onGuideClickListener: ((GuestAudienceModel, Boolean, Boolean) -> Unit)? = null

    internal var onEditClickListener: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Every layoutParams assignment in this class is preceded by beforePropertyChange.
        beforePropertyChange()
        layoutParams = params
        // Attaching to this view is what lets the lazy lookups find avatar_tag and repost_tag.
        inflateLayout(layoutInflaterOf(context), R.layout.repost_panel_view, this, true)
        // The background color is applied only when the attribute resolves to a value.
        resolveInt(R.attr.repost_tag_background_color, context)?.let {
            repostTag?.setTagBackgroundColor(it)
        }
    }

    fun bind(model: GuestAudienceModel?, state: RepostPanelState?) {
        // A null or unlisted state falls to the else branch, which hides both tags and clears the
        // click.
        when (state) {
            RepostPanelState.WAIT_FOR_REPOST -> {
                avatarTag?.fadeIn()

                repostTag?.fadeIn()

                if (model != null) {
                    avatarTag?.bind(model)
                }

                applyOffset(model)

                repostTag?.setTagIcon(R.raw.icon_repost_fill)
                repostTag?.text = ""
                // The model is forced non-null only when the tag is tapped, so binding this state
                // with a null model expects no tap.
                repostTag?.setOnClick { onGuideClickListener?.invoke(model!!, false, false) }
            }
            RepostPanelState.REPOST_AFTER_EDIT -> {
                avatarTag?.fadeIn()
                if (model != null) {
                    avatarTag?.bind(model)
                }

                repostTag?.fadeIn()

                applyOffset(model)

                repostTag?.setTagIcon(R.raw.icon_pen_fill)
                repostTag?.text = ""
                repostTag?.setOnClick { onEditClickListener?.invoke() }
            }
            RepostPanelState.GUIDE_FOR_ACCEPT -> {
                avatarTag?.fadeIn()
                if (model != null) {
                    avatarTag?.bind(model)
                }

                repostTag?.fadeOut()

                repostTag?.setOnClick(null)
            }
            // Both accept states hide the avatar and label the repost tag with text. They also
            // reset its start margin from the 6dp that applyOffset sets to 0.
            RepostPanelState.GUIDE_FOR_ACCEPT_SUCCESS_UN_CONFIRM,
            RepostPanelState.GUIDE_FOR_ACCEPT_FAILED_UN_CONFIRM -> {
                repostTag?.fadeIn()

                avatarTag?.fadeOut()

                repostTag?.setTagIcon(R.raw.icon_repost_fill)
                repostTag?.text = ResourceUtils.getString(R.string.diverge_accept_repost)
                repostTag?.let { tag ->
                    val params = (repostTag?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                        setMarginStart(0.dp.roundToIntPx())
                    }
                    tag.beforePropertyChange()
                    tag.layoutParams = params
                }

                darkContext?.let { resolveInt(R.attr.repost_tag_text_color, it) }?.let {
                    repostTag?.setTagTextColor(it)
                }

                repostTag?.setOnClick { onGuideClickListener?.invoke(model!!, true, true) }
            }
            else -> {
                avatarTag?.fadeOut()

                repostTag?.fadeOut()

                repostTag?.setOnClick(null)
            }
        }

        // The relation binding runs after every state, including the hidden one.
        repostTag.bindRootRelation(RelationViewModelHolder.relationViewVM.value)
    }

    fun applyOffset(model: GuestAudienceModel?) {
        // Each part is rounded on its own: at density 2 this gives 44 + 12 = 56 px. It is
        // subtracted from the model in place, so applying it twice to one model shifts it by 112
        // px.
        val shift = 22.dp.roundToIntPx() + 6.dp.roundToIntPx()
        model?.apply {
            startOffset -= shift
            endOffset -= shift
        }

        repostTag?.let { tag ->
            val params = (repostTag?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                setMarginStart(6.dp.roundToIntPx())
            }
            tag.beforePropertyChange()
            tag.layoutParams = params
        }
    }

    fun cancelAnimation() {
        // Listeners are removed before cancel, because cancel also ends the set and would
        // otherwise hide the panel and run the old callback.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animatorSet = null

        avatarTag?.let {
            it.beforePropertyChange()
            it.translationY = 0f
            it.beforePropertyChange()
            it.alpha = 1f
        }
    }

    fun clearPendingShow() {
        avatarTag?.pendingShow = false
    }

    fun showAvatarTag() {
        // onShown fires at most once until clearPendingShow resets the flag. pendingShow is set
        // even when isShown is false, so a later call will not fire it either.
        val toShow = avatarTag?.visibility == View.VISIBLE
        if (toShow) {
            avatarTag?.let {
                if (!it.pendingShow && it.isShown) {
                    it.model?.onShown?.invoke()
                }
                it.pendingShow = true
            }
        }
    }

    fun animateOut(callback: () -> Unit) {
        // With no avatar tag the callback runs at once and nothing animates.
        val avatarTag = this.avatarTag ?: return callback()

        cancelAnimation()

        // An unmeasured tag has height 0, so the 22dp fallback is used: 66 px at density 3.
        val offset = ((avatarTag.height.takeIf { it > 0 } ?: 22.dp.roundToIntPx())).toFloat()
        val animSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(avatarTag, View.TRANSLATION_Y, 0f, -offset),
                ObjectAnimator.ofFloat(avatarTag, View.ALPHA, 1f, 0f)
            )
            duration = 150
            interpolator = AccelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Here translationY and fadeOut apply to the panel itself, not the avatar,
                    // which stays at alpha 0 until cancelAnimation resets it.
                    translationY = offset
                    this@RepostPanelView.fadeOut()
                    callback()
                }
            })
        }

        animatorSet = animSet
        animSet.start()
    }
}
