/*
 * Backs a money-transfer panel: it keeps the view state, turns user events into state changes and
 * tracking calls, and validates the entered amount and message. Work that needs the network runs
 * as coroutines in the model's scope, which call fetchPage, checkAmountLimit, initiateTransfer and
 * consultTransferResult with the model itself. The request builders in this class turn
 * TransferArgs into initiate and consult payloads. Plain mutable fields outside the view state
 * carry the submit and polling flow: transferring blocks a second submit until resetTransfer, and
 * startConsult needs pollingEnabled, pageResumed and a non-blank transferAmount.
 */
package com.bytedance.pipo.ttpay.transfer

import app.ui.AmountBackspaceEvent
import app.ui.AmountBlurEvent
import app.ui.AmountDisplay
import app.ui.AppContextProvider
import app.ui.ArgProvider
import app.ui.AssemLazyValue
import app.ui.BackEvent
import app.ui.BackspaceEvent
import app.ui.CancelDialogEvent
import app.ui.ConfirmEvent
import app.ui.CurrencyFormatter
import app.ui.DerivedState
import app.ui.DismissDialogEvent
import app.ui.ErrorAction
import app.ui.HostServices
import app.ui.InputTip
import app.ui.JsonParser
import app.ui.MessageBlurEvent
import app.ui.MessageFocusEvent
import app.ui.MessageInputEvent
import app.ui.NextEvent
import app.ui.PayeeInfo
import app.ui.PayeeType
import app.ui.PipoConfigHolder
import app.ui.ProbeMeta
import app.ui.ProbeRequest
import app.ui.RequestIdGenerator
import app.ui.RetryEvent
import app.ui.ReturnEvent
import app.ui.ShowDialogEvent
import app.ui.StatusFailed
import app.ui.TextInputEvent
import app.ui.TipType
import app.ui.TransferArgs
import app.ui.TransferCheck
import app.ui.TransferController
import app.ui.TransferEvent
import app.ui.TransferField
import app.ui.TransferMode
import app.ui.TransferSnapshot
import app.ui.TransferTracking
import app.ui.TransferViewState
import app.ui.checkAmountLimit
import app.ui.consultTransferResult
import app.ui.fetchPage
import app.ui.initiateTransfer
import app.ui.toBody
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.pipo.ttpay.transfer.network.TransferAmount
import com.bytedance.pipo.ttpay.transfer.network.TransferConsultApiRequest
import com.bytedance.pipo.ttpay.transfer.network.TransferConsultBizContent
import com.bytedance.pipo.ttpay.transfer.network.TransferInitiateBizContent
import com.bytedance.pipo.ttpay.transfer.network.TransferInitiateRequest
import com.bytedance.pipo.ttpay.transfer.network.TransferOrderInfoConfiguration
import com.bytedance.pipo.ttpay.transfer.network.TransferUserInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse
import com.ss.android.ugc.aweme.pipo.probe.IProbeService
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.CurrencyFormat
import unnamed.CurrencyFormatProvider

class TransferViewModel : AssemViewModel<TransferViewState>() {

    var trackSource: String? = null
    /**
     * Handle of the latest amount-limit check; each new text input cancels it before launching
     * another, so only the check for the newest text keeps running.
     */
    var amountJob: Job? = null
    var invalidMessageTip: String? = null
    /**
     * Set when a submit is launched and cleared only by resetTransfer; while true, ConfirmEvent
     * launches no further transfer.
     */
    var transferring: Boolean = false
    var nextClicked: Boolean = false
    var resultShown: Boolean = false
    var initialized: Boolean = false
    /**
     * Counter behind ErrorAction ids; buildErrorAction raises it before each use, so the first id
     * handed out is 1.
     */
    var errorActionId: Long = 0L
    var pollStartTime: Long = 0L
    var pollEndTime: Long = 0L
    var transferAmount: String? = null
    var transferOrderId: String? = null
    var transferStatus: String? = null
    /**
     * Consult coroutine; startConsult launches a new one only when this is null or no longer
     * active.
     */
    var consultJob: Job? = null
    var pollingEnabled: Boolean = false
    var pageResumed: Boolean = false
    var pollCount: Int = 0

    /**
     * Transfer arguments read under the "transfer_arg" key; transferArgs() returns its value and
     * may be null.
     */
    val transferArgLazy = AssemLazyValue(true, ArgProvider(this, TransferArgs::class.java, "transfer_arg"))

    /**
     * Amount display derived from state, rebuilt from the current amount and currency through
     * buildAmountDisplay.
     */
    val amountDisplay = DerivedState(this) { state: TransferViewState ->
        buildAmountDisplay(state.amount, state.currency)
    }

    var extraParamsProvider: (String) -> Map<String, String> = { emptyMap() }

    val controllerLazy: Lazy<TransferController> = lazy { TransferController(this) }

    var initialMessage: String = ""

    var trackParams: Map<String, String> = emptyMap()

    // Patterns every character of the message has to match.
    var messageBlacklistRegexList: List<Regex> = emptyList()

    var pollInterval: Long = 3000L

    var maxPollCount: Int = 10

    /**
     * A configured memo length is used only when positive; zero or a negative value falls back to
     * 210.
     */
    override fun defaultState(): TransferViewState {
        val max = PipoConfigHolder.currentConfig().memoMaxLength
        return TransferViewState(memoMaxLength = if (max > 0) max else 210)
    }

    /**
     * Load timing restarts only while the page is not yet shown, so a retry after the page
     * appeared keeps the first start time; the fetch then runs in the model's scope.
     */
    fun loadPage() {
        val controller = panelController()
        if (!controller.pageShown) {
            controller.loadStartTime = controller.durationProvider.invoke()
            controller.loadEndTime = null
        }
        getAssemVMScope().launch { fetchPage(this@TransferViewModel) }
    }

    /**
     * Does nothing unless polling is enabled, the page is resumed and no consult job is active. A
     * blank or missing transferAmount ends polling as FAILED instead of sending a request.
     */
    fun startConsult() {
        if (pollingEnabled && pageResumed) {
            val currentJob = consultJob
            if (currentJob == null || !currentJob.isActive) {
                val amount = transferAmount
                if (amount != null && !amount.isBlank()) {
                    // The loading flag is set before the coroutine starts, so the view shows
                    // loading even before the first response.
                    setState { copy(consultLoading = true) }
                    val args = transferArgs()
                    val appLanguage = HostServices.i18nService().appLanguage
                    val i18nService = HostServices.i18nService()
                    val currentLocaleStr = i18nService.getCurrentLocaleStr(AppContextProvider.getAppContext())
                    val configuration = TransferOrderInfoConfiguration(currentLocaleStr, appLanguage)
                    consultJob = getAssemVMScope().launch {
                        consultTransferResult(this@TransferViewModel, args, amount, configuration)
                    }
                    return
                }
                setFailure(StatusFailed.FAILED)
                return
            }
        }
    }

    /**
     * True when the entry source matches, ignoring case, any entry in the configured list; a null
     * list falls back to the single entry "DM_PLUS_PANEL", and a blank entry source always gives
     * false.
     */
    fun shouldDeferResultPolling(): Boolean {
        val enterFrom = transferArgs()?.enterFrom
        if (enterFrom != null && !enterFrom.isBlank()) {
            val enterFromList = PipoConfigHolder.currentConfig().deferResultPagePollingEnterFromList
                ?: listOf("DM_PLUS_PANEL")
            for (item in enterFromList) {
                if (enterFrom.equals(item, ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Single entry point for UI events. Most branches close the running field timer before
     * tracking an exit or click, so durations are recorded before the event is sent.
     */
    fun onEvent(event: TransferEvent) {
        when (event) {
            BackEvent -> {
                panelController().trackClick("back", null)
                endActiveTracking(null)
                panelController().trackExit("return")
            }

            ReturnEvent -> {
                endActiveTracking(null)
                panelController().trackExit("return")
            }

            // The message is cleaned first, so tracking and the transfer both use the stored,
            // cleaned text.
            ConfirmEvent -> {
                endActiveTracking(null)
                val message = processMessage()
                val controller = panelController()
                val state = getState_2()
                // This strict check feeds only the tracking result: a missing tip gives "pass"
                // with an empty reason, and otherwise "fail" with the tip text.
                val amountTip = validateAmount(
                    state.amount,
                    state.currency ?: transferArgs()?.currency,
                    state.minAmount,
                    state.maxAmount,
                    state.transferMode,
                    true
                )
                var reason = amountTip?.message
                val result: String
                if (reason == null) {
                    result = "pass"
                    reason = ""
                } else {
                    result = "fail"
                }
                val amountCheck = TransferCheck(result, reason)
                val hasMessageRules = messageBlacklistRegexList.isNotEmpty()
                val snapshot = controller.difference.invoke()
                controller.trackFieldResult(TransferField.AMOUNT, snapshot, amountCheck, true)
                controller.trackFieldResult(TransferField.MESSAGE, snapshot, null, hasMessageRules)
                panelController().trackClick("transfer", message)
                // State is read again after tracking. The submit is skipped while a transfer,
                // submit or amount check is already in progress.
                val latestState = getState_2()
                val args = transferArgs()
                if (!transferring && !latestState.submitting && !latestState.amountChecking) {
                    val latestTip = validateAmount(
                        latestState.amount,
                        latestState.currency ?: transferArgs()?.currency,
                        latestState.minAmount,
                        latestState.maxAmount,
                        latestState.transferMode,
                        true
                    )
                    // A failing amount shows its tip and stops here, so no request is sent.
                    if (latestTip != null) {
                        setState { copy(amountTip = latestTip) }
                        return
                    }
                    // Before launch, every result and polling field is reset and any consult job
                    // is cancelled, so leftovers from an earlier attempt cannot mix with the new
                    // order. When args is null, nothing is sent.
                    if (args != null) {
                        transferring = true
                        nextClicked = false
                        resultShown = false
                        transferAmount = null
                        transferOrderId = null
                        transferStatus = null
                        consultJob?.cancel()
                        consultJob = null
                        pollingEnabled = false
                        pollCount = 0
                        setState { copy(submitting = true) }
                        getAssemVMScope().launch {
                            initiateTransfer(this@TransferViewModel, args, latestState, message)
                        }
                        return
                    }
                }
            }

            BackspaceEvent -> {
                panelController().trackClick("backspace", null)
            }

            // Tracking moves to the amount field; the last character is removed only while
            // hasAmount is false.
            AmountBackspaceEvent -> {
                switchFiledCores(TransferField.AMOUNT)
                if (!getState_2().hasAmount) {
                    panelController().partialReason("backspace")
                    setState { copy(amount = amount.dropLast(1)) }
                }
            }

            MessageFocusEvent -> {
                switchFiledCores(TransferField.MESSAGE)
                setState { copy(messageFocused = true) }
            }

            MessageBlurEvent -> {
                endActiveTracking(TransferField.MESSAGE)
                processMessage()
            }

            AmountBlurEvent -> {
                endActiveTracking(TransferField.AMOUNT)
                setState { copy(keypadVisible = false) }
            }

            ShowDialogEvent -> {
                setState { copy(dialogVisible = true) }
            }

            NextEvent -> {
                endActiveTracking(null)
                panelController().trackExit("next")
                nextClicked = true
            }

            DismissDialogEvent -> {
                setState { copy(dialogVisible = false) }
            }

            CancelDialogEvent -> {
                setState { copy(dialogVisible = false) }
                resetTransfer()
            }

            // Ignored while a load is running; a pending amount check is cancelled before the page
            // reloads.
            RetryEvent -> {
                if (!getState_2().loading) {
                    amountJob?.cancel()
                    loadPage()
                }
            }

            is TextInputEvent -> {
                val text = event.text
                val state = getState_2()
                if (!state.hasAmount) {
                    val activeField = panelController().activeAnchor?.field
                    if (activeField != TransferField.AMOUNT) {
                        switchFiledCores(TransferField.AMOUNT)
                    }
                    val currency = state.currency ?: transferArgs()?.currency
                    setState {
                        copy(
                            amount = text,
                            amountTip = validateAmount(text, currency, minAmount, maxAmount, transferMode, false)
                        )
                    }
                    amountJob?.cancel()
                    val args = transferArgs()
                    if (args != null && !text.isBlank()) {
                        amountJob = getAssemVMScope().launch {
                            checkAmountLimit(this@TransferViewModel, text, args)
                        }
                        return
                    }
                }
            }

            is MessageInputEvent -> {
                val text = event.text
                setState { copy(transferRemarkTrigger = text) }
            }
        }
    }

    /**
     * Returns at once when the field is already being timed; otherwise it closes the running
     * timer, starts one for this field and sends an input-click event. For example, moving from
     * the message to the amount closes the message timer and sends input_box_id "input_amount"
     * plus the payee uid when present.
     */
    fun switchFiledCores(field: TransferField) {
        if (panelController().activeAnchor?.field == field) return

        endActiveTracking(null)

        val tracker = panelController()
        if (tracker.activeAnchor?.field != field) {
            tracker.activeAnchor = TransferTracking(field, tracker.durationProvider.invoke().toLong())
            val inputBoxId = when (field) {
                TransferField.AMOUNT -> "input_amount"
                TransferField.MESSAGE -> "add_message"
            }
            val basePayload = mapOf("input_box_id" to inputBoxId)
            val snapshot = tracker.difference.invoke()
            val extras = buildMap {
                // The payee uid is passed through TransferController.putIfNotEmpty under
                // "receive_tt_uid".
                TransferController.putIfNotEmpty("receive_tt_uid", snapshot.payeeUid, this)
            }
            val eventPayload = basePayload + extras
            val spm = when (field) {
                TransferField.AMOUNT -> "a2270.b31899.c46341.d88463"
                TransferField.MESSAGE -> "a2270.b31899.c46341.d31174"
            }
            tracker.track("pipo_input_click", "click", spm, eventPayload)
        }
    }

    /**
     * Returns null when there is no response or its error action is null or blank. Otherwise it
     * gives a new, increasing id, so two actions with the same text and source still differ.
     */
    fun buildErrorAction(response: BaseResponse<*>?, source: String): ErrorAction? {
        if (response != null) {
            val pipoErrorAction = response.pipoErrorAction
            if (pipoErrorAction != null && !pipoErrorAction.isBlank()) {
                errorActionId += 1L
                return ErrorAction(pipoErrorAction, source, errorActionId)
            }
        }
        return null
    }

    /**
     * Returns the server error message when it is non-empty; otherwise it returns a fixed string
     * resource.
     */
    fun <T> errorMessageOr(response: BaseResponse<T>?): String {
        if (response != null) {
            val errorMessage = response.errorMessage
            if (errorMessage != null && errorMessage.isNotEmpty()) {
                return errorMessage
            }
        }
        return getStringRes(2131833362)
    }

    /**
     * Null values become empty strings. The message comes from the live state and the initial
     * message from the model's field.
     */
    fun buildSnapshot(): TransferSnapshot {
        val state = getState_2()
        val payeeUid = transferArgs()?.payeeUid ?: ""
        return TransferSnapshot(
            state.amount,
            state.currency ?: "",
            state.transferRemarkTrigger,
            initialMessage,
            state.payee?.name ?: "",
            trackSource ?: "",
            payeeUid,
            trackParams,
            state.hasAmount
        )
    }

    /**
     * Runs only while a transfer is in progress; it clears the submit flags and the submitting
     * state, so the next confirm can start a new transfer.
     */
    fun resetTransfer() {
        if (!transferring) {
            return
        }
        transferring = false
        nextClicked = false
        resultShown = false
        setState { copy(submitting = false) }
    }

    /**
     * Blank patterns and patterns that fail to compile are dropped without error. An empty result
     * turns message checks off in processMessage. A blank tip is stored as null, so no tooltip is
     * shown.
     */
    fun setRegexRules(tip: String?, regexRules: List<String>?) {
        messageBlacklistRegexList = (regexRules ?: emptyList())
            .filterNot { it.isBlank() }
            .mapNotNull {
                try {
                    Regex(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        invalidMessageTip = if (tip == null || tip.isBlank()) null else tip
    }

    /**
     * Returns the first failing tip, or null when the amount passes. Checks run in this order:
     * blank, non-numeric or not positive, then the minimum, then the maximum. In strict mode a
     * blank amount is checked as "0" and so fails. A bound that is null or does not parse is
     * skipped. For example, "5" with a minimum of "10" returns the minimum tip with "10" formatted
     * for the currency.
     */
    fun validateAmount(
        amount: String,
        currency: String?,
        minValStr: String?,
        maxValStr: String?,
        transferMode: TransferMode,
        strictAmount: Boolean
    ): InputTip? {
        // With strict false, a blank amount gives no tip, so an empty field shows no error while
        // the user is typing.
        var value = amount
        if (value.isBlank()) {
            if (!strictAmount) {
                return null
            }
            value = "0"
        }
        val parsed = parseAmount(value, currency)
            ?: return InputTip(getStringRes(2131841429), TipType.ERROR)
        if (parsed <= BigDecimal.ZERO) {
            return InputTip(getStringRes(2131841429), TipType.ERROR)
        }
        val amountValue = parseAmount(value, currency)
        if (amountValue != null) {
            if (minValStr != null) {
                val minValue = parseAmount(minValStr, currency)
                if (minValue != null && amountValue < minValue) {
                    val formattedMin = CurrencyFormatter.format(
                        minValStr,
                        CurrencyFormatProvider.getCurrencyInfo(currency),
                        0,
                        false,
                        0
                    )
                    return InputTip(getStringRes(2131841400, formattedMin), TipType.ERROR)
                }
            }
            if (maxValStr != null) {
                val maxValue = parseAmount(maxValStr, currency)
                if (maxValue != null && amountValue > maxValue) {
                    // The over-maximum text depends on the transfer mode; the minimum text is the
                    // same for both modes.
                    val resId = when (transferMode) {
                        TransferMode.P2P_TRANSFER -> 2131841430
                        TransferMode.SCAN_QR_TRANSFER -> 2131841399
                    }
                    val formattedMax = CurrencyFormatter.format(
                        maxValStr,
                        CurrencyFormatProvider.getCurrencyInfo(currency),
                        0,
                        false,
                        0
                    )
                    return InputTip(getStringRes(resId, formattedMax), TipType.ERROR)
                }
            }
        }
        return null
    }

    /**
     * Each call draws a new random UUID as the request number, so a repeated call builds a
     * distinct request. In P2P mode the payer is the logged-in account uid, typed "TT_USER_ID". In
     * QR mode the payer id and type come from the arguments. A blank message is sent as a null
     * description, and a null extra is sent as an empty string.
     */
    suspend fun buildInitiateBizContent(
        args: TransferArgs,
        amount: String,
        message: String,
        extra: String?
    ): TransferInitiateBizContent {
        val merchantId = args.merchantId
        val requestNo = UUID.randomUUID().toString()
        val payer = when (args.transferMode) {
            TransferMode.P2P_TRANSFER -> TransferUserInfo(
                HostServices.accountService().uid, "TT_USER_ID", args.currency,
                null, null, null, null, null, null, null, null, null, amount, args.payerUserId
            )

            TransferMode.SCAN_QR_TRANSFER -> TransferUserInfo(
                args.payerUserId, args.payerUserIdType, args.currency,
                null, null, null, null, null, null, null, null, null, amount, null
            )
        }
        val payee = buildPayeeUserInfo(args, amount)
        val transferAmount = TransferAmount(amount, args.currency)
        val description = if (message.isBlank()) null else message
        val probeParams = buildProbeParams(args)
        return TransferInitiateBizContent(
            merchantId,
            requestNo,
            payer,
            payee,
            args.enterFrom,
            args.channel,
            args.productCode,
            args.sceneCode,
            extra ?: "",
            transferAmount,
            description,
            probeParams
        )
    }

    /**
     * Wraps the Gson-serialised biz content with the merchant id (empty when null), the current
     * time in milliseconds as a string and a generated request id.
     */
    suspend fun buildInitiateRequest(
        args: TransferArgs,
        amount: String,
        message: String,
        extra: String?
    ): TransferInitiateRequest {
        val gson = JsonParser.gson()
        val bizContent = GsonProtectorUtils.toJson(gson, buildInitiateBizContent(args, amount, message, extra))
        return TransferInitiateRequest(
            bizContent,
            args.merchantId ?: "",
            System.currentTimeMillis().toString(),
            RequestIdGenerator.generate()
        )
    }

    /**
     * Builds the probe parameter map in a fixed order. The base keys, with null values as empty
     * strings, come first. A non-null merchant id is then stored under two keys. Next, probe
     * output is merged and overwrites keys that share a name. Last comes a non-blank conversation
     * short id, which is added after the merge and so wins. The map is serialised as JSON.
     */
    suspend fun buildProbeParams(args: TransferArgs): String {
        val buildParams = hashMapOf(
            "wallet_user_id" to (args.walletUserId ?: ""),
            "pipo_product_code" to (args.productCode ?: ""),
            "scene_code" to (args.sceneCode ?: ""),
            "transfer_mode" to args.transferMode.name
        )
        val merchantId = args.merchantId
        if (merchantId != null) {
            buildParams["from_merchant_id"] = merchantId
            buildParams["merchant_id"] = merchantId
        }
        val service = pluggableSpi(IProbeService::class.java)
        // A missing service gives null, and an exception thrown by the probe is caught and also
        // gives null, so building the request goes on without probe data.
        val probePayload = runCatching {
            service?.probe(
                ProbeRequest(
                    buildParams,
                    ProbeMeta(
                        true,
                        "bpea-pipo_wallet_transfer_locate_android",
                        "kcrw",
                        "bpea-pipo_wallet_transfer_locate_android",
                        "iqqw"
                    )
                )
            )
        }.getOrNull()
        if (probePayload != null) {
            buildParams.putAll(probePayload)
        }
        val conversationShortId = args.conversationShortId
        if (conversationShortId != null) {
            val shortId = if (!conversationShortId.isBlank()) conversationShortId else null
            if (shortId != null) {
                buildParams["conversation_short_id"] = shortId
            }
        }
        return JSONObject(buildParams as Map<*, *>).toBody()
    }

    /**
     * With a null field it closes any running timer; with a field it closes the timer only when
     * that field is the one being timed. The elapsed time replaces, not adds to, the field's
     * stored duration, and a negative elapsed time is clamped to 0. For example, a start of 1000
     * and a current value of 1250 store 250.
     */
    fun endActiveTracking(field: TransferField?) {
        val activeField = panelController().activeAnchor?.field ?: return
        if (field != null && activeField != field) {
            return
        }
        val controller = panelController()
        val anchor = controller.activeAnchor
        if (anchor != null) {
            controller.activeAnchor = null
            val elapsed = controller.durationProvider.invoke().toLong() - anchor.startTime
            controller.durations[anchor.field] = if (elapsed < 0L) 0L else elapsed
        }
    }

    /**
     * Cuts the message to memoMaxLength (for example, "abcd" with length 3 becomes "abc").
     * Characters are checked only when there are rules and the result differs from the initial
     * message cut to the same length. The outcome is written back to state and returned.
     */
    fun processMessage(): String {
        val state = getState_2()
        val message = state.transferRemarkTrigger
        val previous = initialMessage
        val maxLength = state.memoMaxLength
        val truncated = message.take(maxLength)
        // A single disallowed character clears the whole message.
        val result: Pair<String, Boolean> =
            if (truncated != previous.take(maxLength) && messageBlacklistRegexList.isNotEmpty()) {
                var index = 0
                var allAllowed = true
                // Steps by code point, so a character made of a surrogate pair is tested as one
                // string. A character that matches none of the patterns fails the check.
                while (index < truncated.length) {
                    val codePoint = truncated.codePointAt(index)
                    val chars = Character.toChars(codePoint)
                    val character = String(chars)
                    if (messageBlacklistRegexList.none { it.matches(character) }) {
                        allAllowed = false
                        break
                    }
                    index += Character.charCount(codePoint)
                }
                if (allAllowed) Pair(truncated, false) else Pair("", true)
            } else {
                Pair(truncated, false)
            }
        val sanitized = result.first
        val rejected = result.second
        val tip = invalidMessageTip
        // The tooltip appears only when the message was cleared and a non-blank tip is configured;
        // otherwise it is cleared.
        val shownTip = if (tip == null || !rejected || tip.isBlank()) null else tip
        setState {
            copy(
                transferRemarkTrigger = sanitized,
                memoTooltip = shownTip
            )
        }
        return sanitized
    }

    /**
     * Stops polling and drops the consult job reference without cancelling it, then publishes the
     * failure status.
     */
    fun setFailure(status: StatusFailed) {
        pollingEnabled = false
        consultJob = null
        setState { copy(consultStatus = status) }
    }

    fun transferArgs(): TransferArgs? = transferArgLazy.value

    /**
     * Formats an Android string resource with the given arguments, using the application context.
     */
    fun getStringRes(resId: Int, vararg formatArgs: Any?): String {
        return AppContextProvider.getAppContext().getString(resId, *formatArgs)
    }

    fun panelController(): TransferController = controllerLazy.value

    companion object {
        @JvmField
        val successStatuses: Set<String> = setOf("WAIT_CONFIRM", "SUCCESS", "RECEIVING")

        @JvmField
        val failureStatuses: Set<String> = setOf("FAIL", "FAILED", "EXPIRED", "RETURNING", "RETURNED")

        /**
         * True when the format marks decimals as required (needDecimal == 1) or allows at least
         * one fraction digit; a null format gives false.
         */
        @JvmStatic
        fun hasFractionDigits(format: CurrencyFormat?): Boolean {
            if (format != null) {
                val needDecimal = format.needDecimal
                if (needDecimal != null && needDecimal == 1) {
                    return true
                }
                val maxFraction = format.maxFraction
                if (maxFraction != null && maxFraction > 0) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun parseAmount(raw: String, currencyType: String?): BigDecimal? {
            if (raw.isBlank()) return null
            val currencyInfo = CurrencyFormatProvider.getCurrencyInfo(currencyType)
            val decimalSeparator = currencyInfo?.decimalSeparator?.takeUnless { it.isEmpty() } ?: "."
            return raw.replace(decimalSeparator, ".", false).toBigDecimalOrNull()
        }

        @JvmStatic
        fun buildPayeeInfo(args: TransferArgs, clickable: Boolean): PayeeInfo {
            // Nickname, then username, then uid.
            val name = args.payeeNickname?.ifEmpty {
                // The fallback applies only when the nickname is non-null and empty; a null
                // nickname gives an empty name.
                args.payeeUsername?.ifEmpty { args.payeeUid ?: "" } ?: ""
            } ?: ""
            // A username gets a leading "@" unless it already has one (for example, "alice"
            // becomes "@alice"). An empty username falls back to the payee uid, and null ends as
            // an empty string.
            val username = args.payeeUsername?.let { raw ->
                val withAt = if (raw.isEmpty() || raw.startsWith("@")) raw else "@$raw"
                withAt.ifEmpty { args.payeeUid }
            } ?: ""
            return PayeeInfo(
                name,
                username,
                args.payeeAvatar,
                userType = PayeeType.TTPAY_USER,
                clickable = clickable
            )
        }

        @JvmStatic
        fun buildAmountDisplay(amount: String, currency: String?): AmountDisplay {
            val format = CurrencyFormatProvider.getCurrencyInfo(currency)
            val formatted = if (amount.isEmpty()) {
                CurrencyFormatter.format("0", format, 0, false, 0)
            } else {
                val maxFraction = format?.maxFraction?.coerceAtLeast(0) ?: 2
                val separator = format?.decimalSeparator?.firstOrNull()?.toString() ?: "."
                val separatorIndex = amount.indexOf(separator)
                val fractionDigits = if (separatorIndex >= 0) amount.length - separatorIndex - 1 else 0
                CurrencyFormatter.format(amount, format, maxFraction, false, fractionDigits)
            }
            val currencySymbol = format?.currencySymbol ?: ""
            // True only when the format's position is "prefix", ignoring case; a null format gives
            // false.
            val symbolPrefix = format?.currencySymbolPosition.equals("prefix", ignoreCase = true)
            val hasInput = amount.isNotEmpty()
            val allowDecimal = hasFractionDigits(format)
            val decimalSeparator = format?.decimalSeparator?.takeUnless { it.isEmpty() } ?: "."
            // Fraction digits are allowed only when hasFractionDigits holds. The limit is then the
            // format's maxFraction, raised to 0 when negative, or 2 when unset; otherwise it is 0.
            val maxFractionDigits = if (format != null && hasFractionDigits(format)) {
                format.maxFraction?.coerceAtLeast(0) ?: 2
            } else {
                0
            }
            return AmountDisplay(
                formatted,
                currencySymbol,
                decimalSeparator,
                symbolPrefix,
                maxFractionDigits,
                hasInput,
                allowDecimal
            )
        }

        @JvmStatic
        fun buildConsultRequest(args: TransferArgs, amount: String): TransferConsultApiRequest {
            val gson = JsonParser.gson()
            val merchantId = args.merchantId
            val payer = TransferUserInfo(
                args.payerUserId, args.payerUserIdType, args.currency,
                null, null, null, null, null, null, null, null, null, amount, args.payerUserId
            )
            val payee = buildPayeeUserInfo(args, amount)
            val bizContent = GsonProtectorUtils.toJson(
                gson,
                TransferConsultBizContent(
                    merchantId,
                    payer,
                    payee,
                    args.enterFrom,
                    args.channel,
                    args.productCode,
                    args.sceneCode,
                    args.bizType
                )
            )
            return TransferConsultApiRequest(
                bizContent,
                args.merchantId ?: "",
                System.currentTimeMillis().toString(),
                RequestIdGenerator.generate()
            )
        }

        @JvmStatic
        fun buildPayeeUserInfo(args: TransferArgs, amount: String): TransferUserInfo = when (args.transferMode) {
            TransferMode.P2P_TRANSFER -> TransferUserInfo(
                args.payeeUid, "TT_USER_ID", args.currency, null, null, null, null,
                args.payeeUsername, args.payeeNickname, args.payeeAvatar, null, null, amount, null
            )

            TransferMode.SCAN_QR_TRANSFER -> TransferUserInfo(
                null, null, args.currency, null, null, args.qrCode, "QR_STRING",
                null, null, null, null, null, amount, null
            )
        }
    }
}
