/*
 * Holds the nickname and username logic for the profile editor. On preparation it gets the shared
 * sync view model and copies the current user and shared flags from it. Nickname edits then update
 * this model's EditState6 and mark the shared FilterState3 as edited or saving. Saves go through a
 * ProfileUpdater whose listener points back here. When FeatureFlags52 is negative, the regexes and
 * the updater come from lazy holders instead of nullable cached fields.
 */
package com.ss.android.ugc.profile.business.ur.editprofileviewmodel

import android.text.TextUtils
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.ApiException2
import app.ui.AppContextHolder2
import app.ui.AssemVMFactory
import app.ClassReferences
import app.ui.CronetRequestException
import app.ui.EditState6
import app.ui.FeatureFlags52
import app.FieldState
import app.ui.FilterState3
import app.LazyFactory
import app.LogConfig
import app.ui.NameEditor
import app.NamesUpdateListener
import app.NicknameChecker
import app.ui.NicknameSaver
import app.NicknameValidator
import app.ProfileUpdater
import app.SessionSource
import app.ui.SyncItemType
import app.ViewModelFactoryWrapper
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewState
import com.bytedance.android.livesdk.util.GlobalContext
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.PatternProtector
import com.ss.android.ugc.aweme.profile.model.User
import java.util.regex.Pattern

class EditProfileNamesViewModel : AssemViewModel<ViewState>() {
    @JvmField
    var curUser: User? = null
    /**
     * Copied from the shared model's sharedFlags once in onPrepared, so later changes there do not
     * reach this field.
     */
    @JvmField
    var mts: Int = 0
    @JvmField
    val sourceFlag = FeatureFlags52.value
    @JvmField
    val nicknameSaver: NicknameSaver = NicknameSaver()
    /**
     * Filled on first use by isInvalidUsername when the flag is not negative; the lazy holder
     * below is used otherwise.
     */
    @JvmField
    var usernameRegex: Regex? = null
    // A negative flag switches the cached fields to lazy holders.
    @JvmField
    val mtsLazy = if (sourceFlag < 0)
        LazyFactory.create { Regex("[0-9A-Za-z_.]*") } else null
    @JvmField
    var numericPattern: Pattern? = null
    @JvmField
    val mtsMapLazy = if (sourceFlag < 0)
        LazyFactory.create { PatternProtector.compile("[0-9]*") } else null
    @JvmField
    var profileUpdater: ProfileUpdater? = null
    @JvmField
    val profileUpdaterLazy = if (sourceFlag < 0)
        LazyFactory.create {
            ProfileUpdater(SessionSource.PROFILE.value).apply {
                listener = NamesUpdateListener(this@EditProfileNamesViewModel)
            }
        } else null
    lateinit var syncViewModel: EditProfileSyncSharedViewModel

    companion object {
        @JvmStatic
        fun getErrorMessage(it: Exception, itemType: SyncItemType): String {
            if (it is CronetRequestException) {
                if (itemType == SyncItemType.USERNAME) {
                    return AppContextHolder2.getContext().getString(2131846741)
                }
                return AppContextHolder2.getContext().getString(2131846739)
            }
            if (it is ApiException2 && !it.errorMsg.isNullOrEmpty()) {
                return it.errorMsg
            }
            if (itemType == SyncItemType.USERNAME) {
                return AppContextHolder2.getContext().getString(2131846740)
            }
            return AppContextHolder2.getContext().getString(2131846736)
        }
    }

    override fun defaultState(): ViewState = EditState6(0)
    override fun onPrepared() {
        super.onPrepared()
        val viewModelClass = ClassReferences.of(EditProfileSyncSharedViewModel::class.java)
        val keyFactory = { EditProfileSyncSharedViewModel::class.java.name }
        val argumentsAcceptor = { state: ViewState -> state }
        // The key is the shared class name, the same key EditProfilePronounViewModel uses.
        // syncViewModel stays uninitialized until this runs, so every method that touches it
        // throws if called before onPrepared.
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
        curUser = syncViewModel.getCurUser2()
        mts = syncViewModel.sharedFlags
    }

    /**
     * Returns the same updater on each call, either the lazy holder's value or a field filled on
     * the first call, with a NamesUpdateListener bound to this model.
     */
    fun getProfileUpdater(): ProfileUpdater {
        if (sourceFlag < 0) {
            return profileUpdaterLazy!!.value as ProfileUpdater
        }
        var updater = profileUpdater
        if (updater == null) {
            updater = ProfileUpdater(SessionSource.PROFILE.value)
            updater.listener = NamesUpdateListener(this)
            profileUpdater = updater
        }
        return updater
    }

    /**
     * Returns true when the username has characters outside [0-9A-Za-z_.]
     * or consists of digits only.
     */
    fun isInvalidUsername(username: String, empty: Boolean): Boolean {
        // When empty is true, both checks are skipped and false is returned. Otherwise "user_1"
        // passes both checks and gives false, "12345" fits the allowed set but is all digits and
        // gives true, and "user-1" fails the allowed set and gives true.
        var isMatch = false
        if (!empty) {
            val pattern = if (sourceFlag < 0)
                mtsLazy!!.value as Regex else usernameRegex
                ?: Regex("[0-9A-Za-z_.]*").also { usernameRegex = it }
            if (pattern.matches(username)) {
                val compile = if (sourceFlag < 0) mtsMapLazy!!.value as Pattern
                else numericPattern ?: PatternProtector.compile("[0-9]*").also { numericPattern = it }
                if (compile.matcher(username).matches()) {
                    isMatch = true
                }
            } else isMatch = true
        }
        return isMatch
    }

    fun saveNickname(nickname: String, callback: NameEditor) {
        // A nickname rejected by NicknameValidator leaves both states untouched, while one
        // rejected by NicknameChecker resets the shared state to its defaults.
        if (NicknameValidator.isValid(nickname)) {
            if (!NicknameChecker.check(nickname, GlobalContext.getApplicationContext())) {
                syncViewModel.resetState()
                return
            }
            // The shared state is marked saving before the update request is issued. The callback
            // then runs inside this model's state reducer, just before the saved nickname is
            // stored.
            syncViewModel.setState { (this as FilterState3).copy(isSaving = true) }
            getProfileUpdater().updateNickname(nickname)
            setState {
                callback.onNicknameSaved(nickname)
                (this as EditState6).copy(nickname = nickname)
            }
        }
    }

    /**
     * Resets the shared state as a whole, not only its edited flag, and then empties the stored
     * nickname.
     */
    fun clearNickname() {
        syncViewModel.resetState()
        setState { (this as EditState6).copy(nickname = "") }
    }

    fun updateNickname(nickname: String?) {
        val logFlag = LogConfig.value
        // Null or empty input returns before any state change, so the edited flag and the saver
        // are not touched.
        if (nickname.isNullOrEmpty()) {
            return
        }
        setState { (this as EditState6).copy(nickname = nickname) }
        val isEmpty = TextUtils.isEmpty(nickname)
        var state = "bold"
        if (isEmpty) {
            state = "blank"
        }
        try {
            if (isEmpty) {
                // hasNickname is written only when it differs from the new value, so repeated
                // edits issue no extra state update.
                if ((getState_2() as EditState6).hasNickname) {
                    setState { (this as EditState6).copy(hasNickname = false) }
                }
            } else if (!(getState_2() as EditState6).hasNickname) {
                setState { (this as EditState6).copy(hasNickname = true) }
            }
            syncViewModel.setState(FieldState("nickname", state))
            syncViewModel.setState { (this as FilterState3).copy(isEdited = true) }
        } catch (ignored: UnsupportedOperationException) {
        }
        // The saver is fed from the stored state rather than from the argument.
        withState {
            nicknameSaver.onNicknameChanged((it as EditState6).nickname)
        }
    }
}
