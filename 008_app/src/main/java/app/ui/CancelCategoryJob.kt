/*
 * Emits null on the makeup view model's categoryEvents and changes nothing else.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel

class CancelCategoryJob(private val model: MakeupViewModel) {
    suspend operator fun invoke() {
        model.categoryEvents.emit(null)
    }
}
