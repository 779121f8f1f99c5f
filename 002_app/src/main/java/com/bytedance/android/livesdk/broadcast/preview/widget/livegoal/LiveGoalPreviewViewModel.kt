package com.bytedance.android.livesdk.broadcast.preview.widget.livegoal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.DisposableBag
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import kotlin.jvm.internal.AFwS138S0000000_17_I1

class LiveGoalPreviewViewModel : ViewModel() {
    @JvmField
    var disposables: DisposableBag? = null

    @JvmField
    val initMode: Int = FeatureFlags52.mode

    // A negative mode selects the lazily created bag instead of the directly held one.
    @JvmField
    val lazyDisposables: LazyValue<*>? =
        if (initMode < 0) LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(82)) else null

    init {
        MutableLiveData<Any>()
    }

    override fun onCleared() {
        super.onCleared()
        val value: DisposableBag
        if (initMode < 0) {
            value = lazyDisposables!!.getValue() as DisposableBag
        } else {
            var current = disposables
            if (current == null) {
                current = DisposableBag()
                disposables = current
            }
            value = current
        }
        value.dispose()
    }
}
