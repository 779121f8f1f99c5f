/*
 * Suspends while the auto change model flow is collected by AutoChangeModelCollector.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2

suspend fun TTLiquefyViewModelV2.autoChangeModelTaskCoroutine() {
    this.autoChangeModelFlow.collect(AutoChangeModelCollector)
}
