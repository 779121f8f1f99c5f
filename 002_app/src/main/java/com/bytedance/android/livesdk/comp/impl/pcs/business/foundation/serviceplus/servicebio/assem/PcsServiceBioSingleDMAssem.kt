/*
 * Loads a dm card for the bio page from a schema and keeps the loaded view when the schema is
 * unchanged. A change resets the ability, loads through debugMatcherView, updates the ability and
 * then stores the schema in VM.currentSchema. The next call compares against that stored value.
 * debugMatcherView lives on the VM: onViewCreated binds it, and onDestroy releases its hybrid
 * container and disposes its children.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem

import android.view.View
import app.ui.LoadEventCallback
import app.ui.LoadEventFilter
import app.ui.Logger13
import app.ui.PageTracker2
import app.ui.SchemaLookup
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.ViewUtils4
import online.lihon.tiktok.R

/**
 * dm 类型的单卡 Assem。
 *
 * loadSchema 在 schema 为空时回退到 VM 中当前的 schema；
 * 已有加载内容且 schema 未变化时不重新加载。
 */
class PcsServiceBioSingleDMAssem : PcsServiceBioSingleSkuAssem() {

    override fun getLayoutId(): Int = R.layout.g7b

    override fun getTypeTag(): String = "dm"

    override fun getTitleResId(): Int = 2131858137

    override fun getThemeAttr(): Int = R.attr.a0_

    override fun resetAbility() {
        getAbility()?.reset()
    }

    override fun loadSchema(schema: String) {
        super.loadSchema(schema)
        setSchemaTag(getAbility()?.currentSchema())
        resetState()
        // An empty argument is replaced by the schema from the creation state. If that is also
        // missing, the method returns here, before the content is shown or the state is set.
        val emptySchema: String = if (schema.length == 0) {
            SchemaLookup.findCreationSchemaState(getVm().creationVmLazy)?.getSchema() ?: return
        } else {
            schema
        }

        val ability = getAbility()
        // Reuse requires an ability that already holds a loaded view. A null ability always counts
        // as a change.
        val reuse = if (ability != null) ability.getLoadedView() != null else false

        if (reuse && getVm().currentSchema == emptySchema) {
            Logger13.log("PcsServiceBioSingleDMAssem", StringBuilderUtils.create().append("loadSchema no changed schema=").append(emptySchema).let { StringBuilderUtils.toStringOf(it) })
        } else {
            Logger13.log("PcsServiceBioSingleDMAssem", StringBuilderUtils.create().append("loadSchema changed schema=").append(emptySchema).let { StringBuilderUtils.toStringOf(it) })
            getAbility()?.reset()
            // VM 中已有 schema 时为 1，否则为 0
            val hasOldSchema = if (getVm().currentSchema.length == 0) 0 else 1
            // The cache flag is true only when loadType is LOAD_FROM_CACHE. The sourceId falls
            // back to an empty string when there is no BioStatus.
            getVm().debugMatcherView.load(
                emptySchema,
                true,
                loadType == PageTracker2.LOAD_FROM_CACHE,
                hasOldSchema,
                getBioStatus()?.sourceId ?: "",
                getBioStatus()
            )
            getAbility()?.updateSchema(enterSource ?: "", emptySchema, loadType == PageTracker2.LOAD_FROM_CACHE)
            // Stored last, so the next call compares against the schema that was just loaded.
            getVm().currentSchema = emptySchema
        }

        // Runs on both branches, so an unchanged schema still shows the content and sets state 1.
        contentLayout?.let { ViewUtils4.show(it) }
        getAbility()?.setState(1)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        bindViews(view)
        SubscribeHelper.subscribe(this, getVm(), LoadEventFilter.INSTANCE, null, LoadEventCallback(this))
        getVm().debugMatcherView.bind()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The matcher outlives this assem on the VM, so its container and children are released
        // here explicitly.
        val matcher = getVm().debugMatcherView
        matcher.hybridContainer?.release()
        for (child in matcher.children) {
            child.dispose()
        }
    }
}
