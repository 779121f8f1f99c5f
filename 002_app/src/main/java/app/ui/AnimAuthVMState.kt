package app.ui

import java.io.InputStream

/**
 * 授权动画 ViewModel 的状态。
 */
data class AnimAuthVMState(
    /**
     * 触发展示授权弹窗的事件。
     */
    val showAuthPopupEvent: ValueHolder5<ShareChannel2>? = null,
    /**
     * Lottie 动画资源（输入流及对应字符串）的加载状态。
     */
    val lottieState: LoadState<Pair<InputStream, String>>? = null,
    /**
     * 授权流程是否已结束。
     */
    val isAuthFlowEnd: Boolean = false
) : ViewState
