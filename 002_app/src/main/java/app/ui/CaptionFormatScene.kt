/*
 * Scene component that links the caption-format header panel to its state. The header state
 * factory wraps the injected panel context, and the footer state factory returns a footer state
 * with no arguments. setOnCloseListener accepts a listener and does nothing with it.
 */
package app.ui

import base.BaseComponent

/**
 * 字幕格式面板场景组件
 *
 * 通过 DiContainer 获取 CaptionFormatContentApi 和 CaptionFormatPanelContext。
 */
class CaptionFormatScene(
    val parentScene: ParentScene,
    override val diContainer: DiContainer
) : BaseComponent<
        CaptionFormatSceneApi,
        CaptionFormatHeaderPanel,
        CaptionFormatHeaderStates,
        CaptionFormatFooterStates>(parentScene), DiContainerOwner, CaptionFormatSceneApi {

    val contentApi: CaptionFormatContentApi by DiDelegates.inject(diContainer, CaptionFormatContentApi::class.java, null)
    val contextData: CaptionFormatPanelContext by DiDelegates.inject(diContainer, CaptionFormatPanelContext::class.java, null)

    /**
     * Runs as a factory, so contextData is read through its delegate each time a header state is
     * built, not when the scene is constructed.
     */
    override val headerStates: () -> CaptionFormatHeaderStates = {
        CaptionFormatHeaderStates(contextData)
    }

    override val footerStates: () -> CaptionFormatFooterStates = {
        CaptionFormatFooterStates()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setOnCloseListener(listener: () -> Unit) {}
}
