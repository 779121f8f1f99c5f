package com.ss.android.ugc.aweme.social.sticker.api

import android.content.Context
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData
import kotlin.jvm.internal.AwS573S0100000_39_I1

/**
 * Social sticker 图片编辑导航器
 */
interface ISocialStickerImageEditNavigator {

    /**
     * 打开图片编辑页面
     *
     * @param context context
     * @param imageData 图片数据
     * @param callback 编辑结果回调
     */
    fun openImageEdit(
        context: Context,
        imageData: StorySocialEventPrepareData,
        callback: AwS573S0100000_39_I1
    )
}
