/*
 * Banner showing the gift receiver's avatar, name and optional host tag. bindState renders the
 * state, remembers the current user for click handling, then sets the view's own visibility and
 * reports the change to VisibilityChangeDispatcher. Only SingleUser makes the banner visible;
 * CoinsBannerState and EmptyReceiverState hide it.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.base.model.user.User
import online.lihon.tiktok.R

class GiftReceiverInfoView constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr),
    BannerView<ReceiverState> {

    /**
     * Child views are resolved lazily, after init has inflated the layout into this view.
     */
    private val ivReceiverAvatar by lazy { findViewById<AvatarImageView>(R.id.iv_receiver_avatar) }
    private val tvReceiverName by lazy { findViewById<StyledTextView>(R.id.tv_receiver_name) }
    private val tvHostTag by lazy { findViewById<AnimatedTextView>(R.id.tv_host_tag) }

    /**
     * Read by the click listeners at click time, so clicks do nothing while it is null.
     */
    var receiverUser: User? = null

    init {
        // Inflates with this view as parent, so the layout's children become its own children.
        inflate(getContext(), R.layout.go2, this)
    }

    override fun bindState(state: ReceiverState) {
        when (state) {
            is SingleUser -> {
                val user = state.user
                receiverUser = user
                val showHostTag = state.showHostTag

                val avatar = user.avatarThumb
                // Without avatar urls the image request is skipped and the previous image stays.
                avatar?.urls?.let {
                    val request = ImageLoader3.newRequest().setUrls(it)
                    request.circle = true
                    request.placeholder = R.drawable.eqb
                    request.into(ivReceiverAvatar)
                }

                tvReceiverName.text = UserNameFormatter2.format(user)

                tvHostTag.visibility = if (showHostTag) View.VISIBLE else View.GONE

                // Tag visibility and name constraints are set together so the name makes room for
                // the tag only when it shows.
                ReceiverNameLayoutHelper.updateNameConstraints(tvReceiverName, showHostTag)
            }
            is CoinsBannerState -> {

            }
            is EmptyReceiverState -> {
                // Clears the user so later clicks are ignored; CoinsBannerState keeps the previous
                // user.
                receiverUser = null
            }
        }
        setOutVisibility(state)
    }

    private fun setOutVisibility(state: ReceiverState) {
        when (state) {
            is SingleUser -> {
                // The prior visibility is captured before assignment and handed to the dispatcher
                // along with the new value.
                val oldVisibility = visibility
                visibility = View.VISIBLE
                VisibilityChangeDispatcher.dispatch(oldVisibility, View.VISIBLE, this)
            }
            is CoinsBannerState -> {
                val oldVisibility = visibility
                visibility = View.GONE
                VisibilityChangeDispatcher.dispatch(oldVisibility, View.GONE, this)
            }
            is EmptyReceiverState -> {
                val oldVisibility = visibility
                visibility = View.GONE
                VisibilityChangeDispatcher.dispatch(oldVisibility, View.GONE, this)
            }
        }
    }

    override fun setUserProfileClick(listener: (User) -> Unit) {
        // Name and avatar share one handler that passes receiverUser to the listener.
        tvReceiverName.setOnClickListener {
            receiverUser?.run { listener(this) }
        }
        ivReceiverAvatar.setOnClickListener {
            receiverUser?.run { listener(this) }
        }
    }

    /**
     * This banner offers no target switch, so the listener is dropped.
     */
    override fun setSwitchTargetClick(listener: () -> Unit) {
        // do nothing
    }
}
