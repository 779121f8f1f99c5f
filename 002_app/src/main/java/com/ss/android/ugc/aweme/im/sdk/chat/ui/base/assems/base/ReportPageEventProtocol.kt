/*
 * Feeds pending chat messages to the report page's view model, doing its work inside shouldHandle
 * on a worker thread. For a ChatPendingEvent it passes the event's messages to
 * ChatReportPageViewModel.onMessagesSelected and then returns false, as it does for every other
 * event; onEvent does nothing. The view model comes from a fragment-scoped delegate whose factory
 * is supplied through the IChatReportPageViewModelProvider SPI when one is registered.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.ActivityScope
import app.ui.AssemVMLazyFactory
import app.ui.ChatEvent
import app.ui.ChatPendingEvent
import app.ui.CustomScope
import app.ui.CustomScopeVMLazy
import app.ui.DefaultArgumentsAcceptor
import app.ui.EventThread
import app.ui.FragmentScope
import app.ui.HostContextProducer
import app.ui.HostLifecycleProducer
import app.ui.HostOwnerProducer
import app.ui.HostStoreProducer
import app.ui.HostViewProducer
import app.ui.ReportPageReducer
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.report.ChatReportPageViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.report.IChatReportPageViewModelProvider
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol

/**
 * 举报页面事件处理组件
 */
class ReportPageEventProtocol(
    fragment: Fragment
) : IMessageEventProtocol {

    override val thread: EventThread
        get() = EventThread.WORKER

    /**
     * Called for every event; the selection update is a side effect, and false is returned whether
     * or not the event was a ChatPendingEvent.
     */
    override suspend fun shouldHandle(event: ChatEvent): Boolean {
        when (event) {
            is ChatPendingEvent -> {
                // The whole pending batch is passed on unfiltered, in the order the event holds
                // it.
                chatReportPageViewModel.onMessagesSelected(event.messages)
            }
        }
        return false
    }

    override fun onEvent(event: ChatEvent) {
        // 暂无特殊事件处理逻辑
    }

    // 获取举报页面VM实例
    private val chatReportPageViewModel: ChatReportPageViewModel by run {
        // scope is the constant FragmentScope, so the FragmentScope branch is the one used, with
        // the fragment's own store and owner. The ActivityScope and custom-scope branches are
        // reached only for other scope values, and any other value throws.
        val scope: Any = FragmentScope
        // If the SPI lookup returns a provider with a factory, that factory is wrapped in a lambda
        // that returns it. Otherwise factoryProducer is null, and each branch below falls back to
        // the fragment's or the activity's default factory.
        val factoryProducer: (() -> ViewModelProvider.Factory)? =
            pluggableSpiForReal(IChatReportPageViewModelProvider::class.java)?.defaultViewModelProviderFactory
                ?.let { factory -> { factory } }
        val viewModelClass = ChatReportPageViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val initialStateProvider = ReportPageReducer
        when {
            scope == ActivityScope -> AssemVMLazy(
                AssemVMLazyFactory.viewModelClassOf(fragment, viewModelClass),
                keyFactory,
                DefaultArgumentsAcceptor(),
                HostStoreProducer(fragment, true),
                HostOwnerProducer(fragment, true),
                factoryProducer ?: { fragment.requireActivity().defaultViewModelProviderFactory },
                initialStateProvider,
                HostLifecycleProducer(fragment, true),
                HostViewProducer(fragment, true),
                HostContextProducer(fragment, true)
            )
            scope is CustomScope -> CustomScopeVMLazy.create(
                fragment,
                scope,
                AssemVMLazyFactory.viewModelClassOf(fragment, viewModelClass),
                keyFactory,
                factoryProducer ?: { fragment.defaultViewModelProviderFactory },
                initialStateProvider,
                null,
                null,
                null
            )
            // In this branch the SPI factory, when present, takes the place of
            // fragment.defaultViewModelProviderFactory; the view model is keyed by its class name
            // and gets its initial state from ReportPageReducer.
            scope == FragmentScope -> AssemVMLazy(
                AssemVMLazyFactory.viewModelClassOf(fragment, viewModelClass),
                keyFactory,
                DefaultArgumentsAcceptor(),
                AssemVMLazyFactory.storeProducerOf(fragment),
                AssemVMLazyFactory.ownerProducerOf(fragment),
                factoryProducer ?: { fragment.defaultViewModelProviderFactory },
                initialStateProvider,
                HostLifecycleProducer(fragment, false),
                HostViewProducer(fragment, false),
                HostContextProducer(fragment, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }
}
