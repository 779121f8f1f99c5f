/*
 * View state for OCR verification; both loading flags default to false and every other field to
 * null.
 */
package app.ui

data class OCRVerifyViewState(
    val guideLoading:Boolean? = false,
    val ocrCode: Int? = null,
    val detailCode: Int? = null,
    val scannedShowLoading:Boolean? = false,
    val verifyResultData: OcrVerifyResult? = null,
    val errorMessage: String? = null
): ViewModelState
