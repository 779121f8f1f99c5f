/*
 * Renders a list cell on an order-submission half page with buyer-trust items, an optional
 * rich-text note and a loading skeleton. onBindItemView is the main path. It creates the
 * UserTrustAdapter once and reads bill data from the shared OrderSubmitAssemViewModel. It then
 * swaps the skeleton and the list by cellItem.loading, and when not loading it styles the note and
 * submits one UserTrustItemModel per diContainer entry. Two flags limit the note exposure observer
 * and the "user_trust" event to one time per cell instance, and every subscribe overload forwards
 * to SubscribeHelper with this cell as host.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.usertrust

import app.ui.ActualReceiver
import app.ui.AsyncValue
import app.ui.AttrResolver
import app.ui.BillGroup
import app.ui.BillInfoBuilder
import app.ui.BillInfoUtils
import app.ui.ColorFontResolver
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.EventTracker
import app.ui.ExposureConfig
import app.ui.ExposureHelper
import app.ui.FormGenType
import app.ui.HostVMScope
import app.ui.LazyFactory
import app.ui.LifecycleOwnerHolder
import app.ui.PaymentMethodsItem
import app.ui.PreloadHelper
import app.ui.ReceiverHolder
import app.ui.SharedVMScope
import app.ui.StateSelector
import app.ui.SubscribeConfig
import app.ui.SubscribeHelper
import app.ui.Subscription
import app.ui.ThemeColorUtils
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple52
import app.ui.UserTrustAdapter
import app.ui.UserTrustItemModel
import app.ui.ViewModelHost
import app.ui.ViewState
import app.ui.ViewUtils

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil

import java.util.ArrayList

import online.lihon.tiktok.R

class HalfPageUserTrustCell : PowerCell<PaymentMethodsItem>(),
    ViewModelHost {

    /**
     * Null until the first bind where the cell's item is non-null, so the adapter?. calls in
     * onBindItemView do nothing before then.
     */
    var adapter: UserTrustAdapter? = null
    /**
     * Set true the first time a note is bound and never reset here, so the exposure observer is
     * registered at most once even when the cell is rebound.
     */
    private var noteExposed = false
    /**
     * Same one-time guard for the "user_trust" event: later binds of this instance do not report
     * again.
     */
    private var userTrustReported = false
    /**
     * Holds the first group built with GEN_TYPE_SUB_GIFT; it is only overwritten when a non-null
     * group is found, so an earlier value survives binds that produce none.
     */
    var subGiftGroup: BillGroup? = null

    // The view model is resolved lazily according to the scope it is shared in
    val viewModel: OrderSubmitAssemViewModel by run {
        // With scope fixed to DefaultVMScope, the when below takes its first branch; keyFactory
        // returns the view model class name, so the key is the same on every lookup.
        val scope: Any = DefaultVMScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = { }
        when (scope) {
            DefaultVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { it },
                { this@HalfPageUserTrustCell }, { ownLifecycleOwner },
                { actualReceiver }, argumentsAcceptor, { actualLifecycleOwnerHolder }, null,
                { uniqueOnlyDefault }
            )
            is CustomVMScope -> {
                val ownerProducer = { this@HalfPageUserTrustCell }
                val receiverProducer = { actualReceiver }
                val classProducer = { viewModelClass }
                // One lazily created owner backs every owner, lifecycle and holder producer in
                // this branch, so they all resolve to the same object.
                val ownerLazy = LazyFactory.create { ownerProducer() }
                AssemVMLazy(
                    classProducer, keyFactory, DefaultViewModelFactory(),
                    { ownerLazy.value }, { ownerLazy.value }, receiverProducer, argumentsAcceptor,
                    { ownerLazy.value }, { ownerLazy.value }, { ownerLazy.value }
                )
            }
            SharedVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { it },
                { this@HalfPageUserTrustCell }, { ownLifecycleOwner },
                { actualReceiver }, argumentsAcceptor, { actualLifecycleOwnerHolder }, null,
                { uniqueOnlyDefault }
            )
            // This branch passes receiverForHostVM, which is null in this cell, and no lifecycle
            // owner holder.
            HostVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { it },
                { this@HalfPageUserTrustCell }, { ownLifecycleOwner },
                { receiverForHostVM }, argumentsAcceptor, null, null,
                { uniqueOnlyDefault }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Every lifecycle owner, holder and receiver role below resolves to the cell itself.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this
    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this
    override val actualReceiver: ActualReceiver
        get() = this
    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this
    /**
     * No host lifecycle owner or host receiver is provided, so hostLifecycleOwner and
     * receiverForHostVM are both null.
     */
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null
    /**
     * Matches the layout inflated in onCreateItemView.
     */
    override val layoutId: Int
        get() = R.layout.half_page_user_trust_cell
    override val ownLifecycleOwner: LifecycleOwner
        get() = this
    override val receiverForHostVM: ActualReceiver?
        get() = null
    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun onBindItemView(cellItem: PaymentMethodsItem) {
        itemView.apply {
            // The adapter and layout manager are attached only once; if the cell's item is null on
            // the first bind, creation waits for a later bind and the list update below is
            // skipped.
            if (adapter == null && item != null) {
                adapter = UserTrustAdapter(
                    cell = this@HalfPageUserTrustCell,
                    viewModel = viewModel
                )
                findViewById<RecyclerView>(R.id.user_trust_container).layoutManager = LinearLayoutManager(context)
                findViewById<RecyclerView>(R.id.user_trust_container).adapter = adapter
            }
            // viewModel.darkCardColors is read as BillInfoData; nothing below in this block runs
            // when it is null.
            val billInfo: BillInfoData? = viewModel.darkCardColors
            if (billInfo != null) {
                // Builds groups from the bill data and the items collected from it, then keeps
                // only the first group, or null when none are built.
                val selectedItem = BillInfoBuilder.buildGroupResult(
                    billInfo,
                    true,
                    viewModel.darkCardColors?.let { BillInfoUtils.collectItems(it) } ?: ArrayList(),
                    FormGenType.GEN_TYPE_SUB_GIFT
                )?.groups?.firstOrNull()
                if (selectedItem != null) {
                    subGiftGroup = selectedItem
                }
            }

            // A null loading value counts as not loading. For example, loading null shows the list
            // and hides the skeleton, while loading true does the reverse; INVISIBLE keeps the
            // hidden view's layout space.
            ViewUtils.setRecyclerViewVisibility(
                findViewById<RecyclerView>(R.id.user_trust_container),
                if (cellItem.loading == true) View.INVISIBLE else View.VISIBLE
            )
            ViewUtils.setViewVisibility(
                if (cellItem.loading == true) View.VISIBLE else View.INVISIBLE,
                findViewById<View>(R.id.user_trust_skeleton)
            )
            // The note, the item list and the event all wait until loading is false or null, so a
            // loading bind changes only the visibility above.
            if (cellItem.loading != true) {
                if (viewModel.darkCardColors?.addNoteText != null) {
                    val addNoteText: LinkRichText? = viewModel.darkCardColors?.addNoteText
                    // Falls back to the default note color when the configured color type cannot be resolved
                    val color = try {
                        // A configured textColorType is resolved with user_trust_note_text_color
                        // as its default attribute; without a type, that attribute is used
                        // directly.
                        if (addNoteText?.textColorType != null) {
                            ThemeColorUtils.getColor(
                                ColorFontResolver.resolveColorAttr(
                                    addNoteText.textColorType,
                                    R.attr.user_trust_note_text_color
                                ),
                                context
                            )
                        } else {
                            ThemeColorUtils.getColor(R.attr.user_trust_note_text_color, context)
                        }
                    } catch (e: Throwable) {
                        ThemeColorUtils.getColor(R.attr.user_trust_note_text_color, context)
                    }
                    if (!noteExposed) {
                        noteExposed = true
                        // Here this is the item view, so the exposure observer is attached to the
                        // whole cell with a default config and an empty callback.
                        ExposureHelper.observe(this, ExposureConfig()) { }
                    }
                    val note = findViewById<TuxTextView>(R.id.user_trust_add_note)
                    ViewUtils.setTextViewVisibility(note, View.VISIBLE)
                    note.isClickable = true
                    // LinkMovementMethod lets clickable spans in the parsed rich text receive
                    // taps; the spans' own click handler below does nothing.
                    note.movementMethod = LinkMovementMethod.getInstance()
                    // The resolved color is the default for text without its own color, and the
                    // view model's fontScale is passed on for text scaling.
                    note.text = addNoteText?.let {
                        RichTextUtil.parseTuxRichText(
                            context = note.context, richText = it,
                            defaultTextColor = color,
                            enableTextScaleFactor = viewModel.fontScale,
                            iconWrapContentMode = true,
                            onClickSpan = { _ -> }
                        )
                    }
                    // Applied after the text is set, this replaces the TextView's base color with
                    // the theme attribute, or with 0 (fully transparent) when the attribute cannot
                    // be read.
                    val i = AttrResolver.safeGetAttrColor(R.attr.user_trust_note_text_color, note.context)
                    note.setTextColor(i ?: 0)
                    note.setTuxFont(71)
                } else {
                    // GONE rather than INVISIBLE, so the missing note takes no space.
                    ViewUtils.setTextViewVisibility(findViewById<TuxTextView>(R.id.user_trust_add_note), View.GONE)
                }
                // An empty diContainer maps to an empty list without calling last(). For distinct
                // entries A, B, C the dividers are true, true, false; because != compares by
                // equality, an earlier entry equal to the last one also gets no divider.
                val items = cellItem.diContainer.map { userTrustItem ->
                    UserTrustItemModel(
                        userTrustItem.title, userTrustItem.description
                    ).apply {
                        showDivider = userTrustItem != cellItem.diContainer.last()
                    }
                }
                // showAll is true only when expandedState is exactly true (null counts as
                // collapsed), and it is set before the new list is submitted.
                adapter?.showAll = cellItem.expandedState == true
                adapter?.submitList(items)
                if (!userTrustReported) {
                    userTrustReported = true
                    // Sent after the first bind that is not loading. The params start from
                    // getTrackParams(false), copy product_source only when productSourceMap has
                    // that key, and always set module_type to buyer_policy.
                    EventTracker.report(
                        "user_trust",
                        viewModel.getTrackParams(false).apply {
                            viewModel.productSourceMap?.let {
                                it["product_source"]?.let { source ->
                                    put(
                                        "product_source",
                                        source
                                    )
                                }
                            }
                            put("module_type", "buyer_policy")
                        }
                    )
                }
            }
        }
    }

    /**
     * Inflates the same layout as layoutId without attaching it to the group, because RecyclerView
     * adds item views itself.
     */
    override fun onCreateItemView(group: ViewGroup): View =
        PreloadHelper.inflate(
            group.context,
            R.layout.half_page_user_trust_cell,
            group,
            false
        )

    /**
     * Five-selector subscription: the cell is passed as host, and the selectors, config and
     * callbacks go to SubscribeHelper in order.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        prop5: StateSelector<S, E>,
        scheduler: SubscribeConfig<Tuple52<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (ActualReceiver.(A, B, C, D, E) -> Unit)?
    ): Subscription {
        return SubscribeHelper.selectSubscribe5<S, A, B, C, D, E>(
            this,
            model,
            prop1,
            prop2,
            prop3,
            prop4,
            prop5,
            scheduler,
            onError,
            onSuccess
        )
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        scheduler: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (ActualReceiver.(A, B, C, D) -> Unit)?
    ): Subscription {
        // Four-selector form, forwarded the same way with the cell first.
        return SubscribeHelper.selectSubscribe4<S, A, B, C, D>(
            this,
            model,
            prop1,
            prop2,
            prop3,
            prop4,
            scheduler,
            onError,
            onSuccess
        )
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        scheduler: SubscribeConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (ActualReceiver.(A, B, C) -> Unit)?
    ): Subscription {
        // Three-selector form, forwarded the same way.
        return SubscribeHelper.selectSubscribe3<S, A, B, C>(
            this,
            model,
            prop1,
            prop2,
            prop3,
            scheduler,
            onError,
            onSuccess
        )
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>, scheduler: SubscribeConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?, onSuccess: (ActualReceiver.(A, B) -> Unit)?
    ): Subscription {
        // Unlike the other overloads, this call passes the model before the cell and puts the two
        // selectors last, with ActualReceiver given as an explicit type argument.
        return SubscribeHelper.selectSubscribe2<S, A, B, ActualReceiver>(
            model, this, scheduler, onError, onSuccess, prop1,
            prop2
        )
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        scheduler: SubscribeConfig<AsyncValue<A>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (ActualReceiver.(A) -> Unit)?
    ): Subscription {
        // Single-selector form, whose config carries AsyncValue of the selected value.
        return SubscribeHelper.selectSubscribe1(
            this,
            model,
            prop1,
            scheduler,
            onError,
            onSuccess
        )
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        scheduler: SubscribeConfig<AsyncValue<A>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (ActualReceiver.(A) -> Unit)?
    ): Subscription {
        // Async single-selector variant, forwarded with the same arguments as selectSubscribe
        // above.
        return SubscribeHelper.selectSubscribeOnAsync(
            this,
            model,
            prop1,
            scheduler,
            onError,
            onSuccess
        )
    }

    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        scheduler: SubscribeConfig<S>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ((ActualReceiver.(S) -> Unit)?)
    ): Subscription {
        // Whole-state subscription with no selector: the callback receives the full state S.
        return SubscribeHelper.subscribe(
            this,
            model,
            scheduler,
            onError,
            onSuccess
        )
    }
}
