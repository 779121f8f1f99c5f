/*
 * Holds a match-effect config parsed from JSON params and keeps a Goofy selection state in step
 * with it. Entering the playbook either launches a generic effect preview for non-Goofy configs
 * or, if the scene rules allow, resolves a catalog of resource ids and shows a picker. A pick goes
 * through applyGoofySelection, which rebuilds the config, may submit an InteractState, and writes
 * the JSON back through the inline edit listener or enterPlayEntity. prefetchResource and
 * updateLastResource share lastSourceId, resolvedEffectId and pendingResourceId, and a cached
 * effect id counts only while lastSourceId equals the resource being used.
 */
package com.bytedance.android.live.liveinteract.cohost.playentity

import X.BattleStateHolderStore
import X.CatalogInitMode
import X.CoHostSession
import X.EffectPreviewLauncher
import X.EffectType4
import X.EntityDisplayInfo
import X.EntityType
import X.FragmentManagerKey
import X.FragmentNavigator2
import X.GiftModeManager
import X.GoofyCatalog
import X.GoofyCatalogFactory
import X.GoofyPickerHelper
import X.GoofySceneRules
import X.GoofySelection
import X.GsonHolder3
import X.InteractState
import X.ItemListener5
import X.Logger13
import X.MatchEffectPreviewInlineView
import X.MatchEffectScene
import X.PlaybookEntityBase
import X.PlaybookEntityInfo
import X.PlaybookEntryListener
import X.PrefetchResourceBlock
import X.PreviewEnabledChecker
import X.ResourceUtils
import X.RuleConfig
import X.SafeJsonParser
import X.SelectionResult
import X.ServiceLocator18
import X.ToastUtils
import X._03RD
import X._03Vl
import X._03W9
import X._03XA
import X._05IB
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.MatchEffectPreviewEditDialog
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVictoryLapFunnyEffectPanelSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVictoryLapFunnyEffectTabSetting
import com.bytedance.android.livesdk.model.MatchEffectPreviewConfig
import com.bytedance.android.livesdk.model.PreviewEffect
import com.bytedance.android.livesdk.util.enterPlayEntity
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import online.lihon.tiktok.R

/**
 * 对局特效预览实体：编辑时打开配置面板；Goofy 业务改走特效选择器，并回写 resourceId / isRandomEffect。
 */
class MatchEffectPreviewEntity : PlaybookEntityBase() {

    /**
     * Passed with a PrefetchResourceBlock in prefetchResource to run the resource lookup.
     */
    val scope = _03Vl.LIZ(_03W9.LIZLLL(_03RD.LIZ(), _05IB.LIZ.LLIIII()))
    /**
     * When set, effectIdFor maps a resource id to an effect id at once, so prefetchResource and
     * resolveSelection can skip the prefetch block.
     */
    var inlineView: MatchEffectPreviewInlineView? = null
    /**
     * Set only in readyToEdit. When non-null, applyGoofySelection writes to the panel directly
     * instead of calling enterPlayEntity.
     */
    var inlineEditListener: ItemListener5? = null
    /**
     * Resource id most recently handed to the prefetch block; prefetchResource uses it to avoid
     * starting the same lookup twice.
     */
    var pendingResourceId: String? = null
    /**
     * Valid only for the resource in lastSourceId; every reader compares lastSourceId with its own
     * resource id before using this value.
     */
    var resolvedEffectId: Long? = null
    var lastSourceId: String? = null
    var extraResourceId: String? = null
    /**
     * Starts all-null. It is replaced by parseUiConfig, readyToEdit, applyGoofySelection and the
     * preview fallback callback, and it is the config that onPlaybookEntry acts on.
     */
    var config: MatchEffectPreviewConfig = MatchEffectPreviewConfig(resourceId = null, isRandomEffect = null, bizExtraInfo = null)
    val catalogFlag: Int = CatalogInitMode.mode
    // catalogFlag < 0 时懒加载 catalog，否则首次使用时创建并缓存在 goofyCatalog
    val lazyCatalog: Lazy<GoofyCatalog>? = if (catalogFlag < 0) lazy { GoofyCatalogFactory.create(ServiceLocator18.services().appContext()) } else null
    /**
     * Used only when catalogFlag >= 0; resolveGoofyCatalog creates it on first use.
     */
    var goofyCatalog: GoofyCatalog? = null
    /**
     * Current Goofy choice, cleared by refreshGoofyState when the config is not preview-enabled.
     * resolveSelection and showGoofyPicker prefer it over deriving a choice from config.
     */
    var goofySelection: GoofySelection? = null

    /**
     * The id also serves as the sheet tag in readyToEdit and the entityId passed to the picker.
     */
    override val entityConfig = RuleConfig(
        id = "match_effect_preview",
        version = 0L,
        entityId = 39000003L,
        entityType = 1,
        showRules = listOf("always_true"),
        extra = null
    )

    /**
     * Besides building display info, it replaces config and refreshes Goofy state. Edit mode
     * applies when entryMode is "editor", operateResource equals "Editor" ignoring case, or
     * operateResource is "edit_playbook"; "EDITOR" therefore counts, "edit" does not.
     */
    override fun parseUiConfig(entityInfo: PlaybookEntityInfo, uiState: Int, operateResource: String?): EntityDisplayInfo {
        // The Throwable is created only to log the first five caller frames, joined with " <- ".
        Logger13.i(
            "MatchEffectPreviewEntity",
            "[parseUIConfigInner] source=$operateResource, uiState=$uiState, hasParam=${!entityInfo.param.isNullOrBlank()}, caller=${
                Throwable().stackTrace.take(5).joinToString(" <- ") { "${it.className}.${it.methodName}" }
            }"
        )
        // A null or blank param skips the parser and yields defaultConfig; defaultConfig is also
        // passed to the parser as its fallback.
        val parsed = entityInfo.param?.takeIf { it.isNotBlank() }?.let {
            SafeJsonParser.parseOrDefault(MatchEffectPreviewConfig::class.java, entityInfo.param, defaultConfig())
        } ?: defaultConfig()
        Logger13.i(
            "MatchEffectPreviewEntity",
            "[parseUIConfigInner] parsed param=${entityInfo.param}, bizCase=${parsed.effectType()}, resourceId=${parsed.resourceId}, isRandomEffect=${parsed.isRandomEffect}"
        )
        config = parsed
        // Runs before the display info is built so goofySelection and the prefetch match the new
        // config.
        refreshGoofyState(parsed)
        val isEdit = entryMode == "editor" ||
            operateResource.equals("Editor", ignoreCase = true) ||
            operateResource == "edit_playbook"

        val showResId = if (isEdit) {
            // Edit mode shows the raw resource id, or the placeholder when it is null or blank.
            config.resourceId.takeIf { !it.isNullOrBlank() } ?: "No effect selected"
        } else {
            ResourceUtils.getString(R.string.iu3)
        }

        val targetTab = if (isEdit) {
            // listOfNotNull drops the panel entry when panelName is null. With panel "p" and a
            // Goofy type the result is ["panel: p", "biz: goofy"]; with no panel it is just ["biz:
            // goofy"].
            listOfNotNull(
                config.panelName()?.let { "panel: $it" },
                when (config.effectType()) {
                    EffectType4.GOOFY_EFFECT -> "biz: goofy"
                    EffectType4.VICTORY_LAP_FUNNY_EFFECT -> "biz: victory lap"
                    EffectType4.NORMAL -> "biz: normal"
                }
            )
        } else {
            emptyList()
        }

        return EntityDisplayInfo(
            resId = showResId,
            resName = "Match Effect",
            effectResId = R.attr.dq7,
            effectBgResId = R.attr.dq7,
            targetTab = targetTab,
            uiState = uiState,
            tapHandler = if (isEdit) {
                // No tap action in edit mode. Otherwise a tap re-runs refreshGoofyState with the
                // config captured at parse time, not the current config field.
                null
            } else {
                { refreshGoofyState(parsed) }
            }
        )
    }

    /**
     * Parses the session param like parseUiConfig and stores the listener used later by
     * applyGoofySelection. It then opens the edit dialog, and confirming it pushes the new config
     * as JSON with the flag true.
     */
    override fun readyToEdit(
        coHostSession: CoHostSession,
        itemListener: ItemListener5,
        lifecycleOwner: LifecycleOwner
    ) {
        inlineEditListener = itemListener
        val parsed = coHostSession.param?.takeIf { it.isNotBlank() }?.let {
            SafeJsonParser.parseOrDefault(MatchEffectPreviewConfig::class.java, coHostSession.param, defaultConfig())
        } ?: defaultConfig()
        Logger13.i(
            "MatchEffectPreviewEntity",
            "[readyToEdit] param=${coHostSession.param}, bizCase=${parsed.effectType()}, resourceId=${parsed.resourceId}, isRandomEffect=${parsed.isRandomEffect}"
        )
        config = parsed
        refreshGoofyState(parsed)
        val sessionParam = coHostSession.param
        // A missing session param is pushed to the panel at once as default JSON, flag false,
        // before the dialog opens.
        if (sessionParam.isNullOrBlank()) {
            itemListener.updatePanel(coHostSession.sessionId, toJsonConfig(defaultConfig()), false)
        }
        // With no data channel or FragmentManager the method returns quietly after the state
        // updates above, and no dialog is shown.
        val context = dataChannel ?: return
        val fragmentManager = context.query(FragmentManagerKey::class.java) as FragmentManager? ?: return
        val dialog = MatchEffectPreviewEditDialog(
            channel = context,
            initialConfig = parsed,
            handler = this@MatchEffectPreviewEntity,
            session = coHostSession,
            onConfirm = { next -> itemListener.updatePanel(coHostSession.sessionId, toJsonConfig(next), true) }
        )
        val opened = FragmentNavigator2.openSheet(fragmentManager, dialog, entityConfig.id, null, 0)
        // A non-positive result from openSheet counts as failure and is reported under the
        // entity's error tag.
        if (opened <= 0L) {
            itemListener.reportError(entityConfig.errorTag, "open sheet fail")
        }
    }

    /**
     * Acts on the config field set by earlier parse calls, not on the entityParam argument.
     */
    override fun onPlaybookEntry(
        coHostSession: CoHostSession,
        itemListener: PlaybookEntryListener,
        lifecycleOwner: LifecycleOwner,
        appParam: String?,
        playbookIndex: Long?,
        entityParam: String?,
        guestUidStr: String?
    ) {
        // Non-preview-enabled configs use the generic launcher. The fallback source is the
        // config's panel name, or the panel setting when that is null. onApplyFallback replaces
        // config without refreshing Goofy state.
        if (!PreviewEnabledChecker.isEnabled(config)) {
            val context = dataChannel
            EffectPreviewLauncher.showPreviewableEffect(
                handler = this@MatchEffectPreviewEntity,
                dataChannel = context,
                coHostSession = coHostSession,
                effect = PreviewEffect(config.resourceId.orEmpty(), ""),
                itemListener = inlineEditListener,
                playbookListener = itemListener,
                lifecycleOwner = lifecycleOwner,
                effectConfigBuilder = { effect -> buildConfigFromEffect(effect) },
                fallbackSource = config.panelName() ?: LiveMatchVictoryLapFunnyEffectPanelSetting.value,
                fallbackTab = LiveMatchVictoryLapFunnyEffectTabSetting.value,
                onApplyFallback = { next -> config = next }
            )
            return
        }
        val scene = resolveScene()
        val decision = GoofySceneRules.resolve(scene)
        // A blocked scene stops here, and the toast appears only if the decision asks for it.
        if (!decision.allowed) {
            if (decision.showToast) {
                ToastUtils.show("Goofy effects are available while cohosting.")
            }
            return
        }
        // The picker opens only from the catalog callback, after the resource ids are resolved.
        resolveGoofyCatalog(scene) { listIds ->
            showGoofyPicker(coHostSession, listIds, itemListener)
        }
    }

    /**
     * Checks in priority order: audience first, then the feature flag (guide anchor), then co-host
     * anchor, and single-live anchor as the fallback.
     */
    fun resolveScene(): MatchEffectScene {
        if (isAudience) return MatchEffectScene.AUDIENCE
        return if (isFeatureEnabled) MatchEffectScene.GUIDE_ANCHOR else if (ServiceLocator18.instance().isCoHostAnchor()) MatchEffectScene.COHOST_ANCHOR else MatchEffectScene.SINGLE_LIVE_ANCHOR
    }

    /**
     * Returns null when there is neither a goofySelection nor a preview-enabled config. For
     * example, if inlineView maps resource "123" to 456, the cache is set to (456, "123") and the
     * result carries effectId 456. Without a mapping or an earlier lookup, effectId is null and a
     * prefetch starts.
     */
    fun resolveSelection(): SelectionResult? {
        val selection = goofySelection
            ?: config.takeIf { PreviewEnabledChecker.isEnabled(it) }?.let { PreviewEnabledChecker.resolveState(it) }
            ?: return null
        val concreteResId = selection.resourceId
        val effectId = inlineView?.effectIdFor(concreteResId)
        if (effectId != null) {
            updateLastResource(effectId, concreteResId)
        }
        prefetchResource(concreteResId)
        val effectIdCandidate = if (concreteResId != null && lastSourceId == concreteResId) resolvedEffectId else null
        return SelectionResult(effectId = effectIdCandidate, isRandom = selection.isRandom)
    }

    fun applyGoofySelection(
        coHostSession: CoHostSession,
        selection: GoofySelection,
        itemListener: PlaybookEntryListener,
        projectToMatch: Boolean
    ) {
        // A selection with no concrete resource id is ignored entirely.
        val concreteResourceId = selection.resourceId ?: return
        Logger13.i(
            "MatchEffectPreviewEntity",
            "[applyAndPersistGoofySelection] concreteResourceId=$concreteResourceId, isRandom=${selection.isRandom}, logicalId=${selection.logicalId()}, projectToMatch=$projectToMatch, hasInlineEditListener=${inlineEditListener != null}"
        )
        goofySelection = selection
        // Keeps the current panel name but sets bizCase to 2L whatever it was before.
        val bizExtraInfo = MatchEffectPreviewConfig.BizExtraInfo(panelName = config.bizExtraInfo?.panelName, bizCase = 2L)
        val nextConfig = MatchEffectPreviewConfig(resourceId = concreteResourceId, isRandomEffect = selection.isRandom, bizExtraInfo = bizExtraInfo)
        config = nextConfig
        // For a non-numeric resource id, config and goofySelection still change, but nothing is
        // submitted or written back.
        concreteResourceId.toLongOrNull()?.let { resourceId ->
            if (projectToMatch) {
                // For resource "789", a random pick gives effectLogicId 0 and a fixed pick gives
                // 789. The concrete id 789 is sent either way.
                val effectLogicId = if (selection.isRandom) {
                    0L
                } else {
                    resourceId
                }
                // The cached effect id is included only if it was resolved for this same resource.
                val interactState = InteractState(effectLogicId, resourceId, selection.isRandom, null, null, resolvedEffectId?.takeIf { lastSourceId == concreteResourceId }, EntityType.PLAYBOOK_ENTITY)
                GiftModeManager.submit(interactState)
            }
            // 有内联编辑监听时直接回写面板，否则走实体进入流程
            val dispatcher = inlineEditListener
            if (dispatcher != null) {
                dispatcher.updatePanel(coHostSession.sessionId, toJsonConfig(nextConfig), true)
            } else {
                enterPlayEntity(this@MatchEffectPreviewEntity, nextConfig, coHostSession, itemListener, true)
            }
        }
    }

    /**
     * Returns without showing anything if no FragmentManager can be found. A missing
     * goofySelection is derived from config and cached first.
     */
    fun showGoofyPicker(coHostSession: CoHostSession, resourceIds: List<String>, itemListener: PlaybookEntryListener) {
        val fragmentManager = dataChannel?.query(FragmentManagerKey::class.java) as FragmentManager? ?: return
        val selection = goofySelection ?: PreviewEnabledChecker.resolveState(config).also { goofySelection = it }
        val selectionSessionId = playbook?.playbookId ?: 0L
        GoofyPickerHelper.show(
            fragmentManager = fragmentManager,
            effectService = ServiceLocator18.effectService.value,
            title = ResourceUtils.getString(R.string.iui),
            subtitle = ResourceUtils.getString(2131855577),
            resourceIds = resourceIds,
            initialSelected = selection.logicalId(),
            entityId = entityConfig.id,
            onOpen = { picked -> applyGoofySelection(coHostSession, picked, itemListener, true) },
            onResolveCatalog = { onResolved -> resolveGoofyCatalog(resolveScene(), onResolved) },
            onSelected = { prefetchResource(goofySelection?.resourceId) },
            showRandomEntry = selection.isRandom,
            onCancelled = { refreshGoofyState(config) }
        )
    }

    /**
     * Checks run in order: a blank id does nothing, a cached match does nothing, an inline mapping
     * is stored without starting a lookup, and an id already pending does nothing. Only then is
     * the id marked pending and the prefetch block launched.
     */
    fun prefetchResource(resourceId: String?) {
        if (!resourceId.isNullOrBlank()) {
            if (resolvedEffectId != null && lastSourceId == resourceId) {
                return
            }
            val resolved = inlineView?.effectIdFor(resourceId)
            if (resolved != null) {
                updateLastResource(resolved, resourceId)
                return
            }
            if (pendingResourceId == resourceId) {
                return
            }
            pendingResourceId = resourceId
            _03XA.LIZLLL(scope, null, null, PrefetchResourceBlock(this, resourceId, null), 3)
        }
    }

    /**
     * Stores blank ids as null and non-positive effect ids as null. For example, (0, "5") leaves
     * lastSourceId "5" and resolvedEffectId null, so the next prefetchResource("5") still starts a
     * lookup.
     */
    fun updateLastResource(effectId: Long?, resourceId: String?) {
        lastSourceId = resourceId.takeIf { !it.isNullOrBlank() }
        resolvedEffectId = effectId?.takeIf { it > 0 }
    }

    /**
     * Non-preview-enabled configs clear both the selection and the cache. Otherwise it keeps,
     * replaces or derives the selection, then prefetches its resource.
     */
    fun refreshGoofyState(config: MatchEffectPreviewConfig) {
        val previous = goofySelection
        val rawIsRandomEffect = config.isRandomEffect
        if (!PreviewEnabledChecker.isEnabled(config)) {
            Logger13.i(
                "MatchEffectPreviewEntity",
                "[refreshGoofyState] non-Goofy bizCase=${config.effectType()}, clear state"
            )
            goofySelection = null
            updateLastResource(null, null)
            return
        }
        // A previous random selection survives when the config has no parseable resource id, so a
        // random choice whose concrete resource is not yet in the payload is not lost.
        val resolvedSelection = if (previous != null && previous.isRandom && PreviewEnabledChecker.parseResourceId(config.resourceId) == null) {
            Logger13.i(
                "MatchEffectPreviewGoofyState",
                "[refresh] payload has no positive resource, keep Random state previewId=${previous.resourceId}"
            )
            previous
        } else {
            val next = PreviewEnabledChecker.resolveState(config)
            if (previous != next) {
                Logger13.i("MatchEffectPreviewGoofyState", "[refresh] state changed, previous=$previous, next=$next")
                next
            } else {
                // next equals previous here; previous is kept when present so the existing
                // instance stays in place.
                previous ?: next
            }
        }
        // When the resource changes, lastSourceId moves to the new id and the old effect id is
        // dropped, so it is never paired with another resource.
        if (resolvedSelection.resourceId != previous?.resourceId) {
            updateLastResource(null, resolvedSelection.resourceId)
        }
        goofySelection = resolvedSelection
        prefetchResource(resolvedSelection.resourceId)
        Logger13.i(
            "MatchEffectPreviewEntity",
            "[refreshGoofyState] rawResourceId=${config.resourceId}, rawIsRandomEffect=$rawIsRandomEffect, unmaterialized=${rawIsRandomEffect == null || PreviewEnabledChecker.parseResourceId(config.resourceId) == null}, previous=$previous, current=$goofySelection, logicalId=${goofySelection?.logicalId()}"
        )
    }

    /**
     * Only COHOST_ANCHOR gets prepared ids from the battle prepare response. Only AUDIENCE with
     * isRandomEffect explicitly false passes a specific resource id; null or true pass none.
     */
    fun resolveGoofyCatalog(scene: MatchEffectScene, onResolved: (List<String>) -> Unit) {
        val prepareIds = mutableListOf<String>()
        if (scene == MatchEffectScene.COHOST_ANCHOR) {
            val prepareResponse = BattleStateHolderStore.prepareResponse?.goofyEffectInfo?.goofyEffectResources
            prepareResponse?.mapTo(prepareIds) { it.resourceId.toString() }
        }
        val audienceResourceId = if (scene == MatchEffectScene.AUDIENCE && config.isRandomEffect == false) {
            config.resourceId
        } else {
            null
        }
        Logger13.i(
            "MatchEffectPreviewEntity",
            "[resolveGoofyCatalog] scene=$scene, prepareSize=${prepareIds.size}, audienceFlowStrResourceId=$audienceResourceId"
        )
        val catalog = if (catalogFlag < 0) {
            // lazyCatalog is non-null whenever catalogFlag < 0, so this branch does not return
            // early in practice.
            lazyCatalog?.value ?: return
        } else {
            goofyCatalog ?: GoofyCatalogFactory.create(ServiceLocator18.services().appContext()).also { goofyCatalog = it }
        }
        catalog.resolve(scene, prepareIds, audienceResourceId) { resourceIds -> onResolved(resourceIds) }
    }

    /**
     * An empty resource id becomes null, a missing bizCase defaults to the victory-lap value, and
     * isRandomEffect is always null.
     */
    fun buildConfigFromEffect(effect: PreviewEffect): MatchEffectPreviewConfig {
        val rawResourceId = effect.resourceId.orEmpty()
        val resourceId = if (rawResourceId.isEmpty()) null else rawResourceId
        val panelName = config.bizExtraInfo?.panelName
        val bizCase = config.bizExtraInfo?.bizCase ?: EffectType4.VICTORY_LAP_FUNNY_EFFECT.wire
        val bizExtraInfo = MatchEffectPreviewConfig.BizExtraInfo(
            panelName = panelName,
            bizCase = bizCase
        )
        return MatchEffectPreviewConfig(resourceId = resourceId, isRandomEffect = null, bizExtraInfo = bizExtraInfo)
    }

    companion object {
        @JvmStatic
        fun toJsonConfig(config: MatchEffectPreviewConfig): String {
            // Preview-enabled configs get isRandomEffect true when it is null, so the JSON never
            // carries null for them. All other configs always serialize with null.
            val safeConfig = if (PreviewEnabledChecker.isEnabled(config)) {
                MatchEffectPreviewConfig(resourceId = config.resourceId, isRandomEffect = config.isRandomEffect ?: true, bizExtraInfo = config.bizExtraInfo)
            } else {
                MatchEffectPreviewConfig(resourceId = config.resourceId, isRandomEffect = null, bizExtraInfo = config.bizExtraInfo)
            }
            return GsonProtectorUtils.toJson(GsonHolder3.gson, safeConfig)
        }

        @JvmStatic
        fun defaultConfig(): MatchEffectPreviewConfig = MatchEffectPreviewConfig(
            resourceId = null,
            isRandomEffect = null,
            bizExtraInfo = MatchEffectPreviewConfig.BizExtraInfo(
                panelName = null,
                bizCase = EffectType4.VICTORY_LAP_FUNNY_EFFECT.wire
            )
        )
    }
}
