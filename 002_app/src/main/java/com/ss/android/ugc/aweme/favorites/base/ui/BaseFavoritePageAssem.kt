/*
 * Supplies the shared base for favorites page assems. It registers the instance under its
 * fragment's host as BasicFavoritePageAbilities and VisibilityAware from onCreate to onDestroy. It
 * also answers whether lazy loading is on and whether the source is the default. Both flags come
 * from LazyFactory values when mode is below zero, or otherwise from nullable caches filled on
 * first use. Subclasses supply the title, the subtitle and the two refresh hooks, and
 * onUserVisibleChanged calls refreshListOnShow only for a visible notice while lazy loading is on.
 */
package com.ss.android.ugc.aweme.favorites.base.ui

import android.view.View
import android.widget.FrameLayout
import app.ui.AbilityLocator
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LazyValue3
import app.ui.SourceDefaultState
import app.ui.SourceRegistry
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.SupervisorState
import app.ui.ViewModelFactory2
import com.bytedance.assem.arch.view.UIContentAssem
import online.lihon.tiktok.R

abstract class BaseFavoritePageAssem : UIContentAssem(), BasicFavoritePageAbilities, VisibilityAware {

    /**
     * Read once at construction, so a later change to FeatureFlags52.pageMode does not move an
     * existing instance between the lazy and cached paths.
     */
    val mode = FeatureFlags52.pageMode

    var assemState: StatusModel? = null

    @JvmField
    var contentView: StatusView? = null

    var container: FrameLayout? = null

    val supervisorState = LazyValue3<SupervisorState>(
        checkSupervisorPrepared(),
        ViewModelFactory2(this, SupervisorState::class.java, "base_favorite_page"),
    )

    val lazyLoadFlag: LazyValue<*>? =
        if (mode < 0) LazyFactory.create { supervisorState.value.isLazyEnabled } else null

    fun isLazyEnabled(): Boolean {
        // For example, with mode 0 the first call reads supervisorState and stores the result, say
        // true, in cachedLoadFlag; later calls return true without reading supervisorState again.
        if (mode < 0) return lazyLoadFlag!!.value as Boolean
        var localValue = cachedLoadFlag
        if (localValue == null) {
            localValue = supervisorState.value.isLazyEnabled
            cachedLoadFlag = localValue
        }
        return localValue
    }

    fun isSourceDefault(): Boolean {
        if (mode < 0) return lazySourceFlag!!.value as Boolean
        var localValue = cachedSourceFlag
        if (localValue == null) {
            val holder = SourceRegistry.find(AbilityLocator.hostOf(this), "source_default_key", SourceDefaultState::class.java, null)
            val value = holder?.source as SourceDefaultState?
            val default = if (holder != null && value != null) value.isDefault else true
            localValue = default
            cachedSourceFlag = localValue
        }
        return localValue
    }

    abstract val pageTitle: String

    abstract val pageSubtitle: String

    var cachedLoadFlag: Boolean? = null

    var cachedSourceFlag: Boolean? = null

    val lazySourceFlag: LazyValue<*>? = if (mode < 0) {
        LazyFactory.create {
            val holder = SourceRegistry.find(AbilityLocator.hostOf(this), "source_default_key", SourceDefaultState::class.java, null)
            val value = holder?.source as SourceDefaultState?
            if (holder != null && value != null) value.isDefault else true
        }
    } else {
        null
    }

    val lazyContainer: LazyValue<*>? =
        if (mode < 0) LazyFactory.create { hostView?.findViewById<FrameLayout>(R.id.i5s) } else null

    val lazyStatusView: LazyValue<*> = LazyFactory.create { hostView?.findViewById<View>(R.id.x73) }

    /**
     * The view found by id x73 is cached in contentView, so later calls skip the lookup once it is
     * found; a null result is looked up again on the next call.
     */
    fun getStatusView(): StatusView? {
        var view: View? = contentView
        if (view == null) {
            view = hostView?.findViewById<View>(R.id.x73)
            contentView = view as StatusView?
        }
        return view as StatusView?
    }

    override fun onCreate() {
        super.onCreate()
        val owner = FragmentUtils3.fragmentOf(this)
        if (owner != null) {
            val host = FragmentUtils2.hostOf(owner, null)
            // Registration is skipped when no owning fragment is found, and onDestroy unregisters
            // under the same host.
            AbilityLocator.register(host, this, BasicFavoritePageAbilities::class.java, null, null)
            AbilityLocator.register(host, this, VisibilityAware::class.java, null, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val owner = FragmentUtils3.fragmentOf(this)
        if (owner != null) {
            val host = FragmentUtils2.hostOf(owner, null)
            AbilityLocator.unregister(host, BasicFavoritePageAbilities::class.java, null)
            AbilityLocator.unregister(host, VisibilityAware::class.java, null)
        }
    }

    override fun onUserVisibleChanged(visible: Boolean) {
        if (visible && isLazyEnabled()) {
            refreshListOnShow()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
    }

    abstract fun refreshListOnShow()

    abstract fun refreshListOnReload()
}
