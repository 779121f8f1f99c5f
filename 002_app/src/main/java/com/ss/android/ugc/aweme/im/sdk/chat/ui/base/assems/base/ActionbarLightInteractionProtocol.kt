/*
 * Watches chat events for replies and, when the light interaction platform service recognises the
 * replied message as a light interaction message, passes it to the action bar light interaction
 * view model. The view model comes from a delegate built from the fragment, so it is created on
 * the first matching reply. The lookup mode picks one of two ways to find the service: a Kotlin
 * lazy when the mode is negative, or otherwise a nullable field filled on first use. Events arrive
 * on the worker dispatcher, and none are intercepted.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import shared.AssemVMHelper
import shared.ChatEvent
import shared.CustomScopeVMLazy
import shared.CustomVMScope
import shared.DefaultVMFactory
import shared.DefaultVMScope
import shared.FragmentContextProducer
import shared.FragmentHostProducer
import shared.FragmentLifecycleProducer
import shared.FragmentOwnerProducer
import shared.FragmentStoreProducer
import app.ui.LightInteractionService
import shared.LightInteractionStateFactory
import shared.MessageDispatcher
import app.ui.ReplyEvent
import shared.ServiceLookupConfig
import shared.SharedVMScope
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.actionbar.common.viewmodel.SocialActionBarLightInteractionViewModel
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol

class ActionbarLightInteractionProtocol(fragment: Fragment) : IMessageEventProtocol {

    /**
     * Holds the cached service for non-negative lookup modes; it stays null until onEvent finds a
     * service.
     */
    var service: ILightInteractionPlatformService? = null

    /**
     * Read once for each instance; only its sign matters, choosing between serviceLazy and the
     * service field.
     */
    val serviceLookupMode: Int = ServiceLookupConfig.MODE

    // Picks the view model lazy that matches the scope the view model is bound to.
    private val actionBarLightInteractionVM: SocialActionBarLightInteractionViewModel by run {
        // The scope is set to DefaultVMScope.INSTANCE, so the chain below ends in the final
        // branch, which uses the helper's owner and store producers and the non-shared lifecycle,
        // context and host producers.
        val scope: Any = DefaultVMScope.INSTANCE
        val viewModelClass = SocialActionBarLightInteractionViewModel::class
        // The view model is keyed by the fully qualified name of its class.
        val keyFactory = { viewModelClass.java.name }
        val stateFactory = LightInteractionStateFactory.INSTANCE
        if (scope == SharedVMScope.INSTANCE) {
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(fragment, viewModelClass),
                keyFactory,
                DefaultVMFactory(),
                FragmentOwnerProducer(fragment, true),
                FragmentStoreProducer(fragment, true),
                { fragment.arguments },
                stateFactory,
                FragmentLifecycleProducer(fragment, true),
                FragmentContextProducer(fragment, true),
                FragmentHostProducer(fragment, true)
            )
        } else if (scope is CustomVMScope) {
            val argumentsProducer = { fragment.arguments }
            CustomScopeVMLazy.create(
                fragment,
                scope,
                AssemVMHelper.resolveViewModelClass(fragment, viewModelClass),
                keyFactory,
                argumentsProducer,
                stateFactory,
                null,
                null,
                null
            )
        } else {
            // A scope that is neither shared, custom nor default throws while the protocol is
            // being built, because the run block executes eagerly; only creating the view model is
            // deferred by the returned lazy.
            if (scope != DefaultVMScope.INSTANCE) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(fragment, viewModelClass),
                keyFactory,
                DefaultVMFactory(),
                AssemVMHelper.ownerProducer(fragment),
                AssemVMHelper.storeProducer(fragment),
                { fragment.arguments },
                stateFactory,
                FragmentLifecycleProducer(fragment, false),
                FragmentContextProducer(fragment, false),
                FragmentHostProducer(fragment, false)
            )
        }
    }

    // A negative lookup mode resolves the service through a lazy; otherwise it is cached on first use.
    val serviceLazy: Lazy<ILightInteractionPlatformService?>? =
        if (serviceLookupMode < 0) lazy { LightInteractionService.get() } else null

    override val dispatcher = MessageDispatcher.WORKER

    override suspend fun shouldIntercept(event: ChatEvent): Boolean = false

    /**
     * Only ReplyEvent is handled; every other event type passes through with no effect.
     */
    override fun onEvent(event: ChatEvent) {
        if (event is ReplyEvent) {
            val lightInteractionService = if (serviceLookupMode < 0) {
                serviceLazy?.value
            } else {
                // If LightInteractionService.get() returns null, nothing is cached, so the next
                // reply tries the lookup again; once a service is found, the field is reused.
                service ?: LightInteractionService.get().also { service = it }
            }
            // Comparing against true treats a missing service the same as a message that is not a
            // light interaction.
            if (lightInteractionService?.isLightInteractionMessage(event.message) == true) {
                // The first access here makes the delegate create the view model.
                actionBarLightInteractionVM.handleLightInteractionMessage(null, event.message)
            }
        }
    }
}
