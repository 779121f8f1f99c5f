package com.bytedance.pipo.checkout.element.component.business.address

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel

/** A view model over levels in a line, each holding its own data; one level is selected. */
abstract class LinearStateViewModel<K, V> : ViewModel() {
    abstract fun getLevels(): List<K>

    abstract fun getSelectedLevel(): MutableState<K>

    abstract fun getDistrictsByLevel(): Map<K, V>

    /** Puts [data] under the selected level. */
    @Suppress("UNCHECKED_CAST")
    fun setCurrentData(data: V) {
        (getDistrictsByLevel() as MutableMap<K, V>)[getSelectedLevel().value] = data
    }
}
