/*
 * Wires the name hint view. If an update child exists, it gets a click listener, and the root view
 * is subscribed to the NameHintSelector slice of EditProfileNamesViewModel. The view model is
 * created lazily with NameHintVmInitializer.
 */
package com.ss.android.ugc.profile.business.ur.editprofileassem

import android.view.View
import app.ui.AssemSubscriptions
import app.ui.AssemVMDelegates
import app.ui.DefaultVMScope
import app.ui.NameHintSelector
import app.ui.NameHintVmInitializer
import app.ui.UiUtils
import app.ui.VMFactoryHolder
import callbacks.ClickListenerLambda
import callbacks.ObjectLambda
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileNamesViewModel
import kotlin.jvm.internal.AwS595S0100000_30_I1
import online.lihon.tiktok.R

class EditProfileNameHintAssem : UIContentAssem() {
    private val editProfileNamesVM: EditProfileNamesViewModel by run {
        val viewModelClass = EditProfileNamesViewModel::class
        AssemVMDelegates.lazyViewModel(
            this,
            AssemVMDelegates.keyFactory(this, viewModelClass),
            DefaultVMScope,
            VMFactoryHolder.DEFAULT,
            ObjectLambda(viewModelClass, 77),
            NameHintVmInitializer,
            null,
            true
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val updateView = view.findViewById<View>(R.id.update)
        // The update child is optional; without it, only the subscription is set.
        if (updateView != null) {
            UiUtils.setClickListener(ClickListenerLambda(this, 229), updateView)
        }
        // The subscriber is given the root view rather than this assem.
        AssemSubscriptions.subscribe(this, editProfileNamesVM, NameHintSelector, null, AwS595S0100000_30_I1(view, 80), 6)
    }
}
