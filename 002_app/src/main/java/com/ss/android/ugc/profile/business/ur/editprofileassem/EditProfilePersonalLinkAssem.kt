/*
 * Binds the personal link row. onViewCreated keeps the root view, attaches a click listener to it
 * and subscribes to the link and link-visibility slices of EditProfileNamesViewModel. Any root
 * view type is accepted, so this setup always runs, and unlike the nickname cell it seeds no
 * initial state.
 */
package com.ss.android.ugc.profile.business.ur.editprofileassem

import android.view.View
import app.ui.AssemVMDelegates
import app.ui.DefaultVMScope
import app.ui.PersonalLinkSelector
import app.ui.PersonalLinkVisibleSelector
import app.ui.PersonalLinkVmInitializer
import app.ui.SubscribeConfigs
import app.ui.UiUtils
import app.ui.VMFactoryHolder
import callbacks.ClickListenerLambda
import callbacks.ObjectLambda
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileNamesViewModel
import kotlin.jvm.internal.AwS625S0100000_30_I1

class EditProfilePersonalLinkAssem : UIContentAssem() {
    @JvmField
    var linkView: View? = null

    /**
     * The view model is created lazily with PersonalLinkVmInitializer, using a key built from this
     * assem and the view model class.
     */
    private val editProfileNamesVM: EditProfileNamesViewModel by run {
        val viewModelClass = EditProfileNamesViewModel::class
        AssemVMDelegates.lazyViewModel(
            this,
            AssemVMDelegates.keyFactory(this, viewModelClass),
            DefaultVMScope,
            VMFactoryHolder.DEFAULT,
            ObjectLambda(viewModelClass, 79),
            PersonalLinkVmInitializer,
            null,
            true
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        linkView = view
        linkView?.let { UiUtils.setClickListener(ClickListenerLambda(this, 231), it) }
        val model = editProfileNamesVM
        // No setState follows, so the row reflects whatever state the view model already holds.
        // The subscription config follows usedInReusedScene.
        selectSubscribe(
            model,
            PersonalLinkSelector,
            PersonalLinkVisibleSelector,
            SubscribeConfigs.of(model.usedInReusedScene),
            null,
            AwS625S0100000_30_I1(this, 8)
        )
    }
}
