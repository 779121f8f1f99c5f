/*
 * Sets up the contact selector's navigation bar and the header below it. The nav config (a
 * SelectorState) comes from the selector config, read through a lazy when the mode flag is
 * negative, or otherwise cached in a field on first read. When confirm is not enabled,
 * onViewCreated shows the TuxNavBar, subscribes to its VM, and sets the title, the start and end
 * icons, the icon style and the background color. The title and subtitle header is handled
 * afterwards in every case. All views are found through lazies over contentView, so they are read
 * only from onViewCreated onward.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.impl.assem

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.ui.ActivityAttachedChecker
import common.AssemEventConfig
import common.AssemLazyConfig
import app.ui.AssemLazyUtils
import common.AttrResolver
import app.ui.ContactKey
import app.ui.DispatcherProvider
import app.ui.FeatureFlags52
import common.NavBarIconConfig
import common.NavBarItemModel
import common.NavBarStateProperty
import common.NavBarVmFactoryConfig
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.SelectorConfigs
import app.ui.SelectorState
import app.ui.SubscribeHelper
import common.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorNavBarVM

class SelectorNavBarAssem : UIContentAssem(), ScopeProvider {

    /**
     * Holds the nav config in the non-lazy mode. navConfigValue fills it on first read.
     */
    private var navConfig: SelectorState? = null

    // A negative mode computes the nav bar config through a lazy instead of a cached field.
    private val lazyMode = FeatureFlags52.mode

    private val selectorConfigLazy = SelectorConfigs.lazyConfig(this)

    private val selectorNavBarVM: SelectorNavBarVM by run {
        val vmClass = SelectorNavBarVM::class
        AssemLazyUtils.assemViewModel(
            this,
            AssemLazyUtils.ownerProvider(this, vmClass),
            AssemLazyConfig,
            AssemEventConfig.DEFAULT,
            { vmClass.java.name },
            NavBarVmFactoryConfig,
            null,
            true
        )
    }

    /**
     * Starts empty and is set to the config's navigation title before the nav bar's title model is
     * built.
     */
    var currentTitle = ""

    /**
     * Created only when lazyMode is negative, which is what makes the `!!` in navConfigValue hold.
     */
    private val navConfigLazy: Lazy<SelectorState>? = if (lazyMode < 0) lazy {
        selectorConfigLazy.value.navSection().navBarConfig()
    } else null

    private val navBarLazy = lazy { contentView.findViewById<TuxNavBar>(online.lihon.tiktok.R.id.vyy) }

    val navBar: TuxNavBar
        get() = navBarLazy.value

    private val headerContainerLazy = lazy { contentView.findViewById<View>(online.lihon.tiktok.R.id.vt1) }
    private val titleViewLazy = lazy { contentView.findViewById<TextView>(online.lihon.tiktok.R.id.vs5) }
    private val subtitleViewLazy = lazy { contentView.findViewById<TextView>(online.lihon.tiktok.R.id.vtk) }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ContactSelectorFragmentScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        return mutableListOf<Class<*>>(
            ContactSelectorFragmentScope::class.java
        )
    }

    /**
     * Reads the nav config through the mode chosen at construction, so both paths compute it at
     * most once.
     */
    val navConfigValue: SelectorState
        get() = if (lazyMode < 0) {
            navConfigLazy!!.value
        } else {
            navConfig ?: selectorConfigLazy.value.navSection().navBarConfig().also {
                navConfig = it
            }
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // With confirm enabled, the nav bar is neither shown nor configured, and only the header
        // code below runs.
        if (!navConfigValue.isConfirmEnabled()) {
            ActivityAttachedChecker.show(navBar)

            SubscribeHelper.subscribe(
                this,
                selectorNavBarVM,
                NavBarStateProperty,
                DispatcherProvider.defaultConfig()
            ) { }

            val navigationTitle = navConfigValue.navigationTitle()
            // After this, currentTitle always equals the config's navigation title.
            if (currentTitle != navigationTitle) {
                currentTitle = navigationTitle
            }

            navBar.setTitleModel(NavBarItemModel().apply {
                title = currentTitle
            })

            // START adds a back chevron at the start, and END adds a close mark at the end. Any
            // other value adds nothing. Repeated keys add one icon each.
            for (action in navConfigValue.actions()) {
                when (action) {
                    ContactKey.START -> {
                        navBar.addStartItem(NavBarIconConfig().apply {
                            applyDefaults()
                            iconRes = online.lihon.tiktok.R.raw.icon_chevron_left_ltr
                            // Finishes the host only when the context is an Activity. Otherwise
                            // the click does nothing.
                            onClick {
                                (context_2 as? Activity)?.finish()
                            }
                        })
                    }
                    ContactKey.END -> {
                        navBar.addEndItem(NavBarIconConfig().apply {
                            applyDefaults()
                            iconRes = online.lihon.tiktok.R.raw.icon_x_mark_small
                            onClick {
                                (context_2 as? Activity)?.finish()
                            }
                        })
                    }
                }
            }
            navBar.setIconStyle(navConfigValue.navBarStyle())

            // Uses the config's attribute or a default one. The nav background is set only when a
            // context exists and the attribute resolves to a color.
            val backgroundAttr = selectorConfigLazy.value.config.navBackgroundAttr ?: online.lihon.tiktok.R.attr.a04
            val context = context_2
            if (context != null) {
                val color = AttrResolver.resolveColor(backgroundAttr, context)
                if (color != null) {
                    navBar.setNavBackground(color)
                }
            }
        }

        val title = navConfigValue.title()
        val subtitle = navConfigValue.subtitle()

        // The header is hidden only when both strings are empty. For example, title "A" with
        // subtitle "" keeps it visible.
        ViewUtils.setVisibility(
            if (title.isEmpty() && subtitle.isEmpty()) View.GONE else View.VISIBLE,
            headerContainerLazy.value
        )

        // These views are only ever made visible here, never hidden. An empty title or subtitle
        // leaves its view as the layout defines it.
        if (title.isNotEmpty()) {
            ViewUtils.setVisibility(View.VISIBLE, titleViewLazy.value)
            titleViewLazy.value.text = title
        }

        if (subtitle.isNotEmpty()) {
            ViewUtils.setVisibility(View.VISIBLE, subtitleViewLazy.value)
            subtitleViewLazy.value.text = subtitle
        }
    }
}
