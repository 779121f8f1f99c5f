package app.ui

import app.lambda.PopupRunnable
import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.third.container.SparkThirdPopUp
import kotlin.jvm.internal.AFwS166S0000000_40_I1

class ThirdPopupLayoutListener2(val thirdPopUp: SparkThirdPopUp) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val window = thirdPopUp.findWindow()
        thirdPopUp.getActivity()
        val availableHeight =
            computeAvailableHeight(
                window,
                thirdPopUp.schemaParam,
                thirdPopUp,
                false
            )

        if (!thirdPopUp.schemaParam!!.selfAdaptiveHeight) {
            //  如果是全屏展示时, 判断窗口可用高度
            if (availableHeight <= 0) {
                //弹窗以全屏形式展示时, 规定弹窗的高度
                if (thirdPopUp.dragByGestureSaved)
                    thirdPopUp.bottomSheetBehavior!!
                        .setPeekHeight(thirdPopUp.bottomSheetBehavior!!.computeFullHeight())
                else
                    thirdPopUp.bottomSheetBehavior!!
                        .setPeekHeight(thirdPopUp.bottomSheetBehavior!!.computeFullHeight() - 1)
                thirdPopUp.bottomSheetBehavior!!.lazyStickerOps =
                    DisplayUtils3.getWindowHeight(thirdPopUp.findWindow()) - thirdPopUp.commitFragmentSafely(4)
                thirdPopUp.bottomSheetBehavior!!.buildKey = true
                thirdPopUp.bottomSheetBehavior!!.setStateAnimated(3, true)
            }
            //非全屏展示时, 未开启拖拽或窗口可用高度不小于dragHeight
            else if (!thirdPopUp.schemaParam!!.dragByGesture || availableHeight >= thirdPopUp.schemaParam!!.dragHeight) {
                if (thirdPopUp.dragByGestureSaved)
                    thirdPopUp.bottomSheetBehavior!!.setPeekHeight(availableHeight)
                else
                    thirdPopUp.bottomSheetBehavior!!.setPeekHeight(availableHeight - 1)
                thirdPopUp.bottomSheetBehavior!!.lazyStickerOps = thirdPopUp.schemaParam!!.dragHeight
                thirdPopUp.bottomSheetBehavior!!.buildKey = true
                val dragDownACloseDistanceThreshold = thirdPopUp.schemaParam!!.dragDownCloseThreshold!!
                thirdPopUp.bottomSheetBehavior!!.dragDownCloseThreshold = if (dragDownACloseDistanceThreshold != 0) dragDownACloseDistanceThreshold else DisplayConstants.DEFAULT_DRAG_DOWN_CLOSE_THRESHOLD
                thirdPopUp.bottomSheetBehavior!!.setStateAnimated(3, true)
                if (thirdPopUp.bottomSheetBehavior!!.MIN_TOP_MARGIN_PX) {
                    thirdPopUp.bottomSheetBehavior!!.keyFor = true
                }
            }
            //非全屏展示时, 窗口可用高度小于dragHeight, 使用拖拽功能
            else {
                thirdPopUp.bottomSheetBehavior!!
                    .setPeekHeight(if (availableHeight > 0) availableHeight.coerceAtMost(DisplayUtils3.getWindowHeight(thirdPopUp.findWindow())) else 0)
                thirdPopUp.bottomSheetBehavior!!.lazyStickerOps = thirdPopUp.schemaParam!!.dragHeight
                thirdPopUp.bottomSheetBehavior!!.dragUpThreshold = thirdPopUp.schemaParam!!.dragUpThreshold
                val dragDownThreshold = thirdPopUp.schemaParam!!.dragDownThreshold!!
                val dragDownDistanceThreshold = if (dragDownThreshold == 0) thirdPopUp.bottomSheetBehavior!!.computeFullHeight() - thirdPopUp.bottomSheetBehavior!!.peekHeight else dragDownThreshold
                thirdPopUp.bottomSheetBehavior!!.dragDownThreshold = dragDownDistanceThreshold
                val dragDownACloseDistanceThreshold = thirdPopUp.schemaParam!!.dragDownCloseThreshold!!
                val dragDownCloseDistanceThreshold = if (dragDownACloseDistanceThreshold == 0) thirdPopUp.bottomSheetBehavior!!.computeFullHeight() - (thirdPopUp.bottomSheetBehavior!!.peekHeight * 0.8).toInt() else dragDownACloseDistanceThreshold
                thirdPopUp.bottomSheetBehavior!!.dragDownCloseThreshold = dragDownCloseDistanceThreshold
                //默认提供0.2的低位下滑
                val peekDownCloseDistanceThreshold = thirdPopUp.schemaParam!!.peekDownCloseThreshold!!
                val finalPeekDownCloseDownThreshold = if (peekDownCloseDistanceThreshold == 0) (thirdPopUp.bottomSheetBehavior!!.peekHeight * 0.2).toInt() else peekDownCloseDistanceThreshold
                thirdPopUp.bottomSheetBehavior!!.peekDownCloseThreshold = finalPeekDownCloseDownThreshold
                thirdPopUp.bottomSheetBehavior!!.setStateAnimated(4, true)
                thirdPopUp.bottomSheetBehavior!!.buildKey = !thirdPopUp.schemaParam!!.dragBack
            }
        }

        if (thirdPopUp.schemaParam!!.selfAdaptiveHeight) {
            ViewUtils.setVisibility(View.GONE, thirdPopUp.popupContainer)
            HandlerHook.viewPost(
                thirdPopUp.contentLayout,
                PopupRunnable(
                    thirdPopUp,
                    81
                )
            )
        } else {
            thirdPopUp.gestureHandler!!.animateToHeight(
                thirdPopUp.sparkContext?.popupAnimator,
                thirdPopUp.schemaParam!!.height,
                AFwS166S0000000_40_I1.`get$arr$`(52)
            )
        }
        if (!thirdPopUp.schemaParam!!.selfAdaptiveHeight) {
            // 弹窗高度计算完成后, 再给下边距
            SparkThirdPopUp.adjustBottomPadding(thirdPopUp, false, false, 7)
        }

    }

}
