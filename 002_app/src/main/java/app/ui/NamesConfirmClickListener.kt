package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileNamesViewModel
import kotlin.jvm.internal.AFwS203S0000000_30_I1

class NamesConfirmClickListener(val viewModel: EditProfileNamesViewModel) : DialogInterface.OnClickListener {
    
    override fun onClick(dialog: DialogInterface, which: Int) {
        viewModel.setState(AFwS203S0000000_30_I1.`get$arr$`(407))
    }
}
