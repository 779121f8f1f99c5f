/*
 * Responds to a done-button state: when the holder's value is true, it gets the assem's
 * done-button view model and starts its upload timeout. The view model is created and cached on
 * first use; any other value does nothing.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.operations.save.DecorationDoneButtonAssem

import kotlin.jvm.internal.Lambda

class DoneButtonClickHandler internal constructor(val doneButtonAssem: DecorationDoneButtonAssem) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(viewModelScope: Any?, state: Any?) {
        if ((state as ValueHolder<*>).value == true) {
            val spec = doneButtonAssem
            // 懒加载并缓存 ViewModel（双重检查加锁）
            val vm = spec.let { spec ->
                val v1 = spec.doneButtonViewModel
                // bindResourceDownloadRelations runs only if the field is still null inside the
                // lock, and its result is cached before it is used.
                v1 ?: synchronized(spec) {
                    val v2 = spec.doneButtonViewModel
                    if (v2 == null) {
                        spec.bindResourceDownloadRelations().also {
                            spec.doneButtonViewModel = it
                        }
                    } else {
                        v2
                    }
                }
            }
            vm.startUploadTimeOut()
        }
    }
}
