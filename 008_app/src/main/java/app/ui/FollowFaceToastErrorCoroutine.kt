/*
 * Collects the follow-face toast error flow through FlowAdapter with a LiquefyStateCollector for
 * this view model.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2

suspend fun TTLiquefyViewModelV2.followFaceToastErrorCoroutine() {
    FlowAdapter(this.followFaceToastErrorFlow).collect(LiquefyStateCollector(this))
}
