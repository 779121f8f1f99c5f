/*
 * Hosts a standardized template in a feed cell slot, choosing one of five kinds from the type
 * string of componentModel.uiTemplate. getLayoutId and onBind resolve that type in the same way,
 * so the inflated layout, the ComponentState and the template entity all match one kind, each kind
 * with a flag-gated newer or legacy variant. onBind creates the entity once, builds an action
 * store, publishes it on componentParams and binds the entity to it. The lifecycle overrides then
 * drive the entity through its activeState: onPrepare marks it active, bindContent marks it
 * inactive, and selection or resume only resumes an active entity. unBind clears uiTemplate.
 */
package com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.button.ui

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import common.AbilityLocator
import common.ActionDefaults
import app.ui.ActionStoreFactory
import app.ui.AnchorComponentContract
import common.AvatarTagComponent
import common.AvatarTagLegacy
import common.AvatarTagState
import common.BottomTagLayoutFlag
import app.ui.BottomTemplateState
import app.ui.ButtonData2
import common.ButtonLayoutFlag
import common.CellFlags
import app.ui.ComponentConfig
import common.ComponentState
import app.ui.CtaGuideModel
import app.ui.EmptyPayload
import app.ui.FeatureFlags52
import common.LazyFactory
import common.LazyValue
import common.MapUtils2
import app.ui.PlainBottomTagComponent
import common.PlainBottomTagLegacy
import common.PlainButtonComponent
import common.PlainButtonLegacy
import app.ui.PlainTagComponent
import common.PlainTagLegacy
import common.StringBuilderUtils
import common.TagLayoutFlag
import common.TemplateStateFactory
import app.ui.TemplateTypeResolver
import common.TipCardComponent
import common.TipCardState
import app.ui.ValidityResult

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaLayoutAbility

import online.lihon.tiktok.R

/**
 * Feed cell slot component that keeps one template entity in templateEntity across binds;
 * componentParams supplies the source and env and receives the action store that onBind builds.
 */
class FcpStandardTemplateAssem(
    val componentParams: ComponentConfig
) : BaseCellSlotComponent(), AnchorComponentContract {

    /**
     * Cache for the interact-area ability, used only when abilityFlag is zero or positive;
     * getInteractAreaLayoutAbility fills it only once a lookup returns non-null.
     */
    var interactAreaAbility: InteractAreaLayoutAbility? = null

    /**
     * Created on the first onBind that has a known template type and never reset in this class, so
     * unBind leaves it in place and later binds reuse it; its kind follows the type seen when it
     * was created.
     */
    var templateEntity: CtaGuideModel<*>? = null

    /**
     * Read once at construction; its sign decides both whether abilityLazy is built and which path
     * getInteractAreaLayoutAbility takes.
     */
    val abilityFlag: Int = FeatureFlags52.mode

    // A negative flag resolves the ability lazily instead of caching it on first access
    val abilityLazy: LazyValue<InteractAreaLayoutAbility?>? = if (abilityFlag < 0) {
        LazyFactory.create {
            AbilityLocator.getAbility(AbilityLocator.scopeOf(this), InteractAreaLayoutAbility::class.java, null)
        }
    } else {
        // No lazy holder for a non-negative flag, so abilityLazy is non-null exactly when
        // abilityFlag is negative, which the !! in getInteractAreaLayoutAbility relies on.
        null
    }

    /**
     * Returns VALID only when the entity's templateConfig is missing or reports invalid data and
     * the entity is not in the "showing" visibility state. Example: with no entity yet, constraint
     * is null and visibilityState is null, so the result is VALID; a config without invalid data
     * always gives INVALID.
     */
    override fun checkValidity(): ValidityResult {
        val entity = templateEntity
        val constraint = entity?.templateConfig
        if (constraint == null || constraint.hasInvalidData()) {
            if (entity?.visibilityState()?.value != "showing") {
                return ValidityResult.VALID
            }
        }
        return ValidityResult.INVALID
    }

    /**
     * With CellFlags on, binding follows the base rule; with it off, the component binds only
     * while uiTemplate is set, which unBind clears.
     */
    override fun canBind(params: VideoItemParams): Boolean {
        return if (CellFlags.isEnabled()) {
            super.canBind(params)
        } else {
            componentModel.uiTemplate != null
        }
    }

    /**
     * Reports "INVALID_DATA" only when an entity exists and its config reports invalid data; a
     * missing entity, a missing config or valid data all give "INVALID_DEFAULT".
     */
    override fun getPayload(): EmptyPayload {
        var status = "INVALID_DEFAULT"
        val entity = templateEntity
        if (entity != null) {
            val constraint = entity.templateConfig
            if (constraint != null && constraint.hasInvalidData()) {
                status = "INVALID_DATA"
            }
        }
        return EmptyPayload(status, null)
    }

    override fun onHolderUnSelected() {
        // Guard shared by the three holder callbacks: with CellFlags on it needs isAttached, with
        // it off it needs a non-null uiTemplate. Example: flag off and uiTemplate null makes the
        // first clause false, so nothing runs.
        if ((CellFlags.isEnabled() || componentModel.uiTemplate != null)
            && (!CellFlags.isEnabled() || isAttached)) {
            val showReason = templateEntity?.activeState()?.value
            // Only an entity that onPrepare marked active, and that bindContent has not since
            // marked inactive, is paused.
            if (showReason == "active") {
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("component key: ")
                    .append(componentModel.componentKey).append(", onHolderUnSelected invoked"))
                templateEntity?.pause()
            }
        }
    }

    override fun onHolderResume(index: Int) {
        if ((CellFlags.isEnabled() || componentModel.uiTemplate != null)
            && (!CellFlags.isEnabled() || isAttached)) {
            val showReason = templateEntity?.activeState()?.value
            // Mirrors onHolderSelected, so returning to the holder resumes an active entity that
            // onHolderUnSelected paused.
            if (showReason == "active") {
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("component key: ")
                    .append(componentModel.componentKey).append(", onHolderResume invoked"))
                templateEntity?.resume()
            }
        }
    }

    override fun onPrepare() {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("component key: ")
            .append(componentModel.componentKey).append(", onActive invoked"))
        // Marks the entity active before refreshing, so the refresh and the later holder callbacks
        // see the active state; before onBind has created an entity this does nothing.
        templateEntity?.let {
            it.activeState().value = "active"
            it.refresh()
        }
        super.onPrepare()
    }

    override fun bindContent() {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("component key: ")
            .append(componentModel.componentKey).append(", onInActive invoked"))
        // Sets the shared state to inactive and notifies the entity; the holder callbacks then
        // skip pause and resume until onPrepare runs again.
        templateEntity?.let {
            it.activeState().value = "inactive"
            it.notifyState("inactive")
        }
        super.bindContent()
    }

    /**
     * With a negative flag, returns the lazy holder's value. Otherwise looks the ability up from
     * this component's scope and caches it; a null lookup is not cached, so each call repeats it
     * until one succeeds.
     */
    fun getInteractAreaLayoutAbility(): InteractAreaLayoutAbility? {
        return if (abilityFlag < 0) {
            abilityLazy!!.value
        } else {
            var ability = interactAreaAbility
            if (ability == null) {
                ability = AbilityLocator.getAbility(AbilityLocator.scopeOf(this),
                    InteractAreaLayoutAbility::class.java, null)
                interactAreaAbility = ability
            }
            ability
        }
    }

    override fun getLayoutId(): Int {
        // Maps the resolved type to a layout. Plain_Tag and Avatar_Tag share one layout while
        // TagLayoutFlag is on, and an unknown or missing type falls to the default layout.
        return when (TemplateTypeResolver.resolve(componentModel.uiTemplate?.type)) {
            "Plain_Button" -> {
                if (ButtonLayoutFlag.isEnabled()) {
                    R.layout.b7p
                } else {
                    R.layout.b7o
                }
            }
            "Plain_Tag" -> {
                if (TagLayoutFlag.isEnabled()) {
                    R.layout.b7r
                } else {
                    R.layout.b7q
                }
            }
            "Tip_Card" -> R.layout.b7s
            "Plain_Bottom_Tag" -> {
                if (BottomTagLayoutFlag.isEnabled()) {
                    R.layout.b7n
                } else {
                    R.layout.b7m
                }
            }
            "Avatar_Tag" -> {
                if (TagLayoutFlag.isEnabled()) {
                    R.layout.b7r
                } else {
                    R.layout.b7l
                }
            }
            else -> R.layout.b7t
        }
    }

    override fun onHolderSelected(index: Int, aweme: Aweme?) {
        if ((CellFlags.isEnabled() || componentModel.uiTemplate != null)
            && (!CellFlags.isEnabled() || isAttached)) {
            val showReason = templateEntity?.activeState()?.value
            if (showReason == "active") {
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("component key: ")
                    .append(componentModel.componentKey).append(", onHolderSelected invoked"))
                templateEntity?.resume()
            }
        }
    }

    override fun onBind(data: VideoItemParams) {
        // A null componentKey becomes an empty key, which is used for every config, entity and
        // store built below.
        val template = componentModel.componentKey ?: ""
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("component key: ")
            .append(template).append(", onBind invoked"))
        val uiTemplate = componentModel.uiTemplate
        var config: ComponentState? = null
        // Builds the per-kind ComponentState. An unknown type leaves config null, so the entity is
        // neither bound nor refreshed at the end, although an action store is still created and
        // published.
        when (TemplateTypeResolver.resolve(uiTemplate?.type)) {
            "Plain_Button" -> uiTemplate?.let {
                // Every button starts out unclicked on bind
                (it.fieldsMap?.get("buttons") as? MutableMap<*, *>)?.forEach { (_, button) ->
                    @Suppress("UNCHECKED_CAST")
                    (button as? MutableMap<String, Any>)?.put("is_clicked", false)
                }
                // The button state is prepared before its action groups are set, and a null
                // actionsMap is replaced by an empty map.
                config = ButtonData2(it, template).apply {
                    prepare()
                    actionGroups = it.actionsMap ?: MapUtils2.empty()
                }
            }
            "Plain_Tag" -> config = uiTemplate?.let { TemplateStateFactory.create(it, template) }
            "Tip_Card" -> uiTemplate?.let {
                config = TipCardState(it).apply {
                    prepare()
                    actionGroups = it.actionsMap ?: MapUtils2.empty()
                }
            }
            "Plain_Bottom_Tag" -> uiTemplate?.let {
                config = BottomTemplateState(it, template).apply {
                    prepare()
                    // A null or empty actionsMap falls back to the default actions for this key,
                    // and to an empty map when there are none.
                    actionGroups = if (it.actionsMap.isNullOrEmpty()) {
                        ActionDefaults.defaultActions(template) ?: MapUtils2.empty()
                    } else {
                        it.actionsMap ?: MapUtils2.empty()
                    }
                }
            }
            "Avatar_Tag" -> uiTemplate?.let {
                // With TagLayoutFlag on, an avatar tag gets its state from the same factory as a
                // plain tag, matching the shared layout chosen in getLayoutId.
                config = if (TagLayoutFlag.isEnabled()) TemplateStateFactory.create(it, template)
                else AvatarTagState(it, template).apply {
                    prepare()
                    actionGroups = if (it.actionsMap.isNullOrEmpty()) {
                        ActionDefaults.defaultActions(template) ?: MapUtils2.empty()
                    } else {
                        it.actionsMap ?: MapUtils2.empty()
                    }
                }
            }
        }
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("component key: ").append(template)
            .append(", created template config: ").append(config?.describeConfig())
            .append(", actions: ").append(config?.describeActions()))
        // Runs only while no entity exists; the type is resolved again from uiTemplate, the same
        // value read above.
        if (templateEntity == null) {
            val entityType = TemplateTypeResolver.resolve(componentModel.uiTemplate?.type)
            templateEntity = when (entityType) {
                "Plain_Button" -> {
                    if (ButtonLayoutFlag.isEnabled()) {
                        // Button variants take containerView before contentView and env before
                        // lifecycleScope, unlike the tag variants. Each passes an empty callback
                        // and a lambda that reads componentKey when invoked, not the key captured
                        // here.
                        PlainButtonComponent(
                            context,
                            template,
                            componentParams.source,
                            containerView as ViewGroup,
                            contentView,
                            componentParams.env,
                            lifecycleScope,
                            { }
                        ) { componentModel.componentKey }
                    } else {
                        PlainButtonLegacy(
                            context,
                            template,
                            componentParams.source,
                            containerView as ViewGroup,
                            contentView,
                            componentParams.env,
                            lifecycleScope,
                            { }
                        ) { componentModel.componentKey }
                    }
                }
                "Plain_Tag" ->
                    if (TagLayoutFlag.isEnabled()) {
                        // Tag, tip card and bottom tag variants take contentView first; their hard
                        // cast of containerView throws ClassCastException if it is not a
                        // ViewGroup.
                        PlainTagComponent(
                            context,
                            template,
                            componentParams.source,
                            contentView,
                            containerView as ViewGroup,
                            lifecycleScope,
                            componentParams.env
                        ) { componentModel.componentKey }
                    } else {
                        PlainTagLegacy(
                            context,
                            template,
                            componentParams.source,
                            contentView,
                            containerView as ViewGroup,
                            lifecycleScope,
                            componentParams.env
                        ) { componentModel.componentKey }
                    }
                "Tip_Card" -> TipCardComponent(
                    context,
                    template,
                    componentParams.source,
                    contentView,
                    containerView as ViewGroup,
                    lifecycleScope,
                    componentParams.env
                ) { componentModel.componentKey }
                "Plain_Bottom_Tag" -> {
                    if (BottomTagLayoutFlag.isEnabled()) {
                        PlainBottomTagComponent(
                            context,
                            template,
                            componentParams.source,
                            contentView,
                            containerView as ViewGroup,
                            lifecycleScope,
                            componentParams.env
                        ) { componentModel.componentKey }
                    } else {
                        PlainBottomTagLegacy(
                            context,
                            template,
                            componentParams.source,
                            contentView,
                            containerView as ViewGroup,
                            lifecycleScope,
                            componentParams.env
                        ) { componentModel.componentKey }
                    }
                }
                "Avatar_Tag" -> {
                    if (TagLayoutFlag.isEnabled()) {
                        // Avatar variants use a safe cast, so a container that is not a ViewGroup
                        // is passed as null instead of throwing.
                        AvatarTagComponent(
                            context,
                            template,
                            componentParams.source,
                            contentView,
                            containerView as? ViewGroup,
                            lifecycleScope,
                            componentParams.env
                        ) { componentModel.componentKey }
                    } else {
                        AvatarTagLegacy(
                            context,
                            template,
                            componentParams.source,
                            contentView,
                            containerView as? ViewGroup,
                            lifecycleScope,
                            componentParams.env
                        ) { componentModel.componentKey }
                    }
                }
                else -> null
            }

            StringBuilderUtils.release(StringBuilderUtils.obtain().append("component key: ").append(template)
                .append(", created template entity, type: ").append(entityType))
        }
        // Built on every bind from the key, the item's aid (null when aweme is null),
        // componentParams and the config; the result is stored on componentParams even when its
        // store is null.
        val storeResult =
            ActionStoreFactory.create(template, data.aweme?.aid, componentParams, config, lifecycleScope)
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("component key: ").append(template)
            .append(", created action store, action store: ").append(storeResult.store?.name)
            .append(", overrideApplied: ").append(storeResult.overrideApplied))
        componentParams.actionStore = storeResult.store
        config?.let {
            @Suppress("UNCHECKED_CAST")
            (templateEntity as CtaGuideModel<ComponentState>?)?.bind(data, it, storeResult.store)
            templateEntity?.refresh()
        }
    }

    override fun onViewCreated(parent: View) {
        // With CellFlags on, the base view setup is skipped.
        if (!CellFlags.isEnabled()) {
            super.onViewCreated(parent)
        }
    }

    /**
     * No default view is supplied.
     */
    override fun getDefaultView(): View? {
        return null
    }

    override fun unBind() {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("component key: ")
            .append(componentModel.componentKey).append(", unBind invoked"))
        // Clearing uiTemplate makes canBind false and fails the holder guards while CellFlags is
        // off; the entity is unbound but kept for the next onBind.
        componentModel.uiTemplate = null
        templateEntity?.unbind()
    }
}
