/*
 * Reads the info string of the current effect from the editor context and, only when both the info
 * and its string are non-null, runs previewSuspend with it on the IO dispatcher.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleInfoAfterLoadSuspend(fragment: TTNewCreatorFragment) {
    CKEffectEditorContext.getEffectInfo()?.let {
        it.getInfoString()?.let {
            withContext(Dispatchers.IO) { previewSuspend(fragment, it) }
        }
    }
}
