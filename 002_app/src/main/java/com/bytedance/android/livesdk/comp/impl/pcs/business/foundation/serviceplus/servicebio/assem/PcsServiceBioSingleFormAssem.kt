/*
 * Loads a form card by embedding a hybrid view, created through IHybridContainerService, into the
 * content layout. loadSchema hides the content and rebuilds the view whenever there is no form
 * view or the schema differs from VM.currentSchema. A rebuild removes the previous embedded view,
 * loads through formHelper, rewrites the schema with a refresh flag and adds the new view. Every
 * call ends by refreshing the ability, setting state 1 and calling formFinish on the VM. Keyboard
 * handling and load events are wired in onViewCreated, and onDestroy releases formHelper and any
 * host subscription.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem

import android.view.View
import android.widget.LinearLayout
import app.ui.FormSchemaCallback
import app.ui.KeyboardCallback
import app.ui.KitHost
import app.ui.LoadEventCallback
import app.ui.LoadEventFilter
import app.ui.Logger13
import app.ui.PageTracker2
import app.ui.SchemaParser
import app.ui.SchemaTransformer
import app.ui.ServiceLocator7
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.form.LivePcsNewFormEnableSettingV2
import com.bytedance.android.livesdk.utils.KeyBoardUtil
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.mt.protector.impl.UriProtector
import online.lihon.tiktok.R

/**
 * form 类型的单卡 Assem，表单以内嵌 hybrid 视图的形式加入内容区。
 *
 * 已有表单视图且 schema 未变化时不重新加载；
 * 新表单开关关闭时，webcast_pcs/form_revamp 的 schema 回退为其 old_schema 参数。
 */
class PcsServiceBioSingleFormAssem : PcsServiceBioSingleSkuAssem() {

    /**
     * The embedded form view currently in the content layout. Null forces the next loadSchema to
     * build one, even if the schema is unchanged.
     */
    @JvmField
    var formView: KitHost? = null

    @JvmField
    var formLoaded: Boolean = false

    override fun getLayoutId(): Int = R.layout.g7c

    override fun getTypeTag(): String = "form"

    override fun getTitleResId(): Int = 2131858138

    override fun getThemeAttr(): Int = R.attr.a04

    override fun loadSchema(schema: String) {
        super.loadSchema(schema)
        contentLayout?.let { ViewUtils4.hide(it) }
        setSchemaTag(contentLayout)
        resetState()

        if (formView != null && getVm().currentSchema == schema) {
            Logger13.log("PcsServiceBioSingleFormAssem", "loadSchema no change")
        } else {
            Logger13.log("PcsServiceBioSingleFormAssem", StringBuilderUtils.create().append("loadSchema changed schema=").append(schema).let { StringBuilderUtils.toStringOf(it) })
            // The embedded view is expected at index 2. So when the layout has exactly three
            // children, the old form is removed before a new one is added.
            contentLayout?.takeIf { it.childCount == 3 }?.let {
                Logger13.log("PcsServiceBioSingleFormAssem", "loadSchema changed removing old spark view")
                ViewUtils.removeChildAt(2, it)
            }
            // Cleared so that the block below builds a fresh view for the changed schema.
            formView = null
            // VM 中已有 schema 时为 1，否则为 0
            val hasOldSchema = if (getVm().currentSchema.length == 0) 0 else 1
            getVm().formHelper.load(schema, true, loadType == PageTracker2.LOAD_FROM_CACHE, hasOldSchema, getBioStatus())

            if (formView == null) {
                val hostContext = context
                // Without a context no view is created, but the schema is still stored. formView
                // stays null, so a later call with the same schema tries again.
                if (hostContext != null) {
                    val enableSetting = LivePcsNewFormEnableSettingV2.getValue()
                    val finalSchema: String
                    if (enableSetting) {
                        finalSchema = schema
                    } else {
                        // A failure while parsing the URI or reading old_schema keeps the original
                        // schema.
                        finalSchema = runCatching {
                            val uri = UriProtector.parse(schema)
                            if (uri.host == "webcast_pcs" && uri.path == "/form_revamp") {
                                val oldSchema = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "old_schema")
                                if (oldSchema == null || oldSchema.isBlank()) schema else oldSchema
                            } else schema
                        }.getOrDefault(schema)
                    }
                    // avoidRefresh is "0" only when refresh is enabled and refreshType is
                    // non-empty and not "0". For example, refreshType "2" gives "0", while "0", an
                    // empty or null type, or a missing BioStatus all give "1".
                    val avoidRefresh: String = if (getBioStatus() != null && getBioStatus()?.refreshEnabled == true) {
                        if (getBioStatus()?.refreshType != null && getBioStatus()?.refreshType?.length != 0) {
                            if (getBioStatus()?.refreshType == "0") "1" else "0"
                        } else "1"
                    } else "1"
                    // The parsed schema is rewritten through FormSchemaCallback, which receives
                    // avoidRefresh and this assem.
                    val rewritten = SchemaTransformer.transform(SchemaParser.parse(finalSchema), FormSchemaCallback(avoidRefresh, this))
                    Logger13.log("PcsServiceBioSingleFormAssem", StringBuilderUtils.create().append("launchEmbedded newSchema=").append(rewritten).let { StringBuilderUtils.toStringOf(it) })
                    val service = ServiceLocator7.locate(IHybridContainerService::class.java)
                    actualLifecycleOwner
                    // This assem is passed as the owner of the embedded view, under the
                    // "service_plus_audience_form" tag.
                    val createdView = service.createEmbeddedView(
                        hostContext,
                        rewritten,
                        this,
                        "service_plus_audience_form",
                        true,
                        null
                    )
                    formView = createdView
                    val logBuilder = StringBuilderUtils.create()
                        .append("launchEmbedded content before=")
                        .append(contentLayout?.childCount)
                        .let { StringBuilderUtils.toStringOf(it) }
                    Logger13.log("PcsServiceBioSingleFormAssem", logBuilder)

                    // Width -1 with height 0 and weight 1 makes the form fill the space left in
                    // the content layout. The removal above relies on it sitting at index 2.
                    contentLayout?.addView(createdView, LinearLayout.LayoutParams(-1, 0, 1.0f))
                }
            }
            getVm().currentSchema = schema
        }

        // Runs on both branches, so an unchanged schema still refreshes the ability and finishes
        // the form.
        getAbility()?.refresh()
        getAbility()?.setState(1)
        getVm().formFinish()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        bindViews(view)
        KeyBoardUtil.bind(this, view, KeyboardCallback(this), false)
        SubscribeHelper.subscribe(this, getVm(), LoadEventFilter.INSTANCE, null, LoadEventCallback(this))
        // formHelper is bound with the current BioStatus, which may be null here.
        getVm().formHelper.bind(getBioStatus())
    }

    override fun onDestroy() {
        super.onDestroy()
        val matcher = getVm().formHelper
        // When flag is set, the helper is unbound from its handler by token; otherwise it is
        // released. A pending host subscription is cancelled in both cases.
        if (matcher.flag) {
            matcher.handler.unbind(matcher.token)
        } else {
            matcher.release()
        }
        matcher.subscription?.let { ServiceLocator7.locate(IHostSubscription::class.java).unsubscribe(it) }
    }

    /**
     * The empty view and the item view are always toggled in opposite directions. true shows the
     * item view, and false shows the empty view.
     */
    fun setContentVisible(isVisible: Boolean) {
        if (isVisible) {
            emptyCallbacks?.let { ViewUtils4.hide(it) }
            viewHolder?.itemView?.let { ViewUtils4.show(it) }
        } else {
            emptyCallbacks?.let { ViewUtils4.show(it) }
            viewHolder?.itemView?.let { ViewUtils4.hide(it) }
        }
    }
}
