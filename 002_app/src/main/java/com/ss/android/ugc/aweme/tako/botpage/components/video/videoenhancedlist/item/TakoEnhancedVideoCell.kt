/*
 * Renders one enhanced video card in a power list: it inflates the item layout, caches its
 * subviews once, and binds an EnhancedCardState on each bind. Binding sets the card size, like
 * count, optional user info (avatar, nickname width, verify icon), the static cover, and hands the
 * views to the card's video player binder to play or preview. The click, impression and long-press
 * listeners are installed once and read boundItem, so they act on whichever card is currently
 * bound. unBind detaches the views from the binder and clears boundItem.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.video.videoenhancedlist.item

import app.ui.AvatarView2
import app.ui.CoverBinder
import app.ui.EnhancedCardState
import app.ui.EnhancedTouchListener
import app.ui.ImageLoader
import app.ui.ListItem2
import app.ui.NumberFormatter
import app.ui.TuxIconParams
import app.ui.ViewAlphaUtils
import app.ui.ViewBackgroundUtils
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import app.ui.ViewVisibility4

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage

import online.lihon.tiktok.R

class TakoEnhancedVideoCell : PowerCell() {
    private var coverImage: SmartImageView? = null
    private var videoContainer: FrameLayout? = null
    private var overlayContainer: FrameLayout? = null
    private var userInfoView: View? = null
    private var userInfoLayout: LinearLayout? = null
    private var avatarView: AvatarView2? = null
    private var nicknameView: TuxTextView? = null
    private var verifyIcon: TuxIconView? = null
    private var diggCountView: TuxTextView? = null
    private var diggIcon: TuxIconView? = null
    private var boundItem: EnhancedCardState? = null
    /**
     * Reads the tag stored under R.id.snm on the parent view; it is null when there is no parent
     * view or the tag is of another type.
     */
    private val cardAbility by lazy<TakoCardAbility?> {
        (itemView.parent as? View)?.getTag(R.id.snm) as? TakoCardAbility
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val inflater = ViewUtils.inflaterOf(parent.context)
        return ViewUtils.inflate(inflater, R.layout.fvd, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        coverImage = itemView.findViewById(R.id.hjj)
        videoContainer = itemView.findViewById(R.id.hjs)
        overlayContainer = itemView.findViewById(R.id.hjq)
        userInfoView = itemView.findViewById(R.id.hjp)
        userInfoLayout = itemView.findViewById(R.id.hjf)
        avatarView = itemView.findViewById(R.id.hjg)
        nicknameView = itemView.findViewById(R.id.hji)
        verifyIcon = itemView.findViewById(R.id.hjh)
        diggCountView = itemView.findViewById(R.id.hjk)
        diggIcon = itemView.findViewById(R.id.hjr)


        with(itemView) {
            // Set once per item view here, not on each bind.
            ViewBackgroundUtils.roundCorners(this, 16f)
            ViewAlphaUtils.setAlphaValue(this, 0f)

            ViewUtils.bindClickListener({
                boundItem?.onClick?.invoke()
            }, this)

            // Fires the bound card's impression callback, and does nothing while no card is bound.
            ViewListenerUtils.observe(this) {
                boundItem?.onImpression?.invoke()
            }

            setOnTouchListener(EnhancedTouchListener)

            // Returning true consumes the long press, so the click listener does not also fire.
            setOnLongClickListener {
                boundItem?.onLongPress?.invoke()
                true
            }
        }
    }

    override fun onBindItemView(item: ListItem2) {
        val card = item as EnhancedCardState
        boundItem = card

        bindItemLayout(card)

        diggIcon?.let {
            ViewVisibility4.show(it)
        }
        diggCountView?.text = NumberFormatter.format(card.value.diggCount)

        val user = card.value.user

        // A user id of 0 counts as no user, so the user info stays hidden even when showUserInfo
        // is set.
        if (card.showUserInfo && user.userId != 0L) {
            userInfoLayout?.let {
                ViewVisibility4.show(it)
            }
            userInfoView?.let {
                ViewVisibility4.show(it)
            }
            bindUserAvatar(avatar = user.avatar)
            bindNickname(nickname = user.nickname, parentWidth = card.w)
            bindCertInfo(nickname = user.nickname, isVerify = user.certInfo.isVerify)
        } else {
            userInfoLayout?.let {
                ViewVisibility4.hide(it)
            }
            userInfoView?.let {
                ViewVisibility4.hide(it)
            }
        }

        // When showCover is set the static image is hidden and the binder previews; otherwise the
        // image is shown and bound, and the binder plays.
        if (card.showCover) {
            coverImage?.let {
                ViewVisibility4.hide(it)
            }
        } else {
            coverImage?.let {
                ViewVisibility4.show(it)
            }
            coverImage?.let {
                CoverBinder.bind(it, card.value, card.idHash, card.source, null, card.w to card.h)
            }
        }

        bindVideoPlayerBinder(card)
    }

    private fun bindItemLayout(card: EnhancedCardState) {
        // Reuses the existing params when present; width and height are overwritten either way.
        val layoutParams = itemView.layoutParams ?: ViewGroup.LayoutParams(
            card.w,
            card.h
        )
        layoutParams.width = card.w
        layoutParams.height = card.h
        ViewUtils.applyLayoutParams(itemView, layoutParams)
    }

    /**
     * Nothing is bound when the video container is missing, including the ability.
     */
    private fun bindVideoPlayerBinder(card: EnhancedCardState) {
        videoContainer?.let {
            val binder = card.videoPlayerBinder
            binder.videoContainer = it
            binder.overlayContainer = overlayContainer
            binder.activityView = itemView
            binder.diggIcon = diggIcon
            binder.width = card.w
            binder.height = card.h
            binder.video = card.value
            if (!card.showCover) {
                binder.play()
            } else {
                binder.preview(card.value)
            }
            // Attached only after play or preview has been started.
            card.videoPlayerBinder.attachAbility(card.ability)
        }
    }

    private fun bindUserAvatar(avatar: BaseImage) {
        avatarView?.let {
            // The same default-avatar icon serves as both the loading and the error image.
            val grayPlaceholder = TuxIconParams().apply {
                this.name = R.raw.icon_color_default_avatar
            }.let {
                it.build(itemView.context)
            }
            ImageLoader.request(ImageUrlModel(avatar.imageId, avatar.urlList)).apply {
                placeholder(grayPlaceholder)
                error(grayPlaceholder)
                into(it)
                ViewUtils.submit(this)
            }
        }
    }

    private fun bindNickname(nickname: String, parentWidth: Int) {
        nicknameView?.let { view ->
            if (nickname.isEmpty()) {
                ViewVisibility4.hide(view)
            } else {
                ViewVisibility4.show(view)
                // The width left beside the other views, clamped at zero: if dp(54) yields 108, a
                // width of 300 gives 192, and a width of 100 gives -8, which becomes 0.
                view.maxWidth = (parentWidth - ViewVisibility4.dp(54).toInt())
                    .takeIf { it > 0 } ?: 0
                view.text = nickname
            }
        }
    }

    private fun bindCertInfo(nickname: String, isVerify: Boolean) {
        // The verify icon needs a non-empty nickname as well, so it never shows next to a hidden
        // name.
        if (nickname.isNotEmpty() && isVerify) {
            verifyIcon?.let {
                ViewVisibility4.show(it)
            }
        } else {
            verifyIcon?.let {
                ViewVisibility4.hide(it)
            }
        }
    }

    /**
     * Clearing the views stops a binder that outlives this cell from holding on to or drawing into
     * its views; the parent unBind runs last.
     */
    override fun unBind() {
        boundItem?.videoPlayerBinder?.apply {
            videoContainer = null
            overlayContainer = null
            activityView = null
            diggIcon = null
        }
        boundItem = null
        super.unBind()
    }
}
