/*
 * Builds the contact selector's content area. It reads the section list from the selector config
 * and copies it into an index-keyed SparseArray, which the page VM reads through a data-source
 * lambda. It then either hosts one tab fragment directly in a container view or hands every
 * section to the tab view pager. The pages, the fragment config and the single-page flag are each
 * computed once: through lazies when the mode flag is negative, otherwise through nullable fields
 * filled on first read. After the pages are placed, it hides or wires the tab strip, tints it from
 * a theme attribute, and may change the height constraint of whichever view holds the pages. Its
 * scope checks require a ContactSelectorFragmentScope parent.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.impl.assem

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import common.AbilityHost
import app.ui.AbilityHost2
import common.AbilityLocator
import app.ui.ActivityAttachedChecker
import common.AssemEventConfig
import common.AssemLazyConfig
import app.ui.AssemLazyUtils
import common.AttrResolver
import common.CachedViewModelFactory
import app.ui.CanScrollUpProperty
import app.ui.ChartTabLayout
import app.ui.ConstraintSetBuilder
import app.ui.ContactSection
import app.ui.ContactSelectorStateEventProperty
import common.ContainerVmFactoryConfig
import app.ui.ContentListRefreshEventProperty
import app.ui.DispatcherProvider
import app.ui.FeatureFlags52
import app.ui.FragmentConfig2
import common.FragmentFinder
import common.ListState2
import app.ui.ListUtils3
import common.PageVmFactoryConfig
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.ScrollObserver
import common.ScrollObserverCallback
import common.SelectorConfig
import common.SelectorConfigs
import common.SelectorFlags
import app.ui.SubscribeHelper
import app.ui.TabViewPager
import common.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope
import com.ss.android.ugc.tiktok.im.contact.selector.impl.fragment.ContactSelectorTabFragment
import com.ss.android.ugc.tiktok.im.contact.selector.impl.fragment.ContactSelectorTagFragmentData
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorContainerVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorContentPageContainerVM

class SelectorContentPageContainerAssem : UISlotAssem(), ScopeProvider {

    // A negative mode computes the derived values through lazies instead of cached fields.
    private val lazyMode = FeatureFlags52.mode

    /**
     * The selector config is resolved on first access to the selectorConfig getter, so every
     * derived value below goes through this one lazy.
     */
    private val selectorConfigLazy = SelectorConfigs.lazyConfig(this)

    /**
     * Filled on the first read of pages when lazyMode is not negative, and reused afterwards.
     */
    private var cachedPages: List<ContactSection>? = null
    /**
     * This lazy is non-null only when lazyMode is negative. The `!!` in the pages getter holds
     * because lazyMode is a val fixed at construction.
     */
    private val pagesLazy: Lazy<List<ContactSection>>? = if (lazyMode < 0) lazy {
        selectorConfig.contentConfig().sections()
    } else null

    /**
     * Caches the pager's fragment config in the non-lazy mode. onViewCreated fills it on first
     * use.
     */
    private var fragmentLoader: FragmentConfig2? = null
    /**
     * The lazy counterpart of fragmentLoader. It is created only when lazyMode is negative.
     */
    private val stateLazy: Lazy<FragmentConfig2>? = if (lazyMode < 0) lazy {
        selectorConfig.contentConfig().pagerConfig().fragmentConfig
    } else null

    /**
     * Keys run from 0 to n-1 in section order. For example, three sections give keys 0, 1 and 2.
     * onViewCreated fills it, and the page VM sees it through its dataSource lambda.
     */
    private val pagesByIndex = SparseArray<ContactSection>()

    /**
     * These view lazies search contentView, so they must not be read before the view exists.
     */
    private val tabContainerLazy = lazy {
        contentView.findViewById<ChartTabLayout>(online.lihon.tiktok.R.id.vyz)
    }

    private val pagerAdapterLazy = lazy {
        contentView.findViewById<View>(online.lihon.tiktok.R.id.vr6) as TabViewPager
    }

    private val fragmentContainerLazy = lazy {
        contentView.findViewById<View>(online.lihon.tiktok.R.id.vr4)
    }

    /**
     * Resolved through AssemLazyUtils with ContainerVmFactoryConfig. The factory from
     * getDefaultViewModelProviderFactory knows how to build this class.
     */
    private val selectorContainerVM: SelectorContainerVM by run {
        val vmClass = SelectorContainerVM::class
        AssemLazyUtils.assemViewModel(
            this,
            AssemLazyUtils.ownerProvider(this, vmClass),
            AssemLazyConfig,
            AssemEventConfig.DEFAULT,
            { vmClass.java.name },
            ContainerVmFactoryConfig,
            null,
            true
        )
    }

    val contentPageContainerVM: SelectorContentPageContainerVM by run {
        val vmClass = SelectorContentPageContainerVM::class
        AssemLazyUtils.assemViewModel(
            this,
            AssemLazyUtils.ownerProvider(this, vmClass),
            AssemLazyConfig,
            AssemEventConfig.DEFAULT,
            { vmClass.java.name },
            PageVmFactoryConfig,
            null,
            true
        )
    }

    /**
     * Caches the single-page decision in the non-lazy mode. Because the field is a Boolean?, a
     * computed false is also kept.
     */
    private var singlePageMode: Boolean? = null
    private val singlePageModeLazy: Lazy<Boolean>? = if (lazyMode < 0) lazy {
        // The conditions are checked left to right, so the fragment lookup runs only when
        // single-page support and hidden tabs both hold.
        selectorConfig.config.supportsSinglePage()
                && SelectorFlags.hidesTabs(selectorConfig)
                && FragmentFinder.findFragment(this) != null
    } else null

    override val uiResId: Int
        get() = online.lihon.tiktok.R.layout.cje

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ContactSelectorFragmentScope::class.java))
    }

    private var scope: AbilityHost2? = null
    private var abilityHost: AbilityHost? = null

    private var viewModelFactory: CachedViewModelFactory? = null

    /**
     * The factory is built once per instance under double-checked locking and then reused. The
     * parent's default factory is still fetched on every call, but only the first call passes it
     * in as the fallback.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()

        if (viewModelFactory == null) {
            synchronized(this) {
                if (viewModelFactory == null) {
                    // The array alternates a VM class with a constructor lambda for that class,
                    // covering the two VMs this assem resolves.
                    val classes = arrayOf<Any>(
                        SelectorContainerVM::class.java,
                        { SelectorContainerVM() },
                        SelectorContentPageContainerVM::class.java,
                        { SelectorContentPageContainerVM() },
                    )
                    viewModelFactory = CachedViewModelFactory(classes, defaultFactory)
                }
            }
        }
        return viewModelFactory!!
    }

    override fun getParentScopes(): List<Class<*>> {
        return mutableListOf<Class<*>>(
            ContactSelectorFragmentScope::class.java
        )
    }

    /**
     * On the first call, this finds the ability host and then the fragment scope, and caches both.
     * Later calls return the cached scope without another lookup.
     */
    fun requireScope(): AbilityHost2 {
        val current = scope
        if (current != null) {
            return current
        }
        val host = abilityHost ?: ScopeChecker.findHost(this).also { abilityHost = it }
        return ScopeChecker.findScope(host, arrayOf<Class<*>>(ContactSelectorFragmentScope::class.java))
            .also { scope = it }
    }

    val selectorConfig: SelectorConfig
        get() = selectorConfigLazy.value

    override fun onViewCreated(view: View) {
        // Fills the index map before the VM's dataSource is set, so the VM never sees a partly
        // filled map through this assem.
        pages.forEachIndexed { index, item ->
            pagesByIndex.put(index, item)
        }

        SubscribeHelper.subscribe(
            this,
            contentPageContainerVM,
            CanScrollUpProperty,
            DispatcherProvider.defaultConfig()
        ) { }

        SubscribeHelper.subscribe(
            this,
            contentPageContainerVM,
            ContentListRefreshEventProperty,
            DispatcherProvider.defaultConfig()
        ) { }

        SubscribeHelper.subscribe(
            this,
            contentPageContainerVM,
            ContactSelectorStateEventProperty,
            DispatcherProvider.defaultConfig()
        ) { }

        // The lambda returns the same SparseArray instance, so the VM always reads its current
        // contents.
        contentPageContainerVM.dataSource = {
            pagesByIndex
        }

        contentPageContainerVM.currentTabKey = AbilityLocator.locate(
            this
        )

        // Single-page mode hides the pager, shows the plain container, and places one tab fragment
        // into it.
        if (isSinglePageMode) {
            ActivityAttachedChecker.hide(contentView.findViewById<View>(online.lihon.tiktok.R.id.vr6))
            ViewUtils.setVisibility(View.VISIBLE, fragmentContainerLazy.value)
            FragmentFinder.findFragment(this)?.apply {
                // If there is no first page or its title is null, this returns from apply. In that
                // case no fragment is added and onPageSelected is not called.
                val pageTitle = ListUtils3.firstOrNull(pages)?.pageKey()?.titleText ?: return@apply
                val tabFragmentTag = "contact_selector_single_tab"

                val fm = childFragmentManager
                // A fragment already registered under the tag is reused, so a repeated
                // onViewCreated does not add a second one.
                val fragment =
                    fm.findFragmentByTag(tabFragmentTag) as? ContactSelectorTabFragment
                        ?: ContactSelectorTabFragment().apply {
                            // The arguments carry the first page's title and a single-page flag.
                            this.arguments = Bundle().apply {
                                ViewUtils.putArgument(
                                    this, "power_viewpager_default_key",
                                    ContactSelectorTagFragmentData(pageTitle)
                                )
                                putBoolean("contact_selector_single_page", true)
                            }
                            val transaction = fm.beginTransaction()
                            transaction.LIZJ(
                                fragmentContainerLazy.value.id,
                                this,
                                tabFragmentTag
                            )
                            transaction.LJIIL()
                        }
                // Runs for both a reused and a newly created fragment, marking page 0 as selected.
                fragment.onPageSelected(0)
            }
        } else {
            // In pager mode, the pager's item operator receives the fragment config and one state
            // entry per section.
            val contentLoader = pagerAdapterLazy.value.fragmentItemOperator

            val fragmentConfig = if (lazyMode < 0) {
                stateLazy!!.value
            } else {
                fragmentLoader ?: selectorConfig.contentConfig().pagerConfig().fragmentConfig.also {
                    fragmentLoader = it
                }
            }
            contentLoader.setFragmentConfig(fragmentConfig)

            // Each index gets its section's title. For example, index 0 receives the first
            // section's titleText.
            pages.forEachIndexed { index, item ->
                ListState2.put(
                    pagerAdapterLazy.value.fragmentItemOperator.state,
                    index,
                    ContactSelectorTagFragmentData(item.pageKey().titleText)
                )
            }
        }

        // Single-page mode requires hidesTabs, so in that mode this always takes the hide branch.
        // Only pager mode can attach the observer that ties the tabs to the pager.
        if (SelectorFlags.hidesTabs(selectorConfig)) {
            ActivityAttachedChecker.hide(tabContainerLazy.value)
        } else {
            ScrollObserver(
                tabContainerLazy.value,
                pagerAdapterLazy.value,
                true,
                ScrollObserverCallback(this)
            ).attach()
        }

        // Falls back to a default attribute when the config gives none. The tint is applied only
        // when a context exists and the attribute resolves to a color.
        val backgroundAttr = selectorConfig.config.navBackgroundAttr ?: online.lihon.tiktok.R.attr.a04
        val context = context_2
        if (context != null) {
            val color = AttrResolver.resolveColor(backgroundAttr, context)
            if (color != null) {
                tabContainerLazy.value.setBackgroundColor(color)
            }
        }

        val backgroundColor = selectorConfig.config.navBackgroundColor()
        // Only an explicit 0 changes the layout. A null or non-zero value leaves the constraints
        // as they are.
        if (backgroundColor != null && backgroundColor == 0) {
            val layout = contentView as? ConstraintLayout
            if (layout != null) {
                val constraintSet = ConstraintSetBuilder()
                constraintSet.clone(layout)
                // The constraint changed is on the view that holds the pages: the container in
                // single-page mode, or the pager otherwise.
                constraintSet.getConstraint(
                    if (isSinglePageMode) online.lihon.tiktok.R.id.vr4 else online.lihon.tiktok.R.id.vr6
                ).layout.heightDefault = 1
                constraintSet.applyTo(layout)
            }
        }
    }

    /**
     * The sections shown as pages, in config order, computed once by whichever mode lazyMode
     * selects.
     */
    val pages: List<ContactSection>
        get() {
            if (lazyMode < 0) {
                return pagesLazy!!.value
            }
            return cachedPages ?: selectorConfig.contentConfig().sections().also { cachedPages = it }
        }

    /**
     * True only when the config supports a single page, tabs are hidden, and a host fragment is
     * found.
     */
    val isSinglePageMode: Boolean
        get() {
            if (lazyMode < 0) {
                return singlePageModeLazy!!.value
            }
            return singlePageMode ?: (selectorConfig.config.supportsSinglePage()
                    && SelectorFlags.hidesTabs(selectorConfig)
                    && FragmentFinder.findFragment(this) != null).also { singlePageMode = it }
        }
}
