/*
 * Packs five one-argument actions into one Function1, chosen by kind in invoke(): kinds 0 and 1
 * start an email change or phone binding through the account service, kind 2 shows a binding
 * prompt dialog, and kinds 3 and 4 write address-page fields into a LaneParams. The untyped slots
 * action, holder and extras receive different objects depending on the constructor used, and each
 * branch casts them back. A kind paired with the wrong constructor therefore fails with
 * ClassCastException. Handled kinds return Unit, and any other kind returns null without touching
 * the argument.
 */
package kotlin.jvm.internal

import app.ui.AddressInputTracker
import app.ui.CloseBtnVisibility
import app.ui.DismissCallback
import app.ui.HostActivity
import app.ui.LambdaBase

import com.ss.android.ugc.aweme.IForceBindingAccountService
import com.ss.android.ugc.aweme.account.login.v2.routing.CommonFlowRouteAction
import com.ss.android.ugc.aweme.account.model.SafeEnvData
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.services.ForceBindingAccountService
import com.ss.android.ugc.aweme.services.ShowDialogAsPopupTask

import android.app.Activity
import android.os.Bundle

import kotlin.jvm.functions.Function1

// kind selects which action invoke() runs
class AccountBindingTask private constructor(
    val kind: Int,
    var action: Any?,
    var holder: Any?,
    var extras: Any?,
    var scene: String?,
    var moduleName: String?,
) : LambdaBase(1), Function1<Any?, Any?> {

    // kind 3 keeps the map in action and the tracker in holder; the other kinds swap them
    constructor(
        tracker: AddressInputTracker,
        scene: String?,
        moduleName: String?,
        map: HashMap<*, *>?,
        extras: Map<*, *>?,
        kind: Int,
    ) : this(kind, if (3 - kind != 0) tracker else map, if (3 - kind != 0) map else tracker, extras, scene, moduleName)

    /**
     * Layout read by showBindingDialog (kind 2): the host goes to action, the possibly null config
     * to holder and the service to extras.
     */
    constructor(
        config: IForceBindingAccountService.BindPromptConfig?,
        service: ForceBindingAccountService,
        host: HostActivity,
        scene: String?,
        moduleName: String?,
        kind: Int,
    ) : this(kind, host, config, service, scene, moduleName)

    /**
     * Layout read by kinds 0 and 1: the route action goes to action, the activity to holder and
     * the bundle to extras.
     */
    constructor(
        action: CommonFlowRouteAction,
        activity: Activity,
        scene: String?,
        moduleName: String?,
        bundle: Bundle?,
        kind: Int,
    ) : this(kind, action, activity, bundle, scene, moduleName)

    /**
     * The argument must be a SafeEnvData. When data.safe is true the unverified-email change
     * starts directly; otherwise the change starts with the verify types copied into a fresh
     * ArrayList.
     */
    private fun changeEmail(o: Any?): Any? {
        val data = o as SafeEnvData
        if (data.safe) {
            (action as CommonFlowRouteAction).accountService.changeUnverifiedEmail(
                holder as Activity, scene, moduleName, extras as Bundle?,
                true,
                null
            )
        } else {
            (action as CommonFlowRouteAction).accountService.changeEmailWithTypes(
                holder as Activity, scene, ArrayList(data.verifyTypes()),
                extras as Bundle?
            )
        }
        return Unit
    }

    /**
     * Follows the same split as changeEmail: bindMobile when data.safe is true, otherwise
     * changeMobileWithTypes with a copy of the verify types.
     */
    private fun bindPhone(o: Any?): Any? {
        val data = o as SafeEnvData
        if (data.safe) {
            (action as CommonFlowRouteAction).accountService.bindMobile(
                holder as Activity, scene, moduleName, extras as Bundle?,
                true,
                null
            )
        } else {
            (action as CommonFlowRouteAction).accountService.changeMobileWithTypes(
                holder as Activity, scene, ArrayList(
                    data.verifyTypes()
                ), extras as Bundle?
            )
        }
        return Unit
    }

    private fun showBindingDialog(o: Any?): Any? {
        val callback = o as DismissCallback
        val service = extras as ForceBindingAccountService
        val activity = action as HostActivity
        // A null config in holder falls back to the service's cached or default config for this
        // activity.
        val config: IForceBindingAccountService.BindPromptConfig =
            (holder as IForceBindingAccountService.BindPromptConfig?) ?: service.getCacheOrDefaultConfig(activity)
        // The frequency sent with this popup is one above the stored count, so a stored 2 gives 3;
        // the same value goes to the popup task and to the show callback.
        val nextFreq = service.getPopupFreq(config.projectId) + 1
        // closeBtnScene is only raised here and never reset, so a config without a close button
        // leaves any earlier value in place.
        if (config.showCloseBtn) {
            service.closeBtnScene = CloseBtnVisibility.IS_VISIBLE
        }
        // Arguments are positional and must keep showDialogInner's order; the eleventh is passed
        // as null.
        service.showDialogInner(
            activity, config.titleString, config.descriptionString, config.isSkippable,
            config.buttons, config.textFields, scene, moduleName, config.groupId,
            config.showCloseBtn, null, config.maskedAccount, config.non1PBindingType,
            config.projectId, nextFreq, config.style, config.shouldShowLearnMore,
            config.nextPrompt, ShowDialogAsPopupTask(service, config, scene, moduleName, nextFreq, callback),
            service.getShowDialogCallback(scene, moduleName, config, nextFreq), config.projectTag
        )
        // Only skippable prompts update their frequency caches, and they do so right after the
        // show call, keyed by the project's cache key.
        if (config.isSkippable) {
            service.updateSkippableFrequencyCachesAfterShow(config, service.getFrequencyCacheKey(config.projectId))
        }
        return Unit
    }

    /**
     * Kind 3: action holds the map and holder holds the tracker. A null scene falls back to the
     * fixed popup name, and previous_page is null when the map or the key is missing.
     */
    private fun fillShippingParams(o: Any?): Any? {
        val params = o as LaneParams
        params.plusAssign("page_name", "shipping_address")
        params.plusAssign("popup_name", scene ?: "allow_tt_access_location")
        params.plusAssign("previous_page", (action as HashMap<*, *>?)?.get("previous_page"))
        val module = moduleName
        // module_name is written only when present, through the unchecked path also used for
        // fill_type and the extras.
        if (module != null) params.withNotCheckParam("module_name", module)
        params.withNotCheckParam("fill_type", (holder as AddressInputTracker).page.fillType.type())
        val extraParams = extras as Map<*, *>?
        if (extraParams != null) params.withNotCheckParams(extraParams)
        return Unit
    }

    /**
     * Kind 4: action holds the tracker and holder holds the map. scene is written under
     * module_name, and moduleName under click_area, the latter only when non-null.
     */
    private fun fillLaneParams(o: Any?): Any? {
        val params = o as LaneParams
        params.plusAssign("page_name", (action as AddressInputTracker).page.pageName)
        params.plusAssign("previous_page", (holder as HashMap<*, *>?)?.get("previous_page"))
        params.plusAssign("entrance_info", (holder as HashMap<*, *>?)?.get("entrance_info"))
        params.plusAssign("module_name", scene)
        params.plusAssign("fill_type", (action as AddressInputTracker).page.fillType.type())
        val clickArea = moduleName
        if (clickArea != null) {
            params.plusAssign("click_area", clickArea)
        }
        val extraParams = extras as Map<*, *>?
        if (extraParams != null) {
            params.withNotCheckParams(extraParams)
        }
        return Unit
    }

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> changeEmail(o)
        1 -> bindPhone(o)
        2 -> showBindingDialog(o)
        3 -> fillShippingParams(o)
        4 -> fillLaneParams(o)
        else -> null
    }
}
