/*
 * Drives the bio row of the edit-profile screen. onViewCreated binds the label and content text
 * views, sizes the label to the screen width, attaches click and layout-change listeners,
 * subscribes to the signature, signature-extra and bold slices of EditProfileBioViewModel, and
 * then seeds that state from the view model's user. A tap reaches onSaveBioClick, which reads
 * contentText and the current state and opens ProfileEditBioFragment with a BioSaveCallback bound
 * to the same view model. Because contentText is set only in onViewCreated, that step must run
 * before any click is handled.
 */
package com.ss.android.ugc.profile.business.ur.editprofileassem

import android.view.View
import android.widget.LinearLayout
import app.ui.AbilityLookup
import app.ui.AiTheaterVmInitializer
import app.ui.AssemActivities
import app.ui.AssemVMDelegates
import app.ui.BioBoldSelector
import app.ui.BioInitialStateReducer
import app.ui.BioSaveCallback
import app.ui.BioSignatureExtraSelector
import app.ui.BioSignatureSelector
import app.ui.BioStateSubscriber
import app.ui.BioVmInitializer
import app.ui.ClickGuard
import app.ui.DefaultVMScope
import app.ui.EditProfileAbility
import app.ui.EditProfileBioHelper
import app.ui.EditProfileBioState
import app.ui.PopupDialog
import app.ui.ProfileEditBioFragmentFactory
import app.ui.ProfileEventParams
import app.ui.ResUtils
import app.ui.SubscribeConfigs
import app.ui.SupervisorLazy
import app.ui.UiUtils
import app.ui.VMFactoryHolder
import callbacks.ClickListenerLambda
import callbacks.LayoutChangeLambda
import callbacks.ObjectLambda
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileAITheaterViewModel
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileBioViewModel
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioFragment
import online.lihon.tiktok.R

class EditProfileBioCellAssem : UIContentAssem() {
    @JvmField
    var layout: LinearLayout? = null

    @JvmField
    var contentText: TuxTextView? = null

    @JvmField
    var labelText: TuxTextView? = null

    @JvmField
    var dialog: PopupDialog? = null

    @JvmField
    var helper: EditProfileBioHelper? = null

    @JvmField
    var anchorView: View? = null

    /**
     * Created lazily on first access by AssemVMDelegates, keyed by this assem and the view model
     * class, with BioVmInitializer as the initializer. onViewCreated and onSaveBioClick both read
     * this one delegate.
     */
    val editProfileBioVM: EditProfileBioViewModel by run {
        val viewModelClass = EditProfileBioViewModel::class
        AssemVMDelegates.lazyViewModel(
            this,
            AssemVMDelegates.keyFactory(this, viewModelClass),
            DefaultVMScope,
            VMFactoryHolder.DEFAULT,
            ObjectLambda(viewModelClass, 74),
            BioVmInitializer,
            null,
            true
        )
    }

    private val editProfileAITheaterVM: EditProfileAITheaterViewModel by run {
        val viewModelClass = EditProfileAITheaterViewModel::class
        AssemVMDelegates.lazyViewModel(
            this,
            AssemVMDelegates.keyFactory(this, viewModelClass),
            DefaultVMScope,
            VMFactoryHolder.DEFAULT,
            ObjectLambda(viewModelClass, 75),
            AiTheaterVmInitializer,
            null,
            true
        )
    }

    /**
     * checkSupervisorPrepared() is called when the assem is constructed. The EditProfileAbility
     * lookup is deferred inside SupervisorLazy.
     */
    @JvmField
    val hostSubscriber = SupervisorLazy(checkSupervisorPrepared(), AbilityLookup(this, EditProfileAbility::class.java, null))

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // If the root is not a LinearLayout, the method returns here, so no listeners,
        // subscriptions or initial state are set up.
        val rootLayout = view as? LinearLayout ?: return
        layout = rootLayout
        contentText = rootLayout.findViewById(R.id.tvContent)
        // When the content already shows the resource string that onSaveBioClick treats as an
        // empty bio, it is switched to Tux font 41.
        if (contentText?.text == ResUtils.getString(2131840035)) {
            contentText?.setTuxFont(41)
        }
        labelText = layout?.findViewById(R.id.tvLabel)
        // Screens narrower than 320dp get a 100dp label and all others get 110dp. For example, a
        // 360dp-wide screen takes the 110dp branch.
        if (view.resources.configuration.screenWidthDp < 320) {
            labelText?.setWidth(ResUtils.dp2px(100))
        } else {
            labelText?.setWidth(ResUtils.dp2px(110))
        }
        layout?.let { UiUtils.setOnSingleClickListener(it, ClickListenerLambda(this, 228)) }
        layout?.addOnLayoutChangeListener(LayoutChangeLambda(this, 3))
        val model = editProfileBioVM
        // This subscription is registered before the setState call below, and its config follows
        // usedInReusedScene.
        selectSubscribe(
            model,
            BioSignatureSelector,
            BioSignatureExtraSelector,
            BioBoldSelector,
            SubscribeConfigs.of(model.usedInReusedScene),
            null,
            BioStateSubscriber(this)
        )
        val bioViewModel = editProfileBioVM
        // Null user fields fall back to defaults: an empty signature and an empty extra list. A
        // null boldFields counts as not bold, and the row is bold only when the list contains
        // "bio".
        val signature = bioViewModel.user.signature ?: ""
        val signatureModifyTime = bioViewModel.user.signatureModifyTime
        val signatureExtra = bioViewModel.user.signatureExtra ?: emptyList()
        val isBold = bioViewModel.user.boldFields?.contains("bio") ?: false
        bioViewModel.setState(BioInitialStateReducer(signatureModifyTime, signature, signatureExtra, isBold))
    }

    // Opens the bio editor dialog with the current bio text.
    fun onSaveBioClick(view: View?) {
        if (ClickGuard.isFastClick(view)) {
            return
        }
        if (!isViewCreated) {
            return
        }
        // No editor opens while the shared view model reports an update in progress.
        if (editProfileBioVM.syncSharedViewModel.isUpdating()) {
            return
        }
        val currentText = contentText?.text.toString()
        // The empty-bio resource string is mapped back to "" so the editor opens blank. Any other
        // text, such as "hello", is passed through unchanged.
        val bio = if (currentText == ResUtils.getString(2131840035)) "" else currentText
        val bioViewModel = editProfileBioVM
        val pageId = ProfileEditBioFragment._pnsPageId
        // The cast expects the state to be an EditProfileBioState. The extras come from the
        // current state, not from the user.
        val signatureExtra = (bioViewModel.getState() as EditProfileBioState).signatureExtra
        // The event bundle is built from the user with action "click_save" and field "bio", and is
        // then tagged with enter_from.
        val bundle = ProfileEventParams.createBundle(bioViewModel.user, "click_save", arrayOf("bio"))
        UiUtils.putString("enter_from", "edit_profile_page", bundle)
        val fragment = ProfileEditBioFragmentFactory.newInstance(bundle, bio, signatureExtra)
        fragment.setUserVisibleHint(true)
        fragment.saveCallback = BioSaveCallback(bioViewModel)
        // Any dialog held in this field is dismissed before the new editor is shown.
        dialog?.dismiss()
        val activity = AssemActivities.find(this)
        // If no activity is found for this assem, the fragment is built but never shown.
        if (activity != null) {
            fragment.show(activity.supportFragmentManager, "EditBioDialog")
        }
    }
}
