/*
 * Shows a consent page for contact or Facebook recommendations, built from a SocialConsentConfig
 * passed in the fragment arguments, and turns the user's choice into the next move of a wider
 * flow. onCreateView inflates the layout and attaches view-tree owners. onViewCreated fills the
 * header, status view and two buttons from the config, subscribes to state flags of
 * SocialRecRequestViewModel and logs a show event. Clicks go to handleConsent, granted consent
 * goes to handleRecRequest, and skips go to onSkipStep. Every exit posts either a finish event or
 * a next-step event to the activity-scoped SocialRecFlowModel.
 */
package com.ss.android.ugc.aweme.relation.consent

import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ActivityHost
import app.AuthStatusHelper
import app.ui.BtmPageProvider
import app.ConsentReporter
import app.ui.ContactAuthChecker
import app.ContactCheckStore
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.DimensionUtils
import app.ui.EventTracker2
import app.ui.FacebookAuthChecker
import app.FlowModelStrategy
import app.ui.HotTabType
import app.ui.IoScheduler
import app.ui.JediSubscribeHelper
import app.MainScheduler
import app.PageRecordSwitch
import app.PageRecorder
import app.PageTracker
import app.ui.ParamBuilder
import app.PressAlphaHelper
import app.RequestErrorObserver
import app.RxStream
import app.SocialConsentLogger
import app.SocialRecHelper
import app.SocialRecNextStep
import app.SocialRecStep
import app.StatusModel
import app.StatusView
import app.UserService
import app.UserServiceProvider
import app.ui.ViewLayoutListener
import app.ViewUtils

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.arch.JediBaseFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.relation.viewmodel.SocialRecFlowModel
import com.ss.android.ugc.aweme.relation.viewmodel.SocialRecRequestState
import com.ss.android.ugc.aweme.relation.viewmodel.SocialRecRequestViewModel
import com.ss.android.ugc.aweme.services.IMainService

import java.util.concurrent.TimeUnit

import online.lihon.tiktok.R

/**
 * As a BtmPageProvider it reports a fixed page code, its own hash code as the page key and no page
 * params.
 */
class SocialConsentFragment : JediBaseFragment(), BtmPageProvider {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpJS4nISHELIOSoiZyw8JjYpJzt9GyovIC4/CyoiOio9PAM+KCg+LSs4"
    }

    // A negative value resolves the flow model through a lazy delegate
    val flowModelStrategy = FlowModelStrategy.value

    /**
     * Fragment-scoped view model that holds the request flags this class subscribes to. It is
     * keyed by its class name, so repeated lookups for this fragment return the same instance.
     */
    val requestViewModel: SocialRecRequestViewModel by lifecycleAwareLazy(
        this,
        { SocialRecRequestViewModel::class.java.name }
    ) {
        ViewModelProviders.of(this)
            .get(SocialRecRequestViewModel::class.java.name, SocialRecRequestViewModel::class.java)
    }

    /**
     * Non-null exactly when flowModelStrategy is negative; obtainFlowModel relies on this when it
     * dereferences with !!. The model comes from the activity's store, so other fragments of the
     * same activity share it.
     */
    val flowModelLazy: Lazy<SocialRecFlowModel>? =
        if (flowModelStrategy < 0) {
            lazy { ViewModelProviders.of(requireActivity()).get(SocialRecFlowModel::class.java) }
        } else {
            null
        }

    /**
     * Cache used only when flowModelStrategy is non-negative. It stays null until obtainFlowModel
     * runs while an activity is attached.
     */
    var flowModel: SocialRecFlowModel? = null

    /**
     * Set in onViewCreated from the "consentConfig" argument. Later methods read it with !!, so
     * they assume a config was found.
     */
    var config: SocialConsentConfig? = null

    var headerView: TuxTextView? = null

    var leftButton: ActionButton2? = null

    var rightButton: ActionButton2? = null

    var statusView: StatusView? = null

    var iconView: TuxIconView? = null

    override fun getBtmPageCode(): String {
        return "b2140"
    }

    override fun getPageKey(): String {
        return hashCode().toString()
    }

    override fun getPageParams(): Map<String, String>? {
        return null
    }

    /**
     * Returns the cached button, or looks it up in the current root view and caches it. Returns
     * null while no view exists. The other find methods follow the same pattern.
     */
    fun findLeftButton(): ActionButton2? {
        var button = leftButton
        if (button == null) {
            button = view?.findViewById<View>(R.id.ezp) as ActionButton2?
            leftButton = button
        }
        return button
    }

    fun findRightButton(): ActionButton2? {
        var button = rightButton
        if (button == null) {
            button = view?.findViewById<View>(R.id.ezr) as ActionButton2?
            rightButton = button
        }
        return button
    }

    fun findHeaderView(): TuxTextView? {
        var header = headerView
        if (header == null) {
            header = view?.findViewById<View>(R.id.ezs) as TuxTextView?
            headerView = header
        }
        return header
    }

    /**
     * Picks the lazy activity-scoped model or the cached field, depending on the sign of
     * flowModelStrategy.
     */
    fun obtainFlowModel(): SocialRecFlowModel? {
        if (flowModelStrategy < 0) {
            return flowModelLazy!!.value
        }
        var model = flowModel
        if (model == null) {
            val activity = activity
            // When detached, the result is null and the null is stored, so the next call tries the
            // lookup again.
            model = if (activity != null) {
                ViewModelProviders.of(activity).get(SocialRecFlowModel::class.java)
            } else {
                null
            }
            flowModel = model
        }
        return model
    }

    /**
     * An empty Bundle serves as the finish signal. Nothing happens when no flow model can be
     * obtained.
     */
    fun postFinish() {
        obtainFlowModel()?.finishEvent?.postValue(Bundle())
    }

    /**
     * The page is recorded before super.onResume, and only when the switch is on and the host
     * activity is not the main page.
     */
    override fun onResume() {
        if (PageRecordSwitch.isEnabled() &&
            !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)
        ) {
            PageRecorder.record(SocialConsentFragment::class.java.name)
        }
        super.onResume()
        PageTracker.onPageResume(this, activity)
    }

    override fun onStop() {
        super.onStop()
        val config = config
        // Only version-update consent (type 3) logs going to background. A Facebook step reports
        // "facebook"; any other step reports "contact".
        if (config!!.socialRecType == 3) {
            val platform =
                if (config.step == SocialRecStep.NEW_VERSION_FACEBOOK.value) "facebook" else "contact"
            SocialConsentLogger.logPlatform(platform, "background")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a config, none of the UI is filled in and the flow is finished at once (see the
        // else branch at the end).
        val config = arguments?.getParcelable<SocialConsentConfig>("consentConfig")
        if (config != null) {
            this.config = config

            findHeaderView()!!.text = this.config!!.header

            findHeaderView()!!.setTuxTextSize(38f)

            val header = findHeaderView()!!
            // Registers a layout listener that receives the header view, its current text and 11.
            ViewUtils.addGlobalLayoutListener(header.viewTreeObserver, ViewLayoutListener(header, header.text, 11))

            // Both buttons get a pressed alpha of 0.75.
            PressAlphaHelper.setPressAlpha(findLeftButton(), 0.75f)
            PressAlphaHelper.setPressAlpha(findRightButton(), 0.75f)

            // Icon size of 90 by 142 dp, converted to pixels for this context's density.
            val imageWidth = DimensionUtils.dp2px(90.0f, context)
            val imageHeight = DimensionUtils.dp2px(142.0f, context)

            val statusModel = StatusModel()
            statusModel.apply {
                // The icon is supplied as a drawable from config.iconRes, with iconResId set to 0.
                statusModel.icon = requireContext().getDrawable(this@SocialConsentFragment.config!!.iconRes)
                statusModel.iconResId = 0
                statusModel.iconHeight = imageHeight
                statusModel.iconWidth = imageWidth
                statusModel.title = this@SocialConsentFragment.config!!.title
                statusModel.message = this@SocialConsentFragment.config!!.desc
            }
            if (statusView == null) {
                statusView = getView()?.findViewById<View>(R.id.ezo) as StatusView?
            }
            statusView!!.apply {
                setStatus(statusModel)
                setLayoutVariant(0)
            }

            findLeftButton()!!.text = this.config!!.leftButtonText
            // Both clicks are debounced. The left button declines (consent = false) and the right
            // button accepts (consent = true).
            ViewUtils.setDebouncedClickListener(findLeftButton()) { _: View? ->
                handleConsent(consent = false)
            }

            findRightButton()!!.text = this.config!!.rightButtonText
            ViewUtils.setDebouncedClickListener(findRightButton()) { _: View? ->
                handleConsent(consent = true)
            }

            // Read once here and captured by the consentGranted callback, which still reads the
            // step from the config field when it runs.
            val socialRecType = this.config!!.socialRecType
            val recommendedInfoToast = this.config!!.toast

            // Both buttons stay disabled while a request is loading.
            JediSubscribeHelper.subscribe(this, requestViewModel, SocialRecRequestState::loading) { loading ->
                findLeftButton()?.isEnabled = !loading
                findRightButton()?.isEnabled = !loading
            }
            // Request errors go to RequestErrorObserver together with the config's toast text.
            JediSubscribeHelper.subscribe(
                this, requestViewModel, SocialRecRequestState::requestError,
                RequestErrorObserver(this, recommendedInfoToast)
            )
            // Once the state reports consent granted, the recommendation request starts for the
            // captured type and the current step.
            JediSubscribeHelper.subscribe(this, requestViewModel, SocialRecRequestState::consentGranted) { granted ->
                if (granted) {
                    handleRecRequest(socialRecType, this.config!!.step)
                }
            }

            // Only type 3 (version update) shows the ezm icon, which skips the step when clicked,
            // and follows the contact upload chain. In that chain, permissionDenied or uploadFail
            // skips the step, uploading disables the accept button, and uploadSuccess requests
            // recommendations.
            if (this.config!!.socialRecType == 3) {
                if (iconView == null) {
                    iconView = getView()?.findViewById<View>(R.id.ezm) as TuxIconView?
                }
                ViewUtils.setVisibility(iconView, 0)
                if (iconView == null) {
                    iconView = getView()?.findViewById<View>(R.id.ezm) as TuxIconView?
                }
                ViewUtils.setClickListener(iconView) { _: View? ->
                    onSkipStep(this.config!!.step)
                }

                JediSubscribeHelper.subscribe(this, requestViewModel, SocialRecRequestState::permissionDenied) { denied ->
                    if (denied) {
                        onSkipStep(this.config!!.step)
                    }
                }
                JediSubscribeHelper.subscribe(this, requestViewModel, SocialRecRequestState::uploading) { uploading ->
                    findRightButton()?.isEnabled = !uploading
                }
                JediSubscribeHelper.subscribe(this, requestViewModel, SocialRecRequestState::uploadSuccess) { success ->
                    if (success) {
                        requestViewModel.requestRecommend(this.config!!.step)
                    }
                }
                JediSubscribeHelper.subscribe(this, requestViewModel, SocialRecRequestState::uploadFail) { failed ->
                    if (failed) {
                        onSkipStep(this.config!!.step)
                    }
                }
            } else {
                // For every other type, the flow finishes whether the recommend request succeeds
                // or fails.
                JediSubscribeHelper.subscribe(this, requestViewModel, SocialRecRequestState::recommendSuccess) { success ->
                    if (success) {
                        postFinish()
                    }
                }
                JediSubscribeHelper.subscribe(this, requestViewModel, SocialRecRequestState::recommendFail) { failed ->
                    if (failed) {
                        postFinish()
                    }
                }
            }

            val consentType = this.config!!.socialRecType
            val step = this.config!!.step
            // Example: type 3 at the NEW_VERSION_CONTACT step gives "contact", type 2 gives
            // "facebook", and an unknown type gives "". An empty platform leaves both auth
            // statuses null, so they are left out of the event.
            val flowType = when (consentType) {
                1 -> "contact"
                2 -> "facebook"
                3 -> when (step) {
                    SocialRecStep.NEW_VERSION_FACEBOOK.value -> "facebook"
                    else -> "contact"
                }
                else -> ""
            }

            val didStatus: String? =
                if (flowType == "facebook" || flowType == "contact") AuthStatusHelper.getDidStatus(flowType) else null
            val uidStatus: String? =
                if (flowType == "facebook" || flowType == "contact") AuthStatusHelper.getUidStatus(flowType) else null
            // Type 3 is tracked as coming from a version update; every other type is tracked as
            // onboarding.
            val enterFrom = when {
                consentType == 3 ->
                    "version_update"
                else ->
                    "login_onboarding"
            }
            val trackParams = ParamBuilder().apply {
                putParam("platform", flowType)
                putParam("enter_from", enterFrom)
                // prompt_content is added only for contact pages: type 1, or type 3 at the contact
                // step (&& binds tighter than ||).
                if (consentType == 1 ||
                    consentType == 3 && step == SocialRecStep.NEW_VERSION_CONTACT.value
                ) {
                    appendParam("prompt_content", SocialConsentLogger.getPromptContent())
                }
                if (didStatus != null) {
                    appendParam("did_status", didStatus)
                }
                if (uidStatus != null) {
                    appendParam("uid_status", uidStatus)
                }
                // server_fb_token is added only when FacebookAuthChecker returns a token.
                val authToken = FacebookAuthChecker.getAuthToken()
                if (authToken != null) {
                    appendIntParam(
                        authToken,
                        "server_fb_token"
                    )
                }
            }.params
            EventTracker2.onEvent(
                "show_auth_page",
                trackParams
            )

            // Type 3 reports 1 for non-Facebook steps and 2 for the Facebook step. Other types
            // pass their own type number to reportShow. Both report the CONSENT step.
            if (consentType == 3) {
                ConsentReporter.getInstance().report(
                    if (step != SocialRecStep.NEW_VERSION_FACEBOOK.value) 1 else 2,
                    SocialRecStep.CONSENT.value
                )
            } else {
                SocialRecHelper.reportShow(
                    consentType,
                    SocialRecStep.CONSENT.value
                )
            }
        } else {
            postFinish()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container. The as? cast yields null for
        // anything that is not a View.
        val view = ViewUtils.inflate(
            inflater,
            R.layout.cbw,
            container, false
        ) as? View
        // Sets the view's lifecycle, view model store and saved-state registry owners, so lookups
        // from the view tree resolve to this fragment. Any Throwable here is swallowed, and the
        // view is returned either way.
        try {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)

                ActivityBinder.bind(activity as? ActivityHost)
            }
        } catch (e: Throwable) {
            // Failures while binding the view tree owners are ignored
        }

        return view
    }

    /**
     * Dropping the cached views means they are not held after the view is gone. The find methods
     * then look them up again in the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        headerView = null
        leftButton = null
        rightButton = null
        statusView = null
        iconView = null
    }

    /**
     * With no logged-in user id, the flow finishes. Only type 3 does anything further. A
     * non-contact step requests recommendations directly. At the contact step: a missing
     * permission sets permissionDenied, which skips through the subscription; no pending upload
     * requests recommendations; otherwise contacts are uploaded first.
     */
    fun handleRecRequest(type: Int, step: Int) {
        if (TextUtils.isEmpty((UserServiceProvider.get() as UserService).curUserId)) {
            postFinish()
            return
        }

        val model = requestViewModel
        when (type) {
            3 -> when {
                step != SocialRecStep.NEW_VERSION_CONTACT.value ->
                    model.requestRecommend(step)
                !ContactAuthChecker.hasPermission() ->
                    model.setState { copy(permissionDenied = true) }
                !ContactAuthChecker.needUpload() ->
                    model.requestRecommend(step)
                else -> {
                    // uploading is cleared after 2 seconds whatever the upload's outcome, so the
                    // accept button is enabled again. The sync runs on the IO scheduler with a 5
                    // second timeout and reports on the main scheduler. An error, including the
                    // timeout, sets uploadFail. Both subscriptions are disposed when the view
                    // model is cleared.
                    model.setState { copy(uploading = true) }
                    val unit = TimeUnit.SECONDS
                    model.disposeOnClear(
                        RxStream.timer(2L, unit).subscribe { model.setState { copy(uploading = false) } }
                    )
                    model.disposeOnClear(
                        SocialRecHelper.syncContacts(HotTabType.NEW_VERSION)
                            .timeout(5L, unit)
                            .subscribeOn(IoScheduler.get())
                            .observeOn(MainScheduler.get())
                            .subscribe(
                                { model.setState { copy(uploadSuccess = true) } },
                                { model.setState { copy(uploadFail = true) } }
                            )
                    )
                }
            }
        }
    }

    /**
     * For type 3 acceptance, the chosen platforms are recorded in the flow model. The Facebook
     * step sets "2". The contact step turns "" into "1" and "2" into "1,2", and leaves any other
     * value unchanged. Example: accepting Facebook and then contacts ends with "1,2".
     */
    fun handleConsent(consent: Boolean) {
        if (config!!.socialRecType == 3) {
            if (consent) {
                when (config!!.step) {
                    SocialRecStep.NEW_VERSION_FACEBOOK.value -> {
                        obtainFlowModel()?.newVersionConsentType = "2"
                    }
                    else -> {
                        val consentType = obtainFlowModel()?.newVersionConsentType ?: ""
                        obtainFlowModel()?.newVersionConsentType =
                            when {
                                TextUtils.isEmpty(consentType) ->
                                    "1"
                                TextUtils.equals(
                                    "2",
                                    consentType
                                ) ->
                                    "1,2"
                                else ->
                                    consentType
                            }
                    }
                }

            }
            // For type 3, both buttons then go through the skip path. If the activity is gone,
            // nothing happens.
            val step = config!!.step
            val activity = activity ?: return
            val model = obtainFlowModel()
            // The dialog appears at most once per flow model. After that, or when no model exists,
            // the step is skipped directly.
            if (model == null || model.skipDialogShown) {
                onSkipStep(step)
                return
            }
            obtainFlowModel()?.skipDialogShown = true
            val builder = DialogBuilder3(activity)
            builder.setTitle(
                if (step == SocialRecStep.NEW_VERSION_FACEBOOK.value) 2131835264
                else 2131829829
            )
            builder.setMessage(
                if (step == SocialRecStep.NEW_VERSION_FACEBOOK.value) 2131835263
                else 2131829828
            )
            // The dialog cannot be cancelled, so confirming is the way to move on. Title and
            // message differ between the Facebook step and other steps.
            DialogHelper3.setConfirmButton(builder) { onSkipStep(step) }
            builder.cancelable = false
            DialogShower(builder).show()
            return
        }
        // Types other than 3 finish on either choice.
        postFinish()
    }

    /**
     * Chooses the step after a skipped one, where 0 means none. After the Facebook step, contacts
     * come next if contact recommendation is possible; otherwise the recommend step comes next if
     * phone-number recommendation is possible. After any other step, only the recommend step is
     * considered.
     */
    fun onSkipStep(step: Int) {
        var nextStep = 0
        SocialConsentLogger.logStep(step, "skip")
        val canRecommendByContact = ContactCheckStore.canRecommendByContact()
        val checkContactsPermissionResult =
            ContactCheckStore.prefs.getString("key_check_status", "value_check_start")
        val canRecommendByPhoneNumber =
            if (checkContactsPermissionResult == "value_check_hasdata") {
                true
            } else {
                obtainFlowModel()?.canRecommendByPhoneNumber == true
            }
        if (step == SocialRecStep.NEW_VERSION_FACEBOOK.value)
            when {
                canRecommendByContact ->
                    nextStep = SocialRecStep.NEW_VERSION_CONTACT.value
                canRecommendByPhoneNumber ->
                    nextStep = SocialRecStep.NEW_VERSION_RECOMMEND.value
            }
        else
            when {
                canRecommendByPhoneNumber ->
                    nextStep = SocialRecStep.NEW_VERSION_RECOMMEND.value
            }

        when {
            // The computed step is only compared with zero. The posted SocialRecNextStep is
            // created without it.
            nextStep > 0 ->
                obtainFlowModel()?.nextStepEvent?.postValue(SocialRecNextStep())
            else ->
                postFinish()
        }
    }

}
