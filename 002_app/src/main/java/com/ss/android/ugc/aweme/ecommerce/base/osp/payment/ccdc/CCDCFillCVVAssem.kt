/*
 * Shows the CVV entry page for the card picked in a payment flow. It reads the shared
 * PaymentPageState, takes the CVV element of the selected method, and fills the title, the
 * description, the placeholder, an optional info icon and the length limits from it. The confirm
 * button starts payment through CCDCFillCVVViewModel, and two state subscriptions keep its enabled
 * flag up to date. The view model is registered with the event center for the 3DS result from
 * onCreate to onDestroy. Views are found by id on first use and cached in the nullable fields.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import online.lihon.tiktok.R

import shared.AssemArgumentsProvider
import shared.AssemContextProvider
import shared.AssemHostProvider
import shared.AssemHosts
import shared.AssemSubscriptions
import app.ui.AssemVMFactory
import shared.AssemViewProvider
import shared.CvvInputWatcher
import shared.Dimens
import shared.InputFieldLimits
import shared.InputFieldView
import shared.IntArrays
import shared.LoadingButton
import shared.PaymentPageState
import shared.SubscriptionConfigs
import shared.SupervisorLazy
import shared.SupervisorValueProvider
import shared.UrlChecks
import shared.ViewHelper

class CCDCFillCVVAssem : UIContentAssem() {

    var cvvInputView: InputFieldView? = null
    var titleView: TuxTextView? = null
    var descriptionView: TuxTextView? = null
    var confirmButtonView: LoadingButton? = null
    var scrollView: ScrollView? = null
    var navBar: TuxNavBar? = null

    /**
     * The page state comes from the supervisor and is shared with the rest of the payment flow,
     * not owned by this assem.
     */
    val pageStateLazy: SupervisorLazy<PaymentPageState> =
        SupervisorLazy(checkSupervisorPrepared(), SupervisorValueProvider(this, PaymentPageState::class.java, null))

    /**
     * Builds the view model from this assem's providers and registers the lazy with AssemVMFactory
     * under the same class provider.
     */
    val viewModel: CCDCFillCVVViewModel by run {
        val viewModelClass = CCDCFillCVVViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val stateMapper = { state: Any? -> state }
        val classProvider = AssemVMFactory.classProvider(this, viewModelClass)
        val vmLazy = AssemVMLazy(
            classProvider,
            keyFactory,
            AssemArgumentsProvider(),
            AssemVMFactory.storeOwnerProvider(this),
            AssemVMFactory.lifecycleOwnerProvider(this),
            { this },
            stateMapper,
            AssemViewProvider(this),
            AssemHostProvider(this),
            AssemContextProvider(this)
        )
        AssemVMFactory.register(this, classProvider, vmLazy)
        vmLazy
    }

    var firstShow: Boolean = true

    fun getCvvElement(): ElementDTO? {
        // Returns null when no method is selected or when none of its popup elements has this id.
        // Title, description and placeholder then get null.
        return pageStateLazy.value.selectedMethod?.popupNeededElements?.firstOrNull { it.id == "eg_ccdc_global_cvv" }
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onCreate() {
        super.onCreate()
        val model = viewModel
        // Registration here and unregistration in onDestroy use the same key and model, so 3DS
        // results reach the view model only while the assem is alive.
        ServiceManager.get().getService(IEventCenter::class.java).register("payment_bindcard_3ds_result", model)
    }

    override fun onDestroy() {
        super.onDestroy()
        val model = viewModel
        ServiceManager.get().getService(IEventCenter::class.java).unregister("payment_bindcard_3ds_result", model)
    }

    override fun onResume() {
        super.onResume()
        // Resize mode lets the window shrink above the keyboard instead of covering the field.
        AssemHosts.activityOf(this)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Focus is requested after a 300 ms delay through the view's post queue, not at once in
        // onResume.
        HandlerHook.viewPostDelay(cvvInput(), Runnable { cvvInput().requestFocus() }, 300L)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The view model gets the page state before any listener can call it.
        viewModel.pageState = pageStateLazy.value

        var title: View? = titleView
        if (title == null) {
            title = getContainerView()?.findViewById(R.id.dso)
            titleView = title as TuxTextView?
        }
        (title as TextView).text = getCvvElement()?.displayName

        // Takes the first run of four digits in the method's display name. For example, "Visa
        // 1234" gives "1234", which replaces {{card_ending}}; with no match the placeholder
        // becomes empty.
        val cardEndingRegex = Regex("\\d{4}")
        val cardEnding = cardEndingRegex.find(pageStateLazy.value.selectedMethod?.displayName ?: "")?.value

        var description: View? = descriptionView
        if (description == null) {
            description = getContainerView()?.findViewById(R.id.dsn)
            descriptionView = description as TuxTextView?
        }
        (description as TextView).text =
            getCvvElement()?.description?.replace("{{card_ending}}", cardEnding ?: "")

        val bankCardRules = pageStateLazy.value.enterParams?.paymentData?.bankCardRules()
        val methodId = pageStateLazy.value.selectedMethod?.id
        // The rule is matched by payment method id. With no match, no length limit is set and the
        // watcher receives null.
        val rule = bankCardRules?.firstOrNull { it.paymentMethodId == methodId }

        val input = cvvInput()
        input.setInputType(2, true)
        if (rule != null) {
            val cvvLength = rule.cvvLength
            // A missing or empty length list leaves the field's existing limits untouched.
            if (cvvLength != null && cvvLength.isNotEmpty()) {
                InputFieldLimits.setLengths(cvvInput(), IntArrays.toList(cvvLength))
            }
        }
        input.setPlaceholderText(getCvvElement()?.placeholderDisplayName)

        val cvvElement = getCvvElement()
        if (cvvElement != null) {
            val notificationUrl = cvvElement.notificationUrl
            // The info icon is added only for a notification URL that passes UrlChecks. Tapping it
            // opens the URL with ACTION_VIEW.
            if (notificationUrl != null && UrlChecks.isValid(notificationUrl)) {
                val iconView = TuxIconView(input.context)
                val layoutParams = LinearLayout.LayoutParams(Dimens.dp(20), Dimens.dp(20))
                layoutParams.gravity = Gravity.CENTER
                ViewHelper.applyLayoutParams(iconView, layoutParams)
                iconView.setIconRes(R.raw.icon_info_circle)
                iconView.setTintColorRes(R.attr.a2i)
                ViewHelper.bindClick(iconView, View.OnClickListener {
                    iconView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(notificationUrl)))
                })
                input.addSuffixView(iconView)
            }
        }

        cvvInput().addInputListener(CvvInputWatcher(this, rule, methodId))

        // payLoading is set before callPay so the view model sees the loading flag during the
        // call.
        ViewHelper.bindClickListener(confirmButton(), View.OnClickListener {
            viewModel.payLoading = true
            viewModel.callPay()
        })

        // This subscription and the one below both write isEnabled, so whichever fires last
        // decides the button state.
        AssemSubscriptions.subscribe(this, viewModel, CCDCFillCVVState::cvvValid) { valid ->
            confirmButton().isEnabled = valid
        }

        val model = viewModel
        selectSubscribe(
            model,
            CCDCFillCVVState::submitting,
            CCDCFillCVVState::payResult,
            CCDCFillCVVState::errorMessage,
            SubscriptionConfigs.of(model.usedInReusedScene),
            null
        ) { submitting, _, _ ->
            confirmButton().isEnabled = !submitting
        }
    }

    /**
     * Looks the button up by id on first call and caches it; cvvInput and the title and
     * description lookups follow the same pattern.
     */
    fun confirmButton(): LoadingButton {
        var button: View? = confirmButtonView
        if (button == null) {
            button = getContainerView()?.findViewById(R.id.cr1)
            confirmButtonView = button as LoadingButton?
        }
        return button as LoadingButton
    }

    fun cvvInput(): InputFieldView {
        var inputView: View? = cvvInputView
        if (inputView == null) {
            inputView = getContainerView()?.findViewById(R.id.dsl)
            cvvInputView = inputView as InputFieldView?
        }
        return inputView as InputFieldView
    }

    /**
     * Null when the parent is not a CCDCFillCVVHalfFragment.
     */
    fun getHalfFragment(): CCDCFillCVVHalfFragment? {
        return parent as? CCDCFillCVVHalfFragment
    }
}
