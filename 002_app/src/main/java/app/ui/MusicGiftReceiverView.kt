/*
 * Shows the gift receiver row: a coin count with an inline coin icon, a single user's avatar, name
 * and host tag, or nothing. bindState switches on the receiver state, passes each visibility
 * change to VisibilityAnimator with the old and new values, and records the shown user in
 * currentUser. The click setters read currentUser when a click happens, so the name and avatar
 * report whichever user was bound last and do nothing while a coin or empty state is shown.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.base.model.user.User

import online.lihon.tiktok.R

class MusicGiftReceiverView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), BannerView2 {
    
    /**
     * These lazy lookups run on first use, after init has inflated the layout into this view.
     */
    private val btnSwitchReceiver by lazy { findViewById<View>(R.id.clReceiverLayout) }
    private val ivReceiverAvatar by lazy { findViewById<AvatarImageView>(R.id.ivReceiverAvatar) }
    private val tvReceiverName by lazy { findViewById<ReceiverNameTextView>(R.id.tvReceiverName) }
    private val tvHostTag by lazy { findViewById<AnimatedTextView>(R.id.tvHostTag) }
    
    var currentUser: User? = null
    
    init {
        ViewGroup.inflate(context, R.layout.ga_, this)
    }
    
    override fun bindState(state: ReceiverState) {
        when (state) {
            is CoinsBannerState -> {
                // The view is made visible before the count is checked, so a zero or negative
                // count is set to VISIBLE and then to GONE, and the animator is called for both
                // changes.
                currentUser = null
                val oldVisibility = visibility
                visibility = VISIBLE
                VisibilityAnimator.onVisibilityChanged(oldVisibility, VISIBLE, this)
                ivReceiverAvatar.setAvatarVisibility(GONE)
                val coins = state.count
                tvHostTag.setTagVisibility(GONE)
                if (coins <= 0) {
                    val previousVisibility = visibility
                    visibility = GONE
                    VisibilityAnimator.onVisibilityChanged(previousVisibility, GONE, this)
                    return
                }
                val spannableStringBuilder = SpannableStringBuilder().apply {
                    append(ResourceUtils.getString(2131844719))
                    append("(")
                    // The single space between startIndex and endIndex is the character the coin
                    // icon replaces. For a count of 5 the text reads: label, "(", icon, " 5", ")".
                    val startIndex = this.length
                    append(" ")
                    val endIndex = this.length
                    val imageSpan = CenteredImageSpan(DrawableResolver.getDrawable(R.drawable.ej3).apply {
                        this?.setBounds(0, 0, DimenUtils.dpToPx(12), DimenUtils.dpToPx(12))
                    })
                    // A failure while setting the span is swallowed, which leaves the plain space
                    // in the text.
                    runCatching {
                        setSpan(imageSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    append(" $coins")
                    append(")")
                }
                tvReceiverName.text = spannableStringBuilder
                tvReceiverName.setHostStyle(false)
            }
            is EmptyReceiverState -> {
                currentUser = null
                val oldVisibility = visibility
                visibility = GONE
                VisibilityAnimator.onVisibilityChanged(oldVisibility, GONE, this)
            }
            is SingleUser -> {
                val user = state.user
                val isHost = state.isHost
                currentUser = user
                val oldVisibility = visibility
                visibility = VISIBLE
                VisibilityAnimator.onVisibilityChanged(oldVisibility, VISIBLE, this)
                ivReceiverAvatar.setAvatarVisibility(VISIBLE)
                // With a null user, the name, tag and host style keep whatever the previous bind
                // set. The avatar loads only when the thumb and its urls are non-null; otherwise
                // the image is left as before.
                if (user != null) {
                    val avatarThumb = user.avatarThumb
                    if (avatarThumb != null) {
                        val urls = avatarThumb.urls
                        if (urls != null) {
                            ImageLoader3.newRequest()
                                .setUrls(urls)
                                .apply {
                                    circle = true
                                    placeholderRes = R.drawable.eqb
                                }
                                .into(ivReceiverAvatar)
                        }
                    }
                    tvReceiverName.text = UserNameFormatter2.format(user)
                    tvHostTag.setTagVisibility(if (isHost) VISIBLE else GONE)
                    tvReceiverName.setHostStyle(isHost)
                }
            }
        }
    }
    
    override fun setSwitchTargetClick(listener: () -> Unit) {
        bindClickListener(View.OnClickListener {
            listener()
        }, btnSwitchReceiver)
    }
    
    override fun setUserProfileClick(listener: (User) -> Unit) {
        tvReceiverName.setNameClickListener {
            currentUser?.let { listener(it) }
        }
        ivReceiverAvatar.setAvatarClickListener {
            currentUser?.let { listener(it) }
        }
    }
}
