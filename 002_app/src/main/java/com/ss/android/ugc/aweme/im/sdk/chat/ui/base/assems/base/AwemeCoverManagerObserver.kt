/*
 * Ties the cover manager to the chat fragment's lifecycle and refreshes covers when a subscribed
 * event arrives. On create it notifies the manager taken from AwemeCoverManagerHolder. On destroy
 * it notifies the manager, clears the cover cache and makes an EventBus call with itself as the
 * argument. The subscriber method finds the message list ability in the fragment's scope and
 * refreshes covers for its messages.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import shared.AbilityLocator
import shared.AbilityScopeUtils
import shared.AwemeCoverCache
import app.ui.AwemeCoverManagerHolder
import shared.ChatMessage
import shared.EventSubscriber
import shared.PostableEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.service.impl.AwemeCoverManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class AwemeCoverManagerObserver(val fragment: Fragment) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // If the holder returns no manager, create and destroy notify nothing, but the
                // cache is still cleared on destroy.
                AwemeCoverManagerHolder.getCoverManager()?.onChatCreate()
            }

            Lifecycle.Event.ON_DESTROY -> {
                AwemeCoverManagerHolder.getCoverManager()?.onChatDestroy()
                AwemeCoverCache.covers.clear()
                EventBus.LIZLLL().LJJI(this)
            }

            else -> {}
        }
    }

    /**
     * Runs on the main thread; if the ability or its message list is missing, no refresh happens.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun getAgeInfoUpdateEvent(event: PostableEvent) {
        val messagePowerMvList: List<ChatMessage>? = AbilityLocator.find(
            AbilityScopeUtils.getScope(fragment, null),
            MessagePowerListAbility::class.java,
            null
        )?.getMessages()
        messagePowerMvList?.let { AwemeCoverManager.INSTANCE.refreshCovers(40, it, true) }
    }
}
