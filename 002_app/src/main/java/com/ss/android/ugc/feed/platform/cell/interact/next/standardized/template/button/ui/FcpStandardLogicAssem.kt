/*
 * A per-cell logic component that turns the component state's UI template into an ItemLogic and
 * passes holder lifecycle events on to it. Each onBind builds a TemplateConfig, but only for the
 * "Plain_InfoBar" type, creates the ItemLogic on the first bind only, creates a fresh action store
 * that it also writes into config, and then dispatches the params to the state store. onActive and
 * onInActive set the entity's status string, and that string decides whether the select, resume
 * and unselect relays run.
 */
package com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.button.ui

import app.ui.ActionStoreFactory
import common.AbilityLocator
import app.ui.ComponentConfig
import app.ui.ContentVisibilityController
import app.ui.FeatureFlags52
import app.ui.ItemConsumer
import app.ui.ItemLogic
import common.LazyFactory
import common.LazyValue
import common.MapUtils2
import app.ui.StateAwareComponent
import app.ui.StateStore2
import common.StringBuilderUtils
import app.ui.TemplateConfig
import app.ui.TemplateTypeResolver

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent
import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.api.ComponentElementChangeAbility

class FcpStandardLogicAssem(val config: ComponentConfig) : BaseCellLogicComponent(), StateAwareComponent {

    /**
     * Receives the params at the end of each onBind; currentValue and subscribeState delegate to
     * it.
     */
    val stateStore = StateStore2<VideoItemParams, ItemConsumer>()
    val visibilityController = ContentVisibilityController(this)
    /**
     * Created on the first onBind and reused after that; unBind releases it but keeps the
     * reference.
     */
    var templateEntity: ItemLogic? = null
    var elementChangeAbility: ComponentElementChangeAbility? = null

    /**
     * Read once per instance: a negative value selects the lazy ability lookup, and any other
     * value selects the direct lookup in onCreate.
     */
    val lazyMode = FeatureFlags52.lazyModeFlag
    /**
     * Non-null exactly when lazyMode < 0, which is why the !! in onCreate holds.
     */
    val abilityLazy: LazyValue<ComponentElementChangeAbility>? =
        if (lazyMode < 0) {
            LazyFactory.createLazy {
                AbilityLocator.locate(
                    AbilityLocator.findOwner(this),
                    ComponentElementChangeAbility::class.java,
                    null
                )
            }
        } else {
            null
        }

    override fun currentValue(): ItemConsumer = stateStore.currentValue()

    fun subscribeState(key: String, callback: (ItemConsumer) -> Unit) {
        stateStore.subscribe(key, callback)
    }

    override fun onBind(data: Any?) {
        val params = data as VideoItemParams
        val componentKey = componentState.componentKey ?: ""
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("component key: ").append(componentKey).append(", onBind invoked")
        )

        val template = componentState.uiTemplate
        // Both conditions must hold; any other type, or a missing template, yields a null config,
        // and the entity is then created but neither bound nor activated.
        val templateConfig = if (TemplateTypeResolver.resolve(template?.type) == "Plain_InfoBar" && template != null) {
            TemplateConfig(template, componentKey).apply {
                prepare()
                actions = template.actionsMap ?: MapUtils2.emptyMap()
            }
        } else {
            null
        }
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("component key: ").append(componentKey)
                .append(", created template config: ").append(templateConfig?.templateName)
                .append(", actions: ").append(templateConfig?.actions)
        )

        if (templateEntity == null) {
            val uiTemplate = componentState.uiTemplate
            // Used only in the log below.
            val templateType = TemplateTypeResolver.resolve(uiTemplate?.type)
            // fallbackKey is used only when primaryKey is null; the state lambda reads
            // componentState each time it is called.
            templateEntity = ItemLogic(
                context,
                componentKey,
                config.primaryKey ?: config.fallbackKey,
                config.extra,
                visibilityController,
                { componentState }
            )
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder().append("component key: ").append(componentKey)
                    .append(", created template entity, type: ").append(templateType)
            )
        }

        val awemeId = params.aweme?.aid
        // A new store is created on every bind, even when the entity is reused.
        val actionResult = ActionStoreFactory.create(componentKey, awemeId, config, templateConfig, lifecycleScope)
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("component key: ").append(componentKey)
                .append(", created action store, action store: ").append(actionResult.store?.source)
                .append(", overrideApplied: ").append(actionResult.overrideApplied)
        )

        val actionStore = actionResult.store
        // May be null; it is stored on the config passed in from outside.
        config.actionStore = actionStore

        if (templateConfig != null) {
            templateEntity?.bindData(params, templateConfig, actionStore)
            templateEntity?.activate()
        }

        // Dispatch comes last, so subscribers get the params only after the entity has been bound.
        stateStore.dispatch(params)
    }

    override fun onHolderSelected(index: Int, aweme: Aweme?) {
        // No template, or any status other than "active" (for example after onInActive), makes
        // this relay a no-op.
        if (componentState.uiTemplate != null &&
            templateEntity?.currentState()?.status == "active"
        ) {
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder().append("component key: ").append(componentState.componentKey)
                    .append(", onHolderSelected invoked")
            )
            templateEntity?.onSelected()
        }
    }

    override fun onHolderResume(index: Int) {
        if (componentState.uiTemplate != null &&
            templateEntity?.currentState()?.status == "active"
        ) {
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder().append("component key: ").append(componentState.componentKey)
                    .append(", onHolderResume invoked")
            )
            // Resume reuses onSelected, so the entity gets no separate resume event.
            templateEntity?.onSelected()
        }
    }

    override fun onHolderUnSelected() {
        if (componentState.uiTemplate != null &&
            templateEntity?.currentState()?.status == "active"
        ) {
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder().append("component key: ").append(componentState.componentKey)
                    .append(", onHolderUnSelected invoked")
            )
            templateEntity?.onUnselected()
        }
    }

    override fun shouldShow(params: VideoItemParams): Boolean {
        return componentState.uiTemplate != null
    }

    override fun onActive() {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("component key: ").append(componentState.componentKey)
                .append(", onActive invoked")
        )
        templateEntity?.let {
            // The status is set before activate, so the holder relays pass from this point on.
            it.currentState().status = "active"
            it.activate()
        }
    }

    override fun onInActive() {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("component key: ").append(componentState.componentKey)
                .append(", onInActive invoked")
        )
        templateEntity?.let {
            it.currentState().status = "inactive"
            it.onContentHide("inactive")
        }
    }

    override fun unBind() {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("component key: ").append(componentState.componentKey)
                .append(", unBind invoked")
        )
        // Clearing the template makes shouldShow return false and turns the holder relays into
        // no-ops until a template is set again.
        componentState.uiTemplate = null
        templateEntity?.release()
        val handlers = stateStore.handlers
        handlers.onClear?.invoke()
        handlers.onDispose?.invoke()
        // The action handler gets a null payload along with the clear action name.
        handlers.actionHandler?.handle(null, "clear_store_action")
    }

    override fun onCreate() {
        super.onCreate()
        context
        // The visibility forwarder is installed only when an ability was found; a null ability
        // leaves config.onElementVisibilityChanged unchanged.
        val action: (ComponentElementChangeAbility?) -> Unit = {
            if (it != null) {
                config.onElementVisibilityChanged = { elements, visible ->
                    componentState.notifyVisibilityChange(elements, visible)
                }
            }
        }
        val ability = if (lazyMode < 0) {
            abilityLazy!!.value
        } else {
            // A null result is cached as null, so the lookup runs again on the next call.
            elementChangeAbility ?: AbilityLocator.locate(
                AbilityLocator.findOwner(this),
                ComponentElementChangeAbility::class.java,
                null
            ).also { elementChangeAbility = it }
        }
        stateStore.register(action, ability)
    }
}
