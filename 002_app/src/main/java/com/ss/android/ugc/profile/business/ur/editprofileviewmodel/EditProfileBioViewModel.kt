package com.ss.android.ugc.profile.business.ur.editprofileviewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.AssemVMFactory
import app.ui.NewListFactory
import app.ui.ReflectionHelper
import app.ui.SearchState4
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1

class EditProfileBioViewModel : AssemViewModel<SearchState4>() {
    lateinit var syncSharedViewModel: EditProfileSyncSharedViewModel

    @JvmField
    var user: User? = null

    override fun defaultState(): SearchState4 = SearchState4(0)

    override fun onPrepared() {
        super.onPrepared()
        val viewModelClass = ReflectionHelper.getKotlinClass(EditProfileSyncSharedViewModel::class.java)
        val ownerProducer = AFwS155S0000000_30_I1.`get$arr$`(523)
        val extrasProducer = AFwS203S0000000_30_I1.`get$arr$`(257)
        syncSharedViewModel = ViewModelLazy2(
            viewModelClass, ownerProducer, NewListFactory(), AssemVMFactory.storeOwnerOf(this),
            ViewModelOwnerProvider.factoryOf(this as? HasDefaultViewModelProviderFactory),
            extrasProducer, null, null, null
        ).value as EditProfileSyncSharedViewModel
        user = syncSharedViewModel.getEditingUser()
    }
}
