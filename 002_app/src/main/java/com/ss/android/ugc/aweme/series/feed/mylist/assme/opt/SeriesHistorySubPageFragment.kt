/*
 * Hosts a single SeriesHistorySubPageAssem in a fragment. onCreate registers a SubPageArgs
 * instance as a hierarchy source under "source_default_key" and then installs the assem.
 * onCreateView inflates the layout and attaches this fragment as the view tree's lifecycle,
 * ViewModelStore and saved state owners. It also binds the host activity through ActivityBinder.
 */
package com.ss.android.ugc.aweme.series.feed.mylist.assme.opt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import X.ActivityBinder
import X.ActivityHost
import X.AssemHierarchy
import X.AssemInstaller
import X.AssemLifecycles
import X.AssemOwners
import X.SourceRegistry
import X.SubPageArgs
import X.ViewUtils
import java.util.UUID
import online.lihon.tiktok.R

class SeriesHistorySubPageFragment : Fragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpOyY2O2sqLCo3Zig1JSYgHELIOSPGstOjw+LWsjOTt9GyA+ICogACw/PSAhMRY5Kx8yLyAKOy40JSAiPQ=="
    }

    var rootView: View? = null

    val uuid: String = UUID.randomUUID().toString()

    init {
        AssemOwners.viewModelStoreOwner(this)
        AssemLifecycles.owner(this)
    }

    /**
     * Being lazy, the same SubPageArgs instance is returned every time within one fragment.
     */
    val sharedSubPageArgs: SubPageArgs by lazy { SubPageArgs() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registration happens before the assem is installed, so the source exists by the time the
        // assem is added.
        SourceRegistry.register(
            AssemHierarchy.of(this, null),
            sharedSubPageArgs,
            SubPageArgs::class.java,
            "source_default_key"
        )
        AssemInstaller.install(this) { assembler ->
            assembler.add(SeriesHistorySubPageAssem())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.far, group, false)
        rootView = view
        // runCatching swallows any failure while wiring owners, so the inflated view is still
        // returned even if binding fails.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val hostActivity: FragmentActivity? = activity
                // If the activity does not implement ActivityHost, the safe cast passes null to
                // bind.
                ActivityBinder.bind(hostActivity as? ActivityHost)
            }
        }
        return view
    }
}
