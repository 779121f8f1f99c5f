/*
 * Collects the follow-face toast flow through FlowAdapter with a LiquefyToggleCollector for this
 * view model.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2

suspend fun TTLiquefyViewModelV2.followFaceToastCoroutine() {
    FlowAdapter(this.followFaceToastFlow).collect(LiquefyToggleCollector(this))
}
