/*
 * Holds the bottom input box state and exposes read-only views of it: images, the selected image,
 * loading and edit mode. Setters compare against the current state and skip writes that would
 * change nothing. Several of them then call refreshState, which hands the current state to
 * clickLambda. For setDraftSubtitle the order matters: the state is written first, then the lambda
 * runs, then draftText is copied from state.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.vm

import X.BottomInputState
import X.CardNavigator
import X.ImageEditFlags
import X.InputMode3
import X.SkillMode
import android.text.TextUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage

class BottomInputViewModel : AssemViewModel<BottomInputState>() {

    /**
     * Set only by setDraftSubtitle, from the state's draftSubtitle after the lambda has run.
     */
    @JvmField
    var draftText: String? = null

    /**
     * Called by refreshState with the current state. When it is null, refreshing does nothing.
     */
    @JvmField
    var clickLambda: ((BottomInputState) -> Unit)? = null

    override fun defaultState() = BottomInputState()

    /**
     * 获取当前已选择的图片数量
     */
    val imageCount: Int
        get() = state.images.size

    /**
     * 获取当前已选择的图片列表
     */
    val images: List<BaseImage>
        get() = state.images

    /**
     * 检查是否已选择了图片
     */
    val hasSelectedImage: Boolean
        get() = state.selectedImage != null

    /**
     * 检查文本是否为空白
     */
    fun isBlankText(text: String): Boolean {
        // Trims from both ends. Only characters with code 32 or below count as whitespace. The
        // front is scanned until the first visible character, then the back. For "  a " the
        // indices end as 2 and 2, so "a" remains and the text is not blank. All-whitespace or
        // empty text leaves an empty range, so the result is true.
        var endIndex = text.length - 1
        var startIndex = 0
        var lastVisibleChar = false

        while (startIndex <= endIndex) {
            val char = text[if (!lastVisibleChar) startIndex else endIndex]
            val isWhitespace = char.toInt() <= 32

            if (!lastVisibleChar) {
                if (!isWhitespace) {
                    lastVisibleChar = true
                } else {
                    ++startIndex
                }
            } else {
                if (!isWhitespace) break
                --endIndex
            }
        }

        return TextUtils.isEmpty(text.subSequence(startIndex, endIndex + 1).toString())
    }

    val isImageDetailMode: Boolean
        get() = state.editMode === InputMode3.IMAGE_DETAIL // 当前是否在图片详情模式

    /**
     * In image-detail mode with an image selected, the result is true. With no image selected, it
     * is true only when a ratio and an image both exist and the ratio's stdSize differs from the
     * ratio computed from the image's width and height. Outside image-detail mode it is always
     * false.
     */
    fun shouldUpdateRatio(): Boolean {
        if (isImageDetailMode) {  // 如果当前处于图片详情模式
            if (!hasSelectedImage) {
                state.apply {
                    ratio?.let {
                        val image = image ?: return false
                        val curRatio = CardNavigator.computeRatioSize(
                            image.width.toFloat(),
                            image.height.toFloat()
                        )

                        if (it.stdSize == curRatio) return false
                    } ?: return false
                }
            }
            return true // 需要更新比例
        }

        return false // 不需要更新比例
    }

    /**
     * 检查当前是否处于加载状态
     */
    val isLoading: Boolean
        get() = state.loading

    /**
     * 触发状态刷新，获取一次状态
     */
    fun refreshState() {
        // withState passes the current state to the lambda. The lambda is skipped when it is null.
        withState { clickLambda?.invoke(it) }
    }

    fun setFlagAndRefresh(flag: Boolean) {
        setState { copy(loading = flag) }
        refreshState()
    }

    fun setShowFlag(flag: Boolean) {
        // When the value equals the current one, no state update is issued.
        if (state.showFlag != flag) {
            setState { copy(showFlag = flag) }
        }
    }

    fun setDraftTitle(draftTitle: String) {
        if (state.draftTitle != draftTitle) {
            setState { copy(draftTitle = draftTitle) }
        }
    }

    fun setDraftSubtitle(draftSubtitle: String) {
        if (state.draftSubtitle != draftSubtitle) {
            // The subtitle is written before refreshState, so the lambda and the draftText copy
            // both read state that includes it.
            setStateImmediate { copy(draftSubtitle = draftSubtitle) }
            refreshState()
            withState { draftText = it.draftSubtitle }
        }
    }

    fun shouldShowImageEditHint(text: String, isNextPage: Boolean): Boolean {
        val mode = state.mode
        // The flag is read as a Number and must equal 1. All five conditions must hold.
        return (ImageEditFlags.flag as Number).toInt() == 1 // 开关值为1
                && !isNextPage // 不是下一页
                && isBlankText(text) // 文本内容为空白
                && (mode == SkillMode.EDIT_IMAGE || mode == SkillMode.IMAGE_TO_VIDEO) // 当前模式为图片编辑或图片转视频
                && hasSelectedImage // 已经选择了图片
    }
}
