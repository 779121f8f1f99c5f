/*
 * Drives a series library page in a fragment with new-style center hierarchy data and a single
 * vertical list container. Performance events are recorded under the SERIES_CENTER page type.
 * onCreate stores the hierarchy data in the fragment's data scope, keyed by its class and
 * "source_default_key", before registering the container. onViewCreated adds a back action that
 * finishes the activity and sets a fixed title.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor
import java.util.UUID
import online.lihon.tiktok.R

class SeriesLibraryPageDelegate(val fragment: Fragment) : BindableLifecycle {
	
	/**
	 * Unlike SeriesCenterPageDelegate, this id is not written to SessionIdCache.
	 */
	val sessionId: String = UUID.randomUUID().toString()
	
	val hierarchyData: LazyValue<MiniDramaCenterNewStyleHierarchyData> = LazyFactory.create {
		MiniDramaCenterNewStyleHierarchyData(sessionId = sessionId)
	}
	
	override fun onReleased() {
		SeriesPageCallbacks.dispatch()
	}
	
	override fun onCreate() {
		MiniDramaPagePerformanceMonitor.PagePerformanceEvent.start(MiniDramaPagePerformanceMonitor.createEvent(PageType.SERIES_CENTER))
		// getValue() creates the hierarchy data here with the session id made at construction.
		ListHierarchyDataStore.putData(
			DataScopes.of(fragment, null),
			hierarchyData.getValue(),
			MiniDramaCenterNewStyleHierarchyData::class.java,
			"source_default_key",
		)
		fragment.setupAssembly { res ->
			AssemblyBuilder.with {
				container(DramaVerticalListBlockHierarchy::class) {
					channel(DramaVerticalListBlockChannel())
					binder(DramaVerticalListBlockBinder())
				}
			}.build(res)
		}
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
		MiniDramaPagePerformanceMonitor.inflateEvent(PageType.SERIES_CENTER).record()
		return inflater.inflate(R.layout.fap, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// All nav bar setup is skipped if the layout has no view with this id.
		view.findViewById<TuxNavBar>(R.id.p4i)?.let { tuxNavBar ->
			tuxNavBar.addStartAction(
				NavBarIconConfig().apply {
					applyDefaults()
					iconRes = R.raw.icon_chevron_left_ltr
					autoMirror = true
					setOnClick {
						fragment.activity?.finish()
					}
				},
			)
			tuxNavBar.showDivider(false)
			tuxNavBar.setTitle(NavBarItemModel().apply { text = view.resources.getString(2131840581) })
		}
	}
	
	override fun onDestroy() {
	}
	
}
