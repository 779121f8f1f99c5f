package com.ss.android.ugc.profile.business.ur.school.findschoolfriends

import app.ui.FeatureFlags52
import app.ui.FindSchoolFriendsPageState
import app.ui.FriendsPageData
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolGroupsAPI
import com.ss.android.ugc.ur.school.api.UserCampusInfoAPI
import kotlin.jvm.internal.AFwS131S0000000_11_I1

class FindSchoolFriendsPageViewModel : AssemViewModel<ViewState>() {

    lateinit var schoolGroupsApi: SchoolGroupsAPI

    lateinit var userCampusInfoApi: UserCampusInfoAPI

    lateinit var pageData: FriendsPageData

    // A negative mode makes the values below come from shared lazies.
    val lazyMode: Int = FeatureFlags52.lazyMode

    val anchorTextA: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(75)) else null
    val anchorTextB: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(76)) else null
    val anchorTextC: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(74)) else null

    override fun defaultState(): ViewState = FindSchoolFriendsPageState(null, null, null)
}
