/*
 * Builds a hideable bottom-sheet view whose behavior reports state changes to a callback object
 * holding both the behavior and the sheet. Construction sets the behavior to state 5, with a peek
 * height taken from the action mode.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.ss.android.ugc.aweme.commercialize.feed.popupwebview.AdPopUpWebBottomSheetBehavior

class PopUpWebBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : BaseNoticeView(context, attrs, 0) {

    var callback: PopUpWebBottomSheetCallback? = null

    var behavior: AdPopUpWebBottomSheetBehavior<PopUpWebBottomSheet> =
        AdPopUpWebBottomSheetBehavior<PopUpWebBottomSheet>().apply {
            // Inside apply, this is the behavior and this@PopUpWebBottomSheet is the sheet.
            sheetCallback = PopUpWebBottomSheetStateCallback(this, this@PopUpWebBottomSheet)
        }

    private val actionModeLazy: Lazy<PopUpWebActionMode> = lazy {
        PopUpWebActionMode(context, this)
    }

    val actionMode: PopUpWebActionMode
        get() = actionModeLazy.value

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(event)
    }

    fun getOnInterceptListener(): OnInterceptListener? {
        return null
    }

    fun setOnInterceptListener(listener: OnInterceptListener?) {
    }

    /**
     * This runs after the property initializers above, so behavior and actionModeLazy already
     * exist. Reading actionMode here creates the action mode during construction.
     */
    init {
        behavior.hideable = true
        // flag lives in the companion, so every new sheet sets it for all instances.
        flag = true
        behavior.setState(5)
        behavior.setPeekHeight(actionMode.peekHeight)
    }

    companion object {
        @JvmField
        var flag = true
    }
}
