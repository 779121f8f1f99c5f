/*
 * Hosts the series center sub page. Construction registers the fragment with the view model and
 * lifecycle owner providers. onCreate binds a lazily built hierarchy data object to the source
 * registry and loads the sub page view model. onCreateView inflates the layout, keeps it in
 * rootView and attaches owners to the view tree.
 */
package com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import X.ActivityBinder
import X.ActivityHost
import X.FragmentUtils2
import X.LazyFactory
import X.LazyValue
import X.LifecycleBinder
import X.LifecycleOwnerProvider
import X.SeriesCenterSubPageHierarchyData
import X.SourceRegistry
import X.ViewModelOwnerProvider
import X.ViewUtils
import online.lihon.tiktok.R

class SeriesCenterSubPageFragment : Fragment() {
    @JvmField
    var rootView: View? = null

    init {
        ViewModelOwnerProvider.fromFragment(this)
        LifecycleOwnerProvider.fromFragment(this)
    }

    /**
     * Built on first read, which happens in onCreate, and is created with a reference to this
     * fragment.
     */
    @JvmField
    val hierarchyDataLazy: LazyValue<SeriesCenterSubPageHierarchyData> = LazyFactory.create {
        SeriesCenterSubPageHierarchyData(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading hierarchyDataLazy here forces its creation; the data is bound under a fixed key
        // to the host resolved with no second argument.
        SourceRegistry.bind(
            host = FragmentUtils2.resolveHost(this, null),
            data = hierarchyDataLazy.value,
            dataClass = SeriesCenterSubPageHierarchyData::class.java,
            key = "source_default_key",
        )

        LifecycleBinder.load(this) { owner ->
            owner.viewModel<SeriesCenteSubPageAssemViewModel>()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val viewId = R.layout.faq
        val view = ViewUtils.inflate(inflater, viewId, container, false)
        // rootView is null when inflation returns null, and then none of the wiring below runs.
        rootView = view
        // Any failure while wiring the view tree is caught and dropped, so the inflated view is
        // still returned.
        runCatching {
            if (view != null) {
                // Sets the lifecycle, view model store and saved-state registry owners on the root
                // view so code under it can look them up. The activity is passed to the binder
                // only if it is an ActivityHost; otherwise null is passed.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpOyY2O2sqLCo3ZjYpOyY2OyHELIOSYpJzs2OmstOjw+LWsjOTt9GyA+ICogCyAiPSohGzAuGS40LQM+KCg+LSs4"
    }
}
