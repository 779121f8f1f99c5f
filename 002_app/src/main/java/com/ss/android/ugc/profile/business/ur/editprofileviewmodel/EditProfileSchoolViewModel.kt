/*
 * Backs the school section of the profile editor, starting from an EditProfileSchoolState built
 * with null. onPrepared launches a SchoolSync block, which receives this view model, in
 * viewModelScope. schoolId and campusService are public fields with no writer in this class.
 */
package com.ss.android.ugc.profile.business.ur.editprofileviewmodel

import androidx.lifecycle.viewModelScope
import app.CoroutineLauncher
import app.EditProfileSchoolState
import app.ui.FeatureFlags52
import app.LazyFactory
import app.LazyValue
import app.SchoolSync
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.ur.school.service.UserCampusService

class EditProfileSchoolViewModel : AssemViewModel<ViewState>() {
    @JvmField
    val mtkValue: Int = FeatureFlags52.value
    /**
     * With a negative flag, both lazy holders yield false; otherwise both are null.
     */
    @JvmField
    val shouldHookMts: LazyValue? = if (mtkValue < 0) LazyFactory.create { false } else null

    @JvmField
    val isMtsHook: LazyValue? = if (mtkValue < 0) LazyFactory.create { false } else null

    override fun defaultState(): ViewState = EditProfileSchoolState(null)

    override fun onPrepared() {
        CoroutineLauncher.launch(viewModelScope, block = SchoolSync(this, null))
    }

    @JvmField
    var schoolId: String? = null
    @JvmField
    var campusService: UserCampusService? = null
}
