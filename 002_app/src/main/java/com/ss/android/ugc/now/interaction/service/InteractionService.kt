package com.ss.android.ugc.now.interaction.service

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.AssemContextProvider
import app.ui.AssemViewModelFactory
import app.ui.BoolFragmentAction
import app.ui.EmptyCallback
import app.ui.FragmentAction
import app.ui.ServiceLocator
import app.ui.TrueFragmentAction
import app.ui.ViewModelDelegate
import com.ss.android.ugc.now.interaction.api.IInteractionService
import com.ss.android.ugc.now.interaction.assem.InteractionBubbleListAssem
import com.ss.android.ugc.now.interaction.assem.InteractionSyncVM
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.reflect.KClass

class InteractionService : IInteractionService {

    companion object {
        @JvmStatic
        fun getInstance() : IInteractionService {
            val service = ServiceLocator.getService(IInteractionService::class.java, false)
            if (service != null) {
                return service as IInteractionService
            }
            if (ServiceLocator.interactionService == null) {
                synchronized(IInteractionService::class.java) {
                    if (ServiceLocator.interactionService == null) {
                        ServiceLocator.interactionService = InteractionService()
                    }
                }
            }
            return ServiceLocator.interactionService
        }
    }

    override fun getAssemClass(): KClass<InteractionBubbleListAssem> {
        return InteractionBubbleListAssem::class
    }

    override fun getSyncViewModel(fragment: Fragment): InteractionSyncVM {
        val vmClass = InteractionSyncVM::class
        val factory = AFwS209S0000000_34_I1.`get$arr$`(197)
        val storeAction = BoolFragmentAction(fragment, false)
        val ownerAction = TrueFragmentAction(fragment, true)
        val fragmentAction = FragmentAction(fragment)
        return ViewModelDelegate(
            vmClass, null, EmptyCallback(), AssemContextProvider.of(fragment),
            AssemViewModelFactory.of(fragment as? HasDefaultViewModelProviderFactory),
            factory, storeAction, ownerAction, fragmentAction
        ).value as InteractionSyncVM
    }
}
