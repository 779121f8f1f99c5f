/*
 * Shows a cover image and a name in an inflated layout, under a nav bar with a title and one close
 * icon. With a negative mode both values come from lazy values; otherwise they come from the
 * fragment arguments, cached in fields on first read. onCreateView wires the view-tree owners,
 * onViewCreated fills the views, and getTitleBarModel builds the bar.
 */
package com.ss.android.ugc.aweme.series.payment.fragment

import app.ui.ActivityBinder
import app.ui.FeatureFlags52
import ui.HostActivity
import ui.ImageLoader
import app.ui.ImageRequest2
import ui.LazyFactory
import ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import ui.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.lighten.loader.SmartImageView
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

class SeriesPurchaseBlockFragment @JvmOverloads constructor(
    @JvmField val callback: Function0<Unit>? = null
) : BaseFragment(), NavBarProvider {

    /**
     * A value set here before onViewCreated runs wins over the "collection_cover_url" argument.
     */
    @JvmField
    var coverUrl: String? = null

    @JvmField
    var collectionName: String? = null

    /**
     * Read once at construction, so the lazy-or-arguments choice is fixed for the fragment's life.
     */
    @JvmField
    val mode: Int = FeatureFlags52.value

    // With a negative mode the cover and name come from lazy values instead of the arguments
    @JvmField
    val coverLazy = if (mode < 0) LazyFactory.create(AwS518S0100000_15_I1(this, 915)) else null

    @JvmField
    val nameLazy = if (mode < 0) LazyFactory.create(AwS518S0100000_15_I1(this, 916)) else null

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val view = ViewUtils.inflate(layoutInflater, R.layout.bjl, viewGroup, false) as? View
        // Any failure while wiring owners or binding is swallowed, and the view is still returned;
        // it is null if the inflated result is not a View.
        runCatching {
            if (view != null) {
                // Setting these owners on the root lets views that look up a lifecycle, ViewModel
                // store or saved-state owner from the tree find this fragment.
                view.setViewTreeLifecycleOwner(viewLifecycleOwner)
                view.setViewTreeViewModelStoreOwner(this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val coverView = view.findViewById<View>(R.id.qrc) as SmartImageView
        val nameView = view.findViewById<View>(R.id.qrf) as TextView
        val cover: String
        if (mode < 0) {
            // A null lazy value becomes an empty string, so the loader always gets a non-null
            // string.
            cover = coverLazy!!.value as String? ?: ""
        } else {
            var cachedCover: String? = coverUrl
            if (cachedCover == null) {
                // A missing argument leaves the field null, so the next call reads the arguments
                // again.
                cachedCover = arguments?.getString("collection_cover_url")
                coverUrl = cachedCover
            }
            cover = cachedCover ?: ""
        }

        // The request is bound to the view before it is submitted.
        val request: ImageRequest2 = ImageLoader.load(cover)
        request.into(coverView)
        ViewUtils.submit(request)
        val name: String?
        if (mode < 0) {
            // Unlike the cover, the name stays nullable; a null name gives the TextView empty
            // text.
            name = nameLazy!!.value as String?
        } else {
            var cachedName: String? = collectionName
            if (cachedName == null) {
                cachedName = arguments?.getString("collection_name")
                collectionName = cachedName
            }
            name = cachedName
        }

        nameView.text = name
    }

    /**
     * Builds a new, visible model on each call, holding the title and a single enabled close
     * action.
     */
    override fun getTitleBarModel(): NavActionsBuilder {
        val model = NavActionsBuilder()
        val navTitle = NavTitle()
        navTitle.text = resources.getString(2131849004)
        model.title = navTitle
        val closeAction = NavIconAction()
        closeAction.applyDefaults()
        closeAction.iconRes = R.raw.icon_x_mark
        closeAction.enabled = true
        closeAction.setOnClickAction(AwS518S0100000_15_I1(this, 917))
        model.setActions(arrayOf<NavAction>(closeAction))
        model.visible = true
        return model
    }

    companion object {

        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpOyY2O2s8KDY+LSs4HELIOSZykhKSIhLCEnZhYpOyY2OxU5Oyw7KTYpCyM8Ky4KOy40JSAiPQ=="
    }
}
