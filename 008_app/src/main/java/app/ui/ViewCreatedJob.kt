/*
 * After view creation, enters edit mode on the shared editor session, marks the session ready,
 * then loads the repository resources.
 */
package app.ui

import android.os.Bundle

class ViewCreatedJob(private val savedInstanceState: Bundle?) {
    suspend operator fun invoke() {
        if (this.savedInstanceState == null) {
            val session = EditorSessionHolder.get() as EffectRepository11
            session.enterEditMode(UpdateType.ENTER_EDIT_MODE)
        } else {
            // Only a restored view, one with non-null saved state, calls delay(10) before entering
            // edit mode.
            RenderEngineHolder.get().delay(10)
            val session = EditorSessionHolder.get() as EffectRepository11
            session.enterEditMode(UpdateType.ENTER_EDIT_MODE)
        }
        val eff = (EditorSessionHolder.get() as EffectRepository11)
        eff.setReady(true)
        RepositoryProvider.get().loadResources()
    }
}
