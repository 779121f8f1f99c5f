/*
 * Hosts the series center page as a Spark hybrid view inside a full-size FrameLayout, recording
 * performance events under SERIES_CENTER on create and inflate. onViewCreated builds extras from
 * tracking data and app-specific Spark params, attaches a new page view and loads it. onDestroy
 * detaches and releases that view. The view is kept in pageView so it can be released there.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.appdiff.ISeriesCenterConfigAppDiffProtocol
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor
import org.json.JSONObject

class SparkSeriesCenterDelegate(fragment: Fragment) : BindableLifecycle {

    companion object {
        @JvmField
        val pageType = PageType.SERIES_CENTER
    }
	var pageView: HybridPageView? = null
	
	// Only kept when the page was opened from the paid series detail page
	val previousPage = (fragment.arguments?.getString("enter_from")
		?: fragment.activity?.intent?.let {
			// getStringExtra can throw on a malformed intent extra, so any exception becomes an
			// empty string instead of a crash.
			try {
				it.getStringExtra("enter_from") ?: ""
			} catch (e: Exception) {
				""
			}
		}
		?: "").let {
			if (it == "paid_series_detail_page") it else ""
		}
	
	override fun onCreate() {
		MiniDramaPagePerformanceMonitor.PagePerformanceEvent.start(MiniDramaPagePerformanceMonitor.createEvent(pageType))
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
		MiniDramaPagePerformanceMonitor.inflateEvent(pageType).record()
		return FrameLayout(inflater.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		if (view is FrameLayout) {
			val container = view
			val context = container.context
			val extra = mutableMapOf<String, Any?>(
				"tracking_data" to JSONObject().apply {
					put("previous_page", previousPage)
				},
			)
			// These params are added after tracking_data, so a param with the key tracking_data
			// replaces it.
			extra.putAll(ISeriesCenterConfigAppDiffProtocol.getInstance().sparkParams())
			val sparkContext = SparkContext()
			sparkContext.setScheme("aweme://roma_redirect/?spark_page=short_drama_library_home")
			for ((key, value) in extra) {
				sparkContext.addExtra(value, key)
			}
			val v = SparkLauncher(context, sparkContext).createView(false)
			(v.parent as? ViewGroup)?.removeView(v)
			// Clearing first leaves only the new page view if onViewCreated runs again on the same
			// container.
			container.removeAllViews()
			container.addView(v, ViewGroup.LayoutParams(-1, -1))
			v.loadPage()
			pageView = v
		}
	}
	
	override fun onDestroy() {
		pageView?.let {
			(it.parent as? ViewGroup)?.removeView(it)
			it.release(true)
		}
		// Cleared even when pageView was already null, so a second onDestroy does nothing.
		pageView = null
	}
	
	override fun onReleased() {
		SeriesPageCallbacks.dispatch()
	}
}
