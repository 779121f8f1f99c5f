/*
 * Renders through the editor session, which is cast to EffectRepository11 and called with false.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2

suspend fun TTLiquefyViewModelV2.doneCoroutine() {
    val holder = EditorSessionHolder.get()
    val editor = holder as EffectRepository11
    editor.render(false)
}
