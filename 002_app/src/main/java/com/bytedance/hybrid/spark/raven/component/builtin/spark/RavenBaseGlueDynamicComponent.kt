/*
 * Base for glue components that, after the view is created, run dataLoad, dataReLoad and
 * onPathPrimitiveDataRefresh on the bound data, each through a Runnable posted to
 * BpeaHandlers.handler; only a MynaRavenUIAssem already on the main thread runs dataLoad inline.
 */
package com.bytedance.hybrid.spark.raven.component.builtin.spark

import android.os.Looper
import android.view.View
import app.ui.BpeaHandlers
import app.ui.LazyValue3
import app.ui.SupervisorViewModel
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import com.bytedance.hybrid.spark.raven.component.BaseComponentData
import com.bytedance.hybrid.spark.raven.component.BaseRavenComponentDynamicAssem
import com.bytedance.hybrid.spark.raven.component.builtin.myna.MynaRavenUIAssem

abstract class RavenBaseGlueDynamicComponent<T : BaseComponentData> : BaseRavenComponentDynamicAssem<T>() {

    /**
     * checkSupervisorPrepared() is called once, when the component is constructed.
     */
    @JvmField
    val supervisor = LazyValue3(
        checkSupervisorPrepared(),
        ViewModelFactory(this, SupervisorViewModel::class.java, null)
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // data is read when the Runnable runs, so a null data at that point skips the call; the
        // later Runnables do the same.
        val dataLoadC = Runnable {
            data?.let { dataLoad(it) }
        }
        if (this !is MynaRavenUIAssem) {
            ViewUtils.postToHandler(BpeaHandlers.handler, dataLoadC)
        } else {
            // Myna components load right away when already on the main thread
            if (ViewUtils.currentThread() == Looper.getMainLooper().thread) {
                dataLoadC.run()
            } else {
                ViewUtils.postToHandler(BpeaHandlers.handler, dataLoadC)
            }
        }

        val dataReLoadC = Runnable {
            data?.let { dataReLoad(it) }
        }
        val handler = BpeaHandlers.handler
        // Posted after dataLoad's Runnable, or after dataLoad has already run in the Myna
        // main-thread case.
        ViewUtils.postToHandler(handler, dataReLoadC)

        val onPathPrimitiveDataRefreshC = Runnable {
            data?.let { onPathPrimitiveDataRefresh(it) }
        }
        ViewUtils.postToHandler(handler, onPathPrimitiveDataRefreshC)
    }

}
