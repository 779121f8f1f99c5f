/*
 * Shows or hides the dynamic nav bar's fold ("more") button according to the shared nav bar
 * hierarchy data, and forwards taps on its content view to that data's fold(). The hierarchy data
 * is resolved lazily, so the click listener and updateFoldVisibility read the same object.
 * getPageFinder supplies the page finder that the view transform receives when the button is
 * shown.
 */
package com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.assem

import android.view.View
import app.ui.HideStateHandler
import app.ui.HierarchyDataLazy
import app.ui.HierarchyDataProvider
import app.ui.PageFinderConfig
import app.ui.PoiNavBarHierarchyData
import app.ui.ShowStateHandler
import app.ui.StateHandler
import app.ui.doIfNeedApplyTransformReplace
import app.ui.fragment
import app.ui.gone
import app.ui.show
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UIContentAssem

/**
 * 动态nav bar上方更多的按钮
 * */
class NavBarFoldButtonAssem: UIContentAssem() {
    private var pageFinder: PageFinder? = null
    /**
     * Read once at construction; a negative value selects the Lazy-based page finder path.
     */
    val displayMode = PageFinderConfig.mode
    /**
     * Uses the same provider key string as NavBarRightButtonsAssem.
     */
    private val hierarchyData: PoiNavBarHierarchyData? by HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, PoiNavBarHierarchyData::class.java, "poi_dynamic_nav_bar_hierarchy_data")
    )
    /**
     * Insertion-ordered; updateFoldVisibility writes keys 6 and 12 on every call, so repeated
     * calls overwrite those two entries rather than adding more.
     */
    val stateHandlers: MutableMap<Int, StateHandler> = LinkedHashMap()
    /**
     * Null unless displayMode is negative, which is why the !! in getPageFinder holds.
     */
    val lazyPageFinder: Lazy<PageFinder>? = if (displayMode < 0) lazy { PageFinder.via(fragment) } else null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val contentView = this.contentView
        contentView.setOnClickListener {
            // With no hierarchy data the tap does nothing.
            hierarchyData?.fold()
        }
    }

    override fun updateFoldVisibility() {
        super.updateFoldVisibility()
        val hierarchyData = hierarchyData
        // Shown only when foldButtons exists and has at least one entry; a null module, group or
        // list makes the comparison null == false, which is false, so the button is hidden.
        if (hierarchyData != null &&
            hierarchyData.module?.poiNavButtonGroup?.foldButtons?.isEmpty() == false
        ) {
            this.contentView.doIfNeedApplyTransformReplace({ getPageFinder() }, null)
            this.contentView.show()
        } else {
            this.contentView.gone()
        }
        stateHandlers[6] = ShowStateHandler()
        stateHandlers[12] = HideStateHandler()
    }

    /**
     * A negative mode resolves through the Lazy; otherwise the first call stores the finder in
     * pageFinder and later calls reuse it.
     */
    fun getPageFinder(): PageFinder? = if (displayMode < 0) {
        this.lazyPageFinder!!.value
    } else {
        this.pageFinder ?: PageFinder.via(fragment).also {
            this.pageFinder = it
        }
    }
}
