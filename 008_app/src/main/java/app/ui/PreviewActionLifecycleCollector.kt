/*
 * Collects flow into a BehaviourActionCollector for the fragment while owner is at least in state;
 * repeatOnLifecycle cancels collection below that state and restarts it on return.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.bytedance.effectcreatormobile.behaviour.view.preview.BehaviourPreviewFragment

internal suspend fun PreviewActionLifecycleCollector(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow2<*>,
    fragment: BehaviourPreviewFragment,
) {
    owner.repeatOnLifecycle(
        state,
    ) { flow.collect(BehaviourActionCollector(this, fragment)) }
}
