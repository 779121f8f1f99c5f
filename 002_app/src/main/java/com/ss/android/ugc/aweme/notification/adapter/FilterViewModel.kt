/*
 * Holds the selected notice group and the last clicked filter item as LiveData shared by the
 * filter cells. When the mode setting is negative, both come from lazies built in init; otherwise
 * they live in the nullable fields and are filled on first use.
 */
package com.ss.android.ugc.aweme.notification.adapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.FilterModeSetting
import app.ui.NoticeGroup
import com.ss.android.ugc.aweme.notice.repo.list.bean.GroupFilterStruct

class FilterViewModel : ViewModel() {

    val mode = FilterModeSetting.VALUE
    val lazyFilterData: Lazy<MutableLiveData<Int>>?
    val lazyGroupData: Lazy<MutableLiveData<GroupFilterStruct>>?
    var filterLiveData: MutableLiveData<Int>? = null
    var itemLiveData: MutableLiveData<GroupFilterStruct>? = null

    init {
        lazyFilterData = if (mode < 0) lazy { MutableLiveData<Int>() } else null
        lazyGroupData = if (mode < 0) lazy { MutableLiveData<GroupFilterStruct>() } else null
    }

    // 推荐使用这个方法进行外部与 ViewModel 链接，而不是直接使用变量
    fun getFilterGroupLiveData(): MutableLiveData<Int> =
        if (mode < 0) {
            lazyFilterData!!.value
        } else {
            // For non-negative mode, the first call seeds the selection with
            // NoticeGroup.DEFAULT_GROUP, and later calls reuse filterLiveData.
            filterLiveData ?: MutableLiveData<Int>().also {
                filterLiveData = it
                it.value = NoticeGroup.DEFAULT_GROUP
            }
        }

}
