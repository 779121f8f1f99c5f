/*
 * Tracks pronoun edits for the profile editor by reporting a field state to the shared sync view
 * model. onPrepared resolves that shared model under its class-name key and copies the current
 * user from it. updatePronouns must run after that, because syncViewModel is lateinit.
 */
package com.ss.android.ugc.profile.business.ur.editprofileviewmodel

import android.text.TextUtils
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.AssemVMFactory
import app.ClassReferences
import app.FieldState
import app.ui.PronounState
import app.ViewModelFactoryWrapper
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.model.UserPronounsInfo

class EditProfilePronounViewModel : AssemViewModel<ViewState>() {
    lateinit var syncViewModel: EditProfileSyncSharedViewModel

    override fun defaultState(): ViewState = PronounState(0)

    override fun onPrepared() {
        super.onPrepared()
        val viewModelClass = ClassReferences.of(EditProfileSyncSharedViewModel::class.java)
        val keyFactory = { EditProfileSyncSharedViewModel::class.java.name }
        val argumentsAcceptor = { state: ViewState -> state }
        syncViewModel = ViewModelLazy2(
            viewModelClass,
            keyFactory,
            AssemVMFactory(),
            ViewModelOwnerProvider.ownerOf(this),
            ViewModelFactoryWrapper.wrap(this as? HasDefaultViewModelProviderFactory),
            argumentsAcceptor,
            null,
            null,
            null
        ).value as EditProfileSyncSharedViewModel
        user = syncViewModel.getCurUser2()
    }

    @JvmField
    var user: User? = null
    /**
     * A null info object, or an enableEditPronouns that is unset or false, reports "null".
     * Otherwise an empty pronouns text reports "blank" and any other text reports "bold".
     */
    fun updatePronouns(state: UserPronounsInfo?) {
        if (state?.enableEditPronouns == null || state.enableEditPronouns == false) {
            syncViewModel.setState(FieldState("pronoun", "null"))
            return
        }
        syncViewModel.setState(FieldState("pronoun", if (TextUtils.isEmpty(state.pronouns)) "blank" else "bold"))
    }
}
