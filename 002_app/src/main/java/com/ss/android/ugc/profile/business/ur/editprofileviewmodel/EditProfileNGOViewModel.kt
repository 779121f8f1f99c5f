package com.ss.android.ugc.profile.business.ur.editprofileviewmodel

import android.text.TextUtils
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.AiMeTracker
import app.ui.AppContextHolder3
import app.ui.AssemVMFactory
import app.ui.EventBus4
import app.ui.EventTracker2
import app.ui.MapUtils2
import app.ui.NewListFactory
import app.ui.NgoEvent
import app.ui.NgoEventType
import app.ui.NgoEventWrapper
import app.ui.NgoMerger
import app.ui.ParamBuilder
import app.ui.ReflectionHelper
import app.ui.SaveDoneEvent
import app.ui.ServiceLocator3
import app.ui.SettingsManager2
import app.ui.ToastBuilder3
import app.ui.UserService2
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.profile.model.ProfileNgoStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.external.IDonationService
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS28S0010000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1

class EditProfileNGOViewModel : AssemViewModel<NgoMerger>() {
    lateinit var syncSharedViewModel: EditProfileSyncSharedViewModel

    @JvmField
    var user: User? = null

    override fun defaultState(): NgoMerger = NgoMerger(0)

    override fun onPrepared() {
        super.onPrepared()
        val viewModelClass = ReflectionHelper.getKotlinClass(EditProfileSyncSharedViewModel::class.java)
        val ownerProducer = AFwS155S0000000_30_I1.`get$arr$`(524)
        val extrasProducer = AFwS203S0000000_30_I1.`get$arr$`(258)
        syncSharedViewModel = ViewModelLazy2(
            viewModelClass, ownerProducer, NewListFactory(), AssemVMFactory.storeOwnerOf(this),
            ViewModelOwnerProvider.factoryOf(this as? HasDefaultViewModelProviderFactory),
            extrasProducer, null, null, null
        ).value as EditProfileSyncSharedViewModel
        user = syncSharedViewModel.getEditingUser()
    }

    fun queryFundraiser(fundraiserData: IDonationService.OrganizationModel) {
        val service = ComplianceServiceProvider.fundraiserService()
        val fundraiserId = fundraiserData.fundraiserId ?: ""
        ServiceLocator3.ensureInit()
        val curSecUserId = ServiceLocator3.instance.userService().getCurSecUserId()
        val orgId = fundraiserData.orgId ?: ""
        service.linkFundraiser(
            fundraiserId, curSecUserId, orgId,
            AwS564S0100000_30_I1(this, 340),
            AwS533S0100000_30_I1(this, 791)
        )
    }

    fun saveNgoLink(organizationModel: IDonationService.OrganizationModel?, trackingParams: Map<String, String>): Boolean {
        if (organizationModel != null && (organizationModel.ngoId == null || organizationModel.name == null)) {
            val context = AppContextHolder3.getContext()
            val toastBuilder = ToastBuilder3(context)
            toastBuilder.setMessage(2131848310)
            toastBuilder.show()
            syncSharedViewModel.onSelectionFailed()
            return false
        }

        // A struct is only built when name, id, org id and org type are all present.
        val ngoStruct: ProfileNgoStruct? = if (organizationModel != null) {
            val fundraiserStruct = ProfileNgoStruct()
            organizationModel.name?.let { name ->
                fundraiserStruct.setName(name)
                organizationModel.ngoId?.let { ngoId ->
                    fundraiserStruct.setId(ngoId)
                    organizationModel.orgId?.let { orgId ->
                        fundraiserStruct.setOrgId(orgId)
                        organizationModel.orgType?.let { orgType ->
                            fundraiserStruct.setOrgType(orgType)
                            fundraiserStruct.setDonationLink(organizationModel.donateLink ?: "")
                            fundraiserStruct.setIconUrl(organizationModel.icon?.uri ?: "")
                            fundraiserStruct.setFundraiserId(organizationModel.fundraiserId ?: "")
                            fundraiserStruct
                        }
                    }
                }
            }
        } else null

        if (ngoStruct != null) {
            val actionType = if (getState().selectedNgo != null) "change_nonprofit_link" else "add_nonprofit_link"
            val paramBuilder = ParamBuilder()
            paramBuilder.putEncoded("link", ngoStruct.getDonationLink())
            paramBuilder.putEncoded("link_type", "nonprofit")
            paramBuilder.putEncoded("powered_by", ngoStruct.getOrgType())
            paramBuilder.putEncoded("ngo_name", ngoStruct.getName())
            EventTracker2.onEvent(actionType, paramBuilder.params)

            val ngoEvent = NgoEvent("click_save", NgoEventType.NGO)
            ngoEvent.ngoStruct = ngoStruct
            AiMeTracker.post(NgoEventWrapper(ngoEvent))

            val linkedTrackingParams = LinkedHashMap<String, String>()
            trackingParams.forEach { (key, value) ->
                if (key != "itemType") linkedTrackingParams[key] = value
            }

            val mergedEventParams = MapUtils2.mutableMapOfPairs("enter_from" to "personal_homepage", "enter_method" to "profile")
            mergedEventParams.putAll(linkedTrackingParams)

            if (getState().selectedNgo != null) {
                val context = AppContextHolder3.getContext()
                val toastBuilder = ToastBuilder3(context)
                toastBuilder.setMessage(2131839362)
                toastBuilder.show()
            } else {
                val messageRes = if (SettingsManager2.getInstance().getIntValue(31744, 0, "fundraiser_list_page_variant", true) >= 1) 2131825044 else 2131839360
                val context = AppContextHolder3.getContext()
                val toastBuilder = ToastBuilder3(context)
                toastBuilder.setMessage(messageRes)
                toastBuilder.show()
            }
            EventTracker2.onEvent("fundraiser_add_toast", mergedEventParams)
        } else {
            val currentNgo = getState().selectedNgo
            val paramBuilder = ParamBuilder()
            paramBuilder.putEncoded("link", currentNgo?.getDonationLink() ?: "")
            paramBuilder.putEncoded("link_type", "nonprofit")
            EventTracker2.onEvent("remove_nonprofit_link", paramBuilder.params)

            val context = AppContextHolder3.getContext()
            val toastBuilder = ToastBuilder3(context)
            toastBuilder.setMessage(2131839361)
            toastBuilder.show()
        }

        setState(AwS564S0100000_30_I1(ngoStruct, 339))
        syncSharedViewModel.setState(AFwS203S0000000_30_I1.`get$arr$`(416))
        syncSharedViewModel.setState(AwS28S0010000_30_I1(organizationModel == null, 19))

        if (organizationModel == null) {
            syncSharedViewModel.getProfileUpdater().updateNgoId(NO_NGO_ID)
        } else if (TextUtils.equals(organizationModel.orgType, "PERCENT")) {
            if (ComplianceServiceProvider.fundraiserService().isFundraiserEnabled()) {
                queryFundraiser(organizationModel)
                (ServiceLocator3.accountUserService() as UserService2).updateProfileNgo(ngoStruct)
            } else {
                val profileUpdater = syncSharedViewModel.getProfileUpdater()
                val orgId = organizationModel.orgId
                val orgType = organizationModel.orgType
                // Only one organization request runs at a time.
                if (!profileUpdater.isRequesting) {
                    profileUpdater.isRequesting = true
                    val service = ServiceLocator3.accountUserService()
                    val handler = profileUpdater.handler
                    val messageWhat = profileUpdater.messageWhat
                    (service as UserService2).requestOrganization(messageWhat, handler, orgId, orgType)
                }
            }
        } else if (ComplianceServiceProvider.fundraiserService().isFundraiserEnabled()) {
            queryFundraiser(organizationModel)
            (ServiceLocator3.accountUserService() as UserService2).updateProfileNgo(ngoStruct)
        } else {
            val ngoId = organizationModel.ngoId
            if (ngoId != null) {
                syncSharedViewModel.getProfileUpdater().updateNgoId(ngoId)
            }
        }

        EventBus4.post(SaveDoneEvent(false))
        return true
    }

    companion object {
        const val NO_NGO_ID = 0
    }
}
