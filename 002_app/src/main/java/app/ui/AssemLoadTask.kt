/*
 * Runs as a no-argument task that makes sure the assem for assemId is ready on the owner's host.
 * It first binds event handlers from config providers whose providerId equals assemId, taken both
 * from ServiceManager and from the owner's service list. If the owner has no assem for that id, it
 * picks a standard logic or template assem from the model's UI type, or builds one reflectively
 * from AssemRegistry, then configures it and binds it to the host. An existing assem is instead
 * refreshed through applyAiRefinedResult with the template.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.banner.FcpUiTemplate
import com.ss.android.ugc.aweme.feed.model.banner.StandardUiTypeEnum
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IFeedDebugService
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.condition.IStandardConfigProvider
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.button.ui.FcpStandardLogicAssem
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.button.ui.FcpStandardTemplateAssem
import java.lang.ref.WeakReference

class AssemLoadTask(
    val owner: StandardAssemLoader,
    val assemId: String,
    val template: FcpUiTemplate?
) : () -> Unit {
    override fun invoke() {
        val existedAssem = owner.findAssem(assemId)
        // 为 providerId 匹配的配置提供者绑定事件处理器
        ServiceManager.get().getServices(IStandardConfigProvider::class.java)
            ?.find { it.providerId == assemId }
            ?.getEventHandlerFactory()?.let { factory ->
                val config = owner.configProvider.getConfig(assemId)
                // The factory gets the config only through a WeakReference, and a null handler
                // leaves the current handler in place.
                factory.invoke(WeakReference(config))?.let { eventHandler ->
                    config.handlerHolder.handler = eventHandler
                }
            }
        // A negative serviceListMode selects the lazily built list. Otherwise the cached list is
        // used, and when it is null the debug state is reset and no handlers are bound below.
        val serviceList = if (owner.serviceListMode < 0) {
            owner.serviceListLazy!!.value as List<IStandardConfigProvider>?
        } else {
            owner.serviceList.also {
                if (it == null) {
                    pluggableSpi(IFeedDebugService::class.java)?.resetDebugState()
                    owner.serviceList = null
                }
            }
        }
        // A provider matched in both sources is bound twice, and this later handler replaces the
        // one set above.
        serviceList?.forEach { provider ->
            if (provider.providerId == assemId) {
                provider.getEventHandlerFactory()?.let { factory ->
                    val config = owner.configProvider.getConfig(assemId)
                    factory.invoke(WeakReference(config))?.let { eventHandler ->
                        config.handlerHolder.handler = eventHandler
                    }
                }
            }
        }
        if (existedAssem == null) {
            // A missing model, map or entry gives -1.
            val uiType = owner.modelLoader.load(owner.modelKey)?.componentsUiTypeMap?.get(assemId) ?: -1
            // The standard path needs both the STANDARD type and a non-null template, and anything
            // else goes through AssemRegistry.
            val assem: ReusedAssem? = if (StandardUiTypeEnum.fromValue(uiType) == StandardUiTypeEnum.STANDARD && template != null) {
                when {
                    owner.host is LogicComponent -> FcpStandardLogicAssem(owner.configProvider.getConfig(assemId))
                    ButtonLogicFlags.logicEnabledFlag.value as Boolean -> FcpStandardTemplateAssem(owner.configProvider.getConfig(assemId))
                    else -> null
                }
            } else {
                (owner.host.content as VideoItemParams).aweme
                AssemRegistry.factories[assemId]?.invoke()?.let { assemClass ->
                    ClassNameResolver.resolve(assemClass).newInstance() as ReusedUISlotAssem?
                }
            }
            // 创建失败
            if (assem == null) {
                // A null assem is only traced, and the block below is skipped.
                owner.tracer.flush()
                AssemTrace.report()
            }
            // Only StandardSlotAssem instances are set up and bound, so other created assems are
            // left unbound here.
            if (assem is StandardSlotAssem) {
                assem.run {
                    setCellTag(assemId)
                    setCallbackA(AssemEventCallbackA(owner, assemId))
                    setCallbackB(AssemEventCallbackB(owner, assemId))
                    markReady()
                    setPayload(owner.container.resolvePayload(owner.configProvider.getConfig(assemId), assemId))
                    clearState()
                    setTemplate(template)
                }
                owner.tracer.flush()
                AssemTrace.report()
                val lifecycle = owner.host
                AssemUtils.bind(lifecycle, null) { assem }
            }
        } else {
            owner.applyAiRefinedResult(assemId, existedAssem, true, template)
        }
    }
}
