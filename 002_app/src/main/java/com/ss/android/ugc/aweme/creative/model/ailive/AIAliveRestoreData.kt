package com.ss.android.ugc.aweme.creative.model.ailive

import android.os.Parcelable
import X._02u2
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import kotlinx.parcelize.Parcelize

/**
 * ai 活图还原需要保存的数据
 */
@Parcelize
data class AIAliveRestoreData(

    /**
     * 生成的ailive还原需要保存的livephoto数据
     */
    @_02u2("live_photo_model")
    var livePhotoModel: LivePhotoModel? = null,

    /**
     * 生成的ailive还原需要保存的 record data
     */
    @_02u2("record_data")
    var recordData: MultiEditVideoStatusRecordData? = null
) : Parcelable
