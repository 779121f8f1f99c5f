package com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.fragment.page

import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AdPersonalityManager
import app.ui.BannerBuilder
import app.ui.ContextObserver
import app.ui.EventTracker2
import app.ui.FragmentResultHandler
import app.ui.IapProductLine
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.ParamBuilder
import app.ui.Result2
import app.ui.ResultFailure
import app.ui.SpannableTextBuilder2
import app.ui.SubscriptionFragmentResultListener
import app.ui.ViewUtils
import app.ui.VmProvider

import callbacks.CancelClickListener
import callbacks.StatusObserver

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.AdFreeSubscription
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.SubscriptionInfo
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.SubscriptionStatusInfo
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionVM
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider

import java.lang.ref.WeakReference

import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1

import online.lihon.tiktok.R

class AdFreeSubscriptionFragment: BaseFragment() {
    
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWslLDx9PSIvZy4kLSgpZyw8JSgpOyw6KSklMyp9KyohOSM6KSsvLGEgPSc/Kj06HELIOSODElJiF9KSEqOyo2PS5iPCZ9LjctLiI2JjFiOS40LWsNLQkhLSAfPC0gKzclOTs6JysKOy40JSAiPQ=="
    }

    @JvmField var subscriptionVM: SubscriptionVM? = null
    @JvmField var apiComponent: AdFreeSubscription? = null
    @JvmField var creationVmLazy: SubscriptionInfo? = null
    @JvmField var darkCardColors: Long = 0
    @JvmField var displayState: Int = 4

    @JvmField var debugMatcherView: TuxNavBar? = null
    @JvmField var debugMatchByView: TuxTextView? = null
    @JvmField var debugScoreView: ViewGroup? = null
    @JvmField var darkTextColors: TuxTextView? = null
    @JvmField var expireTextView: TuxTextView? = null
    @JvmField var FLAG_BITS: ActionButton2? = null
    @JvmField var enterFrom: Int? = null
    @JvmField var buildFlag: SubscriptionStatusInfo? = null
    @JvmField var lifecycleHelper: BannerBuilder? = null

    fun bindTimestamp(view: TuxTextView?, text: String?, fallback: String, timestamp: Int?) {
        val context = getContext() ?: return
        if (timestamp != null && timestamp > 0) {
            val intValue = timestamp
            if (view != null) {
                view.setText(SpannableTextBuilder2.buildTimestampText(context, intValue, text ?: fallback, "{%s}"))
            }
        }
    }

    fun bindSubscription() {
        val vm = subscriptionVM
        vm?.reload()
        buildFlag = apiComponent?.subscriptionStatusInfo
        creationVmLazy = buildFlag?.subscriptionInfo
        val bar = debugMatcherView
        if (bar != null) {
            val navTitle = NavTitle()
            val info = creationVmLazy
            val offerInfo = info?.offerInfo
            val offerName = offerInfo?.offerName ?: ""
            navTitle.title = offerName
            bar.setNavTitle(navTitle)
        }
        val context = getContext()
        val offerInfo = creationVmLazy?.offerInfo
        if (context != null && offerInfo != null) {
            val offerDescription = offerInfo.offerDescription
            if (offerDescription != null && !TextUtils.isEmpty(offerDescription.description)) {
                val view = debugMatchByView
                if (view != null) {
                    view.setText(SpannableTextBuilder2.buildLinkText(context, offerDescription.description, offerDescription.hyperText, offerDescription.hyperLink, R.attr.a2c, true))
                }
                val view2 = debugMatchByView
                if (view2 != null) {
                    view2.setMovementMethod(LinkMovementMethod.getInstance())
                }
            }
        }
        val view = darkTextColors
        val info = creationVmLazy
        val s = if (info != null) info.startTimestampText else null
        val string = getString(2131849226)
        val info1 = creationVmLazy
        bindTimestamp(view, s, string, if (info1 != null) info1.startTimestamp else null)
        val view1 = expireTextView
        val info2 = creationVmLazy
        val s1 = if (info2 != null) info2.expireTimestampText else null
        val string1 = getString(2131849225)
        val info3 = creationVmLazy
        val fallbackTimestamp: Int? = null
        bindTimestamp(view1, s1, string1, if (info3 != null) info3.expireTimestamp else fallbackTimestamp)
        val info4 = buildFlag
        if (info4 != null && info4.isCanceled == false) {
            val cancelButton = FLAG_BITS
            if (cancelButton != null) {
                val info5 = creationVmLazy
                val cancelText = info5?.cancelSubscriptionButtonText ?: getString(2131849223)
                cancelButton.setText(cancelText)
                ViewUtils.bindClick(cancelButton, CancelClickListener(this, 16))
            }
            val cancelButton1 = FLAG_BITS
            if (cancelButton1 != null) {
                ViewUtils.setVisible(cancelButton1, 0)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View? = ViewUtils.inflate(inflater, R.layout.bgl, container, false)
        val isView = view is View
        var activityHost: ActivityHost? = null
        if (isView == false) {
            view = null
        }
        try {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner())
                ViewTreeViewModelStoreOwner.set(view, Fragment@this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val requireActivity = getActivity()
                if (requireActivity is ActivityHost) {
                    activityHost = requireActivity
                }
                ActivityBinder.bind(activityHost)
            }
            Result2.wrap(Unit)
        } catch (e: Throwable) {
            Result2.wrap(ResultFailure(e))
        }
        return view
    }

    override fun onDestroyView() {
        val llj = lifecycleHelper
        if (llj != null) {
            llj.dispose()
        }
        lifecycleHelper = null
        IapProductLine.fragmentRef = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Fragment@this.registerComponents(AFwS207S0000000_33_I1.`get$arr$`(43))
        super.onViewCreated(view, savedInstanceState)
        subscriptionVM = VmProvider.forActivity(requireActivity())
        apiComponent = AdPersonalityManager.loadSubscription()
        val arguments = getArguments()
        enterFrom = if (arguments != null) arguments.getInt("enter_from") else null
        getParentFragmentManager().setFragmentResultListener("show_cancel_dialog", getViewLifecycleOwner(), FragmentResultHandler(this))
        debugMatcherView = view.findViewById<TuxNavBar>(R.id.prm)
        debugMatchByView = view.findViewById<TuxTextView>(R.id.zhg)
        debugScoreView = view.findViewById<ViewGroup>(R.id.c1n)
        darkTextColors = view.findViewById<TuxTextView>(R.id.xq7)
        expireTextView = view.findViewById<TuxTextView>(R.id.xok)
        FLAG_BITS = view.findViewById<ActionButton2>(R.id.diy)
        val bar = debugMatcherView
        if (bar != null) {
            val chevronAction = NavIconAction()
            chevronAction.reset()
            chevronAction.iconRes = R.raw.icon_chevron_left_offset_ltr
            chevronAction.setOnClick(AwS536S0100000_33_I1(Fragment@this, 1379))
            bar.addStartAction(chevronAction)
            val questionAction = NavIconAction()
            questionAction.reset()
            questionAction.iconRes = R.raw.icon_question_mark_circle_ltr
            questionAction.setOnClick(AwS521S0100000_18_I1(bar, 1067))
            bar.addEndAction(questionAction)
            bar.setDividerVisible(false)
            bar.setNavBackground(0)
        }
        IapProductLine.fragmentRef = WeakReference<AdFreeSubscriptionFragment>(Fragment@this)
        val context = getContext()
        if (context != null) {
            val vm = subscriptionVM
            if (vm != null) {
                val data = vm.statusData
                if (data != null) {
                    data.observe(getViewLifecycleOwner(), StatusObserver(this, context, 1))
                }
            }
            val vm1 = subscriptionVM
            if (vm1 != null) {
                val data = vm1.cancelData
                if (data != null) {
                    data.observe(getViewLifecycleOwner(), ContextObserver(this, context))
                }
            }
        }
        bindSubscription()
        ComplianceServiceProvider.complianceService().fetchSubscriptionStatus(SubscriptionFragmentResultListener(Fragment@this), 0)
        val eventParams = ParamBuilder()
        eventParams.putObject(enterFrom, "enter_from")
        EventTracker2.logEvent("show_ttadfree_page", eventParams.values)
    }
}
