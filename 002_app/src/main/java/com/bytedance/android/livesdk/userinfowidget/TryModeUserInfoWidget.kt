/*
 * A live widget that shows the signed-in user's avatar, display name and a like counter for try
 * mode. onCreate binds and sizes the views, loads the avatar through one of two image paths chosen
 * by a setting, and renders an initial count of 0. It also registers itself as a listener on the
 * barrage handle for id 0. Each like click reported through onLikeClick raises likeCount by one,
 * and setLikeCount re-renders the text and sends a "livesdk_trymode_like" event. likeCount is the
 * state shared by these steps: onCreate resets it and setLikeCount overwrites it.
 */
package com.bytedance.android.livesdk.userinfowidget

import app.ui.AnchorStatus
import app.ui.AnchorStatusKey
import app.ui.AvatarImageBinder
import app.ui.AvatarView
import app.ui.BarrageHandle
import app.ui.ChatEnabledKey
import app.ui.click.ClickDispatcher
import app.ui.EventBuilder3
import app.ui.EventFactory
import app.ui.GlobalLayoutListener
import app.ui.ImageCallback
import app.ui.ImageLoader3
import app.ui.ImageRequestBuilder4
import app.ui.LikeWidgetContract
import app.ui.ListenerRegistry
import app.ui.MuteExperiment
import app.ui.ResourceUtils
import app.ui.ServiceLocator
import app.ui.StyledTextView
import app.ui.StyledTextView2
import app.ui.UserNameFormatter2
import app.ui.ViewVisibility

import android.text.BidiFormatter
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.IBarrageService
import com.bytedance.android.livesdk.dataChannel.LiveProfileLikeClickStartEvent
import com.bytedance.android.livesdk.dataChannel.MuteMicChannel
import com.bytedance.android.livesdk.dataChannel.RoomOwnerMuteEvent
import com.bytedance.android.livesdk.like.LikeHelper
import com.bytedance.android.livesdk.livesetting.other.LiveImageLoaderModuleSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LiveWidget

import java.util.ArrayList

import online.lihon.tiktok.R

class TryModeUserInfoWidget : LiveWidget(), LikeWidgetContract {

    @JvmField
    var containerView: ViewGroup? = null
    @JvmField
    var avatarView: AvatarView? = null
    @JvmField
    var infoLayout: View? = null
    @JvmField
    var nameView: StyledTextView? = null
    @JvmField
    var likeContainer: View? = null
    @JvmField
    var likeCountView: StyledTextView2? = null
    /**
     * A counter kept only in this widget: it is reset to 0 in onCreate and then grows by one per
     * like click.
     */
    @JvmField
    var likeCount: Long = 0
    @JvmField
    var prevLikeCount: Long = 0

    @JvmField
    var likeButton: View? = null

    /**
     * Read once, when the widget is constructed, so the avatar and name reflect the account signed
     * in at that moment.
     */
    @JvmField
    val user: User = UserService.getInstance().user().currentUser()

    override fun onLikeClick(
        handle: BarrageHandle?,
        type: Int,
        userLikeCount: Int,
        xPos: Float,
        yPos: Float,
        width: Float,
        height: Float
    ) {
        // Every argument is ignored; each call adds exactly one, so a count of 4 becomes 5.
        setLikeCount(likeCount + 1)
    }

    /**
     * The count is formatted by the barrage service and wrapped with BidiFormatter for the current
     * locale, so the number keeps its direction in right-to-left text. The plural form is chosen
     * from likeCount.toInt(), which keeps only the low 32 bits of counts above Int.MAX_VALUE.
     */
    fun setLikeCount(likeCount: Long) {
        this.likeCount = likeCount
        // like count
        val likeCountText = ServiceLocator.get(
            IBarrageService::class.java
        ).formatLikeCount(this.likeCount)
        val likeCountString = ResourceUtils.getQuantityString(
            2131755597,
            this.likeCount.toInt(), BidiFormatter.getInstance(
                ResourceUtils.currentLocale()
            ).unicodeWrap(likeCountText)
        )
        likeCountView?.text = likeCountString
        val event: EventBuilder3 = EventFactory.create("livesdk_trymode_like")
        val anchorStatus = DataChannelGlobal.instance.get(AnchorStatusKey::class.java) as AnchorStatus?
        event.addParam(if (anchorStatus != null && anchorStatus.status == 0) "1" else "0", "is_new_anchor")
        // Sends the running total after this click, not the increment, so the fifth click reports
        // 5.
        event.addParam(likeCount, "like_amount")
        event.send()
    }

    override fun onResult(resultType: String?) {

    }

    override fun getWidgetName(): String {
        return "TryModeUserInfoWidget"
    }

    override fun getLayoutId(): Int {
        return R.layout.hgv
    }

    /**
     * View lookup and sizing come first, because the avatar, name and like-count rendering below
     * write into those fields.
     */
    override fun onCreate() {
        super.onCreate()

        containerView = findViewById(R.id.b34)
        avatarView = findViewById(R.id.k0d)
        infoLayout = findViewById(R.id.pr6)
        containerView?.let {
            ClickDispatcher.bindClick(it, View.OnClickListener { })
        }
        nameView = findViewById(R.id.user_name)
        findViewById<View>(R.id.bfo)
        likeContainer = findViewById(R.id.q33)
        likeCountView = findViewById(R.id.nc1)

        // The width cap of about 92.7 dp is applied only when infoLayout is a ConstraintLayout and
        // its params are ConstraintLayout.LayoutParams.
        if (infoLayout is ConstraintLayout) {
            val layoutParams = infoLayout?.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams)
                layoutParams.matchConstraintMaxWidth = ResourceUtils.dpToPx(92.72727f).toInt()
        }

        likeCountView?.setMaxCountText(
            ServiceLocator.get(IBarrageService::class.java).maxCountText
        )

        // Gives likeCountView the same maximum width for measuring text, so the count text is
        // measured against the width its container allows.
        infoLayout?.apply {
            (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                likeCountView?.setTextMeasureMaxWidth(it.matchConstraintMaxWidth)
            }
        }

        // like count
        prevLikeCount = 0
        // the chat-enabled value is read but not used
        dataChannel.get(ChatEnabledKey::class.java)
        nameView?.maxWidth = ResourceUtils.dpToPx(131f).toInt()
        // likeButton is set only if the like container is visible while onCreate runs.
        if (ViewVisibility.isVisible(likeContainer)) {
            likeButton = likeContainer
        }
        likeCount = 0

        // init value
        if (isViewValid) {
            // avatar
            avatarView?.also {
                val avatarThumb: ImageModel? = user.avatarThumb
                val callback = ImageCallback()
                // With the image module, every URL of the avatar thumbnail is collected (an empty
                // list when there is no thumbnail or no URLs) and loaded as a center-cropped
                // circle. Otherwise AvatarImageBinder gets the same placeholder and callback.
                if (LiveImageLoaderModuleSetting.useImageModule()) {
                    val urls = ArrayList<String>()
                    if (avatarThumb != null && avatarThumb.urls != null) {
                        urls.addAll(avatarThumb.urls)
                    }
                    val request: ImageRequestBuilder4 = ImageLoader3.get().loadUrls("live_head", urls)
                    request.roundAsCircle = true
                    request.scaleType = ImageView.ScaleType.CENTER_CROP
                    request.resizeWidth = 0
                    request.resizeHeight = 0
                    request.placeholderRes = R.drawable.eqb
                    request.callback = callback
                    request.into(it)
                } else {
                    AvatarImageBinder.bind(0, 0, R.drawable.eqb, it, avatarThumb, callback)
                }
            }
            nameView?.text = UserNameFormatter2.formatName(user)
            nameView?.requestLayout()

            // like count
            val likeCountText = ServiceLocator.get(
                IBarrageService::class.java
            ).formatLikeCount(likeCount)
            val likeCountString = ResourceUtils.getQuantityString(
                2131755597,
                likeCount.toInt(), BidiFormatter.getInstance(
                    ResourceUtils.currentLocale()
                ).unicodeWrap(likeCountText)
            )
            likeCountView?.text = likeCountString
        }

        dataChannel.also {
            it.observe(
                this,
                LiveProfileLikeClickStartEvent::class.java
            ) { }
            it.observe(
                this,
                MuteMicChannel::class.java
            ) { }
            it.observe(
                this,
                RoomOwnerMuteEvent::class.java
            ) { }
        }

        // Under the mute experiment, the avatar uses the new mute display and is marked as the
        // anchor.
        if (MuteExperiment.isEnabled(true)) {
            avatarView?.setUseNewMute(true)
            avatarView?.setAnchor(true)
        }

        // If no handle is returned for id 0, nothing is bound to the avatar and this widget is not
        // added as a listener, so onLikeClick is not reached through this registration.
        val handle = ServiceLocator.get(
            IBarrageService::class.java
        ).getBarrageHandle(0L)

        handle?.also {
            it.bind(avatarView)
            it.addListener(this)
        }

        // The listener is added to the view tree observer and also recorded in ListenerRegistry
        // under the OnGlobalLayoutListener type; nothing happens if the widget has no view.
        view?.viewTreeObserver?.also {
            val listener = GlobalLayoutListener(this)
            it.addOnGlobalLayoutListener(listener)
            ListenerRegistry.register(it, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun onLikeHelperChanged(likeHelper: LikeHelper?, index: Int) {
    }
}
