/*
 * Backs a switch option item for identifying similar products. Its checked state is read from a
 * per-user Boolean in the "ecom_keva_store" Keva repo and defaults to false. Switch events go
 * through OptionSwitchHandler with this component and 8. reportIdentifyAction sends a JSON event
 * that carries the given action type, fixed entry fields and content attributes from the edit
 * model. onReleaseResources does no work.
 */
package app.ui

import android.content.Context
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItemComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import optiontype.TcmPageType
import optionui.SwitchOptionItem
import optionui.SwitchOptionState
import org.json.JSONObject

class ComponentApiFour(container: DiContainer) : OptionItemComponent(container) {

    private val editModel: VideoPublishEditModel by
        ComponentInjector.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    val context: Context by ComponentInjector.inject(getDiContainer(), Context::class.java, null)

    // Repo is opened on first use and cached afterwards.
    private var kevaRepo: Keva? = null
    /**
     * On first access the getter opens the repo and stores it in kevaRepo; later accesses reuse
     * the cached instance.
     */
    val keva: Keva
        get() = kevaRepo ?: Keva.getRepo("ecom_keva_store")
            .also { kevaRepo = it }

    /**
     * Built once when the component is created, so it keeps the user ID current at that time. For
     * example, user ID 42 gives "mall_publish_identify_products_on_42".
     */
    val identifyProductsKey =
        "mall_publish_identify_products_on_${ServiceManager.get().getService(IUserService::class.java).getCurrentUserID()}"

    /**
     * Reads the value on every call, so the switch starts checked only if true was stored under
     * this user's key; a missing key reads as false.
     */
    private val contentFactory: Function0<SwitchOptionState> = {
        SwitchOptionState(isChecked = keva.getBoolean(identifyProductsKey, false))
    }

    private val menuItem = SwitchOptionItem(switchListener = OptionSwitchHandler(this, 8))

    override fun createStateProvider(): Function0<SwitchOptionState> = contentFactory

    override fun getDefaultAction(): Any = menuItem

    override fun createLayoutConfig(): OptionStrategy = OptionStrategyFallback.DEFAULT

    fun getMenuItem(): SwitchOptionItem = menuItem

    override fun createRenderer(): OptionItemKey = TcmPageType.IDENTIFY_SIMILAR_PRODUCTS

    override fun onReleaseResources() = Unit

    /**
     * The caller supplies actionType; enter_from is always "video_post_page", and content type and
     * source come from editModel.
     */
    fun reportIdentifyAction(actionType: String) {
        EventLogger.logJsonEvent(
            "tiktokec_creation_identify_product",
            JSONObject().apply {
                put("EVENT_ORIGIN_FEATURE", "TEMAI")
                put("action_type", actionType)
                put("enter_from", "video_post_page")
                put("content_type", ContentSourceUtils.getContentType(editModel))
                put("content_source", ContentSourceUtils.getContentSource(editModel))
            },
        )
    }
}
