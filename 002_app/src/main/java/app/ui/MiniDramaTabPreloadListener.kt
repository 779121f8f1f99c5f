/*
 * Watches the drama tab prediction feature of producer ttm_drama and drives a
 * MiniDramaTabPreloadTask from it. Change type 1 goes straight to the task, and every type other
 * than 1 or 2 is ignored. Type 2 reads the boolean prediction, unregisters the task's listener,
 * and then either starts preload or records a failed check. The task's atomic flags let a
 * prediction act at most once.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaTabPreloadTask
import java.util.Collections

class MiniDramaTabPreloadListener(val task: MiniDramaTabPreloadTask) : FeatureListener {

    /**
     * Watches one feature, ttls_drama_tab_prediction_result, under producer ttm_drama;
     * onFeatureChanged checks for the same pair.
     */
    override fun getWatchedFeatures(): Map<String, List<String>> {
        val list = Collections.singletonList("ttls_drama_tab_prediction_result")
        return MapUtils.mapOf(Pair("ttm_drama", list))
    }

    override fun onFeatureChanged(changeType: Int, producerName: String, feature: String) {
        if (producerName == "ttm_drama" && feature == "ttls_drama_tab_prediction_result") {
            if (changeType == 1) {
                task.onFeatureChangeTypeOne()
                return
            }
            if (changeType != 2) {
                return
            }
            val task2 = task
            // With no producer or a null feature value, predictionHandled stays false, so a later
            // type 2 change can still act.
            val producer = AppContextProvider2.getFeatureServiceManager().getProducer("ttm_drama", 2)
            if (producer != null) {
                val booleanFeature = producer.getBooleanFeature(
                    "ttls_drama_tab_prediction_result", null, "ttm_drama_ttls_drama_tab_prediction_result", null
                )
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("prediction result=").append(booleanFeature))
                if (booleanFeature != null) {
                    val bool: Boolean = booleanFeature
                    // 预测结果只处理一次
                    if (task2.predictionHandled.compareAndSet(false, true)) {
                        // Removal has its own flag, and featureListener is cleared only when it
                        // was set.
                        if (task2.listenerRemoved.compareAndSet(false, true)) {
                            val listener = task2.featureListener
                            if (listener != null) {
                                AppContextProvider2.getFeatureServiceManager().removeGlobalFeatureChangeListener(listener)
                                task2.featureListener = null
                            }
                        }
                        // True reports CAI_CHECK_SUCCESS, updates the status and then starts
                        // preload; false reports CAI_CHECK_FAIL with code -1 and does not preload.
                        if (bool) {
                            val preloadStatus = PreloadStatus.CAI_CHECK_SUCCESS
                            task2.reportStatus(preloadStatus, null, null)
                            task2.updateStatus(preloadStatus)
                            task2.startPreload()
                        } else {
                            val preloadStatus2 = PreloadStatus.CAI_CHECK_FAIL
                            task2.reportStatus(preloadStatus2, "-1", null)
                            task2.updateStatus(preloadStatus2)
                        }
                    }
                }
            }
        }
    }
}
