/*
 * Adds an effect to the current editor session and returns the new item's object id, or -1 when
 * there is no session or the add gives no effect.
 */
package app.ui

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.ss.android.ugc.effectmanager.effect.model.Effect

internal suspend fun fusionFeatureIdCoroutine(effect: Effect): Long {
    val editor = CKEffectEditorContext.currentSession()
    if (editor == null) {
        return -1
    }
    val request = EffectItem12(effect, EffectErrorInfo(0, null, null, "custom", 7), 2)
    val result = editor.addItem(request)
    return result?.effect?.objectId() ?: -1
}
