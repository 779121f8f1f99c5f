/*
 * Renders one card-form input row as an EditFieldState view in a PowerCell list and wires its
 * edits to an ATMCardViewModel. When an item is bound, the row is styled, callbacks for value
 * change, verification, error clearing and focus are attached, and the field is filled from the
 * value the view model already stores for it. The view model is found lazily through the cell's VM
 * scope, and the cell supplies its own lifecycle owner and receiver for that lookup. The subscribe
 * overloads forward to SubscribeHelper with this cell as receiver, so subscriptions follow the
 * cell's lifecycle.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder

import common.Action3
import common.Action4
import common.Action5
import common.Action6
import app.ui.ActualReceiver
import common.AtmCardItem
import common.CallCert
import common.CellVMScope
import common.CustomVMScope
import common.DensityUtils
import app.ui.EditFieldState
import app.ui.EditItemHolder
import common.EditTextLimiter
import common.EditTextProxy
import app.ui.ItemBindable
import common.ItemStyleUtils
import app.ui.LifecycleOwnerHolder
import common.PageVMScope
import common.ParentVMScope
import common.ReceiverHolder
import app.ui.StateSelector
import common.SubscribeConfig
import app.ui.SubscribeHelper
import common.Subscription
import common.TextChecks
import common.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import common.Tuple5
import common.VMStateFactory
import app.ui.ViewModelHost
import app.ui.ViewState

import android.text.InputType
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.ATMCardViewModel

/**
 * Acts as its own lifecycle owner, receiver holder and view-model host, so the getters below
 * mostly return this.
 */
class ATMCCDCNormalViewHolderV2 : PowerCell<AtmCardItem>(), EditItemHolder, ItemBindable,
    ViewModelHost {

    @JvmField
    var itemIndex: Int = 0

    // Resolves the view model lazily according to the VM scope this cell lives in.
    val viewModel: ATMCardViewModel by run {
        // The scope is fixed here, so which branch below runs depends on which comparison first
        // holds for it; any scope matching none of them throws IllegalArgumentException on first
        // access to viewModel.
        val scope: Any = CellVMScope
        val viewModelClass = ATMCardViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = { _: Any? -> }
        when {
            // Page and cell branches pass identical producers; all owners and the receiver come
            // from this cell, and the ninth argument is null.
            scope == PageVMScope -> AssemVMLazy<ATMCardViewModel>(
                { viewModelClass },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                argumentsAcceptor,
                { this },
                null,
                { this }
            )
            // A custom scope resolves its owner once, through the ownerHolder lazy, and reuses it
            // for every owner-type producer, while the receiver stays this cell.
            scope is CustomVMScope -> {
                val hostProducer = { this }
                val receiverProducer = { this }
                // Lazy, so resolve runs only when the view model is first created, not when the
                // cell is constructed.
                val ownerHolder = lazy { scope.resolve(hostProducer) }
                AssemVMLazy<ATMCardViewModel>(
                    { viewModelClass },
                    keyFactory,
                    VMStateFactory(),
                    { ownerHolder.value },
                    { ownerHolder.value },
                    receiverProducer,
                    argumentsAcceptor,
                    { ownerHolder.value },
                    { ownerHolder.value },
                    { ownerHolder.value }
                )
            }
            // The view model key is the ATMCardViewModel class name, so every lookup through the
            // same owner shares one instance.
            scope == CellVMScope -> AssemVMLazy<ATMCardViewModel>(
                { viewModelClass },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                argumentsAcceptor,
                { this },
                null,
                { this }
            )
            // Same as the cell branch except that both the eighth and ninth producers are null.
            scope == ParentVMScope -> AssemVMLazy<ATMCardViewModel>(
                { viewModelClass },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                argumentsAcceptor,
                null,
                null,
                { this }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override val contentView: View
        get() = throw NullPointerException()

    /**
     * The cell is its own lifecycle owner; no host owner or host receiver is supplied, so only the
     * cell's own lifecycle is offered.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: ActualReceiver?
        get() = null

    /**
     * Reported as true to the host contract.
     */
    override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * Listeners are attached before bind so that callbacks raised while filling the field already
     * reach the view model.
     */
    override fun onBindItemView(item: AtmCardItem) {
        super.onBindItemView(item)
        ItemStyleUtils.setItemStyle(this.itemView, item.itemStyle)
        // Sets 16dp left and right padding but keeps the vertical padding the item style gave.
        this.itemView.setPadding(
            DensityUtils.dp(16),
            this.itemView.paddingTop,
            DensityUtils.dp(16),
            this.itemView.paddingBottom
        )
        (this.itemView as? EditFieldState)?.apply {
            // Field and paymentMethod are captured once per bind; the lambdas use these values,
            // not whatever the row holds later.
            val field = item.nameField.field
            val paymentMethod = item.paymentMethod
            // Each edit is reported together with the payment method and field, while verify also
            // gets the whole item.
            setOnValueChange { value -> viewModel.onValueChange(paymentMethod, field, value) }
            setOnVerify { value -> viewModel.verify(this, field, item, value) }
            setOnErrorClear { item.clearError() }
            setOnFocusChange { hasFocus -> viewModel.onFocusChange(field, this, hasFocus) }
            // The shown value comes from the view model, not the item, so a rebound row shows what
            // the user typed before. A null field id is replaced by a fallback key, not passed on.
            bind(field, viewModel.getElementValue(field.id ?: ""), item.nameField.message)
            inputView.inputType = InputType.TYPE_CLASS_TEXT
            // Int.MAX_VALUE lifts any length cap an earlier bind of this reused view may have set.
            EditTextLimiter.setMaxLength(inputView, Int.MAX_VALUE)
            inputView.setSingleLine()
            inputView.imeOptions = item.imeOptions
        }
    }

    /**
     * Every row view is an EditFieldState, so the casts elsewhere succeed for views made here.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return EditFieldState(parent.context)
    }

    /**
     * Null when the item view is not an EditFieldState.
     */
    override val inputView: View?
        get() = (this.itemView as? EditFieldState)?.inputView

    /**
     * Decides whether the input counts as empty, using the item's message and the current text.
     */
    override fun isInputEmpty(): Boolean {
        // When the check on the message passes, the method returns true without reading the text
        // at all.
        if (!TextChecks.check(item?.nameField?.message)) {
            val text = (this.itemView as? EditFieldState)?.inputView
                ?.let {
                    EditTextProxy.getText(
                        it,
                        CallCert(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35Zl5N7id7IIde9k7qEy4CNx5ct90pC4PrChJMDdDWA7A4taiineb6HdL65pLo5dxOMfUtr3iJks=",
                            null
                        )
                    )
                }
                ?.toString()
            // Only a real empty text counts: "" gives true, "abc" gives false, and a missing view
            // or input (text null) gives false.
            return text != null && text.length == 0
        }
        return true
    }

    /**
     * Each selectSubscribe overload passes this cell as receiver with the model, selectors,
     * config, onError and subscriber unchanged.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        prop5: StateSelector<S, out E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action6<in ActualReceiver, in A, in B, in C, in D, in E, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action5<in ActualReceiver, in A, in B, in C, in D, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action4<in ActualReceiver, in A, in B, in C, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action3<in ActualReceiver, in A, in B, Unit>
    ): Subscription {
        // This two-selector helper takes its arguments in a different order from the other
        // overloads (model first, then receiver, with the selectors last), so keep this order if
        // you edit the call.
        return SubscribeHelper.selectSubscribe(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribe(this, model, prop1, config, onError, subscriber)
    }

    /**
     * Same single-selector subscription, but through the helper's async variant.
     */
    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    /**
     * Subscribes to the whole state instead of selected properties.
     */
    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, S) -> Unit
    ): Subscription {
        return SubscribeHelper.subscribe(this, model, config, onError, subscriber)
    }

}
