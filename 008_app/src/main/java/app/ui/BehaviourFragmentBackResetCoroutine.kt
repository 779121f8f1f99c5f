/*
 * Clears both search flows on the view model by giving each a fresh AnimationSearchState(0),
 * between trace markers.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.vm.AnimationViewModel

/**
 * Inner suspend function from AnimationViewModel$e3f4.onBehaviourFragmentBack$3.
 * Resets search state to default.
 */
suspend fun behaviourFragmentBackResetCoroutine(self: AnimationViewModel) {
    TraceLogger.begin("AnimationViewModel@e3f4.onBehaviourFragmentBack\$3")
    self.searchState.value = AnimationSearchState(0)
    // This is a separate instance, not the one assigned to searchState just above.
    self.searchResetState.value = AnimationSearchState(0)
    TraceLogger.end("AnimationViewModel@e3f4.onBehaviourFragmentBack\$3")
}
