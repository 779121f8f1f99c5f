/*
 * Abstract base for photo-card assems taking part in a photo swap. It gives the swap host the
 * card's root view, message, picture content, masked media card and abilities. The photo-click and
 * swap-animation abilities are looked up in the hosting fragment's ability scope on every call,
 * and are null when no fragment is found. Session info takes one of two paths, picked once from a
 * feature flag at construction. Other values sit in lazy holders resolved on first access.
 * onViewCreated adds an attach-state listener after the parent's setup.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.AbilityLocator
import app.ui.ActualReceiver
import app.ui.AttachStateDispatcher
import app.ui.ChatContext
import app.ui.ChatMessage2
import app.ui.CoroutineJob
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.LazyFactory
import app.ui.LazyFactory4
import app.ui.MaskedMediaCard
import app.ui.MessageConverter2
import app.ui.MessageItem
import app.ui.MessageWrapper4
import app.ui.PhotoSwapAnimation
import app.ui.PhotoSwapAssemPair
import app.ui.PhotoSwapHost
import app.ui.PhotoSwapMessageSource
import app.ui.PhotoSwapRevealAbility
import app.ui.PictureCardAssemState
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListPhotoClickAbility
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.ability.PhotoSwapAnimationAbility
import kotlin.jvm.internal.AwS532S0100000_29_I1

abstract class PhotoSwapAssem<T : PictureCardAssemState, RECEIVER : ActualReceiver> :
    DMCameraPhotoCardAssem<T, RECEIVER>(), PhotoSwapHost, PhotoSwapMessageSource {
    @JvmField
    var photoHost: CoroutineJob? = null

    /**
     * Volatile makes a write from one thread visible to reads on other threads without locking.
     */
    @Volatile
    @JvmField
    var photoSwapAnimAbility: PhotoSwapAssemPair? = null

    @Volatile
    @JvmField
    var photoSwapRevealAbility: PhotoSwapRevealAbility? = null

    @JvmField
    var cachedSessionInfo: SessionInfo? = null

    /**
     * Read once per instance. It decides whether sessionInfoLazy exists: a negative value builds
     * it, and any other value leaves it null. getSessionInfo relies on these two fields agreeing.
     */
    @JvmField
    val sessionInfoSource: Int = FeatureFlags52.sessionMode

    @JvmField
    val sessionInfoLazy = if (sessionInfoSource < 0) LazyFactory.createLazy(AwS532S0100000_29_I1(this, 678)) else null

    @JvmField
    val dmSessionStateLazy = LazyFactory4.createLazyValue(AwS532S0100000_29_I1(this, 677))

    @JvmField
    val animAbilityLazy = LazyFactory4.createLazyValue(AwS532S0100000_29_I1(this, 676))

    @JvmField
    val stateLazy = LazyFactory4.createLazyValue(AwS532S0100000_29_I1(this, 679))

    override fun getAnimAbility(): PhotoSwapAnimation? {
        return animAbilityLazy.value as PhotoSwapAnimation?
    }

    override fun getPhotoClickAbility(): MessageListPhotoClickAbility? {
        // The ability scope comes from the fragment, so without a fragment there is nothing to
        // search and null is returned.
        val fragment: Fragment? = FragmentUtils2.getFragment(this)
        return if (fragment != null) {
            AbilityLocator.find(
                FragmentUtils3.getAbilityScope(fragment, null),
                MessageListPhotoClickAbility::class.java,
                null
            )
        } else {
            null
        }
    }

    override fun getPictureCardContent(): PictureCardTemplate? {
        val messageWrapper: MessageWrapper4? = contentHolder
        return (messageWrapper?.value as PictureCardAssemState).content
    }

    override fun getMaskedMediaCard(): MaskedMediaCard? {
        return stateLazy.value as MaskedMediaCard?
    }

    override fun getPhotoSwapAnimationAbility(): PhotoSwapAnimationAbility? {
        val fragment: Fragment? = FragmentUtils2.getFragment(this)
        return if (fragment != null) {
            AbilityLocator.find(
                FragmentUtils3.getAbilityScope(fragment, null),
                PhotoSwapAnimationAbility::class.java,
                null
            )
        } else {
            null
        }
    }

    fun getSessionInfo(): SessionInfo? {
        // A negative source reads the session info lazily; otherwise it is cached from the chat context
        if (sessionInfoSource < 0) {
            // The non-null assertion holds because sessionInfoLazy is built exactly when
            // sessionInfoSource is negative.
            return sessionInfoLazy!!.value as SessionInfo?
        } else {
            var cached = cachedSessionInfo
            // Only a non-null result is kept. If the chat context has no session info yet, nothing
            // is cached and the next call reads the context again. For example, a first call
            // returns null, and a later call stores and returns the info once it is present.
            if (cached == null) {
                val value = chatContextLazy.value as ChatContext?
                cached = value?.sessionInfo
                cachedSessionInfo = cached
            }
            return cached
        }
    }

    override fun getRootView(): View? {
        // The swap host's root view is the card's content view.
        return getContentView()
    }

    override fun getMsg(): ChatMessage2 {
        val messageWrapper: MessageWrapper4? = contentHolder
        // The message is rebuilt from the content holder on each call, so it follows whichever
        // item is bound at that moment.
        return MessageConverter2.toMessage(messageWrapper?.value as MessageItem?)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The listener is notified when the view is attached to or detached from a window.
        view.addOnAttachStateChangeListener(AttachStateDispatcher(this, 17))
    }
}
