/*
 * Drives the branded content and TCM state of the publish screen, reading the edit model,
 * fragment, TCM model, text structs and post text from the host through ModuleProperty delegates.
 * initialize registers the module with the host's registry, its lifecycle and ServiceLocator12.
 * onViewCreated then sets up the tips and branded content views through the TCM service and
 * observes the BrandedContentSwitchStatus live data. Values pushed into that status object by
 * updateBrandedContentAlert, updateBrandedContentStatus or handleOpenPlatformExtra flow through
 * those observers into applyBrandedContentSwitch or the TCM model. dispatchRequests and onResume
 * reapply the stored switch to the view.
 */
package com.ss.android.ugc.aweme.commerce.tools.tcm

import shared.BcUtils
import shared.ContentSourceUtils
import app.ui.ContextUtils
import shared.LifecycleOwnerProvider
import app.ui.RefreshController
import shared.RequestModuleChain
import app.ui.ServiceLocator12
import shared.ServiceRegistration

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import delegates.ModuleProperty

import aigc.AigcTaskHelper

import publishmodule.ModuleRegistry
import publishmodule.ModuleScope

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.commerce.tools.tcm.model.BCPageModel
import com.ss.android.ugc.aweme.commerce.tools.tcm.model.BrandedContentSwitchStatus
import com.ss.android.ugc.aweme.commerce.tools.tcm.service.ICommerceToolsTcmService
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import tcmapi.TcmServiceApi

import app.commerce.TcmHelper

import online.lihon.tiktok.R

import org.json.JSONArray
import org.json.JSONObject

@ServiceRegistration(service = TcmServiceApi::class)
class CommerceTcmPublishModule(host: AigcTaskHelper) :
    TcmServiceApi {
    // Set once the branded content status reports a change
    var isBcStatusChanged = false
    /**
     * The host itself serves as the publish view, so it must implement TcmServiceApi.PublishView;
     * initialize also casts the same object to ModuleRegistry and LifecycleOwnerProvider.
     */
    val publishView: TcmServiceApi.PublishView = host
    val modelProperty = ModuleProperty<VideoPublishEditModel> { it.model }
    val fragmentProperty = ModuleProperty<Fragment> { it.fragment }
    val tcmModelProperty = ModuleProperty<CommerceToolsTcmModel> { it.tcmModel }
    val structListProperty = ModuleProperty<List<AVTextExtraStruct>> { it.structList }
    val postContentProperty = ModuleProperty<String> { it.postContent }
    val brandedContentSwitchStatus = BrandedContentSwitchStatus()
    /**
     * Built on first read from the fragment's context and tcmModel, so both delegates must resolve
     * by then; observeBcPage is the only reader here.
     */
    val bcPageModelLazy = lazy {
        BCPageModel().also {
            it.activityContext = fragment.context
            it.commerceToolsTcmModel = tcmModel
        }
    }
    /**
     * Resolved once, when the module is constructed, and reused by every method except
     * showTcmDialog.
     */
    val tcmService: ICommerceToolsTcmService = ServiceManager.get().getService(
        ICommerceToolsTcmService::class.java
    )
    val fragment: Fragment by fragmentProperty
    val model: VideoPublishEditModel by modelProperty
    val tcmModel: CommerceToolsTcmModel by tcmModelProperty
    private val structList: List<AVTextExtraStruct> by structListProperty
    private val postContent: String by postContentProperty

    override fun getView(): Any = publishView

    override fun initialize() {
        with(getView() as ModuleRegistry) {
            register(this@CommerceTcmPublishModule)
        }
        (getView() as LifecycleOwnerProvider).getLifecycleOwner().lifecycle
            .addObserver(this@CommerceTcmPublishModule)
        ServiceLocator12.register(this@CommerceTcmPublishModule)
    }

    /**
     * The chain reports true to controller.onNext on success and false on failure; the steps apply
     * the stored switch, with null read as "0", mirror it into the live data and pass the TCM
     * order to the view, and the chain starts from its first module before true is returned.
     */
    override fun dispatchRequests(controller: RefreshController): Boolean {
        val requestChain = RequestModuleChain(
            { controller.onNext(true) },
            { controller.onNext(false) }
        )
        requestChain.addModule { applyBrandedContentSwitch(tcmModel.brandedContentSwitch ?: "0") }
        requestChain.addModule {
            // Here any value other than exactly "0" counts as on, null included; for example "7"
            // gives true.
            publishView.brandedContentLiveData().value = tcmModel.brandedContentSwitch != "0"
        }
        requestChain.addModule { publishView.setTcmOrder(tcmModel.isTcmOrder) }
        requestChain.addModule { requestChain.firstModule }
        requestChain.firstModule?.start()
        controller.intercepted
        return true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate() {
        super.onCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // && binds tighter than ||, so the toggle check together with the organic segment check
        // forms one alternative beside view visibility and the service flag.
        if (publishView.isBrandedContentVisible() || tcmService.isBrandedContentEnabled() ||
            TcmHelper.isBcToggleEnabled() && ContentSourceUtils.showOrganicSegment(model)
        ) {
            applyBrandedContentSwitch(tcmModel.brandedContentSwitch ?: "0")
            // A value of 2 turns prevent-self-see on and 1 turns it off; any other value leaves
            // the view as it is.
            if (tcmModel.tcmPreventSelfSee == 2) {
                publishView.setPreventSelfSee(true)
            } else if (tcmModel.tcmPreventSelfSee == 1) {
                publishView.setPreventSelfSee(false)
            }
            publishView.setTcmOrder(tcmModel.isTcmOrder)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        super.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        super.onStop()
    }

    /**
     * The switch counts as open only when the string parses to an integer above zero: "1" or "16"
     * open it, while "0", null or non-numeric text leave it closed.
     */
    fun applyBrandedContentSwitch(brandedContentSwitch: String?) {
        val isBrandedContentSwitchOpen = brandedContentSwitch
            ?.toIntOrNull()?.let { it > 0 } ?: false
        // The raw string, not the derived boolean, is what goes to the service.
        tcmService.updateBrandedContentSwitch(ModuleScope.of(this), brandedContentSwitch)
        publishView.setBrandedContentOn(isBrandedContentSwitchOpen)
        publishView.brandedContentLiveData().value = isBrandedContentSwitchOpen
    }

    /**
     * An empty post gives an empty array even when structs exist; otherwise each non-null hashtag
     * name is appended in struct order.
     */
    override fun getHashTagsJson(): JSONArray {
        if (postContent == "") {
            return JSONArray()
        }
        return structList.mapNotNull { it.hashTagName }
            .fold(JSONArray(), JSONArray::put)
    }

    override fun getUserTagsJson(): JSONArray {
        if (postContent == "") {
            return JSONArray()
        }
        // Only structs with a user id become tags, each one an object holding uid and name.
        return structList.filter { it.userId != null }
            .map { struct ->
                JSONObject().also {
                    it.put("uid", struct.userId)
                    it.put("name", postContent.substring(struct.start, struct.end))
                }
            }
            .fold(JSONArray(), JSONArray::put)
    }

    override fun setHasTaggedBa(hasTaggedBA: Boolean) {
        tcmModel.hasTaggedBA = hasTaggedBA
    }

    /**
     * The context is unwrapped to its activity when one is given, and null is passed otherwise;
     * the service is looked up again here rather than taken from tcmService.
     */
    override fun showTcmDialog(activity: Context?) {
        ServiceManager.get().getService(
            ICommerceToolsTcmService::class.java
        ).showTcmDialog(
                activity?.let { ContextUtils.findActivity(it) },
                BcUtils.isImagePublish(model),
                tcmModel,
                BcUtils.isPublishDirectly(model),
                ContentSourceUtils.getContentSource(model)
            )
    }

    override fun onBrandedContentCleared() {}

    /**
     * Bound and custom gives "7" and bound alone gives "1"; when unbound, only a stored "7" is
     * reset to "0". The switch is written to the status live data, whose observer from
     * onViewCreated carries it into applyBrandedContentSwitch, while the terminology goes straight
     * to the model.
     */
    override fun updateBrandedContentAlert(bcCustomAlertTerminology: Int, hasBound: Boolean, isCustom: Boolean) {
        val tcmModel = this.tcmModel
        val status = brandedContentSwitchStatus
        if (hasBound) {
            if (isCustom) {
                status.brandedContentSwitch.value = "7"
            } else {
                status.brandedContentSwitch.value = "1"
            }
        } else if (tcmModel?.brandedContentSwitch == "7") {
            status.brandedContentSwitch.value = "0"
        }
        tcmModel?.bcCustomAlertTerminology = bcCustomAlertTerminology
    }

    /**
     * Allowed organic content gives "1001", or "1002" with DCA freedom; when it is not allowed,
     * only a stored "1002" is reset to "0", so a stored "1001" stays. The brandOrganicType
     * observer copies the value into the model.
     */
    override fun updateBrandedContentStatus(allowOrganic: Boolean, isDcaFreedom: Boolean) {
        val tcmModel = this.tcmModel
        val status = brandedContentSwitchStatus
        if (allowOrganic) {
            if (!isDcaFreedom) {
                status.brandOrganicType.value = "1001"
            } else {
                status.brandOrganicType.value = "1002"
            }
        } else if (TextUtils.equals(tcmModel?.brandOrganicType, "1002")) {
            status.brandOrganicType.value = "0"
        }
    }

    /**
     * Creation mode 2 returns status 0 without calling the service; otherwise the service gets the
     * fragment, a null second argument, whether the switch differs from "0", the ads authorization
     * switch and the tagged-BA flag.
     */
    override suspend fun queryTcmStatus(fragment: Fragment): Int {
        val tcmModel = this.tcmModel
        return if (model.creationMode == 2) {
            0
        } else {
            tcmService.queryTcmStatus(
                fragment,
                null,
                tcmModel.brandedContentSwitch != "0",
                tcmModel.adsAuthorizationSwitch,
                tcmModel.hasTaggedBA
            )
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val tcmModel = this.tcmModel
        // Either prevent-self-see value, 1 or 2, refreshes the view's privacy state; any other
        // value skips it.
        if (tcmModel?.tcmPreventSelfSee == 2) {
            publishView.updatePrivacyState()
        } else if (tcmModel?.tcmPreventSelfSee == 1) {
            publishView.updatePrivacyState()
        }
        val tipsStub = view.findViewById<ViewStub>(R.id.c08)
        val isPublishDirectly = BcUtils.isPublishDirectly(model)
        val hasBooster = BcUtils.hasBooster(model)
        publishView.delegate
        // The tips stub is inflated, or not, by the service, which decides from the direct-publish
        // and booster flags.
        tcmService.initTcmTips(tipsStub, isPublishDirectly, hasBooster)
        val panelFragment = fragment
        val panelStub = view.findViewById<ViewStub>(R.id.ymy)
        val panelTcmModel = this.tcmModel
        val showOrganicSegment = ContentSourceUtils.showOrganicSegment(model)
        val isImagePublish = BcUtils.isImagePublish(model)
        val isPanelPublishDirectly = BcUtils.isPublishDirectly(model)
        val contentSource = ContentSourceUtils.getContentSource(model)
        publishView.delegate
        // The branded content panel is handed the fragment, its stub, the TCM model, and content
        // flags that are all derived from the edit model, plus the publish scene.
        tcmService.initBrandedContentView(
            panelFragment,
            panelStub,
            panelTcmModel,
            showOrganicSegment,
            isImagePublish,
            isPanelPublishDirectly,
            contentSource,
            publishView.getPublishScene()
        )
        // These observers are bound to the fragment's lifecycle, and they are what turn status
        // changes into switch updates and model writes.
        brandedContentSwitchStatus.brandedContentSwitch.observe(fragment) {
            applyBrandedContentSwitch(it)
        }
        brandedContentSwitchStatus.brandOrganicType.observe(fragment) {
            this.tcmModel.brandOrganicType = it
        }
        // Any emission marks the flag true, and nothing in this class sets it back to false.
        brandedContentSwitchStatus.bcStatusChanged.observe(fragment) {
            isBcStatusChanged = true
        }
        observeBcPage(fragment)
        // The extra comes from the auto-selected anchor infos and may be null, which the next
        // method handles.
        handleOpenPlatformExtra(model.creativeFlowData.autoSelectedAnchorInfos?.openPlatFormExtra)
    }

    override fun onTcmStateChanged() {}

    // The open platform extra may carry a task id and a strategy that preset the branded content toggle
    override fun handleOpenPlatformExtra(ext: String?) {
        // runCatching swallows any exception, such as malformed JSON, and leaves the switch as it
        // was.
        runCatching {
            // With no extra, only a preset value of "15" or "16" is cleared back to "0"; any other
            // value stays.
            if (ext.isNullOrEmpty()) {
                if (brandedContentSwitchStatus.brandedContentSwitch.value == "15" ||
                    brandedContentSwitchStatus.brandedContentSwitch.value == "16"
                ) {
                    brandedContentSwitchStatus.brandedContentSwitch.value = "0"
                }
                return
            }
            val jsonObject = JSONObject(ext)
            // The task id and the strategy may arrive as strings or numbers: numbers are turned
            // into text, and other types become null.
            val ttgTaskId = jsonObject.takeIf {
                it.has("ttg_task_id")
            }?.opt("ttg_task_id")?.let {
                when (it) {
                    is String -> it
                    is Int, is Long, is Double, is Float -> it.toString()
                    else -> null
                }
            }
            jsonObject.takeIf { it.has("bc_toggle_strategy") }
                ?.opt("bc_toggle_strategy")?.let {
                    when (it) {
                        is String -> it
                        is Int, is Long, is Double, is Float -> it.toString()
                        else -> null
                    }
                }?.takeIf { ttgTaskId != null && CastLongProtector.parseLong(ttgTaskId) > 0L }
                ?.let { CastIntegerProtector.parseInt(it) }?.let {
                    when (it) {
                        0 -> brandedContentSwitchStatus.brandedContentSwitch.value = "0"
                        1 -> brandedContentSwitchStatus.brandedContentSwitch.value = "16"
                        2 -> brandedContentSwitchStatus.brandedContentSwitch.value = "15"
                    }
                }
        }
    }

    /**
     * Binds the page model to the service, then opens the TCM dialog with the module fragment's
     * context each time _clickBcPage emits, observing with the lifecycle of the fragment passed
     * in.
     */
    override fun observeBcPage(fragment: Fragment) {
        tcmService.bindBcPageModel(bcPageModelLazy.value)
        bcPageModelLazy.value.run {
            _clickBcPage.observe(fragment) {
                showTcmDialog(this@CommerceTcmPublishModule.fragment.context)
            }
        }
    }
}
