/*
 * Holds the state shared by the edit-profile view models: a FilterState3 with edit and saving
 * flags, the current user, a ProfileUpdater and a compliance result. Each getter caches its value
 * on the first call. The cache is a lazy holder when FeatureFlags52 is negative and a nullable
 * field otherwise. Other view models get this one in their onPrepared and read the user, and in
 * one case sharedFlags, from it.
 */
package com.ss.android.ugc.profile.business.ur.editprofileviewmodel

import app.ui.FeatureFlags52
import app.ui.FilterState3
import app.LazyFactory
import app.LazyValue
import app.MetaReplaceHolder
import app.ProfileUpdater
import app.ui.ServiceLocator3
import app.SessionSource
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.profile.model.User

class EditProfileSyncSharedViewModel : AssemViewModel<ViewState>() {
    @JvmField
    val diffTrap: Int = FeatureFlags52.value
    // A negative flag switches the cached fields to lazy holders.
    @JvmField
    val userLazy: LazyValue? = if (diffTrap < 0)
        LazyFactory.create { ServiceLocator3.getService().curUser } else null

    @JvmField
    var user: User? = null
    @JvmField
    var profileUpdater: ProfileUpdater? = null
    @JvmField
    val profileUpdaterLazy: LazyValue? = if (diffTrap < 0) LazyFactory.create {
        ProfileUpdater(SessionSource.PROFILE.value).apply {
            listener = MetaReplaceHolder(this@EditProfileSyncSharedViewModel)
        }
    } else null

    @JvmField
    val complianceLazy: LazyValue? = if (diffTrap < 0)
        LazyFactory.create { ComplianceServiceProvider.getService().isAllowed(4) }
    else null

    override fun defaultState(): ViewState = FilterState3(0)
    /**
     * A null result from the service is not remembered, so the lookup repeats on each call until
     * it returns a user.
     */
    fun getCurUser2(): User? {
        if (diffTrap < 0) {
            return userLazy!!.value as User
        }
        val cached = user
        return cached ?: ServiceLocator3.getService().curUser.also { user = it }
    }

    fun getProfileUpdater(): ProfileUpdater {
        if (diffTrap < 0) {
            return profileUpdaterLazy!!.value as ProfileUpdater
        }
        var sync = profileUpdater
        if (sync == null) {
            sync = ProfileUpdater(SessionSource.PROFILE.value).apply {
                listener = MetaReplaceHolder(this@EditProfileSyncSharedViewModel)
            }
            profileUpdater = sync
        }
        return sync
    }

    @JvmField
    var complianceAllowed: Boolean? = null
    /**
     * Replaces the whole state with the default, clearing every flag at once rather than one
     * field.
     */
    fun resetState() = setState { FilterState3(0) }

    /**
     * The Boolean? field caches a false result as well as a true one, so the service is asked only
     * while the field is null.
     */
    fun isComplianceAllowed(): Boolean {
        if (diffTrap < 0) {
            return complianceLazy!!.value as Boolean
        }
        val local = complianceAllowed
        if (local != null) {
            return local
        }
        return ComplianceServiceProvider.getService().isAllowed(4).also { complianceAllowed = it }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
    @JvmField
    var pendingSync: Boolean = false
    /**
     * EditProfileNamesViewModel reads this once in its onPrepared, so a value set later does not
     * reach that model.
     */
    @JvmField
    var sharedFlags: Int = 0
}
