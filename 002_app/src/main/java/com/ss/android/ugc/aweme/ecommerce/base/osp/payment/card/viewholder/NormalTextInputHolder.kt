/*
 * Shows one text input field of a card payment form as a list cell and connects it to the
 * ATMCardViewModel. The cell keeps a binding holder that wraps a TextInputElement, and
 * elementModel reads that element through it. onCreateItemView inflates the binding into the
 * holder, so it must run before onItemViewCreated, which sets the lifecycle owner, observers,
 * input plugin chain and action and event handlers. Text changes, focus changes, element state
 * changes, pay clicks and clear-cards events all go to the view model. isBound is true between
 * onBindItemView and unBind, and state-change events are forwarded only while it is true.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.base.AutoCloseObserver
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.base.EventReceiver
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.ATMCardViewModel

import online.lihon.tiktok.R

import shared.BindingInflater
import shared.CardEvent
import shared.CardInfoPlugin
import shared.CellArgumentsProvider
import shared.CellCacheMode
import shared.CellScope
import shared.ClearCardsEvent
import shared.CustomScope
import shared.DecorationSpec
import shared.DimenUtils
import shared.Dimens
import shared.ElementBindingHolder
import shared.ElementStateChange
import shared.EventReceivers
import shared.FocusAction
import shared.HostScope
import shared.InputPluginChain
import shared.MarginUtils
import shared.Margins
import shared.NormalTextInputBinding
import shared.ParentScope
import shared.PayClickEvent
import shared.ScrollTargetCell
import shared.TextAction
import shared.TextInputElement
import shared.TextInputItem
import shared.ViewDecorations
import shared.ViewHelper

class NormalTextInputHolder : PowerCell<TextInputItem>(), ScrollTargetCell {

    /**
     * Used only when cacheMode is not negative; filled on the first read of eventReceiver.
     */
    var cachedEventReceiver: EventReceiver<CardEvent>? = null
    /**
     * Used only when cacheMode is not negative; filled on the first read of holder and kept after
     * that.
     */
    var cachedHolder: ElementBindingHolder<NormalTextInputBinding, TextInputElement>? = null
    /**
     * Gates the ElementStateChange handler, so events that arrive after unBind are ignored.
     */
    var isBound: Boolean = false

    // A negative value makes the holder and the event receiver come from lazy delegates.
    val cacheMode: Int = CellCacheMode.value

    /**
     * Each receiver that the non-lazy path of eventReceiver creates is added here once.
     */
    val receivers: MutableList<Any> = ArrayList()

    /**
     * The source is chosen once, on first access, from the cell scope. HostScope, CellScope and
     * ParentScope build the view model from this cell's own providers, and ParentScope passes null
     * for the eighth provider. CustomScope resolves its owner once through a shared lazy and
     * reuses it for most providers. Any other scope throws.
     */
    val viewModel: ATMCardViewModel by run {
        // Picks the view model source according to the cell's scope.
        val scope: Any = CellScope
        val viewModelClass = ATMCardViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val stateMapper = { state: Any? -> state }
        when {
            scope == HostScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { null },
                { this },
                { this },
                { this },
                stateMapper,
                { this },
                null,
                { this }
            )
            scope is CustomScope -> {
                val ownerProvider = { this }
                val scopeOwner = lazy { scope.resolveOwner(ownerProvider) }
                AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    CellArgumentsProvider(),
                    { scopeOwner.value },
                    { scopeOwner.value },
                    { this },
                    stateMapper,
                    { scopeOwner.value },
                    { scopeOwner.value },
                    { scopeOwner.value }
                )
            }
            scope == CellScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { null },
                { this },
                { this },
                { this },
                stateMapper,
                { this },
                null,
                { this }
            )
            scope == ParentScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { null },
                { this },
                { this },
                { this },
                stateMapper,
                null,
                null,
                { this }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Non-null only in negative cache mode; otherwise holder uses cachedHolder.
     */
    val holderLazy: Lazy<ElementBindingHolder<NormalTextInputBinding, TextInputElement>>? =
        if (cacheMode < 0) {
            lazy { ElementBindingHolder<NormalTextInputBinding, TextInputElement>(TextInputElement()) }
        } else {
            null
        }

    val eventReceiverLazy: Lazy<EventReceiver<CardEvent>>? =
        if (cacheMode < 0) {
            // The receiver key is read from the element, so this reads holder first.
            lazy { EventReceivers.create(this, elementModel.receiverKey) }
        } else {
            null
        }

    val elementModel: TextInputElement
        get() = holder.element

    /**
     * In negative mode it returns the shared lazy. Otherwise it creates the receiver on first
     * read, records it in receivers, and returns the cached one after that.
     */
    val eventReceiver: EventReceiver<CardEvent>
        get() {
            if (cacheMode < 0) {
                return eventReceiverLazy!!.value
            }
            var receiver = cachedEventReceiver
            if (receiver == null) {
                receiver = EventReceivers.create(this, elementModel.receiverKey)
                receivers.add(receiver)
                cachedEventReceiver = receiver
            }
            return receiver
        }

    val holder: ElementBindingHolder<NormalTextInputBinding, TextInputElement>
        get() {
            if (cacheMode < 0) {
                return holderLazy!!.value
            }
            var bindingHolder = cachedHolder
            if (bindingHolder == null) {
                bindingHolder = ElementBindingHolder<NormalTextInputBinding, TextInputElement>(TextInputElement())
                cachedHolder = bindingHolder
            }
            return bindingHolder
        }

    override fun isScrollTarget(): Boolean {
        item
        return true
    }

    /**
     * Plugins get the item only after onItemViewCreated has set pluginChain; before that the chain
     * is null and the loop is skipped.
     */
    override fun onBindItemView(item: TextInputItem) {
        isBound = true
        val chain = elementModel.pluginChain
        if (chain != null) {
            for (plugin in chain.plugins) {
                plugin.onBind(item)
            }
        }
        holder
        throw NullPointerException()
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val bindingHolder = holder
        val context = parent.context
        val binding = BindingInflater.inflate(
            ViewHelper.layoutInflater(context),
            R.layout.ao2,
            parent,
            false,
            null
        ) as NormalTextInputBinding
        // The holder owns the binding, so later steps and getAnchorView reach the views through
        // holder.binding.
        bindingHolder.binding = binding
        binding.setElement(bindingHolder.element)
        binding.addOnRebindCallback(bindingHolder.rebindCallback)
        return binding.root
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewDecorations.decorate(itemView, DecorationSpec(Dimens.dp(25)))
        MarginUtils.setMargins(itemView, Margins(DimenUtils.dpToPx(16), null, DimenUtils.dpToPx(16), null))

        val bindingHolder = holder
        // A holder that already has an owner keeps its first one; only a fresh holder gets this
        // cell and passes it to the binding.
        if (bindingHolder.lifecycleOwner == null) {
            bindingHolder.lifecycleOwner = this
            bindingHolder.binding?.setLifecycleOwner(this)
        }
        val element = bindingHolder.element
        AutoCloseObserver(lifecycle, element)
        // Any status change invalidates every binding expression so the layout reads the element
        // again.
        bindingHolder.element.status.observe(this, Observer { bindingHolder.binding?.invalidateAll() })

        // Replaced each time the view is created, seeded with the current input content and one
        // plugin that carries the view model's card info.
        elementModel.pluginChain = InputPluginChain(
            elementModel.inputState.content,
            listOf(CardInfoPlugin(viewModel.getCardInfo()))
        )

        val textElement = elementModel
        val textAction = TextAction
        val textHandler = { value: Any? -> viewModel.onInputChanged(elementModel, value) }
        // Text actions reach the view model together with this cell's element.
        textElement.inputState.actionHandlers[textAction] = { value: Any? -> textHandler(value) }

        val focusElement = elementModel
        val focusAction = FocusAction
        val focusHandler = { value: Any? -> viewModel.onFocusChanged(elementModel, value) }
        focusElement.inputState.actionHandlers[focusAction] = { value: Any? -> focusHandler(value) }

        // Handlers are keyed by hash code: here the hash of the ElementStateChange class, below
        // the hash of the PayClickEvent and ClearCardsEvent objects.
        eventReceiver.handlers[ElementStateChange::class.java.hashCode()] = { event: Any? ->
            if (isBound) {
                viewModel.onElementStateChanged(elementModel, event)
            }
        }

        val payReceiver = eventReceiver
        val payClick = PayClickEvent
        val payHandler = { _: Any? -> viewModel.callPay() }
        payReceiver.handlers[payClick.hashCode()] = payHandler

        val clearReceiver = eventReceiver
        val clearCards = ClearCardsEvent
        // The clear action needs the item view's context, so it only makes sense once the view
        // exists.
        val clearHandler = { _: Any? -> viewModel.clearUnsupportedCards(itemView.context) }
        clearReceiver.handlers[clearCards.hashCode()] = clearHandler
    }

    /**
     * Returns null until onCreateItemView has set the binding.
     */
    override fun getAnchorView(): View? {
        return holder.binding?.inputBox?.inputView
    }

    override fun unBind() {
        isBound = false
    }
}
