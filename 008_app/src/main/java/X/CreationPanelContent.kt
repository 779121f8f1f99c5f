/*
 * Builds a creation panel from a controller, a navigator, a host and a request key. On each pass
 * it remembers a coroutine scope and four models: creation, preview, version list and remix. The
 * creation and preview models are built from the controller's stores, and the version list and
 * remix models are built over them, which fixes their order. It then starts effects keyed on those
 * models and on booleans read from the collected creation and preview states. Last, it emits a
 * root box that holds a header and mode column, or a version list panel, followed by a sheet host.
 * Every startReplaceGroup is closed by a matching endReplaceGroup, and every startReusableNode by
 * an endNode, in reverse order.
 */
package X

import android.content.Context
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.LocalContext
import boxlayout.BoxPolicies
import kotlin.coroutines.Continuation
import uinode.UiNodeOps

/**
 * Holds the five values the body reads on every pass. Calling it with a composer and a change mask
 * runs or skips the whole panel.
 */
class CreationPanelContent(
    @JvmField val controller: PanelController,
    @JvmField val navigator: PanelNavigator,
    @JvmField val host: PanelHost,
    @JvmField val requestKey: String,
    @JvmField val modifier: UiModifier,
) : ArityLambda<Unit>(2), Function2<UiComposer, Int, Unit> {

    /**
     * Runs the whole body top to bottom. Any remembered value it reuses comes back from the slot
     * at the same position as on the last pass, so the sequence of remember and group calls must
     * stay the same between passes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: UiComposer, changed: Int) {
        // The body is skipped only when the two low bits of changed equal 2 and the composer
        // reports skipping. For example, changed = 2 skips while skipping, but changed = 3 or
        // changed = 0 runs the body.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            var scopeSlot = composer.rememberedValue()
            val empty = ComposerSlots.EMPTY
            // The scope is remembered with no key, so it is created once, on the first pass, and
            // then reused. Every model built below shares this one scope.
            if (scopeSlot === empty) {
                scopeSlot = ComposeEffects.createScope(NoCoroutineContext, composer)
                composer.updateRememberedValue(scopeSlot)
            }
            val scope = scopeSlot as UiCoroutineScope
            // The context is read once here. It is captured by the event effect and by both header
            // actions, and it is also one of their remember keys.
            val context = composer.consume(LocalContext) as Context

            composer.startReplaceGroup(5004770)
            val initChanged = composer.changed(controller)
            var initSlot = composer.rememberedValue()
            // The init effect lambda is rebuilt when the controller has changed or the slot is
            // still empty. The launch below is keyed on the controller, so the effect restarts
            // only when the controller changes.
            if (initChanged || initSlot === empty) {
                initSlot = ControllerInitEffect(controller, null)
                composer.updateRememberedValue(initSlot)
            }
            val initEffect = initSlot as Function2<UiCoroutineScope, Continuation<Unit>, Any?>
            composer.endReplaceGroup()
            ComposeEffects.launchedEffect(controller, initEffect, composer)

            composer.startReplaceGroup(5004770)
            val creationChanged = composer.changedInstance(controller)
            var creationSlot = composer.rememberedValue()
            // The creation model is rebuilt over the controller's session store whenever the
            // controller instance changes. Every later effect and callback keyed on creationModel
            // then rebuilds or restarts in turn.
            if (creationChanged || creationSlot === empty) {
                creationSlot = CreationModel(controller.sessionStore, scope)
                composer.updateRememberedValue(creationSlot)
            }
            val creationModel = creationSlot as CreationModel
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val previewChanged = composer.changedInstance(controller)
            var previewSlot = composer.rememberedValue()
            if (previewChanged || previewSlot === empty) {
                // The preview model reads both the session store and the preview store, and it
                // runs in the remembered scope.
                previewSlot = PreviewModel(controller.sessionStore, controller.previewStore, scope)
                composer.updateRememberedValue(previewSlot)
            }
            val previewModel = previewSlot as PreviewModel
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val versionListChanged = composer.changedInstance(controller)
            var versionListSlot = composer.rememberedValue()
            if (versionListChanged || versionListSlot === empty) {
                // VersionSelectCallback captures the creation model and the navigator. For that
                // reason, this model has to be remembered after creationModel exists.
                versionListSlot = VersionListModel(controller, VersionSelectCallback(creationModel, navigator))
                composer.updateRememberedValue(versionListSlot)
            }
            val versionListModel = versionListSlot as VersionListModel
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val remixChanged = composer.changedInstance(controller)
            var remixSlot = composer.rememberedValue()
            if (remixChanged || remixSlot === empty) {
                // The apply callback captures the creation model, the preview model, the navigator
                // and the controller. The close callback captures only the controller.
                remixSlot = RemixPanelModel(
                    RemixApplyCallback(creationModel, navigator, previewModel, controller),
                    RemixCloseCallback(controller),
                )
                composer.updateRememberedValue(remixSlot)
            }
            val remixPanelModel = remixSlot as RemixPanelModel
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1224400529)
            // These keys are combined with or rather than short-circuit ||, so every changed call
            // runs and its slot is visited on every pass. The lambda is rebuilt if any of the six
            // inputs changed.
            val eventChanged = composer.changed(creationModel) or composer.changedInstance(navigator) or
                composer.changed(controller) or composer.changed(previewModel) or composer.changed(host) or
                composer.changed(context)
            var eventSlot = composer.rememberedValue()
            if (eventChanged || eventSlot === empty) {
                eventSlot = CreationEventEffect(creationModel, navigator, controller, previewModel, host, context, null)
                composer.updateRememberedValue(eventSlot)
            }
            val eventEffect = eventSlot as Function2<UiCoroutineScope, Continuation<Unit>, Any?>
            composer.endReplaceGroup()
            // The launch is keyed on creationModel alone. A running event effect keeps going when
            // only the navigator, host or context change.
            ComposeEffects.launchedEffect(creationModel, eventEffect, composer)

            composer.startReplaceGroup(-1746271574)
            val syncChanged = composer.changed(controller) or composer.changedInstance(navigator) or
                composer.changed(creationModel)
            var syncSlot = composer.rememberedValue()
            if (syncChanged || syncSlot === empty) {
                syncSlot = ControllerSyncEffect(controller, creationModel, navigator, null)
                composer.updateRememberedValue(syncSlot)
            }
            val syncEffect = syncSlot as Function2<UiCoroutineScope, Continuation<Unit>, Any?>
            composer.endReplaceGroup()
            // The sync effect restarts when either creationModel or controller changes.
            ComposeEffects.launchedEffectPair(creationModel, controller, syncEffect, composer)

            composer.startReplaceGroup(-1633490746)
            val disposerChanged = composer.changed(host) or composer.changed(creationModel)
            var disposerSlot = composer.rememberedValue()
            if (disposerChanged || disposerSlot === empty) {
                // CreationDisposer is passed to disposableEffect keyed on creationModel. Its
                // cleanup runs when that model is replaced or when this panel leaves.
                disposerSlot = CreationDisposer(host, creationModel)
                composer.updateRememberedValue(disposerSlot)
            }
            val disposer = disposerSlot as Function1<Any?, Any?>
            composer.endReplaceGroup()
            ComposeEffects.disposableEffect(creationModel, disposer, composer)

            composer.startReplaceGroup(-1224400529)
            val requestChanged = composer.changedInstance(requestKey) or composer.changed(controller) or
                composer.changedInstance(navigator) or composer.changed(previewModel) or
                composer.changed(creationModel)
            var requestSlot = composer.rememberedValue()
            if (requestChanged || requestSlot === empty) {
                // The request effect captures requestKey, and a new key instance rebuilds the
                // lambda. The launch itself restarts only on a new creationModel.
                requestSlot = RequestKeyEffect(requestKey, controller, navigator, previewModel, creationModel, null)
                composer.updateRememberedValue(requestSlot)
            }
            val requestEffect = requestSlot as Function2<UiCoroutineScope, Continuation<Unit>, Any?>
            composer.endReplaceGroup()
            ComposeEffects.launchedEffect(creationModel, requestEffect, composer)

            // Root box node, emitted by hand
            val rootModifier = c.LJ(modifier)
            val boxAlignment = Alignments.boxAlignment
            // The same box alignment is reused later for the inner content box, with the same
            // false flag.
            val rootPolicy = BoxPolicies.measurePolicy(boxAlignment, false)
            val rootKeyHash = ComposeNodes.compositeKeyHash(composer)
            val rootLocals = composer.currentLocalMap()
            val rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier)
            val nodeFactory = UiNodeOps.Setters.nodeFactory
            // Emitting a node requires a NodeApplier. Any other applier goes to invalidApplier
            // before the node is created.
            if (composer.currentApplier() !is NodeApplier) {
                ComposeNodes.invalidApplier()
            }
            composer.startReusableNode()
            // The node is created from the factory only while inserting. On later passes the
            // existing node is reused, and its properties are pushed again through the setters.
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeOps.Setters.setMeasurePolicy
            NodeUpdater.set(composer, rootPolicy, setMeasurePolicy)
            val setLocalMap = UiNodeOps.Setters.setLocalMap
            NodeUpdater.set(composer, rootLocals, setLocalMap)
            val setCompositeKeyHash = UiNodeOps.Setters.setCompositeKeyHash
            // The composite key hash is remembered beside the node, so it is applied only on
            // insert or when the hash differs from the stored one.
            if (composer.isInserting() || composer.rememberedValue() != rootKeyHash) {
                composer.updateRememberedValue(rootKeyHash)
                composer.applyToNode(rootKeyHash, setCompositeKeyHash)
            }
            val setModifier = UiNodeOps.Setters.setModifier
            NodeUpdater.set(composer, rootMaterialized, setModifier)

            // The mode is read straight from the navigator's mode state and may be null. It feeds
            // the visibility booleans and, further down, the content switch.
            val mode = (navigator.modeState as MutableValueState).value as CreationMode?
            val creationState = FlowStates.collect(creationModel.uiState as ValueFlow, composer, 0)
            val previewState = FlowStates.collect(previewModel.downloadState as ValueFlow, composer, 0)
            val isVersionPanel: Boolean
            val isPreviewVisible: Boolean
            // For any panel type other than the two version types, including null and REMIX_PANEL,
            // preview visibility needs PREVIEW mode and a download status of SUCCESS or
            // DOWNLOADING. For example, PREVIEW with DOWNLOADING gives true, PREVIEW with any
            // other status gives false, and CREATE gives false for any status. Both version panel
            // types force both flags to true.
            if (navigator.panelType() != PanelType.VERSION_PREVIEW && navigator.panelType() != PanelType.VERSION_LIST) {
                isVersionPanel = false
                isPreviewVisible = mode == CreationMode.PREVIEW &&
                    ((previewState.value as PreviewDownloadState).status == DownloadStatus.SUCCESS ||
                        (previewState.value as PreviewDownloadState).status == DownloadStatus.DOWNLOADING)
            } else {
                isVersionPanel = true
                isPreviewVisible = true
            }

            composer.startReplaceGroup(-1633490746)
            // The flag is compared as a boolean key, so the lambda is rebuilt each time visibility
            // flips or the controller changes.
            val visibilityChanged = composer.changedFlag(isPreviewVisible) or composer.changed(controller)
            var visibilitySlot = composer.rememberedValue()
            if (visibilityChanged || visibilitySlot === empty) {
                visibilitySlot = PanelVisibilityEffect(isPreviewVisible, controller, null)
                composer.updateRememberedValue(visibilitySlot)
            }
            val visibilityEffect = visibilitySlot as Function2<UiCoroutineScope, Continuation<Unit>, Any?>
            composer.endReplaceGroup()
            // This effect is keyed on the visibility boolean, so it restarts on each flip between
            // visible and hidden.
            ComposeEffects.launchedEffect(isPreviewVisible, visibilityEffect, composer)

            composer.startReplaceGroup(-1633490746)
            val versionModeChanged = composer.changedFlag(isVersionPanel) or composer.changed(previewModel)
            var versionModeSlot = composer.rememberedValue()
            if (versionModeChanged || versionModeSlot === empty) {
                // The version mode effect captures the flag together with the preview model. It
                // restarts whenever the flag flips.
                versionModeSlot = VersionModeEffect(isVersionPanel, previewModel, null)
                composer.updateRememberedValue(versionModeSlot)
            }
            val versionModeEffect = versionModeSlot as Function2<UiCoroutineScope, Continuation<Unit>, Any?>
            composer.endReplaceGroup()
            ComposeEffects.launchedEffect(isVersionPanel, versionModeEffect, composer)

            // This is narrower than visibility: it is true only in PREVIEW mode while the status
            // is DOWNLOADING. SUCCESS gives false here, though it still counts as visible.
            val isDownloading = mode == CreationMode.PREVIEW &&
                (previewState.value as PreviewDownloadState).status == DownloadStatus.DOWNLOADING
            composer.startReplaceGroup(-1633490746)
            val downloadingChanged = composer.changedFlag(isDownloading) or composer.changed(controller)
            var downloadingSlot = composer.rememberedValue()
            if (downloadingChanged || downloadingSlot === empty) {
                downloadingSlot = DownloadingEffect(isDownloading, controller, null)
                composer.updateRememberedValue(downloadingSlot)
            }
            val downloadingEffect = downloadingSlot as Function2<UiCoroutineScope, Continuation<Unit>, Any?>
            composer.endReplaceGroup()
            ComposeEffects.launchedEffect(isDownloading, downloadingEffect, composer)

            // Unlike isDownloading, this flag ignores the mode and looks only at whether the
            // preview status is SUCCESS.
            val isDownloaded = (previewState.value as PreviewDownloadState).status == DownloadStatus.SUCCESS
            // The session status is collected only so its current value can serve as an extra
            // restart key below. The result effect lambda does not capture it.
            val sessionStatus = FlowStates.collect(controller.sessionStore.statusFlow as ValueFlow, composer, 0)
            val sessionStatusValue = sessionStatus.value
            composer.startReplaceGroup(-1746271574)
            val resultChanged = composer.changedFlag(isPreviewVisible) or composer.changedFlag(isDownloaded) or
                composer.changed(controller)
            var resultSlot = composer.rememberedValue()
            if (resultChanged || resultSlot === empty) {
                resultSlot = DownloadResultEffect(isPreviewVisible, isDownloaded, controller, null)
                composer.updateRememberedValue(resultSlot)
            }
            val resultEffect = resultSlot as Function2<UiCoroutineScope, Continuation<Unit>, Any?>
            composer.endReplaceGroup()
            // The result effect restarts when visibility, the downloaded flag or the session
            // status changes. It holds the two flags and the controller as they were when the
            // lambda was last built.
            ComposeEffects.launchedEffectTriple(isPreviewVisible, isDownloaded, sessionStatusValue, resultEffect, composer)

            composer.startReplaceGroup(-1165041385)
            // The placeholder appears only while the preview is not visible. Both version panel
            // types force visibility to true, so they never show it.
            if (!isPreviewVisible) {
                PanelPlaceholder.show(c.LJ(UiModifier.EMPTY), composer, 6, 0)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1165019265)
            // This repeats the panel type test used for the flags. The column with the header and
            // content is emitted only outside the two version panel types.
            if (navigator.panelType() != PanelType.VERSION_PREVIEW && navigator.panelType() != PanelType.VERSION_LIST) {
                // Column node holding the header and the mode content
                val baseModifier = UiModifier.EMPTY
                val columnModifier = c.LJ(baseModifier)
                // The column policy is measured with the composer, unlike the box policies above.
                val columnPolicy = ColumnPolicies.measurePolicy(
                    Arrangements.columnArrangement,
                    Alignments.columnAlignment,
                    composer,
                    0,
                )
                val columnKeyHash = ComposeNodes.compositeKeyHash(composer)
                val columnLocals = composer.currentLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                if (composer.currentApplier() !is NodeApplier) {
                    ComposeNodes.invalidApplier()
                }
                // The column node follows the same create, reuse and update sequence as the root
                // box, and it stays open until the content box has closed.
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, columnLocals, setLocalMap)
                if (composer.isInserting() || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.applyToNode(columnKeyHash, setCompositeKeyHash)
                }
                NodeUpdater.set(composer, columnMaterialized, setModifier)
                val columnScope = WeightedColumnScope

                // A null mode falls to CREATE here, but the content switch below still requires a
                // non-null mode.
                val headerMode = if (mode == CreationMode.PREVIEW) HeaderMode.PREVIEW else HeaderMode.CREATE
                val uiState = creationState.value as CreationUiState
                // The header can proceed only when generation is READY and the state is active.
                // Either condition alone is not enough.
                val canProceed = uiState.generationStatus == GenerationStatus.READY && uiState.isActive
                val headerActive = (creationState.value as CreationUiState).isActive
                // The header modifier is padded by window insets resolved from the composer.
                val headerModifier = InsetPaddings.pad(c.LJI(baseModifier), WindowInsetSources.resolve(composer))

                composer.startReplaceGroup(5004770)
                val closeChanged = composer.changed(creationModel)
                var closeSlot = composer.rememberedValue()
                if (closeChanged || closeSlot === empty) {
                    closeSlot = HeaderCloseAction(creationModel)
                    composer.updateRememberedValue(closeSlot)
                }
                val onClose = closeSlot as Function0<Unit>
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1746271574)
                val selectChanged = composer.changed(controller) or composer.changedInstance(navigator) or
                    composer.changed(creationModel)
                var selectSlot = composer.rememberedValue()
                if (selectChanged || selectSlot === empty) {
                    selectSlot = HeaderSelectAction(controller, navigator, creationModel)
                    composer.updateRememberedValue(selectSlot)
                }
                val onSelect = selectSlot as Function1<Any?, Unit>
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1746271574)
                val primaryChanged = composer.changedInstance(creationState) or composer.changed(creationModel) or
                    composer.changed(context)
                var primarySlot = composer.rememberedValue()
                if (primaryChanged || primarySlot === empty) {
                    // The primary and secondary actions capture the creationState holder itself,
                    // not a snapshot of its value, and they are rebuilt only when that holder
                    // instance, the model or the context changes.
                    primarySlot = HeaderPrimaryAction(creationModel, context, creationState)
                    composer.updateRememberedValue(primarySlot)
                }
                val onPrimary = primarySlot as Function0<Unit>
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1746271574)
                val secondaryChanged = composer.changedInstance(creationState) or composer.changed(creationModel) or
                    composer.changed(context)
                var secondarySlot = composer.rememberedValue()
                if (secondaryChanged || secondarySlot === empty) {
                    secondarySlot = HeaderSecondaryAction(creationModel, context, creationState)
                    composer.updateRememberedValue(secondarySlot)
                }
                val onSecondary = secondarySlot as Function0<Unit>
                composer.endReplaceGroup()

                CreationHeader.show(
                    headerMode,
                    canProceed,
                    onClose,
                    onSelect,
                    onPrimary,
                    onSecondary,
                    headerModifier,
                    headerActive,
                    composer,
                    0,
                    0,
                )

                // Content box filling the remaining column height
                val contentModifier = c.LJI(columnScope.weight(baseModifier, 1.0f, true))
                val contentPolicy = BoxPolicies.measurePolicy(boxAlignment, false)
                val contentKeyHash = ComposeNodes.compositeKeyHash(composer)
                val contentLocals = composer.currentLocalMap()
                val contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier)
                if (composer.currentApplier() !is NodeApplier) {
                    ComposeNodes.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, contentPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, contentLocals, setLocalMap)
                if (composer.isInserting() || composer.rememberedValue() != contentKeyHash) {
                    composer.updateRememberedValue(contentKeyHash)
                    composer.applyToNode(contentKeyHash, setCompositeKeyHash)
                }
                NodeUpdater.set(composer, contentMaterialized, setModifier)
                // The mode must be non-null when this branch runs. CREATE shows the editor,
                // PREVIEW shows the preview panel, and any other value closes its group and throws
                // UnmatchedBranchException.
                when (mode!!) {
                    CreationMode.CREATE -> {
                        composer.startReplaceGroup(-43067613)
                        // The editor receives only the creation model. Its flag argument 48 is
                        // passed through as given.
                        CreationEditor.show(creationModel, c.LIZJ, composer, 48, 0)
                        composer.endReplaceGroup()
                    }
                    CreationMode.PREVIEW -> {
                        composer.startReplaceGroup(-43061415)

                        composer.startReplaceGroup(5004770)
                        // The back, versions and host actions each depend on a single value, so
                        // each has its own one-key group.
                        val backChanged = composer.changedInstance(navigator)
                        var backSlot = composer.rememberedValue()
                        if (backChanged || backSlot === empty) {
                            backSlot = PreviewBackAction(navigator)
                            composer.updateRememberedValue(backSlot)
                        }
                        val onBack = backSlot as Function0<Unit>
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(-1746271574)
                        val confirmChanged = composer.changedInstance(previewState) or composer.changed(creationModel) or
                            composer.changedInstance(navigator)
                        var confirmSlot = composer.rememberedValue()
                        if (confirmChanged || confirmSlot === empty) {
                            // The confirm action reads the collected preview state holder, the
                            // creation model and the navigator.
                            confirmSlot = PreviewConfirmAction(creationModel, navigator, previewState)
                            composer.updateRememberedValue(confirmSlot)
                        }
                        val onConfirm = confirmSlot as Function0<Unit>
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(5004770)
                        val versionsChanged = composer.changedInstance(navigator)
                        var versionsSlot = composer.rememberedValue()
                        if (versionsChanged || versionsSlot === empty) {
                            versionsSlot = PreviewVersionsAction(navigator)
                            composer.updateRememberedValue(versionsSlot)
                        }
                        val onVersions = versionsSlot as Function0<Unit>
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(5004770)
                        val hostChanged = composer.changed(host)
                        var hostSlot = composer.rememberedValue()
                        if (hostChanged || hostSlot === empty) {
                            hostSlot = PreviewHostAction(host)
                            composer.updateRememberedValue(hostSlot)
                        }
                        val onHost = hostSlot as Function0<Unit>
                        composer.endReplaceGroup()

                        // The preview panel receives the preview model and the four actions
                        // remembered above, in the order back, confirm, versions, host.
                        PreviewPanel.show(previewModel, onBack, onConfirm, onVersions, onHost, c.LIZJ, composer, 196608, 0)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(-43068895)
                        composer.endReplaceGroup()
                        throw UnmatchedBranchException()
                    }
                }
                // The first endNode closes the content box and the second closes the column. Both
                // must come before the group closes.
                composer.endNode()
                composer.endNode()
            }
            composer.endReplaceGroup()

            // The panel type is read again here, not reused from the earlier check.
            val panel = navigator.panelType()
            composer.startReplaceGroup(-1164834963)
            // Version panel types show the version list. REMIX_PANEL and null show nothing here,
            // and any other type throws UnmatchedBranchException after the column has already been
            // emitted.
            if (panel == PanelType.VERSION_PREVIEW || panel == PanelType.VERSION_LIST) {
                composer.startReplaceGroup(5004770)
                val listBackChanged = composer.changedInstance(navigator)
                var listBackSlot = composer.rememberedValue()
                if (listBackChanged || listBackSlot === empty) {
                    listBackSlot = VersionListBackAction(navigator)
                    composer.updateRememberedValue(listBackSlot)
                }
                val onListBack = listBackSlot as Function0<Unit>
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val listDismissChanged = composer.changedInstance(navigator)
                var listDismissSlot = composer.rememberedValue()
                if (listDismissChanged || listDismissSlot === empty) {
                    listDismissSlot = VersionListDismissAction(navigator)
                    composer.updateRememberedValue(listDismissSlot)
                }
                val onListDismiss = listDismissSlot as Function0<Unit>
                composer.endReplaceGroup()

                // The list panel gets the version list model remembered near the top, plus
                // separate back and dismiss actions that both go through the navigator.
                VersionListPanel.show(versionListModel, onListBack, onListDismiss, composer, 0)
            } else if (panel != PanelType.REMIX_PANEL && panel != null) {
                throw UnmatchedBranchException()
            }
            composer.endReplaceGroup()

            // The sheet host gets the current panel type together with both the version list model
            // and the remix model. Which sheet appears is decided from the panel type passed in.
            val sheetPanel = navigator.panelType()
            composer.startReplaceGroup(-1633490746)
            val sheetSelectChanged = composer.changed(versionListModel) or composer.changedInstance(navigator)
            var sheetSelectSlot = composer.rememberedValue()
            if (sheetSelectChanged || sheetSelectSlot === empty) {
                // The select action is rebuilt whenever the version list model or the navigator
                // changes. Because the version list model itself follows the controller, a new
                // controller rebuilds this action too.
                sheetSelectSlot = SheetSelectAction(versionListModel, navigator)
                composer.updateRememberedValue(sheetSelectSlot)
            }
            val onSheetSelect = sheetSelectSlot as Function1<Any?, Unit>
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val sheetDismissChanged = composer.changedInstance(navigator)
            var sheetDismissSlot = composer.rememberedValue()
            if (sheetDismissChanged || sheetDismissSlot === empty) {
                // The dismiss and close actions each capture only the navigator, so they rebuild
                // only when the navigator instance changes.
                sheetDismissSlot = SheetDismissAction(navigator)
                composer.updateRememberedValue(sheetDismissSlot)
            }
            val onSheetDismiss = sheetDismissSlot as Function0<Unit>
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val sheetCloseChanged = composer.changedInstance(navigator)
            var sheetCloseSlot = composer.rememberedValue()
            if (sheetCloseChanged || sheetCloseSlot === empty) {
                sheetCloseSlot = SheetCloseAction(navigator)
                composer.updateRememberedValue(sheetCloseSlot)
            }
            val onSheetClose = sheetCloseSlot as Function0<Unit>
            composer.endReplaceGroup()

            PanelSheetHost.show(
                sheetPanel,
                versionListModel,
                remixPanelModel,
                onSheetSelect,
                onSheetDismiss,
                onSheetClose,
                composer,
                0,
            )
            // This closes the root box, so the placeholder, the column, the version list and the
            // sheet host are all its children.
            composer.endNode()
        }
    }
}
