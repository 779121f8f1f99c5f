/*
 * Shows an avatar tag over a guest seat as a layout element whose own layout, R.layout.i2w,
 * contains the tag stub. The instance is registered with SetLazyValue at construction. On attach,
 * it does two things for the local user's own seat: it watches avatar load progress and it
 * observes the open-preview event. For a type-1 seat identity, it zips the channel holder's two
 * sources and handles each pair on the main thread. showOrHideTag inflates the stub on the first
 * positive id and toggles the tag's visibility afterwards. Detach runs the base detach and then
 * removes this element's data-channel observers.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.Observer
import Y.ConsumerDispatcher3
import callbacks.TagClickListener
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestOpenAvatarPreviewEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.IAvatarBusinessAbility
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarFeatureSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import online.lihon.tiktok.R

class AvatarTagView(
    context: Context,
    private val dataChannel: DataChannel,
    private val linkMicRoomRef: WeakReference<LinkMicManager2>,
    config: ElementConfig,
    videoPlayer: AdjustablePlayer?
) : BaseLayoutElement(context, dataChannel, config, videoPlayer) {

    @JvmField
    var avatarState: Disposable4? = null
    /**
     * Holds the inflated tag view, not the stub; once set, getAvatarTagView returns it without
     * looking up pf7 again.
     */
    @JvmField
    var tagStub: View? = null
    @JvmField
    var iconView: LiveIconView? = null
    /**
     * While true, showOrHideTag returns at once.
     */
    @JvmField
    var shown = false
    @JvmField
    var cachedUserId: Long? = null

    @DataKey(name = "MULTI_GUEST_DATA_HOLDER")
    var dataHolder: MultiGuestDataHolder? = null

    /**
     * Created on first access from this, the context and 12; read through
     * getGeneratingProgressObserver.
     */
    private val generatingProgressObserverLazy: Lazy<*> =
        LazyFactory.create(AwS414S0200000_18_I1(this, context, 12))

    init {
        // Runs after the property initializers above, since Kotlin executes initializers and init
        // blocks in declaration order.
        SetLazyValue.instance.register(this)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getGeneratingProgressObserver(): Observer<AvatarLoadEvent> =
        generatingProgressObserverLazy.value as Observer<AvatarLoadEvent>

    override fun getElementType(): ElementType = ElementType.AVATAR_TAG

    override fun getPriority(): ElementPriority = ElementPriority(80, 0, 2)

    override fun getLayoutId(): Int? = R.layout.i2w

    override fun getDataChannel(): DataChannel = dataChannel

    /**
     * Resolves the first guest on this seat via identity, room, channel holder and guest list;
     * null at any missing step or an empty list.
     */
    fun getUser(): User? {
        val identity = window.posIdentity
        if (identity != null && identity.type == 1) {
            val posId = identity.value
            if (posId != null) {
                val room = linkMicRoomRef.get()
                if (room != null) {
                    val holder = room.getChannelHolder(posId, false, false)
                    if (holder != null) {
                        val guests = holder.guestHolder.getGuests()
                        if (guests != null && !guests.isEmpty()) {
                            return ListUtils3.getFirstItem(guests)?.user
                        }
                    }
                }
            }
        }
        return null
    }

    fun getUserId(): Long? = getUser()?.getId()

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // All three checks must pass before the progress observer is registered.
        if (isSelfOnMic() && LinkModeChecker2.isEnabled() && MultiGuestAvatarFeatureSetting.hasUseAbility()) {
            val host = dataChannel.get(ToolbarEventSource::class.java) as AbilityHost<AbstractGroup3>?
            if (host != null) {
                val ability = AbilityResolver4.getAbility(host, IAvatarBusinessAbility::class.java, null)
                if (ability != null) {
                    val liveData = ability.getAvatarLiveData()
                    liveData?.observeForever(getGeneratingProgressObserver())
                }
            }
        }

        if (isSelfOnMic()) {
            // Observed with this as owner, which removeObserver(this) in onDetachedFromWindow
            // undoes.
            dataChannel.observeEvent(
                MultiGuestOpenAvatarPreviewEvent::class.java,
                this,
                AwS552S0100000_18_I1(this, 39)
            )
        }

        val identity = window.posIdentity
        // Only a type-1 identity yields a position id for the channel-holder lookup.
        if (identity != null && identity.type == 1) {
            val posId = identity.value
            if (posId != null) {
                val room = linkMicRoomRef.get()
                if (room != null) {
                    val holder = room.getChannelHolder(posId, false, false)
                    if (holder != null) {
                        // Pairs the two sources' emissions and hands each pair to
                        // ConsumerDispatcher3 with tag 22; the subscription joins
                        // compositeDisposable.
                        val zip = ZipPairOperator.zip(
                            holder.primarySource.toObservable(),
                            holder.secondarySource.toObservable()
                        ).doOnNext(ConsumerDispatcher3(this, 22))
                        val disposable = ObservableWrapper2(zip).observeOnMain().subscribe()
                        compositeDisposable.add(disposable)
                    }
                }
            }
        }
    }

    final override fun onDetachedFromWindow() {
        // Base detach runs first, then this element's data-channel observers are dropped.
        super.onDetachedFromWindow()
        dataChannel.removeObserver(this)
    }

    // Returns the tag view, inflating its stub only when autoInflate is set.
    fun getAvatarTagView(autoInflate: Boolean): View? {
        if (tagStub != null) {
            return tagStub
        }
        val stubView = findViewById<View>(R.id.pf7) ?: return null
        if (stubView is ViewStub) {
            // Returns null without inflating, so hiding never creates the tag.
            if (!autoInflate) return null
            val inflated = ViewUtils.inflate(stubView)
            iconView = inflated.findViewById<LiveIconView>(R.id.pf8)
            val icon = iconView
            if (icon != null) {
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.setColor(ColorUtils3.resolveColor(R.attr.f23, inflated.context))
                // The pixel value is truncated before use as the corner radius, e.g. 8.25 becomes
                // 8.
                drawable.cornerRadius = ResourceUtils.dpToPx(3f).toInt().toFloat()
                icon.background = drawable
            }
            val timestamp = ClickState()
            val btn = inflated.findViewById<View>(R.id.pf9)
            if (btn != null) {
                // The listener gets this element and a ClickState created fresh for this
                // inflation.
                ViewUtils.bindClickListener(TagClickListener(this, timestamp, 9), btn)
            }
            tagStub = inflated
            return tagStub
        }
        return tagStub
    }

    /**
     * No container attach or detach here, since the stub lives in this element's own layout; a
     * positive id shows the tag, and zero or a negative id hides it.
     */
    fun showOrHideTag(userId: Long) {
        if (!MultiGuestAvatarFeatureSetting.hasSeeAbility()) return
        if (shown) return

        if (userId > 0) {
            val idStr = getUserId()?.toString() ?: "0"
            AvatarTracker.track("show", idStr)
            val tag = getAvatarTagView(true)
            if (tag != null) ViewVisibility.setVisible(View.VISIBLE, tag)
            iconView?.setIcon(R.drawable.doh)
        } else {
            val tag = getAvatarTagView(false)
            if (tag != null) ViewHider2.hide(tag)
        }
    }

    // True when this position belongs to the local user's link-mic id.
    fun isSelfOnMic(): Boolean {
        val identity = window.posIdentity
        val posId = if (identity != null && identity.type == 1) identity.value else null
        // With no type-1 identity and no link session, both sides are null and the result is true.
        return posId == ServiceLocator18.getAppServices().getLinkSession()?.getRtcUserInfo()?.linkMicId
    }
}
