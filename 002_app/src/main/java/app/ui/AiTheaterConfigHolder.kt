package app.ui

/**
 * AI Theater 的云草稿配置。
 */
object AiTheaterConfigHolder {
    /**
     * Theater 云草稿预览配置
     */
    @JvmField
    val cloudDraftPreviewConfig = CloudDraftPreviewConfig(
        aiBiz = BusinessType.AI_THEATER,
        onShow = AiTheaterRouterHelper::showCloudDraftPreview,
        onStart = AiTheaterRouterHelper::startOnlyCreation,
        createPostFailureText = AiTheaterRouterHelper::createPostFailureText,
        draftDeletedText = AiTheaterRouterHelper::draftDeleteToastText,
        defaultEntranceInfoProvider = AiTheaterRouterHelper::defaultRouterInfo,
        onClickAICreate = AiTheaterRouterHelper::onClickAICreate,
        promptTextInCloudDraftPage = AiTheaterLifecycleCallback::getPromptTextInCloudDraftPage,
        shouldShowCastButton = AiCastRouterHelper::shouldShowCastBtnInCloudDraftPage
    )
}
