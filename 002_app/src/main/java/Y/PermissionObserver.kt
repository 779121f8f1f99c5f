package Y

import app.ui.PermissionRetry
import app.ui.PreviewParams2
import app.ui.StickerDialogPresenter
import app.ui.ValueObserver
import app.ui.ValueTriple

import com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.ShootPermissionPanel

import kotlin.jvm.internal.AFwS220S0000000_40_I1

@Suppress(
    "PARAMETER_NAME_CHANGED_ON_OVERRIDE",
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
)
class PermissionObserver(var target: Any?, val caseIndex: Int) : ValueObserver {

    private fun onChanged0(result: Any?) {
        (target as PermissionRetry).retry()
    }

    private fun onChanged1(e: Any?) {
        (target as ShootPermissionPanel).showPermissionPageDelayed(true)
    }

    private fun onChanged2(e: Any?) {
        (target as ShootPermissionPanel).showPermissionPageDelayed(false)
    }

    private fun onChanged3(state: Any?) {
        (target as ShootPermissionPanel).setState(AFwS220S0000000_40_I1.`get$arr$`(240))
    }

    private fun onChanged4(value: Any?) {
        val value = value as PreviewParams2
        (target as StickerDialogPresenter).showActionSheet(value.title, value.message, value.positiveText, value.negativeText)
    }

    private fun onChanged5(customActionInterface: Any?) {
        (target as StickerDialogPresenter).showConfirmDialog()
    }

    private fun onChanged6(isFrom: Any?) {
        (target as StickerDialogPresenter).showRetryDialog(isFrom as Boolean?)
    }

    private fun onChanged7(customActionInterface: Any?) {
        (target as StickerDialogPresenter).showDiscardDialog()
    }

    private fun onChanged8(customActionInterface: Any?) {
        (target as StickerDialogPresenter).showSaveDialog()
    }

    private fun onChanged9(value: Any?) {
        val value = value as ValueTriple<*, *, *>
        (target as StickerDialogPresenter).showSimpleDialog((value.first as Number).toInt(), (value.second as Number).toInt(), (value.third as Number).toInt())
    }

    // runs the handler selected by caseIndex
    override fun onChanged(value: Any?) {
        when(caseIndex) {
            0 -> onChanged0(value)
            1 -> onChanged1(value)
            2 -> onChanged2(value)
            3 -> onChanged3(value)
            4 -> onChanged4(value)
            5 -> onChanged5(value)
            6 -> onChanged6(value)
            7 -> onChanged7(value)
            8 -> onChanged8(value)
            9 -> onChanged9(value)
        }
    }

}
