/*
 * Binds the NGO row of the edit-profile screen. onViewCreated takes a PromptCellAccessory root,
 * hooks the accessory click, subscribes to the NGO name and struct slices of
 * EditProfileNGOViewModel, and then seeds that state from the user's profileNgoStruct. The seed
 * passes both the raw struct and a copy that is kept only when its name is non-empty.
 */
package com.ss.android.ugc.profile.business.ur.editprofileassem

import android.view.View
import app.ui.AbilityLookup
import app.ui.AssemVMDelegates
import app.ui.ButtonHelper
import app.ui.DefaultVMScope
import app.ui.EditProfileAbility
import app.ui.NgoNameSelector
import app.ui.NgoStructSelector
import app.ui.NgoVmInitializer
import app.ui.PromptCellAccessory
import app.ui.SubscribeConfigs
import app.ui.SupervisorLazy
import app.ui.VMFactoryHolder
import callbacks.ObjectLambda
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.profile.model.ProfileNgoStruct
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileNGOViewModel
import kotlin.jvm.internal.AwS221S0300000_30_I1
import kotlin.jvm.internal.AwS625S0100000_30_I1
import listeners.ListenerLambda

class EditProfileNGOCellAssem : UIContentAssem() {
    @JvmField
    var ngoView: PromptCellAccessory? = null

    val editProfileNgoVM: EditProfileNGOViewModel by run {
        val viewModelClass = EditProfileNGOViewModel::class
        AssemVMDelegates.lazyViewModel(
            this,
            AssemVMDelegates.keyFactory(this, viewModelClass),
            DefaultVMScope,
            VMFactoryHolder.DEFAULT,
            ObjectLambda(viewModelClass, 76),
            NgoVmInitializer,
            null,
            true
        )
    }

    @JvmField
    val hostSubscriber = SupervisorLazy(checkSupervisorPrepared(), AbilityLookup(this, EditProfileAbility::class.java, null))

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Any other root type returns early and leaves ngoView null.
        val cellView = view as? PromptCellAccessory ?: return
        ngoView = cellView
        // If the cell has no accessory, no click handler is attached.
        ButtonHelper.getAccessory(cellView)?.setOnAccessoryClick(ListenerLambda(this, 3))
        val model = editProfileNgoVM
        // The subscription config follows usedInReusedScene.
        selectSubscribe(
            model,
            NgoNameSelector,
            NgoStructSelector,
            SubscribeConfigs.of(model.usedInReusedScene),
            null,
            AwS625S0100000_30_I1(this, 7)
        )
        val ngoViewModel = editProfileNgoVM
        val profileNgoStruct = ngoViewModel.user.profileNgoStruct
        // Only a struct with a non-empty name counts as set.
        var namedStruct: ProfileNgoStruct? = null
        if (profileNgoStruct != null) {
            val name = profileNgoStruct.name
            // For example, a struct whose name is "" leaves namedStruct null, while the raw struct
            // is still passed to the reducer.
            if (name != null && name.length != 0) {
                namedStruct = profileNgoStruct
            }
        }
        // The filtered struct, the raw struct and the view model all go into the state reducer.
        ngoViewModel.setState(AwS221S0300000_30_I1(namedStruct, profileNgoStruct, ngoViewModel, 35))
    }
}
