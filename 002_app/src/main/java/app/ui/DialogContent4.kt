/*
 * Builds the pick dialog's UI node tree on each composition pass. The outer column holds the
 * header and a weighted box, and that box holds the main content box followed by the status
 * overlay. Every layout node is emitted with the same steps: applier check, create or reuse, then
 * measure policy, locals, composite key hash and modifier. Each node is closed by a matching
 * endNode, so starts and ends must stay balanced. Callbacks are kept in the composer's remembered
 * slots and rebuilt only when the values they capture change; the constructor fields are read once
 * into locals and not touched again.
 */
package app.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c
import boxlayout.BoxPolicies
import kotlin.jvm.internal.AwS240S0300000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import uinode.UiNode

/**
 * Composable body of the pick dialog: a header, a scrollable content area with an info bar and an
 * action bar at the bottom, and a status overlay on top.
 */
class DialogContent4(
  @JvmField val content: (PickEvent) -> Unit,
  @JvmField val state: PickState,
  @JvmField val spacing: Float,
  @JvmField val interaction: CalculatorState,
  @JvmField val handler: CalculatorHandler,
  @JvmField val title: String,
  @JvmField val enabled: Boolean,
) : LambdaBase(2), Function2<UiComposer, Int, Unit> {
  override operator fun invoke(composer: UiComposer, changed: Int) {
    // Composition is skipped only when the low two bits of changed equal 2 and the composer
    // reports it may skip. In every other case the whole tree below is walked again and each node
    // is either created or reused.
    if ((changed and 3) == 2 && composer.skipping()) {
      composer.skipToGroupEnd()
    } else {
      val modifierBase = UiModifier.EMPTY
      // Two theme colours are chained onto the same rectangle shape, the layer colour after the
      // base colour. The info bar further down repeats this exact pair on its own modifier.
      val rootModifier = Backgrounds.background(
        Backgrounds.background(c.LJ(modifierBase), ThemeColors.current(composer).baseBackground, Shapes.RECTANGLE),
        ThemeColors.current(composer).layerBackground,
        Shapes.RECTANGLE,
      )
      val onEvent = content
      val uiState = state
      val bottomPadding = spacing
      val target = interaction
      val actionHandler = handler
      val titleText = title
      val isEnabled = enabled
      val topArrangement = Arrangements.TOP
      val startAlignment = Alignments.START
      // The outer column stacks its children from the top and aligns them to the start. The
      // scrolling list column later asks for a policy with the same two arguments.
      val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
      val columnKeyHash = ComposeKeys.compositeKeyHash(composer)
      val columnLocals = composer.currentLocals()
      val columnModifier = Modifiers.materialize(composer, rootModifier)
      // This single node factory is used for every layout node in the tree. Whether it actually
      // creates a node depends on composer.inserting() at each emission.
      val nodeFactory = UiNode.Setters.constructor
      // Emitting nodes requires a NodeTreeApplier. With any other applier, invalidApplier is
      // called and an exception is thrown, so nothing after this point runs.
      if (composer.applier() !is NodeTreeApplier) {
        ComposeKeys.invalidApplier()
        throw NullPointerException()
      }
      // This opens the outer column, and it stays open until the very last endNode. The header,
      // the body box and everything nested inside them become its children.
      composer.startReusableNode()
      if (composer.inserting()) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      // The setters fetched here are reused for all later nodes, so every node receives its
      // properties in the same order.
      val setPolicy = UiNode.Setters.setMeasurePolicy
      NodeUpdater.set(composer, columnPolicy, setPolicy)
      val setLocals = UiNode.Setters.setLocals
      NodeUpdater.set(composer, columnLocals, setLocals)
      val setKeyHash = UiNode.Setters.setCompositeKeyHash
      // The key hash is written only on first insertion or when it differs from the remembered
      // value. This avoids a redundant setter call on most recompositions.
      if (composer.inserting() || composer.rememberedValue() != columnKeyHash) {
        composer.updateRememberedValue(columnKeyHash)
        composer.apply(columnKeyHash, setKeyHash)
      }
      val setModifier = UiNode.Setters.setModifier
      NodeUpdater.set(composer, columnModifier, setModifier)
      val columnScope = ColumnScopeImpl.INSTANCE
      // Each replace group wraps one remembered value so that it gets its own slot. The same group
      // key can be reused in sequence because the groups are siblings, not nested.
      composer.startReplaceGroup(5004770)
      val headerChanged = composer.changedInstance(onEvent)
      var headerAction = composer.rememberedValue()
      // A stored callback is replaced only when onEvent is a different instance, or when the slot
      // still holds the empty sentinel on first composition. Otherwise the header keeps receiving
      // the same object across recompositions.
      if (headerChanged || headerAction === ComposerDefaults.EMPTY) {
        headerAction = AwS521S0100000_18_I1(onEvent, 384)
        composer.updateRememberedValue(headerAction)
      }
      val onHeaderAction = headerAction as Function0<*>
      composer.endReplaceGroup()
      PickComponents.header(onHeaderAction, composer, 0)
      // A weight of 1.0 with fill set to true gives the body box all column height left after the
      // header, and forces it to occupy that height.
      val bodyModifier = columnScope.weight(c.LJI(modifierBase), 1.0f, true)
      val topStart = Alignments.TOP_START
      val bodyPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
      val bodyKeyHash = ComposeKeys.compositeKeyHash(composer)
      val bodyLocals = composer.currentLocals()
      val bodyNodeModifier = Modifiers.materialize(composer, bodyModifier)
      if (composer.applier() !is NodeTreeApplier) {
        ComposeKeys.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      if (composer.inserting()) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      NodeUpdater.set(composer, bodyPolicy, setPolicy)
      NodeUpdater.set(composer, bodyLocals, setLocals)
      if (composer.inserting() || composer.rememberedValue() != bodyKeyHash) {
        composer.updateRememberedValue(bodyKeyHash)
        composer.apply(bodyKeyHash, setKeyHash)
      }
      NodeUpdater.set(composer, bodyNodeModifier, setModifier)
      val boxScope = BoxScopeImpl.INSTANCE
      // The group is opened before the loading and error test and closed after it. The slot table
      // therefore keeps the same shape whether or not the content is emitted.
      composer.startReplaceGroup(-2106910632)
      if (!uiState.loading) {
        val error = uiState.errorText
        // The main content is only shown when nothing is loading and there is no error.
        if (error == null || error.length == 0) {
          // The same FillElement value is used twice: as this box's modifier and as the base of
          // the scroll chain below.
          val fullSize: FillElement = c.LIZJ
          val contentPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
          val contentKeyHash = ComposeKeys.compositeKeyHash(composer)
          val contentLocals = composer.currentLocals()
          val contentModifier = Modifiers.materialize(composer, fullSize)
          if (composer.applier() !is NodeTreeApplier) {
            ComposeKeys.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting()) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          NodeUpdater.set(composer, contentPolicy, setPolicy)
          NodeUpdater.set(composer, contentLocals, setLocals)
          if (composer.inserting() || composer.rememberedValue() != contentKeyHash) {
            composer.updateRememberedValue(contentKeyHash)
            composer.apply(contentKeyHash, setKeyHash)
          }
          NodeUpdater.set(composer, contentModifier, setModifier)
          // The vertical scroll is applied before the padding. Of the four padding amounts passed,
          // only bottomPadding is nonzero, so the scrolling column gains space on a single side.
          val scrollModifier = Paddings.padding(
            Scrolling.verticalScroll(fullSize, Scrolling.rememberScrollState(composer), false, 14),
            0.0f,
            0.0f,
            0.0f,
            bottomPadding,
            7,
          )
          val listPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
          val listKeyHash = ComposeKeys.compositeKeyHash(composer)
          val listLocals = composer.currentLocals()
          val listModifier = Modifiers.materialize(composer, scrollModifier)
          if (composer.applier() !is NodeTreeApplier) {
            ComposeKeys.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting()) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          NodeUpdater.set(composer, listPolicy, setPolicy)
          NodeUpdater.set(composer, listLocals, setLocals)
          if (composer.inserting() || composer.rememberedValue() != listKeyHash) {
            composer.updateRememberedValue(listKeyHash)
            composer.apply(listKeyHash, setKeyHash)
          }
          NodeUpdater.set(composer, listModifier, setModifier)
          composer.startReplaceGroup(-1746271574)
          // The plain or operator, not ||, ensures all three changed checks run every time. Each
          // check reads its own slot, so short-circuiting would shift the slots seen by later
          // calls.
          val primaryChanged = composer.changed(target) or composer.changedInstance(actionHandler) or composer.changedInstance(onEvent)
          var primaryAction = composer.rememberedValue()
          if (primaryChanged || primaryAction === ComposerDefaults.EMPTY) {
            // Both list callbacks capture the same target, handler and onEvent and differ only in
            // the integer passed last. Each one is rebuilt when any of the three captured values
            // changes.
            primaryAction = AwS240S0300000_18_I1(target, actionHandler, onEvent, 19)
            composer.updateRememberedValue(primaryAction)
          }
          val onPrimaryAction = primaryAction as Function0<*>
          composer.endReplaceGroup()
          composer.startReplaceGroup(-1746271574)
          val secondaryChanged = composer.changedInstance(actionHandler) or composer.changed(target) or composer.changedInstance(onEvent)
          var secondaryAction = composer.rememberedValue()
          if (secondaryChanged || secondaryAction === ComposerDefaults.EMPTY) {
            secondaryAction = AwS240S0300000_18_I1(target, actionHandler, onEvent, 20)
            composer.updateRememberedValue(secondaryAction)
          }
          val onSecondaryAction = secondaryAction as Function0<*>
          composer.endReplaceGroup()
          PickBody.content(uiState, onEvent, onPrimaryAction, onSecondaryAction, composer, 0)
          // This closes the scrolling column. The info bar and action bar that follow are
          // therefore siblings of the list inside the content box, not entries in the scroll.
          composer.endNode()
          val bottomAlignment = Alignments.BOTTOM_CENTER
          // The info bar is aligned to the bottom centre of the content box. It gets the same
          // base-plus-layer background as the root, so list content beneath it is covered there.
          val infoBarModifier = c.LJI(
            Backgrounds.background(
              Backgrounds.background(boxScope.align(modifierBase, bottomAlignment), ThemeColors.current(composer).baseBackground, Shapes.RECTANGLE),
              ThemeColors.current(composer).layerBackground,
              Shapes.RECTANGLE,
            ),
          )
          val infoBarPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
          val infoBarKeyHash = ComposeKeys.compositeKeyHash(composer)
          val infoBarLocals = composer.currentLocals()
          val infoBarNodeModifier = Modifiers.materialize(composer, infoBarModifier)
          if (composer.applier() !is NodeTreeApplier) {
            ComposeKeys.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting()) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          NodeUpdater.set(composer, infoBarPolicy, setPolicy)
          NodeUpdater.set(composer, infoBarLocals, setLocals)
          if (composer.inserting() || composer.rememberedValue() != infoBarKeyHash) {
            composer.updateRememberedValue(infoBarKeyHash)
            composer.apply(infoBarKeyHash, setKeyHash)
          }
          NodeUpdater.set(composer, infoBarNodeModifier, setModifier)
          val confirmed = uiState.confirmed
          val subtitle = uiState.subtitle
          val summary = uiState.summary
          val summaryVisible = summary.visible
          val summaryLabel = summary.label
          val summaryCount = summary.count
          // The bar counts as busy while either a submit or a refresh is running. For example,
          // submitting=false and refreshing=true still gives true, and the action bar computes the
          // same value.
          val infoBusy = uiState.submitting || uiState.refreshing
          val infoLimitReached = uiState.limitReached
          composer.startReplaceGroup(5004770)
          val selectChanged = composer.changedInstance(onEvent)
          var selectAction = composer.rememberedValue()
          if (selectChanged || selectAction === ComposerDefaults.EMPTY) {
            selectAction = AwS552S0100000_18_I1(onEvent, 454)
            composer.updateRememberedValue(selectAction)
          }
          // Unlike the other callbacks, this one takes one argument, matching the selection
          // callback that summaryBar expects.
          val onSelect = selectAction as Function1<*, *>
          composer.endReplaceGroup()
          composer.startReplaceGroup(5004770)
          val summaryChanged = composer.changedInstance(onEvent)
          var summaryAction = composer.rememberedValue()
          if (summaryChanged || summaryAction === ComposerDefaults.EMPTY) {
            summaryAction = AwS521S0100000_18_I1(onEvent, 385)
            composer.updateRememberedValue(summaryAction)
          }
          val onSummaryAction = summaryAction as Function0<*>
          composer.endReplaceGroup()
          composer.startReplaceGroup(5004770)
          val limitChanged = composer.changedInstance(onEvent)
          var limitAction = composer.rememberedValue()
          if (limitChanged || limitAction === ComposerDefaults.EMPTY) {
            limitAction = AwS521S0100000_18_I1(onEvent, 386)
            composer.updateRememberedValue(limitAction)
          }
          val onLimitAction = limitAction as Function0<*>
          composer.endReplaceGroup()
          PickComponents.summaryBar(
            confirmed,
            titleText,
            subtitle,
            summaryVisible,
            summaryLabel,
            summaryCount,
            infoBusy,
            infoLimitReached,
            onSelect,
            onSummaryAction,
            onLimitAction,
            composer,
            0,
            0,
          )
          composer.endNode()
          // The action bar shares the bottom-centre alignment with the info bar but has no
          // background. It is emitted later in the same box, so it is placed after the info bar at
          // that position.
          val actionBarModifier = c.LJI(boxScope.align(modifierBase, bottomAlignment))
          val actionBarPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
          val actionBarKeyHash = ComposeKeys.compositeKeyHash(composer)
          val actionBarLocals = composer.currentLocals()
          val actionBarNodeModifier = Modifiers.materialize(composer, actionBarModifier)
          if (composer.applier() !is NodeTreeApplier) {
            ComposeKeys.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting()) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          NodeUpdater.set(composer, actionBarPolicy, setPolicy)
          NodeUpdater.set(composer, actionBarLocals, setLocals)
          if (composer.inserting() || composer.rememberedValue() != actionBarKeyHash) {
            composer.updateRememberedValue(actionBarKeyHash)
            composer.apply(actionBarKeyHash, setKeyHash)
          }
          NodeUpdater.set(composer, actionBarNodeModifier, setModifier)
          // The action bar is shown only when the state is not yet confirmed and enabled is false.
          // For example, confirmed=false with enabled=true gives false.
          val actionVisible = !uiState.confirmed && !isEnabled
          val actionBusy = uiState.submitting || uiState.refreshing
          val actionLimitReached = uiState.limitReached
          composer.startReplaceGroup(5004770)
          val confirmChanged = composer.changedInstance(onEvent)
          var confirmAction = composer.rememberedValue()
          if (confirmChanged || confirmAction === ComposerDefaults.EMPTY) {
            confirmAction = AwS521S0100000_18_I1(onEvent, 387)
            composer.updateRememberedValue(confirmAction)
          }
          val onConfirmAction = confirmAction as Function0<*>
          composer.endReplaceGroup()
          PickComponents.actionBar(actionVisible, titleText, actionBusy, actionLimitReached, onConfirmAction, composer, 0)
          // The first endNode closes the action bar box and the second closes the content box.
          // This brings emission back to the weighted body box.
          composer.endNode()
          composer.endNode()
        }
      }
      // The group ends here in every state, matching the start made before the loading and error
      // test.
      composer.endReplaceGroup()
      val loading = uiState.loading
      val errorText = uiState.errorText
      // The overlay's modifier is the same FillElement value used by the content box.
      val overlayModifier: FillElement = c.LIZJ
      composer.startReplaceGroup(5004770)
      val retryChanged = composer.changedInstance(onEvent)
      var retryAction = composer.rememberedValue()
      if (retryChanged || retryAction === ComposerDefaults.EMPTY) {
        retryAction = AwS521S0100000_18_I1(onEvent, 388)
        composer.updateRememberedValue(retryAction)
      }
      val onRetry = retryAction as Function0<*>
      composer.endReplaceGroup()
      // The overlay is composed outside the condition, so it exists in every state. It receives
      // loading and errorText directly and decides for itself what to show.
      PickComponents.statusOverlay(384, 0, composer, overlayModifier, errorText, onRetry, loading)
      // These close the body box and then the outer column, balancing the two node starts made
      // before the header and the body.
      composer.endNode()
      composer.endNode()
    }
  }
}
