/*
 * Drives a dynamic welcome page: it gets a WelcomePageViewModel through AssemVMFactory, turns
 * incoming Stellar actions into toasts, page closes or dialogs, and feeds page data to BTM
 * tracking. setupPage attaches a global layout listener, and resumeFlag lets that happen only
 * once. onViewCreated subscribes to two view-model selections, starts the view model's
 * initialization on a background dispatcher, and sets up the nav bar with a back icon. onPause
 * reports a quit with the time since construction, but only when the app has gone to the
 * background.
 */
package com.bytedance.pipo.ttpay.landing

import app.lambda.ViewModelStateFactory
import app.ui.ActionTrackingContext
import app.ui.AppContextHolder9
import app.ui.AssemVMFactory
import app.ui.CardStyleUtils
import app.ui.CloseType
import app.ui.CoroutineLauncher
import app.ui.DefaultVMOwner
import app.ui.DialogAction
import app.ui.Dispatchers2
import app.ui.FragmentUtils3
import app.ui.GlobalLayoutListener
import app.ui.LazyFactory
import app.ui.ListenerRegistry
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.PageCloseAction
import app.ui.RtlUtils
import app.ui.StellarActionMapper
import app.ui.SubscriptionConfig
import app.ui.ToastAction
import app.ui.VMStoreProviders
import app.ui.ViewVisibility
import app.ui.WelcomeActionHandler
import app.ui.WelcomeInitCoroutine
import app.ui.WelcomePageState
import app.ui.WelcomeSelectA
import app.ui.WelcomeSelectB
import app.ui.WelcomeStateInitializer

import android.view.View
import android.view.ViewTreeObserver

import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.pipo.stellar.base.dynamic.page.DynamicPageAssem
import com.bytedance.pipo.stellar.base.dynamic.page.DynamicPageViewModel
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.sheet.TuxSheet

import java.lang.ref.WeakReference

import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlin.jvm.internal.AwS627S0100000_32_I1

import online.lihon.tiktok.R

class WelcomePageAssem : DynamicPageAssem<WelcomePageState>() {

    val pageLazyOne = LazyFactory.create(AwS535S0100000_32_I1(this, 60))
    val pageLazyTwo = LazyFactory.create(AwS535S0100000_32_I1(this, 58))
    val navBar = LazyFactory.create(AwS535S0100000_32_I1(this, 54))
    /**
     * The view model is built lazily by AssemVMFactory, keyed on this assem and the class, with
     * WelcomeStateInitializer supplying its initial state; all state reads and quit reports go
     * through it.
     */
    val vm: WelcomePageViewModel by run {
        val owner = DefaultVMOwner.INSTANCE
        val viewModelClass = WelcomePageViewModel::class
        val storeProvider = VMStoreProviders.DEFAULT
        val stateFactory = ViewModelStateFactory(viewModelClass, 6)
        val initializer = WelcomeStateInitializer.INSTANCE
        AssemVMFactory.create(
            this, AssemVMFactory.keyOf(this, viewModelClass), owner, storeProvider,
            stateFactory, initializer, null, true
        )
    }

    init {
        // Kotlin runs initializers in declaration order, so this check runs after the lazy fields
        // above are created and before the timestamps below are taken.
        checkSupervisorPrepared()
    }

    /**
     * Set at construction; onPause subtracts it, so an assem built at 1000 ms and paused at 6000
     * ms reports a stay_time of "5000".
     */
    val createdTimeMillis = System.currentTimeMillis()
    var lastTimestamp = System.currentTimeMillis()
    /**
     * Starts true and is cleared on the first call to addLayoutListener, so the listener is
     * attached at most once per instance.
     */
    var resumeFlag = true
    val sheetCache = mutableMapOf<String, WeakReference<TuxSheet>>()

    override fun setupPage() {
        pageRootView().prepare()
        // Any failure while adding the listener is swallowed, so page setup still finishes.
        runCatching {
            addLayoutListener()
        }
    }

    override fun handleAction(action: StellarActionDO) {
        // Actions the mapper cannot translate come back null and are dropped; mapped types other
        // than the three below have no effect.
        val stellarAction = StellarActionMapper.toAction(action) ?: return

        when (stellarAction) {
            is ToastAction -> {
                FragmentUtils3.findFragment(this)?.let {
                    CardStyleUtils.showToast(it, action.toastContent)
                }
            }
            is PageCloseAction -> {
                // Only a PAGE close type triggers a back press; every other close type is ignored
                // here.
                if (stellarAction.closeType == CloseType.PAGE) {
                    // Each step is null-safe, so a detached fragment or missing activity quietly
                    // does nothing.
                    FragmentUtils3.findFragment(this)?.activity?.onBackPressedDispatcher?.LJ()
                }
            }
            is DialogAction -> {
                CardStyleUtils.showDialog(
                    buildPageInfo().actionContext,
                    FragmentUtils3.findFragment(this)?.activity,
                    action.dialogContentDO,
                    null,
                    null
                )
            }
        }
    }

    fun addLayoutListener() {
        if (resumeFlag) {
            // The flag is cleared before the attempt, so a registration that throws is not tried
            // again.
            resumeFlag = false
            runCatching {
                pageRootView().viewTreeObserver?.let {
                    val listener = GlobalLayoutListener(this)
                    it.addOnGlobalLayoutListener(listener)
                    // The listener is also recorded in ListenerRegistry with its observer, under
                    // the OnGlobalLayoutListener type.
                    ListenerRegistry.register(it, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
            }
        }
    }

    override fun buildPageInfo(): ActionTrackingContext {
        val actionHandler = WelcomeActionHandler(this)
        val callback = AwS535S0100000_32_I1(this, 57)
        // If the page-id lookup fails, the context is still built, with a null page id.
        val pageId = runCatching {
            BtmSDK.getPageId(PageFinder.via(FragmentUtils3.findFragment(this) ?: FragmentUtils3.findFragment(this)))
        }.getOrNull()
        return ActionTrackingContext(this, actionHandler, callback, false, pageId, null, 72)
    }

    override fun onPause() {
        super.onPause()
        // A pause while the app stays in the foreground reports nothing.
        if (AppContextHolder9.appStateService().isAppBackGround()) {
            val map = LinkedHashMap<String, String>()
            map["quit_type"] = "close"
            map["is_load_data"] = "0"
            // The stay time is measured from construction, not from the last resume.
            map["stay_time"] = (System.currentTimeMillis() - createdTimeMillis).toString()
            vm.reportQuit(map)
        }
    }

    override fun onRenderStart() {
        runCatching {
            BtmSDK.setBcmPageParams(PageFinder.via(FragmentUtils3.findFragment(this)),
                BcmParams().apply {
                    // active_scenario is copied only if the view model has track params that
                    // contain the key; otherwise empty BcmParams are sent.
                    vm.pageTrackParams()?.get("active_scenario")?.let {
                        put("active_scenario", it)
                    }
                }, null)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        this.selectSubscribe(vm, WelcomeSelectA.INSTANCE, WelcomeSelectB.INSTANCE,
            SubscriptionConfig.of(vm.usedInReusedScene), null, AwS627S0100000_32_I1(this, 13))
        vm.withState(AwS566S0100000_32_I1(vm, 450))
        // The initialization coroutine runs in the view model's scope on the background
        // dispatcher.
        CoroutineLauncher.launch(vm.assemVMScope, Dispatchers2.BACKGROUND, null, WelcomeInitCoroutine(vm, null), 2)
        // Only the top margin is set, to the status bar height, so the nav bar sits below the
        // status bar.
        RtlUtils.updateMargins((navBar.value as View), null, ViewVisibility.statusBarHeight(FragmentUtils3.findContext(this)), null, null, false, 29)
        val navBarView = navBar.value as TuxNavBar
        val navActions = NavActionsBuilder()
        val backAction = NavIconAction()
        backAction.setup()
        backAction.iconRes = R.raw.icon_chevron_left_ltr
        backAction.onClick(AwS535S0100000_32_I1(this, 59))
        // The back chevron is the only nav action and sits at position 0.
        navActions.setActions(arrayOf<NavAction>(backAction))
        navActions.setPosition(0)
        navBarView.setNavActions(navActions)
    }

    /**
     * Hands the base class the same view model instance this assem uses.
     */
    override fun getPageViewModel(): DynamicPageViewModel<WelcomePageState> = vm
}
