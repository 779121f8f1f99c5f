/*
 * Handles values delivered to a two-argument callback for several UI assems: PIN change and PIN
 * forgot consult results, phone validation resets, mention list selection and counts, hint pages
 * and a non-cancelable dialog. Each static handler receives the callback instance, reads its owner
 * field and casts it to the assem type it serves, then casts the two untyped arguments the same
 * way. For a PIN consult result the handlers pick one route: a step-based flow run by a register
 * manager when steps exist and a settings switch allows it, an offline page, or online
 * verification through IPipoVerifyCenterService. The step and offline routes finish the hosting
 * activity when one is found, and every handler returns Unit.
 */
package kotlin.jvm.internal

import app.ui.AssemHost
import app.ui.BiometryConfig
import app.ui.CaptionState
import app.ui.ChangeVerifyCallback
import app.ui.DialogBuilder3
import app.ui.DialogContent
import app.ui.DialogHelper6
import app.ui.DialogPresenter
import app.ui.ErrorLogger
import app.ui.ForgotVerifyCallback
import app.ui.FragmentFinder
import app.ui.InputView
import app.ui.LambdaBase
import app.ui.ListResult
import app.ui.MessageView
import app.ui.OfflineHelper
import app.ui.RegisterParams
import app.ui.RequestParams
import app.ui.ResourceStrings
import app.ui.StatusModel
import app.ui.StatusModelHelper
import app.ui.StringPair
import app.ui.StringUtils
import app.ui.ValueHolder
import app.ui.VerifyBizContent
import app.ui.VerifyParams
import app.ui.VerifyRequest
import app.ui.VerifyRequestExtra
import app.ui.ViewUtils

import android.text.TextUtils
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.n_2
import com.ss.android.ugc.aweme.biz.wallet.network.model.WalletFlowDecision
import com.ss.android.ugc.aweme.component.phone.PhoneNumberAssem
import com.ss.android.ugc.aweme.component.register.BaseRegisterManager
import com.ss.android.ugc.aweme.component.verify.pin.change.PinChangeManager
import com.ss.android.ugc.aweme.component.verify.pin.change.PinChangeViewAssem
import com.ss.android.ugc.aweme.component.verify.pin.forgot.PinForgotManager
import com.ss.android.ugc.aweme.component.verify.pin.forgot.PinForgotViewAssem
import com.ss.android.ugc.aweme.component.verify.pin.model.HintPageMsg
import com.ss.android.ugc.aweme.component.verify.pin.model.PinChangeConsultResult
import com.ss.android.ugc.aweme.component.verify.pin.model.PinForgotConsultResult
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.story.userpanel.ui.mention.MentionAfterPublishListContentAssem
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService
import kotlin.jvm.functions.Function2
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * Carries a single owner reference for the handlers in its companion, which receive this instance
 * explicitly as their first parameter.
 */
class AwS597S0100000_32_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * Each handler that reads owner casts it to PinChangeViewAssem, PinForgotViewAssem,
     * PhoneNumberAssem or MentionAfterPublishListContentAssem, so an owner of another type makes
     * that handler throw ClassCastException.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Handlers take the instance as i and the two callback arguments as o and o1, casting all
     * three inside; none of them returns anything but Unit.
     */
    companion object {
        @JvmStatic
        fun handlePinChangeConsult(i: AwS597S0100000_32_I1, o: Any?, o1: Any?): Any {
            // o is the host used to find the activity and context; a null o1 skips all work and
            // returns Unit.
            val tl = o as AssemHost
            val result = o1 as PinChangeConsultResult?
            if (result != null) {
                val viewAssem = i.owner as PinChangeViewAssem
                // The result is stored before anything else because every later read in this
                // handler goes through debugMatcherView, so those reads see this result's fields.
                viewAssem.debugMatcherView = result
                if (!result.allSteps.isNullOrEmpty()) {
                    // The switch defaults to true when unset, so a non-empty allSteps list selects
                    // the step flow unless the setting is off; with it off, control falls through
                    // to the offline and verify checks below.
                    if (SettingsManager.getInstance().getBooleanValue("pipo_wallet_handle_manage_pin_by_step_enabled", true)) {
                        val busiType = viewAssem.pinData.editPreviewApi
                        val previousPageId = viewAssem.pinData.previousPageId
                        val allSteps = viewAssem.debugMatcherView?.allSteps
                        val abTestInfo = viewAssem.debugMatcherView?.abTestInfo
                        val verifyInfo = viewAssem.debugMatcherView?.verifyInfo
                        val pinRules = viewAssem.debugMatcherView?.pinRuleList
                        // Only allSteps, verifyInfo, pinRules and abTestInfo are filled in; every
                        // other constructor slot is passed as null.
                        val decision = WalletFlowDecision(
                            null, null, null, null, null, null, allSteps,
                            null, verifyInfo, null, pinRules, null, null, null, null, null, null, abTestInfo, null,
                            null, null, null, null, null, null, null,
                        )
                        // trailing ints are the default-argument masks of the called constructors
                        val manager: BaseRegisterManager = PinChangeManager(busiType, previousPageId, decision, viewAssem.state.avatarView,
                            RegisterParams(RequestParams(viewAssem.pinData.diContainer, "", viewAssem.pinData.previousPageId,
                                StringPair(viewAssem.pinData.aiLivePhotoApi, viewAssem.pinData.editStickerScene), null,
                                System.currentTimeMillis(), null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, false, 67108816),
                                viewAssem.pinData.avatarView))
                        // If no activity is found the manager is built but never started, and the
                        // handler still returns here, so the offline and verify routes are skipped
                        // as well.
                        val activity = FragmentFinder.getActivity(tl)
                        if (activity != null) {
                            manager.startFlow(activity, null, null)
                            // The current activity is finished right after startFlow, leaving the
                            // manager's flow in its place.
                            activity.finish()
                        }
                        return Unit
                    }
                }
                val offlineProcessInfo = viewAssem.debugMatcherView?.offlineProcessInfo
                // The host context is looked up only when offline info exists; if that lookup
                // yields null, the offline route is skipped and the verifyInfo check below decides
                // instead.
                val context = if (offlineProcessInfo != null) tl.getAssemContext() else null
                if (offlineProcessInfo != null && context != null) {
                    viewAssem.flowSource = "offline"
                    // The hint page message reaches the offline page only when pinData.hasNext is
                    // not true: a false or null hasNext passes the message, while true passes
                    // null.
                    val abTest = if (viewAssem.pinData.hasNext == true) null else viewAssem.debugMatcherView?.hintPageMsg
                    OfflineHelper.openOfflinePage(context,
                        viewAssem.pinData.previousPageId,
                        viewAssem.pinData.editPreviewApi,
                        "change",
                        offlineProcessInfo.customerCenterUrl,
                        viewAssem.pinData.editExitApi,
                        viewAssem.pinData.diContainer,
                        viewAssem.pinData.avatarView,
                        viewAssem.pinData.aiLivePhotoApi,
                        viewAssem.pinData.editStickerScene,
                        abTest,
                        viewAssem.pinData.changeAvatarApi,
                        viewAssem.state.avatarView)
                    // The activity is finished only on this offline route; the verify route below
                    // leaves it open while ChangeVerifyCallback holds it.
                    FragmentFinder.getActivity(tl)?.finish()
                } else if (StringUtils.isNotEmpty(viewAssem.debugMatcherView?.verifyInfo)) {
                    val verifyInfo = viewAssem.debugMatcherView?.verifyInfo
                    viewAssem.flowSource = "online"
                    // flowSource and the flow name are set before the blank check, so they stay
                    // set even when the error branch runs.
                    viewAssem.setFlow("verify")
                    if (!verifyInfo.isNullOrBlank()) {
                        val keyValue = n_2()
                        keyValue.LJJIII("busi_type", viewAssem.pinData.editPreviewApi)
                        keyValue.LJJIII("previous_page_id", viewAssem.pinData.previousPageId)
                        keyValue.LJJIII("source_id", viewAssem.pinData.sourceId)
                        // This flag is added only in the change handler; the forgot handler builds
                        // the same object with a scene key instead of busi_type and without the
                        // flag.
                        keyValue.LJJIFFI(true, "close_vc_after_forgot_pin")
                        val verifyParams = VerifyParams(VerifyBizContent(keyValue, 2), null, verifyInfo, 10)
                        val verifyExtra = VerifyRequestExtra(viewAssem.pinData.avatarView, 6)
                        val biometryConfig = BiometryConfig.copyWith(BiometryConfig.DEFAULT, null, viewAssem.pinData.changeAvatarApi, false, 119)
                        val verifyRequest = VerifyRequest(verifyParams, biometryConfig, verifyExtra, null, null, 24)
                        // The activity here comes from viewAssem rather than the host tl; if it is
                        // null no verification starts and the status view is left as it was.
                        val activity = FragmentFinder.getActivity(viewAssem)
                        if (activity != null) {
                            // The status view is made visible and put into loading before
                            // startVerify is called, and ChangeVerifyCallback is handed both
                            // viewAssem and the activity.
                            ViewUtils.setVisibility(viewAssem.statusView, 0)
                            viewAssem.statusView.showLoading()
                            val pipoVerifyCenterService = ServiceManager.get().getService(IPipoVerifyCenterService::class.java)
                            pipoVerifyCenterService.startVerify(activity, verifyRequest, ChangeVerifyCallback(viewAssem, activity))
                        }
                    } else {
                        // Reached when verifyInfo is null or blank; an error is logged and the
                        // status view shows an error built from a string resource and an
                        // AwS535S0100000_32_I1 bound to viewAssem.
                        ErrorLogger.logError("Invalid Verify Info")
                        ViewUtils.setVisibility(viewAssem.statusView, 0)
                        val statusView = viewAssem.statusView
                        val statusModel = StatusModel()
                        StatusModelHelper.setError(statusModel, ResourceStrings.getString(2131833362), AwS535S0100000_32_I1(viewAssem, 1138))
                        statusView.setStatus(statusModel)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun handlePinForgotConsult(i: AwS597S0100000_32_I1, o: Any?, o1: Any?): Any {
            // As in the change handler, o is the host and a null o1 skips all work.
            val tl = o as AssemHost
            val result = o1 as PinForgotConsultResult?
            if (result != null) {
                val viewAssem = i.owner as PinForgotViewAssem
                // The result is stored on the assem, and the step-flow branch reads its fields
                // back through forgotResult.
                viewAssem.forgotResult = result
                // the step flow is never used for OCS verification
                val useStepFlow = if (!result.allSteps.isNullOrEmpty()) {
                    if (StringUtils.isNotEmpty(result.verifyInfo)) {
                        // verifyInfo must be JSON text here, otherwise the JSONObject constructor
                        // throws JSONException, which this handler does not catch. Example: a
                        // verify_type of OCS gives false, while any other verify_type defers to
                        // the settings switch.
                        if (TextUtils.equals("OCS", JSONObject(result.verifyInfo).optString("verify_type"))) {
                            false
                        } else {
                            SettingsManager.getInstance().getBooleanValue("pipo_wallet_handle_manage_pin_by_step_enabled", true)
                        }
                    } else {
                        SettingsManager.getInstance().getBooleanValue("pipo_wallet_handle_manage_pin_by_step_enabled", true)
                    }
                } else {
                    false
                }
                // With steps present, a non-OCS or absent verifyInfo and the switch on or unset,
                // the step flow runs; every other case goes to the offline or verify checks.
                if (useStepFlow) {
                    val busiType = viewAssem.pinData.editPreviewApi
                    val previousPageId = viewAssem.pinData.previousPageId
                    val allSteps = viewAssem.forgotResult?.allSteps
                    val abTestInfo = viewAssem.forgotResult?.abTestInfo
                    val verifyInfo = viewAssem.forgotResult?.verifyInfo
                    val pinRules = viewAssem.forgotResult?.pinRuleList
                    // Only allSteps, verifyInfo, pinRules and abTestInfo are set on the decision,
                    // read back from forgotResult.
                    val decision = WalletFlowDecision(
                        null, null, null, null, null, null, allSteps,
                        null, verifyInfo, null, pinRules, null, null, null, null, null, null, abTestInfo, null,
                        null, null, null, null, null, null, null,
                    )
                    // Built like the change manager but as a PinForgotManager, with the same
                    // request timestamp taken from System.currentTimeMillis.
                    val manager: BaseRegisterManager = PinForgotManager(busiType, previousPageId, decision, viewAssem.state.avatarView,
                        RegisterParams(RequestParams(viewAssem.pinData.diContainer, "", viewAssem.pinData.previousPageId,
                            StringPair(viewAssem.pinData.aiLivePhotoApi, viewAssem.pinData.editStickerScene), null,
                            System.currentTimeMillis(), null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, false, 67108816),
                            viewAssem.pinData.avatarView))
                    val activity = FragmentFinder.getActivity(tl)
                    if (activity != null) {
                        // Unlike the change handler, the forgot assem's flow is finished before
                        // the new manager flow starts and the activity closes; with no activity
                        // none of the three happens.
                        viewAssem.finishFlow()
                        manager.startFlow(activity, null, null)
                        activity.finish()
                    }
                } else {
                    val offlineProcessInfo = result.offlineProcessInfo
                    if (offlineProcessInfo != null) {
                        // The URL is stored on the assem and read back from there when the offline
                        // page opens.
                        viewAssem.customerCenterUrl = offlineProcessInfo.customerCenterUrl
                        val context = tl.getAssemContext()
                        // Without a context the offline page is not opened, yet the flow is still
                        // finished and the activity closed below.
                        if (context != null) {
                            viewAssem.flowSource = "offline"
                            // The hint page message is passed only when hasNext is not true, the
                            // same rule as in the change handler.
                            val abTest = if (viewAssem.pinData.hasNext == true) null else result.hintPageMsg
                            OfflineHelper.openOfflinePage(context,
                                viewAssem.pinData.previousPageId,
                                viewAssem.pinData.editPreviewApi,
                                "forgot",
                                viewAssem.customerCenterUrl,
                                viewAssem.pinData.editExitApi,
                                viewAssem.pinData.diContainer,
                                viewAssem.pinData.avatarView,
                                viewAssem.pinData.aiLivePhotoApi,
                                viewAssem.pinData.editStickerScene,
                                abTest,
                                viewAssem.pinData.changeAvatarApi,
                                viewAssem.state.avatarView)
                        }
                        viewAssem.finishFlow()
                        FragmentFinder.getActivity(tl)?.finish()
                    } else if (StringUtils.isNotEmpty(result.verifyInfo)) {
                        val verifyInfo = result.verifyInfo
                        // The null check lets verifyInfo be used as a non-null string in both the
                        // OCS and online branches.
                        if (verifyInfo != null) {
                            // OCS verification is handled as an offline route: the customer-center
                            // URL is read from the JSON, the flow is finished and the activity
                            // closed, with no call to the verify service.
                            if (TextUtils.equals("OCS", JSONObject(verifyInfo).optString("verify_type"))) {
                                viewAssem.flowSource = "offline"
                                // verify_detail holds a JSON object encoded as a string, so it is
                                // parsed a second time to read ocs_url; a verify_detail that is
                                // not JSON text makes that parse throw JSONException.
                                val customerCenterUrl = JSONObject(JSONObject(verifyInfo).optString("verify_detail")).optString("ocs_url")
                                val context = tl.getAssemContext()
                                if (context != null) {
                                    val abTest = if (viewAssem.pinData.hasNext == true) null else result.hintPageMsg
                                    OfflineHelper.openOfflinePage(context,
                                        viewAssem.pinData.previousPageId,
                                        viewAssem.pinData.editPreviewApi,
                                        "forgot",
                                        customerCenterUrl,
                                        viewAssem.pinData.editExitApi,
                                        viewAssem.pinData.diContainer,
                                        viewAssem.pinData.avatarView,
                                        viewAssem.pinData.aiLivePhotoApi,
                                        viewAssem.pinData.editStickerScene,
                                        abTest,
                                        viewAssem.pinData.changeAvatarApi,
                                        viewAssem.state.avatarView)
                                }
                                viewAssem.finishFlow()
                                FragmentFinder.getActivity(tl)?.finish()
                            } else {
                                // flowSource and the flow name are set before the blank check, so
                                // they remain set if the error branch runs.
                                viewAssem.flowSource = "online"
                                viewAssem.setFlow("verify")
                                if (!verifyInfo.isBlank()) {
                                    val keyValue = n_2()
                                    // The business type is stored under the scene key here, where
                                    // the change handler uses busi_type.
                                    keyValue.LJJIII("scene", viewAssem.pinData.editPreviewApi)
                                    keyValue.LJJIII("previous_page_id", viewAssem.pinData.previousPageId)
                                    keyValue.LJJIII("source_id", viewAssem.pinData.sourceId)
                                    val verifyParams = VerifyParams(VerifyBizContent(keyValue, 2), null, verifyInfo, 10)
                                    val verifyExtra = VerifyRequestExtra(viewAssem.pinData.avatarView, 6)
                                    val biometryConfig = BiometryConfig.copyWith(BiometryConfig.DEFAULT, null, viewAssem.pinData.changeAvatarApi, false, 119)
                                    val verifyRequest = VerifyRequest(verifyParams, biometryConfig, verifyExtra, null, null, 24)
                                    // The activity comes from viewAssem; if it is null, no loading
                                    // is shown and no verification starts.
                                    val activity = FragmentFinder.getActivity(viewAssem)
                                    if (activity != null) {
                                        ViewUtils.setVisibility(viewAssem.statusView, 0)
                                        viewAssem.statusView.showLoading()
                                        val verifyCenterService = ServiceManager.get().getService(IPipoVerifyCenterService::class.java)
                                        // ForgotVerifyCallback gets the assem and activity,
                                        // mirroring ChangeVerifyCallback in the change handler.
                                        verifyCenterService.startVerify(activity, verifyRequest, ForgotVerifyCallback(viewAssem, activity))
                                    }
                                } else {
                                    // A blank verifyInfo is logged and shown as an error status
                                    // with an AwS535S0100000_32_I1 bound to viewAssem, instead of
                                    // sending a verify request.
                                    ErrorLogger.logError("Invalid Verify Info")
                                    ViewUtils.setVisibility(viewAssem.statusView, 0)
                                    val statusView = viewAssem.statusView
                                    val statusModel = StatusModel()
                                    StatusModelHelper.setError(statusModel, ResourceStrings.getString(2131833362), AwS535S0100000_32_I1(viewAssem, 1148))
                                    statusView.setStatus(statusModel)
                                }
                            }
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun resetPhoneValidation(i: AwS597S0100000_32_I1, o: Any?, o1: Any?): Any {
            // Work happens only when o1 is true. Both findViewById results are forced with !!, so
            // a missing container or view throws NullPointerException.
            val assem = o as UIAssem
            if (o1 as Boolean) {
                assem.getContainerView()?.findViewById<InputView>(R.id.c_s)!!.setValidationStatus(0)
                assem.getContainerView()?.findViewById<MessageView>(R.id.ca4)!!.setMessage("")
                // After the input and message are reset, the phone view model is updated through
                // withState with an AwS106S0110000_32_I1 built from it and false.
                val vm = (i.owner as PhoneNumberAssem).getPhoneVm()
                vm.withState(AwS106S0110000_32_I1(vm, false, 8))
            }
            return Unit
        }

        @JvmStatic
        fun submitIfNotVisible(i: AwS597S0100000_32_I1, o: Any?, o1: Any?): Any {
            // submitSearchSummary is called only when the flag is false; true does nothing.
            if (!(o1 as Boolean)) {
                (i.owner as MentionAfterPublishListContentAssem).submitSearchSummary()
            }
            return Unit
        }

        @JvmStatic
        fun resetSelection(i: AwS597S0100000_32_I1, o: Any?, o1: Any?): Any {
            // Only a true flag resets the selection; false leaves the assem untouched.
            if (o1 as Boolean) {
                val owner = i.owner as MentionAfterPublishListContentAssem
                owner.state.setSelectionCount(0)
                owner.refreshSelection(0)
                // The selection count is zeroed in state and in the view first, then the confirm
                // button is refreshed with the item count of the current caption list state.
                owner.updateConfirmButton((owner.state.getCurrentState() as CaptionState).listState.result.items.size)
            }
            return Unit
        }

        @JvmStatic
        fun handleMentionCount(i: AwS597S0100000_32_I1, o: Any?, o1: Any?): Any {
            // o1 must be a ValueHolder whose value is a ListResult, otherwise the casts throw
            // ClassCastException.
            val eo = o1 as ValueHolder
            val total = (eo.value as ListResult).items.size
            // pageIndex holds the previous item count, so it is compared before being overwritten.
            // Example: with a load-more session and pageIndex 20, a list of 40 items increments
            // loadMoreCount and sets pageIndex to 40; a list of 20 leaves loadMoreCount unchanged.
            if ((i.owner as MentionAfterPublishListContentAssem).getListViewModel().loadMoreSession != null) {
                if (total > (i.owner as MentionAfterPublishListContentAssem).pageIndex) {
                    (i.owner as MentionAfterPublishListContentAssem).getListViewModel().loadMoreCount++
                }
            }
            (i.owner as MentionAfterPublishListContentAssem).pageIndex = total
            (i.owner as MentionAfterPublishListContentAssem).updateConfirmButton(total)
            // The view model's currentList is replaced with the same item list that was counted
            // above.
            val listViewModel = (i.owner as MentionAfterPublishListContentAssem).getListViewModel()
            val list = (eo.value as ListResult).items
            listViewModel.currentList = list
            return Unit
        }

        @JvmStatic
        fun handleHintPage(i: AwS597S0100000_32_I1, o: Any?, o1: Any?): Any {
            val assem = o as UIAssem
            val msg = o1 as HintPageMsg?
            if (msg != null && msg.isValid()) {
                val hostContext = (i.owner as PinChangeViewAssem).editStickerScene
                // editStickerScene, when set, is preferred over the assem's own context.
                val ctx = if (hostContext != null) hostContext else assem.getAssemContext()
                val pinData = (i.owner as PinChangeViewAssem).pinData
                val changeAvatarApi = (i.owner as PinChangeViewAssem).pinData.changeAvatarApi
                // The AwS223S0300000_32_I1 built from the assem, the message and the UI assem is
                // passed into the task below.
                val cb = AwS223S0300000_32_I1(i.owner as PinChangeViewAssem, msg, assem, 38)
                val task = AwS140S0400000_32_I1(ctx, msg, pinData, changeAvatarApi, cb, 3)
                // Any Throwable from the task is logged and swallowed, so the handler still
                // returns Unit normally.
                try {
                    task.invoke()
                } catch (e: Throwable) {
                    ErrorLogger.logException(e)
                }
            }
            return Unit
        }

        @JvmStatic
        fun handleTimestamp(i: AwS597S0100000_32_I1, o: Any?, o1: Any?): Any {
            (o1 as Number).toLong()
            i.owner as PinForgotViewAssem
            return Unit
        }

        @JvmStatic
        fun handleChangeDialog(i: AwS597S0100000_32_I1, o: Any?, o1: Any?): Any {
            // A null dialog content, or a null editStickerScene context below, means no dialog is
            // shown.
            val dialog = o1 as DialogContent?
            if (dialog != null) {
                val assem = i.owner as PinChangeViewAssem
                val title = dialog.dialogTitle
                val desc = dialog.dialogMessage
                val action = dialog.dialogAction
                val ctx = assem.editStickerScene
                if (ctx != null) {
                    val builder = DialogBuilder3(ctx)
                    builder.setTitle(title)
                    // cancelable is set to false before the message and positive action are
                    // attached; the positive action is an AwS128S1100000_32_I1 carrying the assem
                    // and dialogAction.
                    builder.cancelable = false
                    builder.setMessage(desc)
                    DialogHelper6.setPositive(builder, AwS128S1100000_32_I1(assem, action, 29))
                    DialogPresenter(builder).show()
                }
            }
            return Unit
        }
    }
}
