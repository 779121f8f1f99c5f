package com.ss.android.ugc.aweme.shortvideo.component.privacy

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.ApiComponent
import app.ui.ContentSourceUtils
import app.ui.DiContainer
import app.ui.DiProvider
import com.ss.android.ugc.aweme.shortvideo.component.privacy.PrivacyToastConfig
import app.ui.ToastHelper
import app.ui.ToastTextHelper
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.internal.IPrivacyService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.component.PublishEditUtils
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import java.util.HashMap
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.Ref
import optionstate.ClipState
import optionstate.StateProvider

abstract class BasePrivacyComponent<API : ApiComponent>(container: DiContainer) :
    OptionItem<API, ClipState, StateProvider>(container) {

    val fragmentActivity: FragmentActivity by DiProvider.inject(
        diContainer,
        FragmentActivity::class.java,
        null
    )

    val view = View(fragmentActivity)

    val model: VideoPublishEditModel by DiProvider.inject(
        diContainer,
        VideoPublishEditModel::class.java,
        null
    )

    private var restricted = false
    private var forcedOff = false
    private var toastConfig: PrivacyToastConfig? = null
    private var restrictionItem: PrivacySettingsRestrictionItem? = null
    private var stitchType = 0
    private var privacyServiceEnabled = false

    fun buildReportParams(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("creation_id", model.creationId)
            put("enter_from", "video_post_page")
            put("content_type", ContentSourceUtils.getContentType(model))
            put("content_source", ContentSourceUtils.getContentSource(model))
            put("shoot_way", model.mShootWay)
        }
    }

    fun isRestricted(): Boolean {
        return restricted
    }

    fun isForcedOff(): Boolean {
        return forcedOff
    }

    open fun showBlockToast() {
        val j = fragmentActivity
        val gn = toastConfig ?: return

        if (stitchType == 1) {
            if (ComplianceServiceProvider.complianceService().isDisabledToastEnabled() && !TextUtils.isEmpty(
                    restrictionItem?.disabledToast
                )
            ) {
                ToastHelper.show(
                    j, 2036,
                    CreativeToastBuilder().apply {
                        isCenterToast(PublishEditUtils.isCenterToastEnabled())
                        message(restrictionItem?.disabledToast)
                    }
                )
                return
            }
            when (restrictionItem?.resType) {
                1 -> {
                    ToastHelper.show(
                        j, 2036,
                        CreativeToastBuilder().apply {
                            isCenterToast(PublishEditUtils.isCenterToastEnabled())
                            messageRes(2131849193)
                        }
                    )
                    return
                }

                2 -> {
                    ToastHelper.show(
                        j, 2036,
                        CreativeToastBuilder().apply {
                            isCenterToast(PublishEditUtils.isCenterToastEnabled())
                            messageRes(2131835204)
                        }
                    )
                    return
                }

                3 -> {
                    if (gn.blockedRes != 0) {
                        ToastHelper.show(
                            j, 2036,
                            CreativeToastBuilder().apply {
                                isCenterToast(PublishEditUtils.isCenterToastEnabled())
                                messageRes(gn.blockedRes)
                            }
                        )
                        return
                    }
                }
            }
        } else {
            when {
                gn.hasIcon && gn.iconRes != 0 -> {
                    ToastHelper.show(
                        j,
                        2036,
                        CreativeToastBuilder().apply {
                            isCenterToast(PublishEditUtils.isCenterToastEnabled())
                            messageRes(gn.iconRes)
                        }
                    )
                }

                privacyServiceEnabled && gn.blockedRes != 0 -> {
                    ToastHelper.show(
                        j,
                        2036,
                        CreativeToastBuilder().apply {
                            isCenterToast(PublishEditUtils.isCenterToastEnabled())
                            messageRes(gn.blockedRes)
                        }
                    )
                }

                gn.restrictedBySettings && gn.restrictedRes != 0 -> {
                    ToastHelper.show(
                        j,
                        2036,
                        CreativeToastBuilder().apply {
                            isCenterToast(PublishEditUtils.isCenterToastEnabled())
                            messageRes(
                                gn.restrictedRes
                            )
                        }
                    )
                }

                gn.commerceEnabled && gn.commerceRes != 0 -> {
                    ToastHelper.show(
                        j, 2036,
                        CreativeToastBuilder().apply {
                            isCenterToast(PublishEditUtils.isCenterToastEnabled())
                            messageRes(gn.commerceRes)
                        }
                    )
                }

                ToastTextHelper.isLengthRestricted(gn.videoLength) -> {
                    val s = ToastTextHelper.getMessage(ToastTextHelper.resolveKey(gn.key))
                    ToastHelper.show(
                        j, 2036,
                        CreativeToastBuilder().apply {
                            isCenterToast(PublishEditUtils.isCenterToastEnabled())
                            message(s)
                        }
                    )
                }
            }
        }
    }

    fun setRestricted(restricted: Boolean) {
        this.restricted = restricted
    }

    fun setForcedOff(forcedOff: Boolean) {
        this.forcedOff = forcedOff
    }

    fun applyConfig(config: PrivacyToastConfig) {
        this.toastConfig = config
        this.restrictionItem =
            ComplianceServiceProvider.complianceService().getRestrictionItem(
                1,
                config.key
            )
        this.stitchType = restrictionItem?.showType ?: 0
        this.privacyServiceEnabled =
            ServiceManager.get().getService(IPrivacyService::class.java).isPrivacyEnabled()

        if (!config.enabled || stitchType == 2) {
            setState(AFwS177S0000000_15_I1.`get$arr$`(435))
            return
        }

        val restricted =
            (privacyServiceEnabled && config.blockedRes != 0)
                    || stitchType == 1
                    || (config.restrictedBySettings && config.restrictedRes != 0)
                    || ToastTextHelper.isLengthRestricted(config.videoLength)
                    || config.hasIcon
                    || config.commerceEnabled

        this.restricted = restricted

        val enabledRef = Ref.BooleanRef().apply { element = !restricted }
        if (restricted) {
            this.forcedOff = true
        }

        val activeRef = Ref.BooleanRef().apply { element = config.allowed && !restricted }

        if (config.flagged) {
            activeRef.element = false
            enabledRef.element = false
            this.forcedOff = true
        }

        setState(AwS380S0200000_15_I1(enabledRef, activeRef, 94))
    }
}
