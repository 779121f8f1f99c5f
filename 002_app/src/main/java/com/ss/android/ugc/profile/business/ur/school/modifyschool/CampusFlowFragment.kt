/*
 * Hosts a multi-page school flow inside a dialog fragment, with one pre-built container per
 * CampusViewHolder page. onViewCreated reads the launch arguments to pick a starting page and a
 * SkipStrategy, then passes them to CampusFlowViewModel.initFlow. From then on, view model state
 * drives the screen: the top of pageStack picks the visible container and the window style,
 * closeFlow dismisses the dialog, windowStylePage restyles the window, and hideKeyboard clears
 * focus. onViewCreated sets initialTab before the first onStart uses it. The window state that
 * applyTabWindowStyle restores is captured in onStart.
 */
package com.ss.android.ugc.profile.business.ur.school.modifyschool

import X.AbilityBinder
import X.AbilityHost3
import X.AbilityLoadListener
import X.AccountServiceHolder
import X.ActivityHost
import X.ActivityHostBinder
import X.ActivityScope
import X.AssemConfig
import X.AssemLoader
import X.AssemScopes
import X.AssemViewModelFactory
import X.AttrResolver
import X.BoolFragmentAction
import X.CampusDismissKeyListener
import X.CampusLandingPage
import X.CampusLandingTab
import X.CampusNavigator
import X.CampusState
import X.CampusViewHolder
import X.ChatContentType
import X.ColorResolver
import X.DialogWindowHelper
import X.DrawableUtils
import X.EmptyCallback
import X.EnterFrom
import X.ExperimentHelper
import X.FeatureFlags9
import X.FeedVmFactoryA
import X.FeedVmFactoryE
import X.FragmentScope
import X.ImmersionBarFactory
import X.ItemDisplayAware
import X.LifecycleHolder
import X.LightStatusBarHelper
import X.ListUtils2
import X.NavigationBarUtils
import X.ReceiverHolder
import X.SchoolTabName
import X.SkipStrategy
import X.StatusBarHeightProvider
import X.TrueFragmentAction
import X.UserInfoProvider
import X.ViewModelLazyFactory
import X.ViewModelStoreProvider
import X.ViewUtils
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friends.model.SchoolMutualStruct
import com.ss.android.ugc.aweme.offline.campus.debug.ICampusDebugService
import com.ss.android.ugc.aweme.tux.business.base.GlobalHookDialogFragment
import com.ss.android.ugc.ur.school.service.UserCampusService
import online.lihon.tiktok.R

/**
 * Ability lookups here always return null, and listener registration does nothing; the receiver
 * and lifecycle getters return the fragment itself.
 */
class CampusFlowFragment : GlobalHookDialogFragment(),
    ItemDisplayAware,
    AbilityHost3,
    AbilityBinder {

    /**
     * Cached service, used only when serviceLoadMode is zero or more; the first onViewCreated
     * fills it and later calls reuse it.
     */
    var campusService: UserCampusService? = null
    /**
     * Read once when the fragment is constructed. A negative value selects the lazy service path
     * below.
     */
    val serviceLoadMode: Int = FeatureFlags9.campusServiceLoadMode
    /**
     * Non-null only when serviceLoadMode is negative, which is exactly the case where
     * onViewCreated dereferences it with !!.
     */
    val campusServiceLazy: Lazy<UserCampusService>? =
        if (serviceLoadMode < 0) lazy { ServiceManager.get().getService(UserCampusService::class.java) } else
            null
    /**
     * The scope value is fixed, so the same branch is chosen for every instance; the checks run in
     * order, and a scope matching none of them throws. In each branch the key is the class name,
     * the fragment arguments give the initial arguments, and state passes through unchanged.
     */
    val campusFlowVM: CampusFlowViewModel by run {
        val scope: Any = AssemConfig
        val vmClass = CampusFlowViewModel::class
        val keyFactory = { vmClass.java.name }
        when {
            scope == ActivityScope -> AssemVMLazy(
                AssemViewModelFactory.viewModelKey(this, vmClass),
                keyFactory,
                EmptyCallback(),
                FeedVmFactoryA(this, true),
                ViewModelStoreProvider(this, true),
                { arguments },
                { state, _ -> state },
                BoolFragmentAction(this, true),
                TrueFragmentAction(this, true),
                FeedVmFactoryE(this, true)
            )
            // Unlike the other two branches, the FragmentScope branch delegates to
            // ViewModelLazyFactory and passes null for its last three hooks.
            scope is FragmentScope -> ViewModelLazyFactory.create(
                this,
                scope,
                AssemViewModelFactory.viewModelKey(this, vmClass),
                keyFactory,
                { arguments },
                { state, _ -> state },
                null,
                null,
                null
            )
            // Store and lifecycle owners come from AssemViewModelFactory for this fragment, and
            // the helper actions get false where the ActivityScope branch passes true.
            scope == AssemConfig -> AssemVMLazy(
                AssemViewModelFactory.viewModelKey(this, vmClass),
                keyFactory,
                EmptyCallback(),
                AssemViewModelFactory.storeOwnerOf(this),
                AssemViewModelFactory.lifecycleOwnerOf(this),
                { arguments },
                { state, _ -> state },
                BoolFragmentAction(this, false),
                TrueFragmentAction(this, false),
                FeedVmFactoryE(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    // 窗口原始状态，在非"找同校好友"页时恢复
    var savedStatusBarColor: Int? = null
    /**
     * Each saved field stays null until the first onStart that has a dialog window, and it is
     * never overwritten after that. The captured values therefore reflect the window after the
     * immersion bar styling in onStart.
     */
    var savedWindowFlags: Int? = null
    var savedSystemUiVisibility: Int? = null

    /**
     * Maps each page to its container, filled in onCreateView in CampusViewHolder.values() order.
     * The LinkedHashMap keeps that order when the visibility loop walks it.
     */
    val tabViews = LinkedHashMap<CampusViewHolder, View>()
    /**
     * Records every page that has reached the top of pageStack; a page that returns to the top is
     * stored only once.
     */
    val attachedTabs = LinkedHashSet<CampusViewHolder>()

    /**
     * The fragment's own scope and its parent scope are both CampusFlowScope.
     */
    override fun checkParentScope() {
        checkParentScope(CampusFlowScope::class.java)
    }

    override fun getScopes(): List<Class<*>> = arrayListOf(CampusFlowScope::class.java)

    override fun getParentScopes(): List<Class<*>> = arrayListOf(CampusFlowScope::class.java)

    /**
     * The dialog style depends on the experiment flag. The dialog is normally not created yet
     * during onCreate, so at this point it is the activity window that receives the resize mode;
     * onCreateDialog sets the mode on the dialog itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
                STYLE_NO_TITLE,
                if(ExperimentHelper.isEnabled()) R.style.afa else R.style.af_
        )

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        // Requests no title bar and a keyboard that is shown and resizes the window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // The plain tag holds a marker string, while the keyed tag points back to this fragment,
        // so code can look up either one independently.
        dialog.window?.decorView?.tag = "saf_skip_auto_dismiss"
        dialog.setOnKeyListener(CampusDismissKeyListener(this))
        dialog.window?.decorView?.setTag(R.id.tux_business_dialog_fragment, this@CampusFlowFragment)

        DialogWindowHelper.prepare(dialog)

        return dialog
    }

    /**
     * Builds a root FrameLayout that holds one stacked container per page. Turning clipping off
     * lets children draw outside their bounds.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val ctx = requireContext()

        return FrameLayout(ctx).apply {
            // The background is set only when the attribute resolves to a colour.
            AttrResolver.resolveColor(R.attr.bx, ctx)?.let(::setBackgroundColor)
            clipChildren = false
            clipToPadding = false

            // 为每个 tab 创建一个固定的 FrameLayout
            CampusViewHolder.values().forEach { tab ->
                val tabContainer = FrameLayout(ctx).apply {
                    // Containers start INVISIBLE rather than GONE, so they keep their layout while
                    // hidden; the pageStack subscription later reveals one of them.
                    id = View.generateViewId()
                    ViewUtils.setVisibility(View.INVISIBLE, this)
                    clipChildren = false
                    clipToPadding = false
                }
                addView(tabContainer)
                tabViews[tab] = tabContainer
            }

            // The debug service may be absent, in which case the callback is skipped.
            val service = pluggableSpi(ICampusDebugService::class.java)

            service?.onCampusFlowCreated()

            // Any failure while wiring the view-tree owners is swallowed, so the root view is
            // still returned.
            runCatching {
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@CampusFlowFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@CampusFlowFragment)
                val activity = activity
                // If the activity is not an ActivityHost, the cast yields null and null is what
                // gets bound.
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
    }

    /**
     * Hides the keyboard for the focused view and clears its focus. Each step is skipped when the
     * context, window or focused view is null.
     */
    override fun onPause() {
        super.onPause()
        context?.let { ctx ->
            dialog?.window?.let { window ->
                window.currentFocus?.let { view ->
                    (ViewUtils.getSystemService(ctx, Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                        view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    view.clearFocus()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs before the saved window fields are captured, so a restore returns to this styled
        // state.
        ImmersionBarFactory.create(this, false).apply {
            statusBarColorAttr(R.attr.bx)
            navigationBarColorAttr(R.attr.bx)
            autoDarkMode(true)
            build()
        }
        dialog?.window?.let { window ->
            if (savedStatusBarColor == null) savedStatusBarColor = window.statusBarColor
            if (savedWindowFlags == null) savedWindowFlags =
                window.attributes?.flags
            if (savedSystemUiVisibility == null) savedSystemUiVisibility =
                window.decorView.systemUiVisibility
        }

        // The first start styles the window for initialTab, which onViewCreated computed. Later
        // starts use the current top of pageStack, and nothing is applied if the stack is empty.
        if (firstStart) {
            firstStart = false
            initialTab?.let { applyTabWindowStyle(it) }
        } else {
            val holder = ListUtils2.lastOrNull(campusFlowVM.state.pageStack)
            holder?.let { applyTabWindowStyle(it) }
        }

        // Gives views inside the dialog window access to this fragment as their lifecycle owner,
        // ViewModel store owner and saved-state owner.
        dialog?.window?.decorView?.let { decorView ->
            ViewTreeLifecycleOwner.set(decorView, this)
            ViewTreeViewModelStoreOwner.set(decorView, this)

            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
    }
    var initialTab: CampusViewHolder? = null

    var firstStart = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resolves the campus service either through the lazy or through the cached field,
        // depending on serviceLoadMode.
        val service = if (serviceLoadMode < 0) campusServiceLazy!!.value else
            campusService ?: ServiceManager.get()
                .getService(UserCampusService::class.java)
                .also { campusService = it }
        // True when campus info exists for the current user; this steers the strategy choice
        // below.
        val hasCampus = service.findCampusInfo((AccountServiceHolder.userService() as UserInfoProvider).curUserId) != null

        // An explicit argument takes precedence over the activity intent's data string.
        val inputRoute = arguments?.getString("CampusFlowFragmentInputRoute") ?: activity?.intent?.dataString

        // Defaults to false when the argument is missing.
        val skipFrist = arguments?.getBoolean("skip_fsfp") == true

        // An explicit argument wins but must be a CampusLandingPage, otherwise this throws.
        // Without the argument, only the edit-school route and the find-friends route are
        // recognised, and any other route, including null, throws. For example, no argument plus
        // the edit route gives EDIT_SCHOOL.
        val landingPage = if (arguments?.containsKey("CampusFlowFragmentInputLandingPage") == true) {
            arguments?.getSerializable("CampusFlowFragmentInputLandingPage").let {
                if (it is CampusLandingPage) it
                else throw IllegalArgumentException("Unrecognized landing page")
            }
        } else {
            if (inputRoute == "aweme://user/school/edit") CampusLandingPage.EDIT_SCHOOL
            else if (inputRoute == "aweme://school/find_friends") CampusLandingPage.FIND_SCHOOL_FRIENDS
            else throw IllegalArgumentException("The landing page must be passed into ModifySchoolFragment")
        }

        // Optional; a value of the wrong type becomes null.
        val landingTab =
                arguments?.getSerializable("CampusFlowFragmentLandingTab") as? CampusLandingTab
        // Only the FIND_SCHOOL_FRIENDS landing page maps the tab; for any other landing page the
        // result is null even when a tab was passed.
        val schoolTabName = landingTab?.let {
            if (landingPage == CampusLandingPage.FIND_SCHOOL_FRIENDS) {
                when (it) {
                    CampusLandingTab.USER -> SchoolTabName.USER
                    CampusLandingTab.GROUP -> SchoolTabName.GROUP
                    CampusLandingTab.POST -> SchoolTabName.POST
                }
            } else {
                null
            }
        }

        val awemeId = arguments?.getString("CampusFlowFragmentInsertAwemeId")

        // Mandatory; a missing value or a value of the wrong type throws.
        val enterFrom = if (arguments?.containsKey("CampusFlowFragmentInputEnterFrom") == true) {
            arguments?.getSerializable("CampusFlowFragmentInputEnterFrom").let {
                if (it is EnterFrom) it
                else throw IllegalArgumentException("Unrecognized enter from")
            }
        } else {
            throw IllegalArgumentException("The enter from param must be passed into ModifySchoolFragment")
        }

        CampusNavigator.setUserCampusEnterFrom(requireContext(), enterFrom.internalEnterFrom)

        // A missing value or a value of the wrong type gives null.
        val schoolMutualStruct: SchoolMutualStruct? =
                arguments?.getSerializable("CampusFlowFragmentInputSchoolMutualStruct").let {
                    if (it is SchoolMutualStruct) it else null
                }

        // A mutual struct outranks hasCampus. For example, with no struct, an existing campus and
        // EDIT_SCHOOL, the result is EDIT_SCHOOL_FLOW with EDIT_CAMPUS. With no campus, the
        // landing page is ignored and skipFrist alone decides between the two add-school
        // strategies, both of which start at SELECT_SCHOOL.
        val (strategy, initialSubPage) = when {
            schoolMutualStruct != null -> {
                SkipStrategy.EDIT_SCHOOL_FLOW to when (landingPage) {
                    CampusLandingPage.SEARCH -> CampusViewHolder.SEARCH_SCHOOL_FRIENDS
                    else -> CampusViewHolder.FIND_SCHOOL_FRIENDS
                }
            }
            hasCampus -> when (landingPage) {
                CampusLandingPage.EDIT_SCHOOL -> SkipStrategy.EDIT_SCHOOL_FLOW to CampusViewHolder.EDIT_CAMPUS
                CampusLandingPage.FIND_SCHOOL_FRIENDS -> SkipStrategy.EDIT_SCHOOL_FLOW to CampusViewHolder.FIND_SCHOOL_FRIENDS
                CampusLandingPage.SEARCH -> {
                   SkipStrategy.EDIT_SCHOOL_FLOW to CampusViewHolder.SEARCH_SCHOOL_FRIENDS
                }
            }
            else -> when {
                skipFrist -> SkipStrategy.ADD_SCHOOL_CANNOT_FIND_FRIENDS_FLOW to CampusViewHolder.SELECT_SCHOOL
                else -> SkipStrategy.ADD_SCHOOL_FLOW to CampusViewHolder.SELECT_SCHOOL
            }
        }
        // Saved so the first onStart can style the window for this page.
        initialTab = initialSubPage


        // initFlow runs inside AssemLoader.load with the values computed above.
        AssemLoader.load(this) {
            campusFlowVM.initFlow(initialSubPage, strategy, enterFrom, skipFrist, schoolTabName, awemeId, schoolMutualStruct)
        }

        // 当前页切换：只显示栈顶页对应的容器
        campusFlowVM.selectSubscribe(CampusState::pageStack) { pageStack ->
            val page = ListUtils2.lastOrNull(pageStack) ?: return@selectSubscribe
            // Makes exactly one container visible, the one for the top page; an empty stack
            // changes nothing.
            attachedTabs.add(page)
            tabViews.forEach { (tab, container) ->
                ViewUtils.setVisibility(if (tab == page) View.VISIBLE else View.INVISIBLE, container)
            }
            applyTabWindowStyle(page)
        }

        // dismissAllowingStateLoss lets the flow close even after the fragment's state has been
        // saved.
        campusFlowVM.selectSubscribe(CampusState::closeFlow, AssemScopes.uniqueOnly()) {
            if (it == true) {
                dismissAllowingStateLoss()
            }
        }

        campusFlowVM.selectSubscribe(CampusState::windowStylePage, AssemScopes.uniqueOnly()) {
            if (it != null) {
                applyTabWindowStyle(it)
            }
        }

        // Clears focus from whatever view inside the root currently holds it.
        campusFlowVM.selectSubscribe(CampusState::hideKeyboard, AssemScopes.uniqueOnly()) {
            if (it == true) {
                view.findFocus()?.clearFocus()
            }
        }
    }

    /**
     * Both listener hooks ignore their argument.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9PTdiHELIOSOiw7JyogZyI8LCwqMDwwICojJWEQKSg8PDwVJCo7Dz0yLygpJzs="
    }

    // "找同校好友"页沉浸到状态栏下，其余页恢复窗口原始状态
    fun applyTabWindowStyle(tab: CampusViewHolder) {
        // For FIND_SCHOOL_FRIENDS, the status bar becomes transparent, the layout extends under
        // it, and the top padding equals the status bar height. For every other page, the top
        // padding equals the status bar height, the bottom padding equals the navigation bar
        // height, and the saved window state is reapplied.
        when (tab) {
            CampusViewHolder.FIND_SCHOOL_FRIENDS -> {
                view?.setFitsSystemWindows(false)

                dialog?.window?.let { win ->
                    win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    win.statusBarColor = Color.TRANSPARENT

                    win.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Light bar icons are used unless dark mode is detected; a null context also
                    // counts as light.
                    val lightBars = !(win.context?.let { ColorResolver.isDarkMode(it) } == true)
                    LightStatusBarHelper(win, win.decorView).apply {
                        setLightStatusBars(lightBars)
                        setLightNavigationBars(lightBars)
                    }

                    view?.let {
                        // Only the top padding is set here, so the bottom has no navigation bar
                        // inset on this page.
                        DrawableUtils.updatePadding(
                            it,
                            0,
                            win.context?.let { ctx -> StatusBarHeightProvider.getStatusBarHeight(ctx) } ?: 0,
                            0,
                            0
                        )
                    }
                }
            }
            else -> {
                view?.setFitsSystemWindows(false)

                view?.let {
                    DrawableUtils.updatePadding(
                        it,
                        0,
                        context?.let { ctx -> StatusBarHeightProvider.getStatusBarHeight(ctx) } ?: 0,
                        0,
                        context?.let { ctx -> NavigationBarUtils.getNavigationBarHeight(ctx) } ?: 0
                    )
                }

                // Each saved value is reapplied only if it has been captured; before the first
                // onStart all three are null and nothing is restored. setFlags uses the saved
                // value as both the flags and the mask.
                dialog?.window?.let { win ->
                    savedWindowFlags?.let { win.setFlags(it, it) }
                    savedSystemUiVisibility?.let { win.decorView.systemUiVisibility = it }
                    savedStatusBarColor?.let { win.statusBarColor = it }
                }
            }
        }
    }

    override fun getActualReceiver(): ChatContentType {
        return this
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner() = this
    /**
     * Subscriptions default to unique-only delivery.
     */
    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }
    override fun getActualLifecycleOwnerHolder(): LifecycleHolder {
        return this
    }
    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ChatContentType> {
        return this
    }

    /**
     * No host ViewModel receiver and no host lifecycle owner are provided.
     */
    override fun getReceiverForHostVM(): ChatContentType? = null
    override fun getAbility(clazz: Class<*>): Any? = null
}
