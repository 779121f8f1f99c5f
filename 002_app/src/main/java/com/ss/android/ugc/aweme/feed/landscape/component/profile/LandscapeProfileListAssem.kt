/*
 * Shows a vertical profile list in the landscape feed, backed by one view model for loading the
 * list and a second for selection. onViewCreated builds the list's cell type, layout, header and
 * footer, and wires up the status and loading views. It then subscribes to selection changes and
 * to the load-latest, refresh and load-more states, each with its own error, loading and success
 * handlers. The last step registers a callback on the view-pager-selected ability, which comes
 * from a lazy or from a cached lookup depending on the lookup mode.
 */
package com.ss.android.ugc.aweme.feed.landscape.component.profile

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lambda.SwitchClickListener
import app.lambda.SwitchObjectFunction
import app.ui.AbilityLocator
import app.ui.AbilityLookupSettings
import app.ui.AssemViewModelScopes
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.LandscapeProfileListCallback
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListConfig
import app.ui.LoadLatestStateSelector
import app.ui.LoadMoreStateSelector
import app.ui.LoadingView
import app.ui.PowerListView
import app.ui.ProfileListStateMapper
import app.ui.ProfileListStatusListener
import app.ui.ProfileSelectPrimarySelector
import app.ui.ProfileSelectSecondarySelector
import app.ui.ProfileSelectStateMapper
import app.ui.RefreshStateSelector
import app.ui.ScrollerHelper
import app.ui.StatusView
import app.ui.SubscribeConfigs
import app.ui.TypeRefs
import app.ui.VMStoreStrategies
import app.ui.ViewUtils
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.feed.landscape.LandscapeViewPagerSelectedAbility
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import kotlin.jvm.internal.AwS610S0100000_15_I1
import online.lihon.tiktok.R

class LandscapeProfileListAssem : UIListContentAssem<LandscapeProfileListViewModel>() {

    /**
     * Holds the result of a successful locator lookup and stays null until a lookup finds the
     * ability.
     */
    var cachedViewPagerSelectedAbility: LandscapeViewPagerSelectedAbility? = null

    var loadingView: LoadingView? = null
    var footerView: LoadingView? = null
    var emptyView: LoadingView? = null
    var statusView: StatusView? = null
    var headerView: View? = null

    // A negative mode resolves abilities through lazies instead of the cached lookup
    val abilityLookupMode: Int = AbilityLookupSettings.mode

    /**
     * Built on the first read of listAssem and reused after that, so every getter call returns the
     * same list object.
     */
    val powerListLazy: LazyValue<*> = LazyFactory.lazyOf(AwS529S0100000_26_I1(this, 390))

    /**
     * Declared after abilityLookupMode so that field is already set when this initializer reads
     * it. The lazy is non-null exactly when the mode is negative.
     */
    val viewPagerSelectedAbilityLazy: LazyValue<*>? =
        if (abilityLookupMode < 0) LazyFactory.lazyOf(AwS529S0100000_26_I1(this, 396)) else null

    /**
     * The run block runs once while the assem is constructed, and its result becomes the delegate
     * that supplies vm.
     */
    override val vm: LandscapeProfileListViewModel by run {
        val vmType = TypeRefs.typeOf(LandscapeProfileListViewModel::class.java)
        AssemViewModelScopes.create(
            this, AssemViewModelScopes.keyFor(this, vmType), DefaultVMScope.INSTANCE,
            VMStoreStrategies.DEFAULT, SwitchObjectFunction(vmType, 72),
            ProfileListStateMapper.INSTANCE, null, true
        )
    }

    /**
     * Built the same way as vm but with its own type and state mapper; the selection subscription
     * in onViewCreated reads it.
     */
    val selectedVM: LandscapeProfileListSelectViewModel by run {
        val selectedVmType = TypeRefs.typeOf(LandscapeProfileListSelectViewModel::class.java)
        AssemViewModelScopes.create(
            this, AssemViewModelScopes.keyFor(this, selectedVmType), DefaultVMScope.INSTANCE,
            VMStoreStrategies.DEFAULT, SwitchObjectFunction(selectedVmType, 73),
            ProfileSelectStateMapper.INSTANCE, null, true
        )
    }

    override val listAssem: PowerListView
        get() = powerListLazy.value as PowerListView

    override val listConfig: ListConfig
        get() {
            val config = ListConfig()
            config.refreshEnabled = false
            config.preloadThreshold = 0
            return config
        }

    /**
     * With mode -1, the lazy answers every call. With mode 0 or above, the locator is queried and
     * a non-null result is cached. A null result is not stored, so the lookup runs again on the
     * next call.
     */
    fun getViewPagerSelectedAbility(): LandscapeViewPagerSelectedAbility? {
        if (abilityLookupMode < 0) {
            // The !! holds because the lazy was created whenever the mode is negative, and the
            // mode does not change after construction.
            return viewPagerSelectedAbilityLazy!!.value as LandscapeViewPagerSelectedAbility?
        }
        var ability = cachedViewPagerSelectedAbility
        if (ability == null) {
            ability = AbilityLocator.find(
                AbilityLocator.scopeOf(this),
                LandscapeViewPagerSelectedAbility::class.java,
                null
            )
            cachedViewPagerSelectedAbility = ability
        }
        return ability
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        listAssem.registerCellType(LandscapeProfileListCell::class.java)
        listAssem.itemAnimator = null
        // Uses the nested layout manager so that smooth scrolls go through its one ScrollerHelper.
        listAssem.layoutManager = LandscapeProfileListLayoutManager(getContext_2())

        headerView = ViewUtils.inflate(R.layout.d56, ViewUtils.inflaterFrom(getContext_2()), null)
        headerView?.let { ViewUtils.setVisibility(8, it) }
        headerView?.let { ViewUtils.setClickListener(SwitchClickListener(this, 159), it) }

        // The footer is created only when a context exists. Otherwise it stays null, and null is
        // what gets passed to appendView below.
        footerView = getContext_2()?.let {
            LoadingView(it, null, 6).apply {
                ViewUtils.setLayoutParams(this, FrameLayout.LayoutParams(
                    DimenUtils.toIntPx(DpConverter.toPx(36)),
                    DimenUtils.toIntPx(DpConverter.toPx(36))
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                })
            }
        }

        // The footer is appended before the header.
        listAssem.appendView(footerView)
        listAssem.appendView(headerView)

        emptyView = view.findViewById(R.id.od2)
        statusView = view.findViewById(R.id.x73)
        // If either view lookup returns null, the ?. calls skip binding the empty view and setting
        // the status listener.
        statusView?.bindEmptyView(emptyView)
        statusView?.setListener(ProfileListStatusListener(this))

        loadingView = view.findViewById<LoadingView>(R.id.k2p)?.also {
            ViewUtils.applyVisibility(it, 8)
        }

        // Selection changes in selectedVM are watched through a primary and a secondary selector
        // and are handled by the last argument.
        selectSubscribe(
            selectedVM, ProfileSelectPrimarySelector.INSTANCE, ProfileSelectSecondarySelector.INSTANCE,
            SubscribeConfigs.defaultConfig(), null, AwS610S0100000_15_I1(this, 1)
        )

        // Each of the three loading states below gets its own error, loading and success handler
        // on vm. The list callback is registered between the first and second of these
        // subscriptions.
        vm.asyncSubscribe(
            LoadLatestStateSelector.INSTANCE, this,
            onError = AwS560S0100000_26_I1(this, 150),
            onLoading = AwS529S0100000_26_I1(this, 392),
            onSuccess = AwS560S0100000_26_I1(this, 151)
        )

        listAssem.registerPowerListCallback(LandscapeProfileListCallback(this))

        vm.asyncSubscribe(
            RefreshStateSelector.INSTANCE, this,
            onError = AwS560S0100000_26_I1(this, 152),
            onLoading = AwS529S0100000_26_I1(this, 395),
            onSuccess = AwS560S0100000_26_I1(this, 153)
        )

        vm.asyncSubscribe(
            LoadMoreStateSelector.INSTANCE, this,
            onError = AwS560S0100000_26_I1(this, 148),
            onLoading = AwS529S0100000_26_I1(this, 391),
            onSuccess = AwS560S0100000_26_I1(this, 149)
        )

        // Runs last; if no ability is found, no view-pager callback is set.
        getViewPagerSelectedAbility()?.setViewPagerSelectedCallback(this, AwS580S0100000_15_I1(this, 23))

    }

    class LandscapeProfileListLayoutManager(context: Context?) :
        LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

        val scroller: ScrollerHelper = ScrollerHelper(context)

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State?,
            position: Int
        ) {
            // Sets the target on the one shared scroller before starting it; recyclerView and
            // state are not used.
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        }
    }
}
