/*
 * Binds one row of a payment sub-method list: checkbox, name, icon, extra info, promotion text,
 * balance or installment tip, payment tip, save option, sub-icons, bind note and the dimmed look
 * for unavailable methods. onBindItemView runs these steps in a fixed order. Several helpers first
 * pass the raw method through the view model's applyPaymentInfo and render the PaymentMethod it
 * returns. Row clicks go back to SubPaymentListViewModel through selectSubPayment or onChooseSave.
 * The view model is created lazily through AssemVMLazy, with the holder itself as lifecycle owner
 * and receiver, and the selectSubscribe overloads hand state subscriptions to SubscribeHelper.
 * Child views are looked up by id on first use and kept in nullable cache fields.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment

import app.ui.ActualReceiver
import app.ui.AsyncValue
import app.ui.AttrResolver
import app.ui.CheckableView2
import app.ui.CheckableView3
import app.ui.ColorResolver
import app.ui.DarkModeChecker
import app.ui.DefaultStateInitializer
import app.ui.DefaultVMScope
import app.ui.DensityConverter
import app.ui.DensityUtils
import app.ui.FeatureFlags
import app.ui.FlexContainerBase
import app.ui.HostVMScope
import app.ui.ImageLoader
import app.ui.ItemViewContainer
import app.ui.LazyFactory
import app.ui.LifecycleOwnerHolder
import app.ui.ListItem
import app.ui.OwnVMScope
import app.ui.PayHelper
import app.ui.PaymentCellModel
import app.ui.ProvidedVMScope
import app.ui.ReceiverHolder
import app.ui.StateSelector
import app.ui.StringChecks
import app.ui.SubscribeConfig
import app.ui.SubscribeHelper
import app.ui.Subscription
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.ViewHider
import app.ui.ViewModelHost
import app.ui.ViewState
import app.ui.ViewVisibility
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentTip
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import online.lihon.tiktok.R

/**
 * One object acts as the list cell, the item-view container and the view-model host, so the
 * lifecycle and receiver getters below return this.
 */
class SubPaymentViewHolder : PowerCell<ListItem>(), ItemViewContainer, ViewModelHost {
    override fun onBindItemView(item: ListItem) {
        // The cast throws ClassCastException if the list binds any ListItem that is not a
        // PaymentCellModel.
        val model = item as PaymentCellModel
        super.onBindItemView(model)
        // showBindNote only runs when the flag is set; onBindSaveCheckView later skips its padding
        // change for such rows, so the 12 dp padding set here stays.
        if (model.showBindNote) {
            showBindNote(model)
        }
        getCheckBox()!!.setChecked(model.selected)
        // enterParams is read null-safely twice, so a missing enterParams or paymentData makes the
        // comparison false and the checkbox keeps its current colors.
        if (viewModel.enterParams?.paymentData?.buttonStyleFor(viewModel.enterParams?.paymentCode) == ButtonStyle.TOKO_STYLE) {
            context?.let {
                getCheckBox()!!.setColors(
                    ColorResolver.resolve(R.attr.e6, it),
                    ColorResolver.resolve(R.attr.a0o, it),
                )
            }
        }

        getSubPaymentNameView()!!.text = model.method.displayName
        // With no icon URL nothing is loaded into the icon view; with no context the placeholder
        // passed to the request is null.
        model.method.iconUrl?.let {
            val placeholder = context?.let { context -> AttrResolver.resolveDrawable(R.attr.c7, context) }
            val request = ImageLoader.load(it)
            request.placeholder(placeholder)
            request.into(getIconView())
            request.display()
        }

        // The adjusted method, not model.method, drives the extra info and promotion text; the
        // string argument only labels this call site.
        val method = viewModel.applyPaymentInfo(model.method, "SubPaymentViewHolder_updateExtraView")
        updateExtraView(method)

        updatePromotionDesc(method, model)

        onBindSaveCheckView(model)

        updateLowBalanceView(model)

        // This runs after updateLowBalanceView, so when a tip is shown its hiding of the balance
        // view overrides what the balance step set.
        showPaymentTipByStyleIfNeed(model)

        val subIconContainer = itemView.findViewById<FlexContainerBase>(R.id.ih9)
        val subIconList = model.method.subIconUrls
        // A null or empty list hides the container; a list whose entries all lack lightIconUrl
        // leaves it visible but empty.
        if (subIconList.isNullOrEmpty()) {
            ViewHider.hide(subIconContainer)
        } else {
            ViewVisibility.setVisibility(View.VISIBLE, subIconContainer)
            // Clearing first keeps a rebound row from adding a second set of icons to the ones
            // added earlier.
            subIconContainer.removeAllViews()
            subIconList.forEach {
                val lightUrl = it.lightIconUrl
                // Entries without a light icon URL are skipped, so the container may hold fewer
                // icons than subIconUrls has entries.
                if (lightUrl == null) return@forEach
                context?.let { context ->
                    val iconImageView = SmartImageView(context)
                    // Each sub-icon is a fixed 32 x 20 dp box with 4 dp end margin; three icons
                    // take 3 x (32 + 4) = 108 dp of width.
                    val width = DensityUtils.dp(32)
                    val height = DensityUtils.dp(20)
                    val iconMargin = DensityUtils.dp(4)
                    val lp = LinearLayout.LayoutParams(width, height)
                    lp.marginEnd = iconMargin
                    iconImageView.setLayoutParams(lp)

                    val request = ImageLoader.load(lightUrl)
                    request.placeholder(AttrResolver.resolveDrawable(R.attr.c7, iconImageView.context))
                    request.intoView(iconImageView)
                    request.display()
                    subIconContainer.addView(iconImageView)
                }
            }
        }

        // The enabled look is restored on every bind, so a row that earlier showed an unavailable
        // method loses its dimmed colors and 0.3 alpha when it is bound to an available one.
        itemView.isEnabled = true

        getIconView()!!.setAlpha(1f)
        getSubPaymentNameView()!!.setTextColorRes(R.attr.a2a)
        getExtraInfoRightView()!!.setTextColorRes(R.attr.a0r)
        getExtraInfoBelowView()!!.setTextColorRes(R.attr.a0r)
        // Only an explicit isAvailable == false dims the row; a null availability counts as
        // available.
        if (viewModel.applyPaymentInfo(model.method, "SubPaymentViewHolder_onBindItemView").availability?.isAvailable == false) {
            getSubPaymentNameView()!!.setTextColorRes(R.attr.a2i)
            getExtraInfoRightView()!!.setTextColorRes(R.attr.a2i)
            getExtraInfoBelowView()!!.setTextColorRes(R.attr.a2i)
            getIconView()!!.setAlpha(0.3f)
            itemView.isEnabled = false
        }
        // The listener is set again on each bind, so a click always selects the model bound last.
        itemView.setOnClickListener {
            viewModel.selectSubPayment(model)
        }
    }

    /**
     * Shows the save option only for the selected row, when platform params are supported and
     * there is non-blank save text; it also sets the row's bottom padding.
     */
    private fun onBindSaveCheckView(model: PaymentCellModel) {
        val layoutActivate = getSaveLayout()

        val primaryMethod = model.method
        val secondaryMethod = model.secondaryMethod
        // The primary method's text wins; the secondary method's text is used only when the
        // primary one is null.
        val btnDisplayText = primaryMethod.saveDisplayText ?: secondaryMethod?.saveDisplayText
        val showSaveView =
            (model.selected
                    && FeatureFlags.isPlatformParamsSupported()
                    && StringChecks.isNotNullOrBlank(btnDisplayText))

        if (!model.showBindNote) {
            // Without a bind note the bottom padding is 8 dp when the save row shows below and 16
            // dp otherwise.
            val bottomMargin = DensityConverter.dp(if (showSaveView) 8 else 16)
            itemView.setPadding(itemView.paddingLeft, itemView.paddingTop, itemView.paddingRight, bottomMargin)
        }

        if (showSaveView) {
            val saveCheckBox = getSaveCheckBox()
            ViewVisibility.setVisibility(View.VISIBLE, layoutActivate)

            saveCheckBox!!.setChecked(model.saveChecked)
            getSaveTextView()!!.text = btnDisplayText

            // Tapping the save row in a mini app on the already-selected row lets the view model
            // toggle saving with the views it receives; in any other case the tap just selects
            // this method.
            layoutActivate!!.setOnClickListener {
                if (viewModel.enterParams?.isMiniApp() == true && model.selected) {
                    viewModel.onChooseSave(
                        model, activateView = layoutActivate, checkBox = saveCheckBox
                    )
                } else {
                    viewModel.selectSubPayment(model)
                }
            }
        } else {
            ViewHider.hide(layoutActivate)
        }
    }

    /**
     * Shows the payment tip text only for the selected row and only when the adjusted method has a
     * tip with non-blank text; otherwise the tip view is hidden.
     */
    private fun showPaymentTipByStyleIfNeed(model: PaymentCellModel) {
        val paymentTip = viewModel.applyPaymentInfo(model.method, "SubPaymentViewHolder_showPaymentTipByStyleIfNeed").paymentTip
        if (paymentTip != null && StringChecks.isNotNullOrBlank(paymentTip.tips) && model.selected) {
            ViewVisibility.setVisibility(View.VISIBLE, getPaymentTipStyleView())
            getPaymentTipStyleView()!!.text = paymentTip.tips

            val cellContext = context
            // A null context counts as light mode; when colorFor returns null the text falls back
            // to the theme color attribute.
            val color = PaymentTip.colorFor(
                paymentTip, cellContext != null && DarkModeChecker.isDarkMode(cellContext), 2
            )
            if (color != null) {
                getPaymentTipStyleView()!!.setTextColor(color)
            } else {
                getPaymentTipStyleView()!!.setTextColorRes(R.attr.vu)
            }

            // The tip takes the place of the balance line, so both are never shown together by
            // this step.
            ViewHider.hide(getBalanceView())
        } else {
            ViewHider.hide(getPaymentTipStyleView())
        }
    }

    /**
     * Chooses what the balance line shows: an installment tip wins when the method is installable
     * and the tip is non-blank; otherwise a non-empty balance is shown if the row is selected or
     * the method is unavailable; in every other case the line is hidden.
     */
    private fun updateLowBalanceView(model: PaymentCellModel) {
        val method = model.method
        val installTip = method.installationTips
        // Example: an installable method with tip text shows that text even when it is not
        // selected, while a plain available method with a balance shows it only once selected.
        if (method.isInstallable() && installTip != null && StringChecks.isNotNullOrBlank(installTip)) {
            getBalanceView()!!.setText(method.installationTips)
            ViewVisibility.setVisibility(View.VISIBLE, getBalanceView())
        } else {
            val balance = method.balance
            // orEmpty lets a null balance take the same hidden branch as an empty one.
            if (balance.orEmpty().isNotEmpty()) {
                if (model.selected) {
                    getBalanceView()!!.setText(balance)
                    ViewVisibility.setVisibility(View.VISIBLE, getBalanceView())
                } else {
                    // This reads availability from the raw model.method, not from the
                    // applyPaymentInfo result used for the dimming.
                    if (method.availability?.isAvailable == false) {
                        getBalanceView()!!.setText(balance)
                        ViewVisibility.setVisibility(View.VISIBLE, getBalanceView())
                    } else {
                        ViewHider.hide(getBalanceView())
                    }
                }
            } else {
                ViewHider.hide(getBalanceView())
            }
        }
    }

    /**
     * The subtitle depends on selection, so selecting or unselecting a row can change or remove
     * its promotion text.
     */
    private fun updatePromotionDesc(method: PaymentMethod, model: PaymentCellModel) {
        val promotionDescription = method.subtitleFor(model.selected)
        if (promotionDescription != null && promotionDescription.isNotEmpty()) {
            ViewVisibility.setVisibility(View.VISIBLE, getPromotionDescView())
            context?.let {
                // Int.MAX_VALUE is passed along with the selection state and method; the trailing
                // lambda runs this method again with the same arguments.
                PayHelper.showText(promotionDescription, it, getPromotionDescView(), model.selected, Int.MAX_VALUE, model.method) {
                    updatePromotionDesc(method, model)
                }
            }
        } else {
            ViewHider.hide(getPromotionDescView())
        }
    }

    /**
     * @param method :method that binding now
     */
    private fun updateExtraView(method: PaymentMethod) {
        // extraInfoText() is used when it is not blank; otherwise the plain extraInfo field is
        // shown.
        val hasExtraInfoText = StringChecks.isNotNullOrBlank(method.extraInfoText())
        val extraInfo = if (hasExtraInfoText) method.extraInfoText() else method.extraInfo

        if (extraInfo == null || extraInfo.isEmpty()) {
            ViewHider.hide(getExtraInfoRightView())
            ViewHider.hide(getExtraInfoBelowView())
        } else {
            // Kept invisible until its laid-out line count is known
            ViewVisibility.setVisibility(View.INVISIBLE, getExtraInfoRightView())
            getExtraInfoRightView()!!.text = extraInfo
            getExtraInfoRightView()?.let {
                // The post runs after the text has been laid out, so lineCount reflects the wrap;
                // while waiting, the INVISIBLE view still takes part in layout.
                HandlerHook.viewPost(it, Runnable {
                    // The view is fetched again inside the Runnable and the post is skipped if it
                    // is gone by then.
                    val rightView = getExtraInfoRightView() ?: return@Runnable
                    // Text that wraps on the right side moves to the line below
                    if (rightView.lineCount > 1) {
                        ViewHider.hide(rightView)
                        ViewVisibility.setVisibility(View.VISIBLE, getExtraInfoBelowView())
                        getExtraInfoBelowView()?.text = extraInfo
                    } else {
                        ViewVisibility.setVisibility(View.VISIBLE, rightView)
                        ViewHider.hide(getExtraInfoBelowView())
                    }
                })
            }
        }
    }

    /**
     * attachToRoot is false because the list attaches the inflated row itself.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.ark, parent, false)
    }

    override fun getItemView(): View {
        return itemView
    }

    /**
     * Switches the row to bind mode: action icon shown, checkbox hidden and 12 dp padding at top
     * and bottom.
     */
    private fun showBindNote(model: PaymentCellModel) {
        getActionIconView()?.let { ViewVisibility.setVisibility(View.VISIBLE, it) }
        getCheckBox()?.let { ViewHider.hide(it) }
        val top = DensityConverter.dp(12)
        val bottom = DensityConverter.dp(12)
        itemView.setPadding(itemView.paddingLeft, top, itemView.paddingRight, bottom)
        val bindInfo = model.method.bindInfo
        val note = bindInfo?.note
        // model.showBindNote is checked again here, so the note shows only when it is non-blank
        // and the flag is set.
        if (note != null && StringChecks.isNotNullOrBlank(note) && model.showBindNote) {
            getBindNoteView()?.let { ViewVisibility.setVisibility(View.VISIBLE, it) }
            getBindNoteView()?.text = note
            // The note is hidden again when there is no balance view to hide instead
            val balanceView = getBalanceView()
            if (balanceView != null) {
                ViewHider.hide(balanceView)
                // Returning early keeps the note visible; every other path reaches the final hide.
                return
            }
        }
        getBindNoteView()?.let { ViewHider.hide(it) }
    }

    /**
     * The holder is its own lifecycle owner, receiver holder and receiver; the host owner and the
     * receiver for a host view model are null.
     */
    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> {
        return this
    }

    override fun getActualReceiver(): ActualReceiver {
        return this
    }

    override fun getReceiverForHostVM(): ActualReceiver? {
        return null
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    // Picks where the view model is stored from the scope it is requested in
    val viewModel: SubPaymentListViewModel by run {
        // vmScope is fixed to DefaultVMScope here, so the first branch builds the lazy delegate.
        val vmScope: Any = DefaultVMScope
        val viewModelClass = SubPaymentListViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val hostKeyFactory = { key: String -> key }
        when (vmScope) {
            // The view model is keyed by the SubPaymentListViewModel class name and uses this
            // holder's own lifecycle owner and receiver holder.
            DefaultVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { getOwnLifecycleOwner() },
                { getActualLifecycleOwner() },
                { getActualReceiverHolder() },
                hostKeyFactory,
                { getHostLifecycleOwner() },
                null,
                { getUniqueOnlyDefault() },
            )
            is ProvidedVMScope -> {
                val ownerProducer = { getOwnLifecycleOwner() }
                val receiverHolderProducer = { getActualReceiverHolder() }
                // For a provided scope, the host is found lazily and only on first use, and its
                // owners, receiver and unique flag replace the holder's own.
                val providedHost = LazyFactory.create { vmScope.findHost(ownerProducer) }
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    DefaultStateInitializer(),
                    { providedHost.value.getOwnLifecycleOwner() },
                    { providedHost.value.getActualLifecycleOwner() },
                    receiverHolderProducer,
                    hostKeyFactory,
                    { providedHost.value.getHostLifecycleOwner() },
                    { providedHost.value.getReceiverForHostVM() },
                    { providedHost.value.getUniqueOnlyDefault() },
                )
            }
            HostVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { getOwnLifecycleOwner() },
                { getActualLifecycleOwner() },
                { getActualReceiverHolder() },
                hostKeyFactory,
                { getHostLifecycleOwner() },
                null,
                { getUniqueOnlyDefault() },
            )
            // Unlike the default branch, this one passes null for the host lifecycle owner, so no
            // host owner is given for the view model.
            OwnVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { getOwnLifecycleOwner() },
                { getActualLifecycleOwner() },
                { getActualReceiverHolder() },
                hostKeyFactory,
                null,
                null,
                { getUniqueOnlyDefault() },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $vmScope there")
        }
    }

    /**
     * Each selectSubscribe overload forwards to the SubscribeHelper method for its arity, passing
     * this holder as the receiver given to block.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        p1: StateSelector<S, out A>,
        p2: StateSelector<S, out B>,
        p3: StateSelector<S, out C>,
        p4: StateSelector<S, out D>,
        p5: StateSelector<S, out E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        block: (ActualReceiver, A, B, C, D, E) -> Unit
    ): Subscription {

        return SubscribeHelper.subscribe6(this, model, p1, p2, p3, p4, p5, config, onError, block)
    }


    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        p1: StateSelector<S, out A>,
        p2: StateSelector<S, out B>,
        p3: StateSelector<S, out C>,
        p4: StateSelector<S, out D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        block: (ActualReceiver, A, B, C, D) -> Unit
    ): Subscription {

        return SubscribeHelper.subscribe5(this, model, p1, p2, p3, p4, config, onError, block)
    }


    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        p1: StateSelector<S, out A>,
        p2: StateSelector<S, out B>,
        p3: StateSelector<S, out C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: (Throwable) -> Unit,
        block: (ActualReceiver, A, B, C) -> Unit
    ): Subscription {

        return SubscribeHelper.subscribe4(this, model, p1, p2, p3, config, onError, block)
    }


    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        p1: StateSelector<S, out A>,
        p2: StateSelector<S, out B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: (Throwable) -> Unit,
        block: (ActualReceiver, A, B) -> Unit
    ): Subscription {
        return SubscribeHelper.subscribe3(model, this, config, onError, block, p1, p2)
    }


    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        stateSelector: StateSelector<S, out A>,
        config: SubscribeConfig<AsyncValue<A>>,
        onError: (Throwable) -> Unit,
        block: (ActualReceiver, A) -> Unit
    ): Subscription {
        return SubscribeHelper.subscribe2(
            this,
            model,
            stateSelector,
            config, onError, block
        )
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        stateSelector: StateSelector<S, out A>,
        config: SubscribeConfig<AsyncValue<A>>,
        onError: (Throwable) -> Unit,
        block: (ActualReceiver, A) -> Unit
    ): Subscription {
        return SubscribeHelper.subscribeOnAsync(
            this,
            model,
            stateSelector,
            config,
            onError,
            block
        )
    }

    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: (Throwable) -> Unit,
        block: (ActualReceiver, S) -> Unit
    ): Subscription {
        // Subscribes to the whole state S rather than selected parts of it.
        return SubscribeHelper.subscribeState(this, model, config, onError, block)
    }

    // Views are looked up once and cached in these fields
    @JvmField
    var checkBoxCache: CheckableView3? = null

    @JvmField
    var subPaymentNameViewCache: TuxTextView? = null

    @JvmField
    var iconViewCache: SmartImageView? = null

    @JvmField
    var extraInfoRightViewCache: TuxTextView? = null

    @JvmField
    var extraInfoBelowViewCache: TuxTextView? = null

    @JvmField
    var balanceViewCache: TuxTextView? = null

    @JvmField
    var paymentTipStyleViewCache: TuxTextView? = null

    @JvmField
    var promotionDescViewCache: TuxTextView? = null

    @JvmField
    var actionIconViewCache: TuxIconView? = null

    @JvmField
    var bindNoteViewCache: TuxTextView? = null

    @JvmField
    var saveLayoutCache: LinearLayout? = null

    @JvmField
    var saveCheckBoxCache: CheckableView2? = null

    @JvmField
    var saveTextViewCache: TuxTextView? = null

    /**
     * Each getter looks the view up on first call and caches it; a missing id returns null, which
     * is not cached, so the lookup repeats on the next call.
     */
    fun getCheckBox(): CheckableView3? {
        if (checkBoxCache == null) {
            checkBoxCache = getItemView().findViewById(R.id.tox)
        }
        return checkBoxCache
    }

    fun getSubPaymentNameView(): TuxTextView? {
        if (subPaymentNameViewCache == null) {
            subPaymentNameViewCache = getItemView().findViewById(R.id.tvSubPaymentName)
        }
        return subPaymentNameViewCache
    }

    fun getIconView(): SmartImageView? {
        if (iconViewCache == null) {
            iconViewCache = getItemView().findViewById(R.id.lui)
        }
        return iconViewCache
    }

    fun getExtraInfoRightView(): TuxTextView? {
        if (extraInfoRightViewCache == null) {
            extraInfoRightViewCache = getItemView().findViewById(R.id.tvExtraInfoRight)
        }
        return extraInfoRightViewCache
    }

    fun getExtraInfoBelowView(): TuxTextView? {
        if (extraInfoBelowViewCache == null) {
            extraInfoBelowViewCache = getItemView().findViewById(R.id.tvExtraInfoBelow)
        }
        return extraInfoBelowViewCache
    }

    fun getBalanceView(): TuxTextView? {
        if (balanceViewCache == null) {
            balanceViewCache = getItemView().findViewById(R.id.tvBalance)
        }
        return balanceViewCache
    }

    fun getPaymentTipStyleView(): TuxTextView? {
        if (paymentTipStyleViewCache == null) {
            paymentTipStyleViewCache = getItemView().findViewById(R.id.tvPaymentTipStyle)
        }
        return paymentTipStyleViewCache
    }

    fun getPromotionDescView(): TuxTextView? {
        if (promotionDescViewCache == null) {
            promotionDescViewCache = getItemView().findViewById(R.id.tvPromotionDesc)
        }
        return promotionDescViewCache
    }

    fun getBindNoteView(): TuxTextView? {
        if (bindNoteViewCache == null) {
            bindNoteViewCache = getItemView().findViewById(R.id.tvBindNote)
        }
        return bindNoteViewCache
    }

    /**
     * The private getters below use itemView directly but cache the same way as the public ones.
     */
    private fun getActionIconView(): TuxIconView? {
        if (actionIconViewCache == null) {
            actionIconViewCache = itemView.findViewById(R.id.ls9)
        }
        return actionIconViewCache
    }

    private fun getSaveLayout(): LinearLayout? {
        if (saveLayoutCache == null) {
            saveLayoutCache = itemView.findViewById(R.id.v2j)
        }
        return saveLayoutCache
    }

    private fun getSaveCheckBox(): CheckableView2? {
        if (saveCheckBoxCache == null) {
            saveCheckBoxCache = itemView.findViewById(R.id.csq)
        }
        return saveCheckBoxCache
    }

    private fun getSaveTextView(): TuxTextView? {
        if (saveTextViewCache == null) {
            saveTextViewCache = itemView.findViewById(R.id.tvSave)
        }
        return saveTextViewCache
    }
}
