package app.ui

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.libra.PdpBodyResourcePreloadOptConfig
import java.lang.ref.WeakReference
import java.util.Collections
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import online.lihon.tiktok.R

/**
 * PDP 页体布局预加载：按配置选择首屏布局列表，同一 Activity 在最小间隔内不重复预加载。
 */
object PdpResourcePreloader {
	val viewInflaterLazy = lazyValue(AFwS137S0000000_16_I1.`get$arr$`(564))

	val minIntervalLazy = lazyValue(AFwS137S0000000_16_I1.`get$arr$`(565))

	val newFirstScreenLazy = lazyValue(AFwS137S0000000_16_I1.`get$arr$`(566))

	fun inflate2(context: Context, layoutRes: Int, parent: ViewGroup?, attachToRoot: Boolean): View? {
		return (viewInflaterLazy.value as ModuleDispatcher).inflate(context, layoutRes, parent, attachToRoot)
	}

	var lastPreloadTime: Long = 0L

	var lastActivityRef: WeakReference<Activity>? = null

	val firstScreenLayouts: List<BillPageState> = ListFactory.listOfMany(
		BillPageStateFactory.createPageState(R.layout.asl, 1),
		BillPageStateFactory.createPageState(R.layout.asm, 1),
		BillPageStateFactory.createPageState(R.layout.b43, 1),
		BillPageStateFactory.createPageState(R.layout.b44, 1),
		BillPageStateFactory.createPageState(R.layout.asq, 1),
		BillPageStateFactory.createPageState(R.layout.b46, 1),
		BillPageStateFactory.createPageState(R.layout.alr, 1),
		BillPageStateFactory.createPageState(R.layout.ash, 1),
		BillPageStateFactory.createPageState(R.layout.asv, 1),
		BillPageStateFactory.createPageState(R.layout.asr, 2),
		BillPageStateFactory.createPageState(R.layout.ass, 3),
		BillPageStateFactory.createPageState(R.layout.au0, 1),
		BillPageStateFactory.createPageState(R.layout.auz, 1),
		BillPageStateFactory.createPageState(R.layout.as7, 2),
		BillPageStateFactory.createPageState(R.layout.b4d, 1),
		BillPageStateFactory.createPageState(R.layout.b4n, 1),
		BillPageStateFactory.createPageState(R.layout.b0m, 1),
		BillPageStateFactory.createPageState(R.layout.azx, 5),
		BillPageStateFactory.createPageState(R.layout.azu, 10),
		BillPageStateFactory.createPageState(R.layout.bpx, 2),
		BillPageStateFactory.createPageState(R.layout.auf, 1),
		BillPageStateFactory.createPageState(R.layout.av5, 1),
		BillPageStateFactory.createPageState(R.layout.av2, 1),
		BillPageStateFactory.createPageState(R.layout.aub, 1),
		BillPageStateFactory.createPageState(R.layout.b4m, 1),
		BillPageStateFactory.createPageState(R.layout.asf, 1),
		BillPageStateFactory.createPageState(R.layout.aun, 1),
		BillPageStateFactory.createPageState(R.layout.ase, 2),
		BillPageStateFactory.createPageState(R.layout.b0_, 1),
		BillPageStateFactory.createPageState(R.layout.b0d, 1),
		BillPageStateFactory.createPageState(R.layout.b0c, 5),
		BillPageStateFactory.createPageState(R.layout.b08, 1),
		BillPageStateFactory.createPageState(R.layout.b09, 1),
		BillPageStateFactory.createPageState(R.layout.b0a, 2),
		BillPageStateFactory.createPageState(R.layout.b48, 1),
	)

	fun preload(activity: Activity, force: Boolean) {
		val now = SystemClock.elapsedRealtime()
		// Skip if it is the same activity and still within the minimum interval
		if (!force && activity == lastActivityRef?.get() && now - lastPreloadTime < (minIntervalLazy.value as Number).toLong()) {
			return
		}
		lastActivityRef = WeakReference(activity)
		SystemClock.elapsedRealtime()

		val layouts = if ((PdpPreloadConfigHolder.configLazy.value as PdpBodyResourcePreloadOptConfig).useNewFirstScreenList) {
			newFirstScreenLazy.value as List<*>
		} else {
			firstScreenLayouts
		}

		val inflater = viewInflaterLazy.value as ModuleDispatcher
		inflater.preload(activity, layouts, null)
		lastPreloadTime = SystemClock.elapsedRealtime()
	}

	fun preloadSingleLayout(activity: Activity) {
		SystemClock.elapsedRealtime()
		(viewInflaterLazy.value as ModuleDispatcher).preload(
			activity,
			Collections.singletonList(BillPageStateFactory.createPageState(R.layout.arx, 1)),
			null
		)
	}
}
