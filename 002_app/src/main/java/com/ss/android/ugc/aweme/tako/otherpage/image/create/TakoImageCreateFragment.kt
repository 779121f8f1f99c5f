/*
 * Hosts a full-screen picker for creating an image from a template. It reads a page context from
 * the fragment arguments and builds a navigation bar with a close button, a two-column template
 * grid and an optional horizontal sub-mode bar. Depending on flags, it also adds a bottom input
 * with keyboard tracking or a fixed gradient footer, plus a suggestion bottom sheet. Three view
 * models come from lazy delegates. createFragmentVM holds the bottom sheet behavior and an
 * isViewReady flag that is true only between the end of onViewCreated and onDestroyView.
 * Process-wide ReportOptions state feeds the reports and the list builders, and finishWithResult
 * clears it.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.create

import shared.AbilityHost
import shared.AbilityLoadListener
import app.ui.ActionBarItemMapper
import app.ui.ActionBarItemModel
import shared.ActivityHost
import shared.ActivityHostBinder
import shared.ActivityResults
import app.ui.AIFlagProvider
import shared.AssemScopes
import shared.AssemVMOwners
import shared.AttrResolver
import shared.BackgroundBuilder
import shared.BackPressCallback
import shared.BottomInputVMArgs
import shared.BulletinRecyclerView
import shared.ChatBotModeProp
import shared.ChatBotPageProp
import app.ui.ColorComposer
import app.ui.ComponentLauncher
import app.ui.CreateInputView
import shared.CreateTemplateExperiment
import shared.DefaultVMFactoryProducer
import shared.DensityUtils
import shared.DimensionUtils
import shared.ExplicitScope
import shared.FragmentTasks
import shared.FragmentVMArgs
import app.ui.GridItemDecoration
import shared.HostOwnerProducer
import shared.HostScope
import app.ui.InputClickListener
import shared.InputHeightProp
import app.ui.InputViewContainer
import app.ui.InputViewHolder
import shared.KeyboardDetector
import shared.KeyboardListener
import shared.LazyFieldConfig
import app.ui.LifecycleOwnerHolder
import shared.MessageTextFormatter
import shared.NavBarButton
import shared.NavBarTitle
import shared.NoInsets
import shared.OwnerLifecycleProducer
import shared.OwnerStoreProducer
import shared.PerfTracker
import app.ui.PerformanceFlag
import shared.PhotoChooseVMArgs
import shared.ReceiverHolder
import shared.ReceiverHolderProducer
import shared.ReceiverProducer
import app.ui.ReportOptions
import shared.ResultPayload
import app.ui.ScopeChecker
import shared.ScopeProducer
import app.ui.ScopeProvider
import shared.ScopedVMLazy
import shared.SelfScope
import shared.SharedVMLazy
import shared.SheetStateProp
import shared.SpacingDecoration
import shared.StringResUtils
import shared.StrokeBuilder
import shared.SubmitStateProp
import shared.SubscribeReceiver
import shared.SugSheetCallback
import shared.SuggestProp
import shared.TakoChatBotExpConfigs
import shared.TakoCreateBottomInputEnabler
import shared.TakoReporter
import app.ui.TakoSubModeManager
import shared.ThemeColors
import shared.TouchDispatcher
import app.ui.TuxIconParams
import shared.TwoHopPopEnabler
import shared.UpdateMode
import app.ui.ViewInsetsHelper
import app.ui.ViewModelHost
import shared.ViewModelOwners
import shared.ViewProxies
import shared.ViewVisibilityHelper

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.navigation.TuxNavBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tako.model.TakoPageContext
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel
import com.ss.android.ugc.aweme.tako.otherpage.image.create.bottominput.TakoCreateBottomInputViewModel
import com.ss.android.ugc.aweme.tako.vm.TakoChatBotSharedViewModel

import online.lihon.tiktok.R

/**
 * Acts as its own lifecycle owner, receiver and receiver holder for view model subscriptions. It
 * declares TakoCreateTemplateScope as both its scope and its parent scope. It offers no abilities
 * to children, because getAbility always returns null.
 */
class TakoImageCreateFragment : BaseFragment(), AbilityHost, ViewModelHost, ScopeProvider {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JzEkLD0jKSIpHELIOSZyY+KSIpZywhLSQ4LGEHKS4jACIyLyAPOyoyPCAKOy40JSAiPQ=="

        /**
         * JvmStatic lets Java callers invoke this on the class itself rather than through
         * Companion.
         */
        @JvmStatic
        fun reportCreateImageEvent(templateId: String?) {
            // Each of the five option keys falls back to an empty string when absent. After
            // finishWithResult replaces createImageOptions with an empty map, all five are sent as
            // "". A null entryInfo sends a null genre and passes null to typeText. templateId is
            // forwarded unchanged, including null.
            TakoReporter.logTemplateClick(
                enterFrom = ReportOptions.createImageOptions["enter_from"] ?: "",
                enterMethod = ReportOptions.createImageOptions["enter_method"] ?: "",
                processId = ReportOptions.createImageOptions["process_id"] ?: "",
                takoSessionId = ReportOptions.createImageOptions["tako_session_id"] ?: "",
                takoChatId = ReportOptions.createImageOptions["tako_chat_id"] ?: "",
                eventBizType = "create_image_template",
                templateId = templateId,
                defineGenre = MessageTextFormatter.typeText(
                    ReportOptions.entryInfo?.templateType
                ),
                enterMethodGenre = ReportOptions.entryInfo?.genre,
                extraParams = ReportOptions.extraParams()
            )
        }
    }

    /**
     * Cache used only when lazyInitMode is zero or positive. It is filled on the first
     * getPageContext call that finds a TakoPageContext in the arguments.
     */
    var cachedPageContext: TakoPageContext? = null
    var cachedMultiTabTemplateAbility: ITakoMultiTabTemplateAbility? = null
    /**
     * Read through a lambda by touchInterceptor, which is built before this field is assigned
     * further down in onViewCreated. The lambda therefore sees the current value rather than null.
     */
    var inputBackgroundLayout: FrameLayout? = null
    /**
     * Assigned only when the bottom input is enabled. It receives every InputHeightProp change
     * from createBottomInputVM.
     */
    var inputView: CreateInputView? = null
    var bottomSheetReady = false
    var gradientLayout: FrameLayout? = null
    /**
     * Also read lazily by touchInterceptor. It is assigned only when the suggestion window is
     * enabled and stays null otherwise.
     */
    var maskView: View? = null
    var bottomSheetView: View? = null
    var pageVisible = false
    /**
     * Created in onViewCreated when the bottom input is enabled. onDestroyView removes the
     * dispatch hook it installed on the container, so the old view no longer calls into it.
     */
    var touchInterceptor: TouchDispatcher? = null

    // A negative value switches the page context and ability lookups to lazy holders.
    val lazyInitMode: Int = LazyFieldConfig.mode

    /**
     * Non-null exactly when lazyInitMode is negative, which is the same condition under which
     * getPageContext dereferences it with !!. A missing argument, or one of another type, yields
     * null through the safe cast.
     */
    val pageContextLazy: Lazy<TakoPageContext?>? = if (lazyInitMode < 0) lazy {
        arguments?.getSerializable("tako_page_context") as? TakoPageContext
    } else null

    /**
     * Uses the fragment's own view model store and lifecycle. Its value is first requested in
     * onViewCreated, and only when the bottom input is enabled.
     */
    val chatBotSharedVMLazy: SharedVMLazy<TakoChatBotSharedViewModel> = SharedVMLazy(
        TakoChatBotSharedViewModel::class,
        { this },
        DefaultVMFactoryProducer(),
        AssemVMOwners.storeOwnerOf(this),
        ViewModelOwners.lifecycleOf(this),
        { },
        ReceiverProducer(this, false),
        ReceiverHolderProducer(this, true),
        HostOwnerProducer(this)
    )

    /**
     * Null when lazyInitMode is not negative. Its value is null when the hosting activity does not
     * implement ITakoMultiTabTemplateAbility.
     */
    val multiTabTemplateAbilityLazy: Lazy<ITakoMultiTabTemplateAbility?>? = if (lazyInitMode < 0) lazy {
        activity as? ITakoMultiTabTemplateAbility
    } else null

    /**
     * Created once per fragment instance on first access. Every view re-creation therefore
     * observes the keyboard with the same listener object.
     */
    val keyboardListenerLazy: Lazy<KeyboardListener> = lazy { KeyboardListener(this) }

    /**
     * The local scope is fixed to HostScope, so only the first branch of the when is ever taken.
     * The key is the view model class name, so each store keeps at most one instance of this
     * class.
     */
    val createBottomInputVM: TakoCreateBottomInputViewModel by run {
        val scope: Any = HostScope
        val vmClass = TakoCreateBottomInputViewModel::class
        val keyFactory = { vmClass.java.name }
        when {
            // Producers flagged true take the store and lifecycle from the host side rather than
            // from this fragment.
            scope == HostScope -> AssemVMLazy(
                AssemVMOwners.vmClassOf(this, vmClass), keyFactory, DefaultVMFactoryProducer(),
                OwnerStoreProducer(this, true), OwnerLifecycleProducer(this, true), { this },
                BottomInputVMArgs, ReceiverProducer(this, true), ReceiverHolderProducer(this, true),
                ScopeProducer(this, true)
            )
            // ExplicitScope resolves through ScopedVMLazy with no receiver, receiver holder or
            // scope producer.
            scope is ExplicitScope -> ScopedVMLazy.create(
                this, scope, AssemVMOwners.vmClassOf(this, vmClass), keyFactory, { this },
                BottomInputVMArgs, null, null, null
            )
            // SelfScope binds to this fragment's own store and lifecycle owner, and its producers
            // are flagged false.
            scope == SelfScope -> AssemVMLazy(
                AssemVMOwners.vmClassOf(this, vmClass), keyFactory, DefaultVMFactoryProducer(),
                AssemVMOwners.storeOwnerOf(this), AssemVMOwners.lifecycleOwnerOf(this), { this },
                BottomInputVMArgs, ReceiverProducer(this, false), ReceiverHolderProducer(this, false),
                ScopeProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Resolved the same way as createBottomInputVM, but with FragmentVMArgs. It carries the bottom
     * sheet behavior and the isViewReady flag that the view lifecycle methods toggle.
     */
    val createFragmentVM: TakoImageCreateFragmentViewModel by run {
        val scope: Any = HostScope
        val vmClass = TakoImageCreateFragmentViewModel::class
        val keyFactory = { vmClass.java.name }
        when {
            scope == HostScope -> AssemVMLazy(
                AssemVMOwners.vmClassOf(this, vmClass), keyFactory, DefaultVMFactoryProducer(),
                OwnerStoreProducer(this, true), OwnerLifecycleProducer(this, true), { this },
                FragmentVMArgs, ReceiverProducer(this, true), ReceiverHolderProducer(this, true),
                ScopeProducer(this, true)
            )
            scope is ExplicitScope -> ScopedVMLazy.create(
                this, scope, AssemVMOwners.vmClassOf(this, vmClass), keyFactory, { this },
                FragmentVMArgs, null, null, null
            )
            scope == SelfScope -> AssemVMLazy(
                AssemVMOwners.vmClassOf(this, vmClass), keyFactory, DefaultVMFactoryProducer(),
                AssemVMOwners.storeOwnerOf(this), AssemVMOwners.lifecycleOwnerOf(this), { this },
                FragmentVMArgs, ReceiverProducer(this, false), ReceiverHolderProducer(this, false),
                ScopeProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Same HostScope resolution pattern, keyed by TakoPhotoChooseViewModel's class name and built
     * with PhotoChooseVMArgs.
     */
    val takoPhotoChooseViewModel: TakoPhotoChooseViewModel by run {
        val scope: Any = HostScope
        val vmClass = TakoPhotoChooseViewModel::class
        val keyFactory = { vmClass.java.name }
        when {
            scope == HostScope -> AssemVMLazy(
                AssemVMOwners.vmClassOf(this, vmClass), keyFactory, DefaultVMFactoryProducer(),
                OwnerStoreProducer(this, true), OwnerLifecycleProducer(this, true), { this },
                PhotoChooseVMArgs, ReceiverProducer(this, true), ReceiverHolderProducer(this, true),
                ScopeProducer(this, true)
            )
            scope is ExplicitScope -> ScopedVMLazy.create(
                this, scope, AssemVMOwners.vmClassOf(this, vmClass), keyFactory, { this },
                PhotoChooseVMArgs, null, null, null
            )
            scope == SelfScope -> AssemVMLazy(
                AssemVMOwners.vmClassOf(this, vmClass), keyFactory, DefaultVMFactoryProducer(),
                AssemVMOwners.storeOwnerOf(this), AssemVMOwners.lifecycleOwnerOf(this), { this },
                PhotoChooseVMArgs, ReceiverProducer(this, false), ReceiverHolderProducer(this, false),
                ScopeProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Sets a result only while an activity is attached, then finishes it. The close button calls
     * this with RESULT_CANCELED. The ReportOptions reset runs even when the fragment is detached,
     * so the next session never reports this session's options.
     */
    fun finishWithResult(resultCode: Int) {
        val currentActivity = activity
        if (currentActivity != null) {
            ActivityResults.setResult(
                currentActivity,
                resultCode,
                ResultPayload("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA0yZP5SGk0u70KzM2C1bcULlh489L8H/TGOynrQQ34XVcnGa5J3qsPhj9xomd6j17eCGn7MoYbyYlxw==", null)
            )
        }
        // Re-reads activity instead of reusing currentActivity; when detached, this is a no-op.
        activity?.finish()
        // Reset the shared create-template session state
        ReportOptions.entryInfo = null
        ReportOptions.createImageOptions = emptyMap()
    }

    /**
     * Two modes share one contract. With lazyInitMode set to -1, the lazy holder parses the
     * arguments once. With 0, the cached field is used. A null cache cannot be told apart from
     * "not yet read", so missing arguments are parsed again on every call.
     */
    fun getPageContext(): TakoPageContext? {
        if (lazyInitMode < 0) {
            return pageContextLazy!!.value
        }
        var context = cachedPageContext
        if (context == null) {
            val serializable = arguments?.getSerializable("tako_page_context")
            context = serializable as? TakoPageContext
            cachedPageContext = context
        }
        return context
    }

    /**
     * Example: with PerformanceFlag on and a 48px navigation bar, the padding is 20dp rounded;
     * with a 0px bar it is 32dp. With the flag off, it takes the larger of 42dp and the bar
     * height. At density 3 that is max(126, 144) = 144 for a 144px bar.
     */
    fun getBottomPadding(): Int {
        return if (PerformanceFlag.enable()) {
            if (ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(context) > 0) {
                DensityUtils.round(DimensionUtils.dp(20))
            } else {
                DensityUtils.round(DimensionUtils.dp(32))
            }
        } else {
            Math.max(
                DensityUtils.round(DimensionUtils.dp(42)),
                ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(context)
            )
        }
    }

    /**
     * Verifies that an ancestor provides TakoCreateTemplateScope, the same class returned by
     * getScopes and getParentScopes.
     */
    override fun checkParentScope() {
        ScopeChecker.checkParents(this, arrayOf<Class<*>>(TakoCreateTemplateScope::class.java))
    }

    /**
     * Returns null for every class, including a null argument.
     */
    override fun getAbility(clazz: Class<*>?): Any? = null

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): SubscribeReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<SubscribeReceiver> = this

    /**
     * Null, because this fragment supplies its own lifecycle through getOwnLifecycleOwner.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    /**
     * Builds a fresh mutable list on each call, so callers may modify it without affecting later
     * calls.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(TakoCreateTemplateScope::class.java)
        return list
    }

    override fun getReceiverForHostVM(): SubscribeReceiver? = null

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(TakoCreateTemplateScope::class.java)
        return list
    }

    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * Registering with the fragment as lifecycle owner ties the back-press callback to its
     * lifecycle. androidx removes the callback when this fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zS { }
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressCallback(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, as Fragment.onCreateView requires, because the fragment
        // manager adds the view itself.
        val rootView: View =
            ViewProxies.inflate(inflater, R.layout.fvq, container, false)
        // The R.id.ydi container is given NoInsets. It is the same view later used as the
        // InputViewContainer for touch dispatch.
        ViewInsetsHelper.apply(rootView.findViewById<View>(R.id.ydi), NoInsets)

        // Any exception from the owner wiring is swallowed, so the inflated view is still returned
        // even if a step fails.
        runCatching {
            // Publishing the owners on the view tree lets views inside this layout find this
            // fragment's view lifecycle, view model store and saved state registry.
            ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(rootView, this)
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityHostBinder.bind(activity as? ActivityHost)
        }

        return rootView
    }

    /**
     * Undoes onViewCreated in matching order. The PerfTracker key must equal the one registered
     * for the grid. isViewReady returns to false so view model code stops treating the view as
     * present.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        PerfTracker.unregister("tako_image_create_list")
        touchInterceptor?.let { it.container.setOnDispatchTouchEvent(null) }
        createFragmentVM.isViewReady = false
    }

    /**
     * The setup order matters. touchInterceptor is built before maskView and inputBackgroundLayout
     * exist and reads them through lambdas, and isViewReady is set only after every branch
     * finishes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyboard detection watches the activity's decor view, so it needs an attached activity
        // and is skipped when there is none.
        if (TakoCreateBottomInputEnabler.enable()) {
            activity?.let {
                val decorView = it.window.decorView
                val listener = keyboardListenerLazy.value
                KeyboardDetector(decorView, it).observe(listener)
            }
            val container = view.findViewById<InputViewContainer>(R.id.ydi)
            val holder = InputViewHolder(view)
            // The lambdas defer reading maskView and inputBackgroundLayout until a touch arrives,
            // by which time the later code in this method has assigned them.
            touchInterceptor = TouchDispatcher(
                container,
                { maskView },
                { inputBackgroundLayout },
                holder
            )
            // Reading chatBotSharedVMLazy.value here creates the shared view model if it does not
            // exist yet. Updates are delivered on the main thread.
            selectSubscribe(
                chatBotSharedVMLazy.value,
                ChatBotPageProp,
                ChatBotModeProp,
                AssemScopes.mainThread(),
                null
            ) { _, _ -> }
        }
        // The child R.id.psj is forced to a 44dp height, and the background comes from a theme
        // attribute via BackgroundBuilder.
        getView()?.findViewById<TuxNavBar>(R.id.ydg)?.let { navBar ->
            navBar.findViewById<View>(R.id.psj).layoutParams.height =
                DensityUtils.round(DimensionUtils.dp(44))
            val backgroundBuilder = BackgroundBuilder()
            backgroundBuilder.colorAttr = R.attr.a06
            navBar.background = backgroundBuilder.build(navBar.context)
            val closeButton = NavBarButton()
            val icon = TuxIconParams()
            icon.iconRes = R.raw.icon_x_mark
            icon.width = DensityUtils.round(DimensionUtils.dp(24))
            icon.height = DensityUtils.round(DimensionUtils.dp(24))
            icon.colorRes = R.attr.a2a
            icon.filterColor = ThemeColors.colorOf(R.attr.a2a)
            closeButton.useStartPosition()
            closeButton.icon = icon
            // Closing always reports RESULT_CANCELED and clears the shared report state through
            // finishWithResult.
            closeButton.setOnClick {
                finishWithResult(Activity.RESULT_CANCELED)
            }
            navBar.LIZIZ(closeButton)
            val title = NavBarTitle()
            // The title resource depends on whether TwoHopPopEnabler's config value converts to
            // exactly 1.
            title.title = if (TwoHopPopEnabler.config.value.toInt() == 1) requireContext().getString(2131822532)
            else getString(2131851582)
            navBar.LJIJJ(title)
            navBar.LJIIZILJ(false)
            navBar.setNavBackground(0)
        }
        // With PerformanceFlag on, the template grid is hidden and left unconfigured, and the
        // page-show report near the end is skipped.
        if (PerformanceFlag.enable()) {
            FragmentTasks.post(this) { }
            getView()?.findViewById<BulletinRecyclerView>(R.id.ydh)?.let {
                ViewProxies.setListVisibility(View.GONE, it)
            }
        } else {
            getView()?.findViewById<BulletinRecyclerView>(R.id.ydh)?.let {
                it.overScrollMode = View.OVER_SCROLL_NEVER
                // Two fixed columns. Disabling both animation and itemAnimator makes items appear
                // without transition effects.
                it.layoutManager = GridLayoutManager(it.context, 2)
                it.animation = null
                it.itemAnimator = null
                // All three cell types are registered before setItems, so every item the builders
                // produce can be bound to a cell.
                it.registerCell(TakoImageCreateTemplateItemCell::class.java)
                it.registerCell(TakoImageCreateTemplateNewItemCell::class.java)
                it.registerCell(TakoCreateVideoTemplateCell::class.java)

                it.addItemDecoration(GridItemDecoration(it, this))
                // Registered under the same key that onDestroyView unregisters.
                PerfTracker.register("tako_image_create_list", it)
                // The experiment only picks the builder. Both builders receive the same inputs,
                // and a null entryInfo passes null template data.
                if (CreateTemplateExperiment.useNewItems()) {
                    val state = it.state
                    state.setItems(
                        ReportOptions.buildNewTemplateItems(
                            ReportOptions.entryInfo?.templateData,
                            activity,
                            getPageContext(),
                            null,
                            null
                        ),
                        null
                    )
                } else {
                    val state = it.state
                    state.setItems(
                        ReportOptions.buildTemplateItems(
                            ReportOptions.entryInfo?.templateData,
                            activity,
                            getPageContext(),
                            null,
                            null
                        ),
                        null
                    )
                }
                // Runs after the grid has been populated, with the same template data the list was
                // built from.
                ComponentLauncher.launch(activity, ReportOptions.entryInfo?.templateData)
            }
        }

        // Compares the numeric setting to subModeEnabledValue. Any other value leaves the R.id.yd_
        // bar unconfigured.
        if (CreateTemplateExperiment.subModeSetting.value.toInt() == CreateTemplateExperiment.subModeEnabledValue) {
            getView()?.findViewById<BulletinRecyclerView>(R.id.yd_)?.let {
                it.itemAnimator = null
                // A single horizontal row that does not start from the end.
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                it.state.updateMode = UpdateMode.LATEST
                it.registerCell(TakoImageCreateSubModeItemCell::class.java)
                it.overScrollMode = View.OVER_SCROLL_NEVER
                it.addItemDecoration(SpacingDecoration(35))
                val state = it.state
                val currentActivity = activity
                val rootView = getView()
                // The config is read once here; later changes to it are not reflected until the
                // view is recreated.
                val config = TakoSubModeManager.actionBarConfig().value
                val items = ArrayList<ActionBarItemModel>()
                // Only sub-mode entries flagged for display (2 or 3) are listed
                for (item in config.items.filter { barItem ->
                    barItem.displayFlag == 2L || barItem.displayFlag == 3L
                }) {
                    val iconRes = ActionBarItemMapper.iconOf(item)
                    val sug = ActionBarItemMapper.sugOf(item)
                    val templateId = ActionBarItemMapper.templateIdOf(item)
                    // Example: a type 1 item shows the new marker only when AIFlagProvider returns
                    // 1. A type 1 item with flag 0, or a type 2 item with any flag, gets false.
                    val showNew = item.type == 1 && AIFlagProvider.getFlag() == 1
                    // Type 6 items get both the light and dark lottie icons; every other type gets
                    // null for both.
                    items.add(
                        ActionBarItemModel(
                            item.type,
                            item.name.toString(),
                            iconRes,
                            item.darkIcon,
                            item.lightIcon,
                            item.iconWidth,
                            item.iconHeight,
                            item.inputHint,
                            templateId,
                            { currentActivity; rootView; config },
                            null,
                            showNew,
                            sug,
                            item.aiImage,
                            if (item.type == 6) R.raw.tux_lottie_common_tako_imagetovideo_icon else null,
                            if (item.type == 6) R.raw.tux_lottie_common_tako_imagetovideo_icon_dark else null,
                            null,
                            false,
                            item.standardRatio,
                            item.subSkills,
                            item.skillNameText,
                            item.skillDescription,
                            item.skillDefaultPrompt,
                            null,
                            null
                        )
                    )
                }
                // The list can be empty when no config item has display flag 2 or 3.
                state.setItems(items, null)
            }
        }
        // Stroke 1dp, elevation 20dp and corner radius 16dp, drawn with a theme stroke color.
        // Clearing clipChildren on the parent stops it clipping drawing that extends beyond this
        // frame. The bottom margin equals getBottomPadding.
        inputBackgroundLayout = getView()?.findViewById<FrameLayout>(R.id.ydc)?.apply {
            val strokeBuilder = StrokeBuilder()
            strokeBuilder.strokeWidth = DimensionUtils.dp(1)
            strokeBuilder.elevation = DimensionUtils.dp(20)
            strokeBuilder.strokeColor = R.attr.pe
            strokeBuilder.cornerRadius = DimensionUtils.dp(16)
            background = strokeBuilder.build(context)
            (parent as? ViewGroup)?.clipChildren = false
            StringResUtils.setBottomMargin(getBottomPadding(), this)
        }
        // The bottom input replaces the R.id.yda view. The input view is shown, and a gradient
        // backs the R.id.yat frame.
        if (TakoCreateBottomInputEnabler.enable()) {
            getView()?.findViewById<View>(R.id.yda)?.let {
                ViewVisibilityHelper.hide(it)
            }
            inputView = getView()?.findViewById<CreateInputView>(
                R.id.yau
            )?.apply {
                ViewVisibilityHelper.show(this)
                setInputViewClickListener(
                    InputClickListener(
                        { },
                        { },
                        { },
                        { _, _ -> }
                    )
                )
            }
            gradientLayout = getView()?.findViewById<FrameLayout>(R.id.yat)?.apply {
                // Shape 0 is GradientDrawable.RECTANGLE and gradient type 0 is LINEAR_GRADIENT.
                // With the default top-to-bottom orientation, one theme color fades from alpha 0
                // through 0xCC (about 80%) to fully opaque. An unresolved attribute falls back to
                // color 0.
                val drawable = GradientDrawable()
                drawable.shape = 0
                drawable.gradientType = 0
                drawable.colors = intArrayOf(
                    ColorComposer.withAlpha(0, AttrResolver.resolveColor(R.attr.a06, context) ?: 0),
                    ColorComposer.withAlpha(0xCC, AttrResolver.resolveColor(R.attr.a06, context) ?: 0),
                    ColorComposer.withAlpha(0xFF, AttrResolver.resolveColor(R.attr.a06, context) ?: 0)
                )
                background = drawable
            }
        } else {
            // Without the bottom input, the R.id.ydb footer is 56dp plus getBottomPadding.
            // Example: at density 3 with PerformanceFlag off and no navigation bar, that is 168 +
            // 126 = 294px. It uses the same fading gradient.
            getView()?.findViewById<View>(R.id.ydb)?.let {
                val layoutParams = it.layoutParams
                layoutParams.height = DensityUtils.round(DimensionUtils.dp(56)) + getBottomPadding()
                ViewProxies.setLayoutParams(it, layoutParams)
                val drawable = GradientDrawable()
                drawable.shape = 0
                drawable.gradientType = 0
                drawable.colors = intArrayOf(
                    ColorComposer.withAlpha(0, AttrResolver.resolveColor(R.attr.a06, it.context) ?: 0),
                    ColorComposer.withAlpha(0xCC, AttrResolver.resolveColor(R.attr.a06, it.context) ?: 0),
                    ColorComposer.withAlpha(0xFF, AttrResolver.resolveColor(R.attr.a06, it.context) ?: 0)
                )
                it.background = drawable
            }
        }

        // The suggestion window needs both R.id.r7c and R.id.r7b. Whichever view is missing is
        // skipped individually.
        if (TakoChatBotExpConfigs.isSugWindowEnabled()) {
            FragmentTasks.post(this) { }
            getView()?.let { rootView ->
                val mask = rootView.findViewById<View>(R.id.r7c)
                maskView = mask
                if (mask != null) {
                    // The mask starts hidden.
                    ViewProxies.setVisibility(View.GONE, mask)
                }
                maskView?.let {
                    ViewProxies.setOnClickListener(View.OnClickListener {
                        // Tapping the mask hides the sheet. If the sheet view was not found,
                        // bottomSheetBehavior stays null and the tap does nothing.
                        createFragmentVM.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    }, it)
                }
                val sheet = rootView.findViewById<View>(R.id.r7b)
                bottomSheetView = sheet
                if (sheet != null) {
                    ViewProxies.setVisibility(View.INVISIBLE, sheet)
                    // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet's
                    // layout params are CoordinatorLayout params carrying a BottomSheetBehavior.
                    createFragmentVM.bottomSheetBehavior = BottomSheetBehavior.from(sheet)
                    // The behavior starts hidden and draggable, matching the INVISIBLE view state
                    // set just above.
                    createFragmentVM.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    createFragmentVM.bottomSheetBehavior?.isDraggable = true
                    // SugSheetCallback receives the root view and this fragment, so it can react
                    // to sheet state changes against this layout.
                    createFragmentVM.bottomSheetBehavior?.addBottomSheetCallback(
                        SugSheetCallback(rootView, this)
                    )
                    selectSubscribe(createFragmentVM, SheetStateProp) { }
                }
            }
        }
        if (TakoCreateBottomInputEnabler.enable()) {
            // Heights are forwarded on the main thread. If the input view was not found, the
            // update is ignored.
            selectSubscribe(createBottomInputVM, InputHeightProp, AssemScopes.mainThread()) {
                inputView?.onInputHeightChange(it)
            }
            selectSubscribe(createBottomInputVM, SubmitStateProp, AssemScopes.mainThread()) { }
            selectSubscribe(createBottomInputVM, SuggestProp, AssemScopes.mainThread()) { }
        }

        // Uses the same option keys and empty-string fallbacks as reportCreateImageEvent, but
        // sends no template id or extra parameters.
        if (!PerformanceFlag.enable()) {
            TakoReporter.logPageShow(
                enterFrom = ReportOptions.createImageOptions["enter_from"] ?: "",
                enterMethod = ReportOptions.createImageOptions["enter_method"] ?: "",
                processId = ReportOptions.createImageOptions["process_id"] ?: "",
                takoSessionId = ReportOptions.createImageOptions["tako_session_id"] ?: "",
                takoChatId = ReportOptions.createImageOptions["tako_chat_id"] ?: "",
                eventBizType = "create_image_template",
                defineGenre = MessageTextFormatter.typeText(
                    ReportOptions.entryInfo?.templateType
                ),
                enterMethodGenre = ReportOptions.entryInfo?.genre
            )
        }
        // Set last, so isViewReady becomes true only after every view above is configured;
        // onDestroyView sets it back to false.
        createFragmentVM.isViewReady = true
    }

    /**
     * The listener is not stored, so unregisterAbilityLoadListener has nothing to remove.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}
}
