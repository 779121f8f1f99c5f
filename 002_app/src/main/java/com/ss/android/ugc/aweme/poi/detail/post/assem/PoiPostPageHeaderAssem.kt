/*
 * Builds the POI post page's navigation bar: a back button, a title and, when NavFeatureChecker
 * allows, a save button tied to the collect state. The save button is driven by an
 * AssemHeaderHolder that is created lazily on first use. onViewCreated starts that holder and
 * hooks its change callback to repaint the nav icon, and onDestroy releases the holder only if it
 * was started.
 */
package com.ss.android.ugc.aweme.poi.detail.post.assem

import android.view.View
import app.ui.AssemHeaderHolder
import app.ui.AssemHosts
import app.ui.AssemVMFactory
import app.ui.DefaultVMScope
import app.ui.DefaultVMStateProvider
import app.ui.HierarchyDataHolder
import app.ui.HierarchyDataKey
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavFeatureChecker
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PoiCollectStateInitializer
import app.ui.PoiPostPageHierarchyData
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.poi.collect.PoiCollectStatusViewModel
import online.lihon.tiktok.R

class PoiPostPageHeaderAssem : UIContentAssem() {

    @JvmField
    var navBar: TuxNavBar? = null

    // set once the header holder has started observing the collect status
    @JvmField
    var isCollectBound = false

    @JvmField
    val hierarchyData = HierarchyDataHolder<PoiPostPageHierarchyData>(
        checkSupervisorPrepared(),
        HierarchyDataKey(this, PoiPostPageHierarchyData::class.java, "PoiPostPageHierarchyData"),
    )

    private val collectVm: PoiCollectStatusViewModel by run {
        val vmClass = PoiCollectStatusViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.storeOwnerOf(this, vmClass),
            DefaultVMScope,
            DefaultVMStateProvider,
            { vmClass.java.name },
            PoiCollectStateInitializer,
            null,
            true,
        )
    }

    @JvmField
    val actionVm = lazy { AssemHeaderHolder(this) }

    /**
     * Checking isCollectBound means a holder that was never started is not created during destroy
     * just to be released.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isCollectBound) {
            headerHolder().release()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val bar = view.findViewById<TuxNavBar>(R.id.s3l)
        val actions = NavActionsBuilder()
        val backAction = NavIconAction()
        backAction.applyDefaults()
        backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
        backAction.useTint = true
        // The fragment is looked up at click time; if the assem has no fragment, or the fragment
        // has no activity, the click does nothing.
        backAction.setOnClick { AssemHosts.fragmentOf(this)?.activity?.onBackPressed() }
        actions.setLeftActions(arrayOf<NavAction>(backAction))
        val title = NavTitle()
        title.text = view.context.getString(2131861162)
        actions.title = title
        if (NavFeatureChecker.isEnabled()) {
            val saveAction = NavIconAction()
            val holder = headerHolder()
            // The first icon reflects the holder's collected state when the bar is built; later
            // changes reach the bar through onCollectChanged below.
            val collected = headerHolder().isCollected()
            val icon = holder.getIcon(collected)
            saveAction.applyDefaults()
            saveAction.iconRes = icon
            saveAction.useTint = true
            saveAction.viewId = "poi_nav_bar_save_action"
            saveAction.setOnClick { headerHolder().toggleCollect() }
            actions.setRightActions(arrayOf<NavAction>(saveAction))
        }
        bar.setNavActions(actions)
        navBar = bar
        // The flag limits the callback setup, start and refresh to once per assem, even if the
        // view is created again; the callback is set before start and refresh run.
        if (NavFeatureChecker.isEnabled() && !isCollectBound) {
            isCollectBound = true
            // The callback reads navBar when it fires, so it updates whichever bar was stored
            // last, which is the one set just above.
            headerHolder().onCollectChanged = { headerHolder().updateNavIcon(navBar, it) }
            headerHolder().start()
            headerHolder().refresh()
        }
    }

    fun headerHolder(): AssemHeaderHolder {
        return actionVm.value
    }
}
