/*
 * Shows an avatar tag for a guest seat by attaching a lazily built FrameLayout to this element,
 * instead of relying on a layout of its own. On attach, it works only for the local user's own
 * seat: it watches avatar load progress when link mode and the use ability are both enabled, and
 * it listens for the open-preview event. For any seat whose identity is type 1, it zips the
 * channel holder's two sources and handles each pair on the main thread. showOrHideTag attaches
 * the container and shows the tag for a positive user id, and hides and detaches it otherwise. The
 * attached flag keeps attachLayout and detachLayout paired.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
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

class AvatarTagContainerView : BaseElement {

    /**
     * Held weakly; every lookup through it is skipped and yields null once the referent is gone.
     */
    private val linkMicRoomRef: WeakReference<LinkMicManager2>

    private val dataHolder: MultiGuestDataHolder by LazyValue6<MultiGuestDataHolder>("MULTI_GUEST_DATA_HOLDER")
    @JvmField
    var tagView: View? = null
    @JvmField
    var containerLayout: FrameLayout? = null
    @JvmField
    var iconView: LiveIconView? = null
    /**
     * While true, showOrHideTag returns at once without showing or hiding anything.
     */
    @JvmField
    var hidden = false
    @JvmField
    var cachedUserId: Long? = null
    /**
     * True only between attachLayout and detachLayout of containerLayout, so neither runs twice in
     * a row.
     */
    @JvmField
    var attached = false
    @JvmField
    var avatarState: Disposable4? = null

    private val progressObserverLazy: Lazy<*>

    constructor(
        context: Context,
        dataChannel: DataChannel,
        holderRef: WeakReference<LinkMicManager2>,
        config: ElementConfig,
        player: AdjustablePlayer?
    ) : super(context, dataChannel, config, player) {
        linkMicRoomRef = holderRef
        // Built on first access from this and the context; onAttachedToWindow casts the value to
        // an Observer of AvatarLoadEvent.
        progressObserverLazy = LazyFactory.create(AwS414S0200000_18_I1(this, context, 188))
    }

    override fun getElementType(): ElementType = ElementType.AVATAR_TAG

    @Suppress("UNCHECKED_CAST")
    override fun onAttachedToWindow() {
        // All three checks must pass; a seat that is not the local user's never subscribes to
        // avatar progress.
        if (isSelfOnMic() && LinkModeChecker2.isEnabled() && MultiGuestAvatarFeatureSetting.hasUseAbility()) {
            val host = dataChannel.get(ToolbarEventSource::class.java) as AbilityHost<AbstractGroup3>?
            if (host != null) {
                val ability = AbilityResolver4.getAbility(host, IAvatarBusinessAbility::class.java, null)
                if (ability != null) {
                    val liveData = ability.getAvatarLiveData()
                    liveData?.observeForever(progressObserverLazy.value as Observer<AvatarLoadEvent>)
                }
            }
        }

        if (isSelfOnMic()) {
            // The preview event is observed only for the local user's own seat, with this as
            // owner, so removeObserver(this) on detach drops it.
            dataChannel.observeEvent(
                MultiGuestOpenAvatarPreviewEvent::class.java,
                this,
                AwS552S0100000_18_I1(this, 652)
            )
        }

        val identity = window.posIdentity
        // Only an identity of type 1 yields a position id; any other type skips the channel-holder
        // subscription.
        val posId = if (identity != null && identity.type == 1) identity.value else null
        if (posId != null) {
            val room = linkMicRoomRef.get()
            if (room != null) {
                val holder = room.getChannelHolder(posId, false, false)
                if (holder != null) {
                    // Zip emits one pair per matched emission of the two sources, and each pair
                    // goes to ConsumerDispatcher3 with tag 113.
                    val zip = ZipPairOperator.zip(
                        holder.primarySource.toObservable(),
                        holder.secondarySource.toObservable()
                    ).doOnNext(ConsumerDispatcher3(this, 113))
                    val disposable = ObservableWrapper2(zip).observeOnMain().subscribe()
                    // Kept in compositeDisposable alongside the element's other subscriptions.
                    compositeDisposable.add(disposable)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        dataChannel.removeObserver(this)
        val layout = containerLayout
        // Detaches only if showOrHideTag attached the container; clearing the flag lets the next
        // positive id attach it again.
        if (layout != null && attached) {
            detachLayout(layout)
            attached = false
        }
    }

    // Lazily creates the container holding the tag layout.
    fun getContainerLayout(): FrameLayout {
        val existing = containerLayout
        if (existing != null) return existing
        val layout = FrameLayout(context)
        val inflater = ViewUtils.getLayoutInflater(layout.context)
        // Inflated with attachToRoot true, so the layout's views become children of the new
        // FrameLayout, including the pf7 stub read by getAvatarTagView.
        ViewUtils.inflateLayout(inflater, R.layout.i2w, layout, true)
        containerLayout = layout
        return layout
    }

    /**
     * Walks identity, position id, room, channel holder and guest list, returning the first
     * guest's user; any missing step or an empty list gives null.
     */
    fun getGuestUser(): User? {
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

    // True when this position belongs to the local user's link-mic id.
    fun isSelfOnMic(): Boolean {
        val posIdentity = window.posIdentity
        val posId: String? =
            if (posIdentity != null && posIdentity.type == 1) posIdentity.value else null
        val runtimeMicId =
            ServiceLocator18.getAppServices().getLinkSession()?.getRtcUserInfo()?.linkMicId
        // Both sides can be null: with no link session and no type-1 identity, null == null makes
        // this return true.
        return posId == runtimeMicId
    }

    /**
     * Returns the cached tag if present; otherwise looks up pf7 in the container and inflates it
     * only when it is still a ViewStub and shouldInflate is set.
     */
    fun getAvatarTagView(shouldInflate: Boolean): View? {
        val existing = tagView
        if (existing != null) return existing

        val container = getContainerLayout()
        val stub = container.findViewById<View>(R.id.pf7) ?: return null

        if (stub is ViewStub) {
            // tagView is null on this path, so the caller gets null and nothing is inflated.
            if (!shouldInflate) return tagView
            val inflated = ViewUtils.inflate(stub)
            iconView = inflated.findViewById<LiveIconView>(R.id.pf8)
            val icon = iconView
            if (icon != null) {
                val bg = GradientDrawable()
                bg.shape = GradientDrawable.RECTANGLE
                bg.setColor(ColorUtils3.resolveColor(R.attr.f23, inflated.context))
                // The pixel value is truncated to a whole number before use, e.g. 8.25 becomes 8.
                bg.cornerRadius = ResourceUtils.dpToPx(3f).toInt().toFloat()
                icon.background = bg
            }
            // A fresh ClickState is created per inflation and shared only with this tag's click
            // listener.
            val debounceTag = ClickState()
            val tagTextView = inflated.findViewById<View>(R.id.pf9)
            if (tagTextView != null) {
                ViewUtils.bindClickListener(
                    TagClickListener(this, debounceTag, 27),
                    tagTextView
                )
            }
            tagView = inflated
            return tagView
        }
        return tagView
    }

    /**
     * For a positive id, it tracks a show, attaches the container if needed, inflates and shows
     * the tag, and sets the icon; for zero or a negative id, it hides the tag and detaches the
     * container.
     */
    fun showOrHideTag(userId: Long) {
        if (!MultiGuestAvatarFeatureSetting.hasSeeAbility()) return
        if (hidden) return

        if (userId > 0) {
            // Falls back to "0" when no guest user can be resolved.
            val idStr = getGuestUser()?.getId()?.toString() ?: "0"
            AvatarTracker.track("show", idStr)

            val container = getContainerLayout()
            if (!attached) {
                BaseElement.attachLayout(this, container)
                attached = true
            }

            val tag = getAvatarTagView(true)
            if (tag != null) ViewVisibility.setVisible(View.VISIBLE, tag)
            iconView?.setIcon(R.drawable.doh)
        } else {
            // Passes false so a tag that was never shown is not inflated just to be hidden.
            val tag = getAvatarTagView(false)
            if (tag != null) ViewHider2.hide(tag)
            val container = containerLayout
            if (container != null && attached) {
                detachLayout(container)
                attached = false
            }
        }
    }
}
