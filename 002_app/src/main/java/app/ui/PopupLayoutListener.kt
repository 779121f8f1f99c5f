package app.ui

import app.lambda.PopupRunnable
import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.page.SparkPopup
import kotlin.jvm.internal.AFwS166S0000000_40_I1

class PopupLayoutListener(val popup: SparkPopup) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val window = popup.findWindow()
        popup.getActivity()
        val availableHeight =
            computeAvailableHeight(
                window,
                popup.schemaParam,
                popup,
                false
            )

        if (popup.schemaParam!!.selfAdaptiveHeight) {
            if (popup.forceLayout) {
                popup.schemaParam!!.height = popup.contentLayout!!.measuredHeight
                if (popup.bottomSheetMode) {
                    popup.bottomSheetBehavior!!.setPeekHeight(
                        popup.schemaParam!!.height + popup.getTopViewHeight()
                    )
                } else {
                    popup.bottomSheetBehavior!!.setPeekHeight(
                        popup.schemaParam!!.height + popup.getTopViewHeight() - 1
                    )
                }
                popup.bottomSheetBehavior!!.lazyStickerOps = popup.schemaParam!!.height + popup.getTopViewHeight()
                popup.updatePeekHeight(-1, true, true)
            }
        } else if (availableHeight <= 0) {
            if (popup.bottomSheetMode) {
                popup.bottomSheetBehavior!!.setPeekHeight(
                    popup.bottomSheetBehavior!!.computeFullHeight()
                )
            } else {
                popup.bottomSheetBehavior!!.setPeekHeight(
                    popup.bottomSheetBehavior!!.computeFullHeight() - 1
                )
            }
            popup.bottomSheetBehavior!!.lazyStickerOps =
                DisplayUtils3.getWindowHeight(popup.findWindow()) - popup.adjustBottomPadding(4)
            popup.bottomSheetBehavior!!.buildKey = true
            popup.bottomSheetBehavior!!.setStateAnimated(3, true)
        } else if (!popup.schemaParam!!.dragByGesture || availableHeight >= popup.schemaParam!!.dragHeight) {
            val peekHeight = availableHeight + popup.getTopViewHeight()
            if (popup.bottomSheetMode) {
                popup.bottomSheetBehavior!!.setPeekHeight(peekHeight)
            } else {
                popup.bottomSheetBehavior!!.setPeekHeight(peekHeight - 1)
            }
            popup.bottomSheetBehavior!!.lazyStickerOps = popup.schemaParam!!.dragHeight
            popup.bottomSheetBehavior!!.buildKey = true
            popup.bottomSheetBehavior!!.dragDownCloseThreshold =
                if (popup.schemaParam!!.dragDownCloseThreshold!! == 0) DisplayConstants.DEFAULT_DRAG_DOWN_CLOSE_THRESHOLD else popup.schemaParam!!.dragDownCloseThreshold!!
            popup.bottomSheetBehavior!!.setStateAnimated(3, true)
            if (popup.bottomSheetBehavior!!.MIN_TOP_MARGIN_PX) {
                popup.bottomSheetBehavior!!.keyFor = true
            }
        } else {
            //窗口可用高度小于dragHeight时, 使用拖拽功能
            val peekHeight = availableHeight + popup.getTopViewHeight()
            popup.bottomSheetBehavior!!
                .setPeekHeight(if (peekHeight > 0) peekHeight.coerceAtMost(DisplayUtils3.getWindowHeight(popup.findWindow())) else 0)
            popup.bottomSheetBehavior!!.lazyStickerOps = popup.schemaParam!!.dragHeight
            popup.bottomSheetBehavior!!.dragUpThreshold = popup.schemaParam!!.dragUpThreshold
            popup.bottomSheetBehavior!!.dragDownThreshold =
                if (popup.schemaParam!!.dragDownThreshold!! == 0) popup.bottomSheetBehavior!!.computeFullHeight() - popup.bottomSheetBehavior!!.peekHeight else popup.schemaParam!!.dragDownThreshold!!
            popup.bottomSheetBehavior!!.dragDownCloseThreshold =
                if (popup.schemaParam!!.dragDownCloseThreshold!! == 0) popup.bottomSheetBehavior!!.computeFullHeight() - (popup.bottomSheetBehavior!!.peekHeight * 0.8).toInt() else popup.schemaParam!!.dragDownCloseThreshold!!
            popup.bottomSheetBehavior!!.peekDownCloseThreshold =
                if (popup.schemaParam!!.peekDownCloseThreshold!! == 0) (popup.bottomSheetBehavior!!.peekHeight * 0.2).toInt() else popup.schemaParam!!.peekDownCloseThreshold!!
            popup.bottomSheetBehavior!!.setStateAnimated(
                4,
                true
            )
            popup.bottomSheetBehavior!!.buildKey = !popup.schemaParam!!.dragBack
        }

        if (popup.schemaParam!!.selfAdaptiveHeight) {
            ViewUtils.setVisibility(View.GONE, popup.popupContainer)
            HandlerHook.viewPost(
                popup.contentLayout,
                PopupRunnable(
                    popup,
                    28
                )
            )
        } else {
            popup.gestureHandler!!.animateToHeight(
                popup.sparkContext?.findService(PopupAnimator::class.java),
                popup.schemaParam!!.getRealHeight(popup.context),
                AFwS166S0000000_40_I1.`get$arr$`(49)
            )
        }
        if (!popup.schemaParam!!.selfAdaptiveHeight) {
            popup.updatePeekHeight(-1, true, false)
        }
    }

}
