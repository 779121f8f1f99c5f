/*
 * Hosts the area filter page for the map detail screen. onCreateView inflates the layout and
 * attaches the view tree lifecycle, ViewModel store and saved state owners. onViewCreated reads a
 * PoiMapDetailFilterData from the arguments and registers it in SourceRegistry under
 * "source_default_key", where the area filter assem looks it up with the same key and class.
 * buildNavBar builds a title bar whose only action is a close icon that pops the page.
 */
package com.ss.android.ugc.aweme.poi.mapdetail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ActivityHost
import app.FragmentUtils
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import app.PoiMapDetailFilterData
import app.ui.SourceRegistry
import app.StringResolver
import app.ViewUtils
import app.bindPageLifecycle
import com.ss.android.ugc.aweme.poi.BasePage
import online.lihon.tiktok.R

/**
 * POI筛选页面
 */
class PoiMapDetailAreaFilterFragment : BasePage(), NavBarProvider {

    companion object {
        @JvmField
        val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGE+KTUoLDHELIOSsyISliGSA6BSQ8DSonKSwgCD02KQMlJTs2OgM+KCg+LSs4"
    }

    @JvmField
    var filterLayout: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The safe cast means an inflate result that is not a View makes this method return null.
        val view = ViewUtils.inflate(inflater, R.layout.ea0, container, false) as? View
        // Any failure while attaching the owners is swallowed, so the inflated view is still
        // returned.
        runCatching {
            if (view != null) {
                view.setViewTreeLifecycleOwner(viewLifecycleOwner)
                view.setViewTreeViewModelStoreOwner(this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bindLifecycle(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and above use the typed getSerializable overload, while older releases use the
        // untyped one with a safe cast; in both cases a missing or mismatched value gives null and
        // nothing is registered.
        val filterData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("map_detail_filter_data", PoiMapDetailFilterData::class.java)
        } else {
            arguments?.getSerializable("map_detail_filter_data") as? PoiMapDetailFilterData
        }
        // Hand the filter data over to the assems of this page
        if (filterData != null) {
            // The key and class here must match the SourceRegistry.find call in
            // PoiMapDetailAreaFilterAssem, or the assem finds no data and clears its lists.
            SourceRegistry.register(
                FragmentUtils.findAbilityHost(this, null),
                filterData,
                PoiMapDetailFilterData::class.java,
                "source_default_key"
            )
        }

        filterLayout = view.findViewById(R.id.icu)
        view.findViewById<View>(R.id.ide)
        bindPageLifecycle { popPage() }
    }

    override fun buildNavBar(): NavActionsBuilder {
        val titleText = StringResolver.getString(2131846041)
        val navBar = NavActionsBuilder()
        val navTitle = NavTitle()
        navTitle.text = titleText
        navBar.title = navTitle
        // The close behaviour comes from the icon action below, whose click pops the page like the
        // lifecycle callback above.
        navBar.closable = false
        val closeAction = NavIconAction()
        closeAction.prepare()
        closeAction.iconRes = R.raw.icon_x_mark_small
        closeAction.onClick {
            popPage()
        }
        navBar.setActions(closeAction)
        return navBar
    }
}
