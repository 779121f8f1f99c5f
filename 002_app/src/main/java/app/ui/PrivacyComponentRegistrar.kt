/*
 * Wires the privacy-related pieces of the video publish edit page. Static helpers build the
 * default-privacy fragment and the publish task check, and they route the privacy switch panel
 * through whatever PrivacySwitchListener API the DI container exposes. registerPrivacyComponents
 * registers option components with the registry's manager under its scope, all with immediate
 * loading. Some registrations are unconditional, while others depend on the shoot way, the AIGC
 * creator status, the mature-theme settings and the compliance restriction. Because
 * showPrivacySwitchPanel looks up the API that registerPrivacyComponents registers, it can only
 * succeed after registration.
 */
package app.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.adaptation.BaseScreenAdaptScene
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.publish.privacy.PermissionConfigure
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionManager
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionManagerComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.AigcLabelComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.MatureThemeComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.privacy.PublishPrivacyHelper
import com.ss.android.ugc.aweme.shortvideo.privacy.ui.EditPageDefaultPrivacySettingFragment
import com.ss.android.ugc.aweme.shortvideo.privacy.ui.PublishDefaultPermissionFragment
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS385S0200000_20_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import settings.MatureThemeSetting

class PrivacyComponentRegistrar : PublishPrivacyApi {

    /**
     * Fragments of any other type are ignored without error.
     */
    override fun notifyFragment(fragment: Fragment) {
        if (fragment is PublishDefaultPermissionFragment) {
            fragment.notifyUpdate()
        }
    }

    companion object {

        @JvmStatic
        fun createDefaultPrivacySettingFragment(permissionConfigure: PermissionConfigure, function: Function1<Int, Unit>): EditPageDefaultPrivacySettingFragment {
            val fragment = EditPageDefaultPrivacySettingFragment()
            val bundle = Bundle()
            BundleUtils.putValue(bundle, "extra_permission_configure", permissionConfigure)
            fragment.setArguments(bundle)
            fragment.onPermissionChanged = function
            return fragment
        }

        @JvmStatic
        fun createPublishTaskCheck(j: HostActivity, publishEditModel: VideoPublishEditModel, permissionConfigure: PermissionConfigure, listener: DialogInterface.OnDismissListener, function0: Function0<Unit>, function1: Function1<Int, Unit>, z: Boolean, nxu: DiContainer): publishTaskCheck {
            // The Kotlin function0 is wrapped in a Runnable, so it runs each time the check
            // invokes that Runnable.
            return publishTaskCheck(j, publishEditModel, permissionConfigure, listener, Runnable { function0() }, function1, z, nxu)
        }

        @JvmStatic
        fun showPrivacySwitchPanel(nxu: DiContainer, listener: DialogInterface.OnDismissListener, function: Function1<in Int, Unit>): Boolean {
            val privacySwitchListener = nxu.get(ComponentApiProvider::class.java, null).findApi(PrivacySwitchListener::class.java)
            if (privacySwitchListener != null) {
                privacySwitchListener.onDismiss(listener, function)
                return true
            }
            return false
        }

        @JvmStatic
        fun registerPrivacyComponents(c: ComponentRegistry3, baseScreenAdaptScene: BaseScreenAdaptScene, publishEditModel: VideoPublishEditModel) {
            // Every registration below uses this immediate load mode.
            val loadMode_immediate = LoadMode.IMMEDIATE

            // Each registration follows the same pattern: log the component and API names, create
            // a fresh ComponentBinder, and register the API class against the component class with
            // a factory holding that binder and the registry.
            ComponentLogger.log("register component ${OptionManagerComponent::class.java.name} api ${OptionManager::class.java.name}")
            val managerBinder = ComponentBinder()
            c.manager.register(c.scope, loadMode_immediate, null, OptionManager::class.java, OptionManagerComponent::class.java, AwS570S0100000_36_I1(managerBinder, c, 245))

            ComponentLogger.log("register component ${EditPrivacySettingsPanel::class.java.name} api ${PrivacySwitchListener::class.java.name}")
            val switchBinder = ComponentBinder()
            c.manager.register(c.scope, loadMode_immediate, null, PrivacySwitchListener::class.java, EditPrivacySettingsPanel::class.java, AwS570S0100000_36_I1(switchBinder, c, 247))

            // True when any of the special shoot ways or story modes applies
            val isVoteStoryShootWay = PublishParamsFactory.isStoryShootWay(publishEditModel) || PublishParamsFactory.isVoteShootWay(publishEditModel) || AdvancedEditChecker.isAdvancedEdit(publishEditModel) || publishEditModel.creativeModel.onThisDayData.isFromOnThisDay || EditPageEligibility.canShowStoryForShootWay(
                publishEditModel
            )
            // The flag is inverted here. Any special shoot way or story mode makes
            // isCertainStoryPage false.
            PublishPermissionRegistrar.registerComponents(c, baseScreenAdaptScene, isCertainStoryPage = !isVoteStoryShootWay)
            val isAigcCreator = PublishPrivacyHelper.isAigcCreator(publishEditModel)
            val canShowMatureThemeEntry = !EditModelUtils.isMatureThemeBlocked(publishEditModel) && MatureThemeSetting.isEnabled()
            // All three conditions must hold. For example, a story shoot way with mature theme
            // unblocked and enabled but a videoLength of 0 registers no MatureThemeComponent.
            val canShowFrameDuration =
                isVoteStoryShootWay && canShowMatureThemeEntry && publishEditModel.videoLength > 0
            // The AIGC label option exists only for creators the helper recognises as AIGC
            // creators.
            if (isAigcCreator) {
                ComponentLogger.log("register component ${AigcLabelComponent::class.java.name} api ${AigcLabelApi::class.java.name}")
                val aigcBinder = ComponentBinder()
                c.manager.register(c.scope, loadMode_immediate, null, AigcLabelApi::class.java, AigcLabelComponent::class.java, AwS570S0100000_36_I1(aigcBinder, c, 248))
            }
            if (canShowFrameDuration) {
                ComponentLogger.log("register component ${MatureThemeComponent::class.java.name} api ${ApiComponent::class.java.name}")
                val matureThemeBinder = ComponentBinder()
                // Several components are registered under the same ApiComponent class,
                // distinguished by their component class.
                c.manager.register(c.scope, loadMode_immediate, null, ApiComponent::class.java, MatureThemeComponent::class.java, AwS570S0100000_36_I1(matureThemeBinder, c, 250))
            }
            ComponentLogger.log("register component ${PostPrivacyOption::class.java.name} api ${PostPrivacyOptionApi::class.java.name}")
            val postPrivacyBinder = ComponentBinder()
            // This factory uses a different holder and also captures the screen-adapt scene,
            // unlike the other registrations.
            c.manager.register(c.scope, loadMode_immediate, null, PostPrivacyOptionApi::class.java, PostPrivacyOption::class.java, AwS385S0200000_20_I1(postPrivacyBinder, c, baseScreenAdaptScene, 78))

            // The edit page item is skipped entirely when the compliance service reports privacy
            // restriction.
            if (!ComplianceServiceProvider.getService().isPrivacyRestricted()) {
                ComponentLogger.log("register component ${EditPageItem::class.java.name} api ${ApiComponent::class.java.name}")
                val editPageBinder = ComponentBinder()
                c.manager.register(c.scope, loadMode_immediate, null, ApiComponent::class.java, EditPageItem::class.java, AwS570S0100000_36_I1(editPageBinder, c, 252))
            }
            ComponentLogger.log("register component ${VisibilityHintComponent::class.java.name} api ${ApiComponent::class.java.name}")
            val visibilityBinder = ComponentBinder()
            // The visibility hint is registered unconditionally, as the last step.
            c.manager.register(c.scope, loadMode_immediate, null, ApiComponent::class.java, VisibilityHintComponent::class.java, AwS570S0100000_36_I1(visibilityBinder, c, 254))
        }
    }
}
