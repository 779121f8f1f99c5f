/*
 * Pinned-comment widget for landscape that branches on the
 * GameLandscapeExperienceConfigSetting.isLandPublicChatExp() flag in almost every override,
 * reading it again on each call. With the flag on, it reports portrait and growth and skips the
 * comment interval. It also uses a zero offset and zero side margins, builds pinned holders from
 * its own layout, clears placeholder images and posts a deferred runnable from convertPos. With
 * the flag off, it defers to MainScreenCommentPinnedWidget and instead observes a game-link
 * data-channel event on load.
 */
package com.bytedance.android.live.pin.widget

import app.ui.AnimatedImageView
import common.CommentContainer
import common.CommentHolder
import app.ui.CommentViewHolder
import common.LandscapePinnedHolder
import common.LandscapePinnedViewHolder
import common.Logger
import common.ViewUtils

import Y.ARunnableS118S0100000_22_I1

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.gift.GameLinkLayoutLandDataChannel
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.bpea.transmit.hook.HandlerHook

import kotlin.jvm.internal.AwS556S0100000_22_I1

import online.lihon.tiktok.R

class LandscapeCommentPinnedWidget : MainScreenCommentPinnedWidget() {
    
    /**
     * Walks the view tree depth first. Image views get zero placeholder padding and a cleared
     * placeholder, view groups recurse into every child, and any other view is left alone.
     */
    fun clearPlaceholderImages(view: View?) {
        if (view == null) return
        when (view) {
            is AnimatedImageView -> {
                ViewUtils.setPlaceholderImagePadding(view, 0)
                // A failure here is only logged, so one bad image does not stop the walk over the
                // remaining siblings.
                try {
                    view.hierarchy.setPlaceholderImage(null, 1)
                } catch (throwable: Throwable) {
                    Logger.w("LandscapeCommentPinnedWidget", "setPlaceholderImage(null) failed, err=${throwable.message}")
                }
            }
            is ViewGroup -> {
                for (index in 0 until view.childCount) {
                    clearPlaceholderImages(view.getChildAt(index))
                }
            }
        }
    }


    /**
     * With the flag on, this, needGrowth and needCommentInterval give portrait=true, growth=true
     * and interval=false; with it off, each flips.
     */
    override fun isPortrait(): Boolean {
        return GameLandscapeExperienceConfigSetting.isLandPublicChatExp()
    }

    override fun needCommentInterval(): Boolean {
        return !GameLandscapeExperienceConfigSetting.isLandPublicChatExp()
    }

    override fun needGrowth(): Boolean {
        return GameLandscapeExperienceConfigSetting.isLandPublicChatExp()
    }

    /**
     * The parent's offset applies only outside the experiment.
     */
    override fun getLayoutOffset(): Int {
        if (GameLandscapeExperienceConfigSetting.isLandPublicChatExp()) {
            return 0
        }
        return super.getLayoutOffset()
    }

    override fun extraConversion() {
        if (!GameLandscapeExperienceConfigSetting.isLandPublicChatExp()) {
            super.extraConversion()
        } else {
            // This replaces the parent's conversion rather than adding to it. Margins change only
            // when the params support them, and requestLayout is needed for the change to show.
            val layoutParams = view?.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
                view?.requestLayout()
            }
        }
    }

    override fun onLoad(vararg args: Any?) {
        // The parent's load runs before either branch. If dataChannel is null, no observer is
        // registered.
        super.onLoad(*args)
        if (GameLandscapeExperienceConfigSetting.isLandPublicChatExp()) {
            clearPlaceholderImages(view)
        } else {
            val dataChannel = this.dataChannel
            dataChannel?.observe(dataChannel.editExitApi, GameLinkLayoutLandDataChannel::class.java, AwS556S0100000_22_I1(this, 68))
        }
    }

    override fun inflateView(commentContainer: CommentContainer): CommentHolder {
        // The view is inflated with attachToRoot false and then added by hand, so it is appended
        // as the container's last child.
        val view = ViewUtils.inflate(ViewUtils.getLayoutInflater(this.context), R.layout.h8s, commentContainer, false)
        commentContainer.addView(view)
        return LandscapePinnedHolder(view, this.featureEnabledCache)
    }

    override fun inflateViewHolder(): CommentHolder? {
        if (!GameLandscapeExperienceConfigSetting.isLandPublicChatExp()) {
            return super.inflateViewHolder()
        }
        return inflateDefaultView()
    }

    /**
     * Returns null when the holder container is not a ViewGroup, so callers must cope with having
     * no pinned holder. The feature cache passed in is null when editExitApi is null.
     */
    override fun inflatePinnedViewHolder(): CommentViewHolder? {
        if (!GameLandscapeExperienceConfigSetting.isLandPublicChatExp()) {
            return super.inflatePinnedViewHolder()
        }
        
        val holderContainer = getHolderContainer()
        if (holderContainer !is ViewGroup) {
            return null
        }

        val view = ViewUtils.inflate(ViewUtils.getLayoutInflater(this.context), R.layout.h8t, holderContainer, false)
        holderContainer.addView(view)
        return LandscapePinnedViewHolder(view, this.editExitApi?.featureEnabledCache)
    }

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(lifecycleOwner, event)
    }

    /**
     * Outside the experiment this does nothing. Inside it, the runnable is posted to
     * containerView's queue rather than run inline, and it is skipped if containerView is null.
     */
    override fun convertPos() {
        if (!GameLandscapeExperienceConfigSetting.isLandPublicChatExp()) {
            return
        }
    
        this.containerView?.let { containerView ->
            HandlerHook.viewPost(containerView, ARunnableS118S0100000_22_I1(this, 9))
        }
    }


}
