/*
 * Dialog click handler that calls onFinish(false) on the held scene, ignoring both the dialog and
 * which button was pressed.
 */
package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene

class ChooseFinishDialogListener(val scene: MvChoosePhotoScene) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        scene.onFinish(false)
    }
}
