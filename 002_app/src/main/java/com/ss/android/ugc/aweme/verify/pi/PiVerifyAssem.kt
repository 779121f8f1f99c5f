/*
 * Runs a verification page that asks the user to type one piece of personal information, with an
 * optional camera scan to fill it in, then submits it through VerifyViewModel and reports the
 * outcome. onViewCreated reads the page state from the hierarchy data and builds the page from its
 * verify detail: nav bar, texts, icon and input mask. It then wires the input, button and keyboard
 * listeners and subscribes to PiVerifyState fields, so submitting, errors, failure counts,
 * countdowns, lock and result each drive the UI. Views are found by id once and kept in nullable
 * fields. onVerifyFinished runs at most once: it notifies the host fragment and the page's result
 * callback, then dismisses the sheet or finishes the flow.
 */
package com.ss.android.ugc.aweme.verify.pi

import app.ui.AlertDialogBuilder
import app.ui.AppContextHolder
import app.ui.AssemLazyValue
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.ButtonView
import app.ui.DarkModeChecker
import app.ui.DefaultViewModelScope
import app.ui.DensityUtils
import app.ui.DialogActions
import app.ui.DialogPresenter
import app.ui.DimensionUtils
import app.ui.ErrorOutcome
import app.ui.FragmentFinder
import app.ui.IconSpec
import app.ui.IdVerifyTracker
import app.ui.ImageLoader
import app.ui.ImageScaleType
import app.ui.InputMaskWatcher
import app.ui.InputView
import app.ui.LazyInitMode
import app.ui.MessageIcons
import app.ui.MessageView
import app.ui.MultiMethodEntry
import app.ui.NavActions
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PageMode
import app.ui.PiVerifyState
import app.ui.ResourceStrings
import app.ui.SheetDismissOptions
import app.ui.SheetHelper
import app.ui.SingleMethodEntry
import app.ui.StateProviderFactory
import app.ui.StoreOwnerProviders
import app.ui.StringUtils
import app.ui.SubscribeHelper
import app.ui.SwitchEntryNone
import app.ui.SwitchEntryResolver
import app.ui.VerifyCountDownTimer
import app.ui.VerifyEditorActionListener
import app.ui.VerifyHierarchyData
import app.ui.VerifyInputWatcher
import app.ui.VerifyPageState
import app.ui.VerifyPendingMessage
import app.ui.VerifyResult
import app.ui.VerifyStatusMapper
import app.ui.VerifyTracker
import app.ui.VerifyUiStyle
import app.ui.VerifyUtils
import app.ui.ViewHooks

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.verify.BaseVerifyFragment
import com.ss.android.ugc.aweme.verify.ThemedContextUIContentAssem
import com.ss.android.ugc.aweme.verify.ab.PipoVerificationRetentionPopupSettings

import kotlin.jvm.internal.Ref

import online.lihon.tiktok.R

/**
 * The class is open for subclassing, but its lifecycle overrides are final, so onViewCreated,
 * onStart and onDestroy always run this page setup and teardown.
 */
open class PiVerifyAssem : ThemedContextUIContentAssem() {
    companion object {
        /**
         * Length of one countdown tick. A retryCountdown of 30 seconds becomes a timer of 30 ×
         * 1000 = 30000 ms that ticks every 1000 ms.
         */
        @JvmField
        val retryDelayMillis = 1000L
    }

    /**
     * These caches are used only when lazyMode is not negative. Each getter fills its cache on
     * first use, but a null result is not stored, so the lookup repeats on the next call.
     */
    var cachedTracker: IdVerifyTracker? = null
    var cachedPageState: VerifyPageState? = null
    var cachedController: VerifyTracker? = null
    /**
     * View references are filled by the matching getter or setup step the first time the view is
     * found in the container. A failed lookup leaves the field null, so the next access searches
     * again.
     */
    var navBar: TuxNavBar? = null
    var titleView: TuxTextView? = null
    var contentView: TuxTextView? = null
    var buttonView: ButtonView? = null
    var textFieldTitleView: TuxTextView? = null
    var fieldContentView: TuxTextView? = null
    var inputField: InputView? = null
    var messageView: MessageView? = null
    var iconView: SmartImageView? = null
    var errorView: TuxTextView? = null
    /**
     * Replaced on every positive retryCountdown emission. Any running timer is cancelled before it
     * is replaced and again in onDestroy.
     */
    var countDownTimer: VerifyCountDownTimer? = null
    /**
     * Guard that makes onVerifyFinished a one-shot. Nav clicks, both failure dialogs and the
     * result subscription can all call it, but only the first call reports and navigates.
     */
    var verifyFinished = false

    // A negative mode resolves dependencies through lazies, otherwise through cached fields.
    val lazyMode: Int = LazyInitMode.value

    /**
     * Lazily supplies the hierarchy data stored under "data_key". viewState reads through this
     * holder on each access.
     */
    val stateHolder: AssemLazyValue<VerifyHierarchyData> =
        AssemLazyValue(
            checkSupervisorPrepared(),
            StateProviderFactory(this, VerifyHierarchyData::class.java, "data_key"),
        )

    /**
     * The page's view model, scoped to this assem and keyed by the view model class name. Its
     * state is read as PiVerifyState.
     */
    val vm: VerifyViewModel by run {
        val viewModelClass = VerifyViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.scopeKey(this, viewModelClass),
            DefaultViewModelScope,
            StoreOwnerProviders.DEFAULT,
            { viewModelClass.java.name },
            { it },
            null,
            true,
        )
    }

    /**
     * The three lazies exist only in negative mode and are null otherwise. In negative mode the
     * first resolved value is kept for the assem's lifetime, even when it is null.
     */
    val lazyController =
        if (lazyMode < 0) lazy { VerifyUtils.findVerifyFragment(this)?.getVerifyTracker() } else null

    val lazyPageState =
        if (lazyMode < 0) {
            lazy { viewState.pageState }
        } else {
            null
        }

    val lazyTracker =
        if (lazyMode < 0) {
            lazy { vm.idVerifyTracker }
        } else {
            null
        }

    /**
     * In negative mode a null page state stays null for good, because the lazy caches it. In other
     * modes a null result is read again from viewState on every call.
     */
    fun getPageState(): VerifyPageState? {
        return if (lazyMode < 0) {
            lazyPageState?.value
        } else {
            cachedPageState ?: viewState.pageState.also { cachedPageState = it }
        }
    }

    val viewState: VerifyHierarchyData
        get() = stateHolder.value

    /**
     * Resolves the tracker the same way getPageState resolves the page state, reading it from the
     * view model.
     */
    fun getTracker(): IdVerifyTracker? {
        return if (lazyMode < 0) {
            lazyTracker?.value
        } else {
            cachedTracker ?: vm.idVerifyTracker.also { cachedTracker = it }
        }
    }

    /**
     * Each view getter follows the same pattern: return the cached field, or search the container
     * by id and cache the result. The cast fails if the id points to a view of another type.
     */
    fun getIconView(): SmartImageView? {
        var view: View? = iconView
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.rbm)
            iconView = view as SmartImageView?
        }
        return view as SmartImageView?
    }

    fun getInputField(): InputView? {
        var view: View? = inputField
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.rbq)
            inputField = view as InputView?
        }
        return view as InputView?
    }

    fun getMessageView(): MessageView? {
        var view: View? = messageView
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.rbr)
            messageView = view as MessageView?
        }
        return view as MessageView?
    }

    /**
     * Does nothing when the input field cannot be found. Otherwise it hides the soft keyboard
     * using the application context's input method service and drops focus, so the keyboard does
     * not reopen.
     */
    fun hideKeyboard() {
        val input = getInputField()
        if (input != null) {
            val service = ViewHooks.getSystemService(AppContextHolder.get().applicationContext, "input_method")
            input.hideSoftInput(service as? InputMethodManager, 0)
            input.clearInputFocus()
        }
    }

    fun getButtonView(): ButtonView? {
        var view: View? = buttonView
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.rbt)
            buttonView = view as ButtonView?
        }
        return view as ButtonView?
    }

    fun getTitleView(): TuxTextView? {
        var view: View? = titleView
        if (view == null) {
            view = getContainerView()?.findViewById<View>(R.id.rbu)
            titleView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    /**
     * Resolves the controller through the enclosing verify fragment, with the same
     * lazy-versus-cache split as getPageState.
     */
    fun getController(): VerifyTracker? {
        return if (lazyMode < 0) {
            lazyController?.value
        } else {
            cachedController ?: (VerifyUtils.findVerifyFragment(this)?.getVerifyTracker().also { cachedController = it })
        }
    }

    /**
     * Returns false when any link in the chain is null, so a missing style config is treated as a
     * full page.
     */
    fun isHalfPage(): Boolean {
        return getPageState()?.displayConfig?.styleConfig?.pageMode == PageMode.HALF_PAGE
    }

    fun isMinimalStyle(): Boolean {
        return getPageState()?.displayConfig?.styleConfig?.uiStyle == VerifyUiStyle.MINIMAL
    }

    /**
     * Ends the flow before showing the dialog. The controller gets logReason, the tracker always
     * gets "too_many_failed_attempts", and the keyboard is hidden. The alert cannot be cancelled,
     * appears only when a host context exists, runs listener on its button, and uses the close
     * string when confirmText is null.
     */
    fun showFailureDialog(
        title: String?,
        listener: () -> Unit,
        confirmText: String?,
        logReason: String,
    ) {
        getController()?.onTerminate(logReason)
        getTracker()?.trackTerminate("too_many_failed_attempts")
        hideKeyboard()
        val context = hostContext
        if (context != null) {
            val dialog = AlertDialogBuilder(context)
            dialog.setButtonText(confirmText ?: ResourceStrings.getString(R.string.pnsx_close))
            dialog.cancelable = false
            DialogActions.setOnButtonClick(dialog) { listener() }
            if (title != null) {
                dialog.setMessage(title)
            }
            DialogPresenter(dialog).show()
        }
    }

    /**
     * The focus request is posted to the input view with a 200 ms delay, so it runs on the view's
     * queue after onStart has returned, not during it.
     */
    fun focusInputDelayed() {
        val input = getInputField()
        if (input != null) {
            HandlerHook.viewPostDelay(input, Runnable { input.requestFocus() }, 200L)
        }
    }

    /**
     * Removes FLAG_SECURE from the activity window, stops any running countdown and clears the
     * pending scanned text, so that text cannot carry over into a later page.
     */
    final override fun onDestroy() {
        val activity = FragmentFinder.findActivity(this)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()
        countDownTimer?.cancel()
        VerifyPendingMessage.text = null
    }

    final override fun onStart() {
        super.onStart()
        focusInputDelayed()
    }

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Without a page state nothing can be built. The page shows a failure dialog whose button
        // finishes with a positive result, and returns before any view setup or subscription.
        if (viewState.pageState == null) {
            val confirmText = ResourceStrings.getString(2131841751)
            showFailureDialog(null, { onVerifyFinished(true) }, confirmText, "Unknown")
            return
        }

        // Both nav icons finish the page the same way. Half page shows only the close icon at the
        // end, and full page shows only the back chevron at the start.
        val onNavClick = { onVerifyFinished(true) }
        val backAction = NavIconAction()
        backAction.useRawIcon()
        backAction.iconRes = R.raw.icon_chevron_left_ltr
        backAction.setOnClick(onNavClick)
        val closeAction = NavIconAction()
        closeAction.useRawIcon()
        closeAction.iconRes = R.raw.icon_x_mark_small
        closeAction.setOnClick(onNavClick)

        var navBarView: View? = navBar
        if (navBarView == null) {
            navBarView = getContainerView()?.findViewById<View>(R.id.rbs)
            navBar = navBarView as TuxNavBar?
        }
        // A non-null cast, so the layout must contain the nav bar or setup throws here.
        val bar = navBarView as TuxNavBar
        val navActions: NavActions
        if (isHalfPage()) {
            navActions = NavActions()
            navActions.addEndAction(closeAction)
            if (isMinimalStyle()) {
                val navTitle = NavTitle()
                navTitle.text = viewState.pageState?.getVerifyDetail()?.title.orEmpty()
                navActions.title = navTitle
            }
        } else {
            navActions = NavActions()
            navActions.setStartAction(backAction)
        }
        bar.setNavActions(navActions)

        // Half page gives the title a top margin of 16 dp, converted to pixels and rounded.
        if (isHalfPage()) {
            val params = getTitleView()!!.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DimensionUtils.round(DensityUtils.toPx(16))
            ViewHooks.setLayoutParams(getTitleView(), params)
        }

        if (isMinimalStyle()) {
            ViewHooks.setVisibility(getTitleView(), View.GONE)
        } else {
            ViewHooks.setVisibility(getTitleView(), View.VISIBLE)
        }

        getTitleView()!!.text = viewState.pageState?.getVerifyDetail()?.title.orEmpty()

        var contentLabel: View? = contentView
        if (contentLabel == null) {
            contentLabel = getContainerView()?.findViewById<View>(R.id.rbp)
            contentView = contentLabel as TuxTextView?
        }
        (contentLabel as TextView).text = viewState.pageState?.getVerifyDetail()?.content.orEmpty()

        // Falls back to the access string when the detail has no button text.
        getButtonView()!!.text = viewState.pageState?.getVerifyDetail()?.button
            ?: ResourceStrings.getString(R.string.pnsx_btn_access)

        var fieldTitleLabel: View? = textFieldTitleView
        if (fieldTitleLabel == null) {
            fieldTitleLabel = getContainerView()?.findViewById<View>(R.id.rbn)
            textFieldTitleView = fieldTitleLabel as TuxTextView?
        }
        val fieldTitle = fieldTitleLabel as TuxTextView
        fieldTitle.text = getPageState()?.getVerifyDetail()?.textFieldTitle.orEmpty()

        var fieldContentLabel: View? = fieldContentView
        if (fieldContentLabel == null) {
            fieldContentLabel = getContainerView()?.findViewById<View>(R.id.rbo)
            fieldContentView = fieldContentLabel as TuxTextView?
        }
        val fieldContent = fieldContentLabel as TuxTextView
        fieldContent.text = getPageState()?.getVerifyDetail()?.textFieldContent.orEmpty()

        // Minimal style hides the field title and restyles the field content with a different font
        // and text color instead.
        if (isMinimalStyle()) {
            ViewHooks.setVisibility(fieldTitle, View.GONE)
            fieldContent.setTuxFont(52)
            fieldContent.setTextColorRes(R.attr.a2a)
        }

        // The icon is handled only when the detail has icon URLs. It picks the dark URL in dark
        // mode and the light URL otherwise, and hides the icon view when the chosen URL is missing
        // or empty.
        val iconUrls = getPageState()?.getVerifyDetail()?.iconUrl
        if (iconUrls != null) {
            val activity = FragmentFinder.findActivity(this)
            val iconUrl = if (activity != null && DarkModeChecker.isDarkMode(activity)) {
                iconUrls.dark ?: ""
            } else {
                iconUrls.light ?: ""
            }
            if (iconUrl.isEmpty()) {
                ViewHooks.applyVisibility(View.GONE, getIconView())
            } else {
                ViewHooks.applyVisibility(View.VISIBLE, getIconView())
                val request = ImageLoader.load(iconUrl)
                request.scaleType = ImageScaleType.FIT_CENTER
                request.into(getIconView())
                ViewHooks.display(request)
            }
        }

        // A "##/##" format switches the keyboard to numbers and adds the mask with both extra
        // flags set. Any other non-empty format gets the mask with its default options.
        val format = getPageState()?.getVerifyDetail()?.inputFormat
        if (StringUtils.isNotEmpty(format)) {
            if (format == "##/##") {
                getInputField()!!.setEditTextInputType(InputType.TYPE_CLASS_NUMBER)
                getInputField()!!.addTextWatcher(InputMaskWatcher(getInputField(), format, true, true))
            } else {
                getInputField()!!.addTextWatcher(InputMaskWatcher(getInputField(), format))
            }
        }

        val placeholder = getPageState()?.getVerifyDetail()?.placeholder
        if (StringUtils.isNotEmpty(placeholder)) {
            getInputField()!!.setPlaceholderText(placeholder)
        }

        val service = ViewHooks.getSystemService(AppContextHolder.get().applicationContext, "input_method")
        val imm = service as? InputMethodManager
        val input = getInputField()
        if (input != null) {
            input.bindSoftInput(imm, 2)
            // Shared with the input watcher, which reads the camera icon it may have to toggle.
            val iconHolder = Ref.ObjectRef<View>()
            // The camera icon is added only when the view model allows it: a 20 dp icon tinted
            // from a theme attribute. A click hides the keyboard and opens the scanner. The
            // watcher receives the holder even when it stays empty.
            if (vm.shouldShowCamera()) {
                val icon = TuxIconView(input.context)
                val iconSpec = IconSpec()
                iconSpec.iconRes = R.raw.icon_camera
                iconSpec.width = DimensionUtils.round(DensityUtils.toPx(20))
                iconSpec.height = DimensionUtils.round(DensityUtils.toPx(20))
                iconSpec.tintColor = AttrResolver.resolveColor(R.attr.us, icon.context)
                iconSpec.tintColorAttr = R.attr.us
                icon.setTuxIcon(iconSpec)
                iconHolder.element = icon
                ViewHooks.setIconClickListener(
                    icon,
                    View.OnClickListener {
                        hideKeyboard()
                        vm.openOcrScanner(input.context)
                    },
                )
                input.addTrailingView(iconHolder.element)
            }
            input.setClearButtonEnabled(true)
            input.addTextWatcher(VerifyInputWatcher(iconHolder, this))
        }

        // The field is single-line with a Done action, and that action is routed to
        // VerifyEditorActionListener with this assem.
        getInputField()!!.setSingleLine(true)
        getInputField()!!.setImeOptions(EditorInfo.IME_ACTION_DONE)
        getInputField()!!.setOnEditorActionListener(VerifyEditorActionListener(this))

        ViewHooks.setButtonClickListener(
            getButtonView(),
            View.OnClickListener {
                // Submits the current text, or an empty string when the field or its text is
                // missing. The view model decides whether the input is valid.
                vm.submit(getInputField()?.editText?.text?.toString().orEmpty())
            },
        )

        getMessageView()!!.setMessageIcon(MessageIcons.DEFAULT)

        // Starts with zero failures, so the switch-method entry is shown or hidden before any
        // attempt.
        updateStatusView(0)

        // Records the show time on the fragment's tracker before logging the show event. The
        // reported return cost is always "0".
        VerifyUtils.findVerifyFragment(this)?.getVerifyTracker()?.apply {
            showTimestamp = System.currentTimeMillis()
            logEvent("fp_sdk_bnpl_pi_show", mapOf("interface_return_cost" to "0"))
        }
        getTracker()?.trackShow(
            mapOf(
                "show_camera_icon" to vm.shouldShowCamera().toString(),
            ),
        )

        // The button shows a loading state for as long as submitting is true.
        SubscribeHelper.selectSubscribe(this, vm, PiVerifyState::submitting) { submitting ->
            getButtonView()?.setLoading(submitting)
        }
        SubscribeHelper.selectSubscribe(this, vm, PiVerifyState::inputText) { }
        SubscribeHelper.selectSubscribe(this, vm, PiVerifyState::errorMessage) { message ->
            getMessageView()?.setMessage(message)
        }
        // Each change in the failure count recomputes the switch-method entry, so a method switch
        // can appear after failed attempts.
        SubscribeHelper.selectSubscribe(this, vm, PiVerifyState::failedCount) { count ->
            updateStatusView(count)
        }
        // The old timer is always cancelled first. A new one starts only for a positive value, so
        // 0 just stops the countdown.
        SubscribeHelper.selectSubscribe(this, vm, PiVerifyState::retryCountdown) { seconds ->
            countDownTimer?.cancel()
            if (seconds > 0) {
                countDownTimer = VerifyCountDownTimer(this, seconds * retryDelayMillis, retryDelayMillis)
                countDownTimer?.start()
            }
        }
        // Any non-null result finishes the page. The verifyFinished guard stops a repeat if this
        // fires after another finishing path.
        SubscribeHelper.selectSubscribe(this, vm, PiVerifyState::verifyResult) { result ->
            if (result != null) {
                onVerifyFinished(true)
            }
        }
        SubscribeHelper.selectSubscribe(this, vm, PiVerifyState::inputEnabled) { enabled ->
            getInputField()?.isEnabled = enabled
        }
        // A locked state ends the flow with the failure dialog, using the dialog's default close
        // text.
        SubscribeHelper.selectSubscribe(this, vm, PiVerifyState::locked) { locked ->
            if (locked) {
                showFailureDialog(null, { onVerifyFinished(true) }, null, "too_many_failed_attempts")
            }
        }

        // Text left by the scanner is put into the field once: it marks hasUsedOcr in the view
        // model and is then cleared, so it is not applied again.
        if (VerifyPendingMessage.text != null) {
            val pendingInput = getInputField()
            if (pendingInput != null) {
                pendingInput.editText.setText(VerifyPendingMessage.text)
            }
            vm.setState { copy(hasUsedOcr = true) }
            VerifyPendingMessage.text = null
        }
    }

    /**
     * type is the failure count passed to SwitchEntryResolver, which returns no entry, a
     * single-method entry or a multi-method entry.
     */
    fun updateStatusView(type: Int) {
        val info = getPageState()?.getVerifyInfo()
        val verifyType = info?.verifyType
        val switchCandidate = info?.switchCandidate == true
        val progressive = info?.isProgressive == true

        val candidates = getPageState()?.candidateProvider?.getCandidates() ?: emptyList()
        val progressiveShown = getPageState()?.progressiveShown == true
        val switchEnabled = getPageState()?.switchConfig?.enabled == true

        val candidateState = SwitchEntryResolver.resolve(
            verifyType,
            switchCandidate,
            progressive,
            type,
            candidates,
            progressiveShown,
            switchEnabled,
        )
        // Marks that a progressive entry was offered. The flag is passed back to the resolver on
        // every later call.
        if (info?.isProgressive == true && candidateState != SwitchEntryNone) {
            getPageState()?.progressiveShown = true
        }

        // Without a host fragment the error label is left unchanged, because its text and click
        // actions need that fragment.
        val host = FragmentFinder.findFragment(this) ?: return

        var label: View? = errorView
        if (label == null) {
            label = getContainerView()?.findViewById<View>(R.id.rbl)
            errorView = label as TuxTextView?
        }
        val view = label as TuxTextView?
        val state = getPageState()
        val onSwitched = { hideKeyboard() }

        if (view != null) {
            // An entry makes the label visible with a click that switches method directly (single)
            // or lists the candidates (multi), and either one hides the keyboard. With no entry,
            // or no page state, the label is hidden and its click removed.
            if (state != null && candidateState != SwitchEntryNone) {
                ViewHooks.setVisibility(view, View.VISIBLE)
                when (candidateState) {
                    is SingleMethodEntry -> {
                        view.text = host.getString(candidateState.textRes)
                        ViewHooks.setLabelClickListener(
                            view,
                            View.OnClickListener {
                                VerifyUtils.switchVerifyMethod(host, state, candidateState, onSwitched)
                            },
                        )
                    }

                    is MultiMethodEntry -> {
                        view.text = host.getString(candidateState.textRes)
                        ViewHooks.setLabelClickListener(
                            view,
                            View.OnClickListener {
                                VerifyUtils.showMethodCandidates(host, state, candidateState, onSwitched)
                            },
                        )
                    }

                    SwitchEntryNone -> Unit
                }
                return
            }
            ViewHooks.setVisibility(view, View.GONE)
            ViewHooks.setLabelClickListener(view, null)
        }
    }

    /**
     * On a half page, if the retention popup setting is off, the host is dismissed through
     * SheetHelper. If it is on, the fragment's own sheet is dismissed, which assumes a
     * BaseVerifyFragment. On a full page the verify flow is finished with the status.
     */
    fun dispatchNextStep(status: String?) {
        if (isHalfPage()) {
            FragmentFinder.findFragment(this)?.let { host ->
                if (!PipoVerificationRetentionPopupSettings.get().isEnabled()) {
                    TuxSheet._pnsPageId
                    SheetHelper.dismiss(host, SheetDismissOptions.DEFAULT)
                    return
                }
                (host as BaseVerifyFragment).sheet?.dismissSheet()
            }
            return
        }
        VerifyUtils.finishVerify(FragmentFinder.findActivity(this), getPageState(), status)
    }

    /**
     * Maps the view model's verifyResult to a status and tells the host fragment first. Only
     * "PASS" and "REJECT" are tracked, and "PASS" also dismisses the sheet. The page callback
     * receives the order id (empty if there is none), the message when the outcome is an
     * ErrorOutcome, and has_used_ocr as "1" or "0". Navigation happens only when isPositive is
     * true.
     */
    fun onVerifyFinished(isPositive: Boolean) {
        if (verifyFinished) return
        verifyFinished = true
        val outcome = (vm.getCurrentState() as PiVerifyState).verifyResult
        val status = VerifyStatusMapper.toStatus(outcome)

        val fragment = FragmentFinder.findFragment(this)
        if (fragment is BaseVerifyFragment) {
            fragment.onVerifyStatus(status)
        }

        if (status == "PASS") {
            getTracker()?.trackResult("verify_success")
            (FragmentFinder.findFragment(this) as BaseVerifyFragment).sheet?.dismissSheet()
        } else if (status == "REJECT") {
            getTracker()?.trackResult("verify_failed")
        }
        val usedOcr = (vm.getCurrentState() as PiVerifyState).hasUsedOcr

        getPageState()?.resultCallback?.let { callback ->
            val verifyResult =
                VerifyResult(
                    FragmentFinder.findFragment(this),
                    VerifyStatusMapper.toStatus(outcome),
                    getController()?.orderId.orEmpty(),
                    (outcome as? ErrorOutcome)?.message,
                    null,
                    null,
                    mapOf("has_used_ocr" to if (usedOcr) "1" else "0"),
                )
            callback.onResult(verifyResult)
        }
        if (isPositive) {
            dispatchNextStep(status)
        }
    }
}
