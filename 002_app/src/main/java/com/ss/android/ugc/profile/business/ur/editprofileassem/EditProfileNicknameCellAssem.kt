/*
 * Drives the nickname row of the edit-profile screen. onViewCreated takes a PromptCellAccessory
 * root, attaches the accessory click, subscribes to the nickname, modify-time, default and bold
 * slices as well as a separate hint slice of EditProfileNamesViewModel, and then seeds that state
 * from the user. openEcommerceShowcase checks the same view model's user for an allow-listed
 * seller and, if one is found, asks the showcase service to show its seller dialog.
 */
package com.ss.android.ugc.profile.business.ur.editprofileassem

import android.view.View
import app.ui.AbilityLookup
import app.ui.ActivityResolver
import app.ui.AssemSubscriptions
import app.ui.AssemVMDelegates
import app.ui.ButtonHelper
import app.ui.DefaultVMScope
import app.ui.EditProfileAbility
import app.ui.NicknameBoldSelector
import app.ui.NicknameDefaultSelector
import app.ui.NicknameHintSelector
import app.ui.NicknameInitialStateReducer
import app.ui.NicknameModifyTsSelector
import app.ui.NicknameSelector
import app.ui.NicknameStateSubscriber
import app.ui.NicknameVmInitializer
import app.ui.PromptCellAccessory
import app.ui.SubscribeConfigs
import app.ui.SupervisorLazy
import app.ui.VMFactoryHolder
import callbacks.ClickListenerLambda
import callbacks.ObjectLambda
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.ecommerce.showcase.service.IECommerceShowcaseService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileNamesViewModel
import kotlin.jvm.internal.AwS595S0100000_30_I1

class EditProfileNicknameCellAssem : UIContentAssem() {
    @JvmField
    var nicknameView: PromptCellAccessory? = null

    val editProfileNamesVM: EditProfileNamesViewModel by run {
        val viewModelClass = EditProfileNamesViewModel::class
        AssemVMDelegates.lazyViewModel(
            this,
            AssemVMDelegates.keyFactory(this, viewModelClass),
            DefaultVMScope,
            VMFactoryHolder.DEFAULT,
            ObjectLambda(viewModelClass, 78),
            NicknameVmInitializer,
            null,
            true
        )
    }

    @JvmField
    val hostSubscriber = SupervisorLazy(checkSupervisorPrepared(), AbilityLookup(this, EditProfileAbility::class.java, null))

    // Returns true for allow-listed sellers, whose nickname edit is handed to the showcase service.
    fun openEcommerceShowcase(): Boolean {
        val specialAccount = editProfileNamesVM.user.specialAccount
        var handled = false
        if (specialAccount != null) {
            val seller = specialAccount.seller
            // Only a seller with type 1 that is also allow-listed qualifies. A type 1 seller that
            // is not allow-listed returns false.
            if (seller != null && seller.type == 1 && seller.isAllowListSeller) {
                // handled is set before the context, activity, fragment manager and service are
                // resolved. So the method returns true even when one of them is missing and no
                // dialog is shown.
                handled = true
                val hostContext = context
                if (hostContext != null) {
                    val activity = ActivityResolver.fromContext(hostContext)
                    if (activity != null) {
                        val supportFragmentManager = activity.supportFragmentManager
                        if (supportFragmentManager != null) {
                            val service = pluggableSpi(IECommerceShowcaseService::class.java)
                            // pluggableSpi may return null, in which case no dialog is shown.
                            service?.showSellerDialog(supportFragmentManager)
                        }
                    }
                }
            }
        }
        return handled
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // A root that is not a PromptCellAccessory stops here, so no listeners, subscriptions or
        // state are set up.
        val cellView = view as? PromptCellAccessory ?: return
        nicknameView = cellView
        ButtonHelper.getAccessory(cellView)?.setOnAccessoryClick(ClickListenerLambda(this, 230))
        val model = editProfileNamesVM
        selectSubscribe(
            model,
            NicknameSelector,
            NicknameModifyTsSelector,
            NicknameDefaultSelector,
            NicknameBoldSelector,
            SubscribeConfigs.of(model.usedInReusedScene),
            null,
            NicknameStateSubscriber(this)
        )
        // The hint slice is subscribed through AssemSubscriptions, apart from the four slices
        // above.
        AssemSubscriptions.subscribe(this, editProfileNamesVM, NicknameHintSelector, null, AwS595S0100000_30_I1(this, 81), 6)
        val namesViewModel = editProfileNamesVM
        val nickname = namesViewModel.user.nickname ?: ""
        val nickNameModifyTs = namesViewModel.user.nickNameModifyTs
        // The nickname counts as default when it is empty or equals uniqueId. For example, with
        // uniqueId "abc", the nickname "abc" gives true and "Abc" gives false.
        val isDefaultNickname = namesViewModel.user.uniqueId == nickname || nickname.length == 0
        // A null boldFields counts as not bold.
        val isBold = namesViewModel.user.boldFields?.contains("nickname") ?: false
        namesViewModel.setState(NicknameInitialStateReducer(nickname, nickNameModifyTs, isDefaultNickname, isBold))
    }
}
