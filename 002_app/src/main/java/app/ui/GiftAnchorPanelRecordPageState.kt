package app.ui

/**
 * 礼物面板记录页状态
 */
data class GiftAnchorPanelRecordPageState(
    val initFetchingData: LoadState<Int>,
    val recordData: ListAction,
    val notificationData: NotificationData,
    val showTotalDiamonds: Boolean,
) : ViewState
