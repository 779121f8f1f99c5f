/*
 * Fills the bulletin board edit form once, reading a shared assem object and writing both its form
 * snapshots and its edit view model. Outside edit mode the data comes from a SuccessResult in the
 * profile state, while edit mode fetches update info on the IO dispatcher. Both paths end in one
 * BulletinBoardUpdateInfo, which drives the name, bio, avatar and toggle views and the view
 * model's fields. Whatever that value turns out to be, the three inputs are enabled only after
 * this work ends.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardEditAssem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardUpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R

/**
 * Loads the initial data of the bulletin board edit form.
 *
 * When not in edit mode, the bulletin info from the profile state pre-populates the form
 * snapshots and the edit view model. In edit mode, the update info is loaded on the IO
 * dispatcher. The form fields are filled from the result, the current user's avatar is used
 * as fallback in edit mode, and the fields are enabled at the end.
 */
internal class InitDataLambda(private val assem: BulletinBoardEditAssem) {
    public suspend operator fun invoke() {
        TraceHelper.begin("BulletinBoardEditAssem@f3cf.initData\$1")
        var bulletinInfoUpdateInfo: BulletinBoardUpdateInfo? = null
        // Copied before the branch, so entry tracking reaches the view model in both modes.
        assem.editViewModel2.enterFrom = assem.editParams.enterFrom
        assem.editViewModel2.enterMethod = assem.editParams.enterMethod
        if (!assem.editParams.editMode) {
            // The profile state must be a BulletinProfileState, or this cast throws.
            val bulletinResult = (assem.profileViewModel.state as BulletinProfileState).bulletinInfo
            // Any other result leaves the update info null, so the form is only enabled, with
            // nothing filled in.
            if (bulletinResult is SuccessResult) {
                val value = bulletinResult.invoke()
                val name = value?.name
                val description = value?.description
                val avatar = value?.avatarUrl?.urlList?.firstOrNull()
                assem.initialProfileInfo = BulletinBoardFormValues(name, description, avatar)
                val bulletinBoardFormValues = assem.initialProfileInfo
                // copy gives a separate instance, so changing the var fields of the current values
                // leaves the initial snapshot as it was.
                assem.currentProfileInfo = bulletinBoardFormValues?.copy(
                    bulletinBoardFormValues.name,
                    bulletinBoardFormValues.description,
                    bulletinBoardFormValues.avatarUrl
                )
                val model = assem.editViewModel2
                model.bulletinId = value?.bulletinId?.toString()
                model.bulletinName = value?.name
                model.bulletinDescription = value?.description
                model.extraKeyOne = assem.editParams.extraKeyOne
                model.extraKeyTwo = assem.editParams.extraKeyTwo
                // Rebuilt from the same fields so that one block below fills the form in both
                // modes.
                bulletinInfoUpdateInfo = BulletinBoardUpdateInfo(
                    value?.name,
                    value?.avatarUrl?.urlList?.firstOrNull(),
                    null,
                    value?.description,
                    null,
                    null
                )
            }
        } else {
            assem.editViewModel2.avatarChanged = true
            // The fetch runs off the main thread and may return null, which skips filling the
            // form.
            bulletinInfoUpdateInfo = withContext(Dispatchers.IO) {
                BulletinBoardEditUpdateInfoCoroutine(assem).fetch()
            }
        }

        // Stays false unless the fetched info carried an avatar, and in edit mode false triggers
        // the user-avatar fallback.
        var avatarLoaded = false
        if (bulletinInfoUpdateInfo != null) {
            // A missing showOnProfile counts as unchecked, for both the toggle and the publishable
            // flag.
            val isChecked = bulletinInfoUpdateInfo.showOnProfile ?: false
            assem.nameField?.let { header ->
                header.editText?.let { editText ->
                    assem.pendingName = bulletinInfoUpdateInfo.name
                    editText.setText(assem.pendingName)
                    // A null name gives 0, so the cursor lands at the start; otherwise it sits
                    // after the last character.
                    val length = bulletinInfoUpdateInfo.name?.length ?: 0
                    editText.setSelection(length)
                }
            }
            assem.bioField?.let { header2 ->
                header2.editText?.let { editText2 ->
                    assem.pendingDescription = bulletinInfoUpdateInfo.description
                    editText2.setText(assem.pendingDescription)
                    val length = bulletinInfoUpdateInfo.description?.length ?: 0
                    val editable = EditTextHelper.getText(
                        editText2,
                        CallerInfo(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmYZDWkjC89rEkgiUU1lvKYawI06Q5BzgbIIEL4fV53C4HDbzF22HXD3PpID7aprs5GNgBOEZkSSTYNx9DwbqwMyWJID8RercgizUoKEhMx5MxDA0NUW8yq1+6LVKqtA==",
                            null
                        )
                    )
                    val textLength = editable?.length ?: 0
                    // The clamp keeps the cursor inside the text the field actually holds: with a
                    // 50-character description but 40 characters present, the selection goes to
                    // 40.
                    editText2.setSelection(minOf(length, textLength))
                }
            }
            val avatarUrl = bulletinInfoUpdateInfo.avatarUrl
            if (avatarUrl != null) {
                // In edit mode the value is loaded as a local file; otherwise it is loaded as a
                // remote URL.
                if (assem.editParams.editMode) {
                    assem.rootView.findViewById<AvatarView3>(R.id.d65).loadImage(LocalFile(avatarUrl))
                } else {
                    assem.rootView.findViewById<AvatarView3>(R.id.d65).loadUrl(avatarUrl)
                }
                avatarLoaded = true
            }
            val accessory = assem.accessoryHolder?.accessory
            if (accessory is SwitchAccessory) {
                (accessory as ToggleAccessory)?.setChecked(isChecked)
            }
            val model3 = assem.editViewModel2
            val name2 = bulletinInfoUpdateInfo.name
            // A null name is passed on as an empty string.
            model3.updateName(name2 ?: "")
            if (assem.editParams.editMode) {
                // The model's avatar URL is set only in edit mode; outside it the model keeps
                // whatever avatar URL it had.
                assem.editViewModel2.avatarUrl = bulletinInfoUpdateInfo.avatarUrl
            }
            assem.editViewModel2.desc = bulletinInfoUpdateInfo.description ?: ""
            assem.editViewModel2.publishable = isChecked
        }
        // Shows the first URL of the current user's larger avatar when edit mode supplied none.
        if (assem.editParams.editMode && !avatarLoaded) {
            val avatarView = assem.rootView.findViewById<AvatarView3>(R.id.d65)
            avatarView.loadUrl(
                ServiceManager.get().getService(IUserService::class.java).currentUser.getAvatarLarger()
                    .urlList.first()
            )
        }
        // Enabled last, so the inputs stay disabled until the data has loaded or has been found
        // missing.
        assem.nameField?.setEnabled(true)
        assem.bioField?.setEnabled(true)
        assem.accessoryHolder?.setCellEnabled(true)
        TraceHelper.end("BulletinBoardEditAssem@f3cf.initData\$1")
    }
}
