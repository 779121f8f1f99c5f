package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.FaceBoundStruct

/**
 * 人脸检测结果，携带 errorCode 和耗时
 */
data class FaceDetectResult(
    val faceBound: FaceBoundStruct?,
    val errorCode: Int,
    val cost: Long = 0L,
)
