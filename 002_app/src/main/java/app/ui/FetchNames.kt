package app.ui

import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileNamesViewModel
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlinx.coroutines.delay

suspend fun EditProfileNamesViewModel.fetchNames() {
    TraceLogger.begin("EditProfileNamesViewModel@41ac.fetchNames\$1")
    delay(500L)
    this@fetchNames.setState(AFwS203S0000000_30_I1.`get$arr$`(407))
    TraceLogger.end("EditProfileNamesViewModel@41ac.fetchNames\$1")
}
