/*
 * Starts initDataRepeatCollector each time the fragment reaches CREATED and cancels it when the
 * fragment drops below that. Because repeatOnLifecycle suspends until the lifecycle is destroyed,
 * the trace end runs only then.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.fragment.secondobj.BaseCreatorSecondObjectFragment

suspend fun initDataLifecycleCollector(fragment: BaseCreatorSecondObjectFragment) {
    TraceLogger.begin("BaseCreatorSecondObjectFragment@25bf.initData\$3")
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        initDataRepeatCollector(fragment)
    }
    TraceLogger.end("BaseCreatorSecondObjectFragment@25bf.initData\$3")
}
