/*
 * Restores the view model's search state when returning from the behaviour fragment, taking the
 * selected panel and scroll offset out of the shared Ref holders and writing one state to both
 * search flows.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.vm.AnimationViewModel
import kotlin.jvm.internal.Ref

/**
 * Inner suspend function from AnimationViewModel$e3f4.onBehaviourFragmentBack$2.
 */
suspend fun behaviourFragmentBackCoroutine(
    self: AnimationViewModel,
    selectedPanel: Ref.ObjectRef<String>,
    scrollTop: Ref.IntRef
) {
    TraceLogger.begin("AnimationViewModel@e3f4.onBehaviourFragmentBack\$2")
    // copy keeps every other field of the current search state; only these five are replaced.
    val newState = self.searchState.value.copy(
        selectedPanel = selectedPanel.element,
        scrollTop = scrollTop.element,
        lastFragment = 2,
        scrollTopRecover = true,
        lastPage = 100,
    )
    self.searchState.value = newState
    // The same object goes to both flows, so they hold equal values afterwards.
    self.searchResetState.value = newState
    TraceLogger.end("AnimationViewModel@e3f4.onBehaviourFragmentBack\$2")
}
