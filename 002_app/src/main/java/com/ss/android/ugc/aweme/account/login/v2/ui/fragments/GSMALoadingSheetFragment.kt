/*
 * A fragment that shows a loading sheet written in Jetpack Compose. onCreateView creates a
 * ComposeView, sets its themed content and registers the view-tree owners on it. SheetContent
 * draws the layout by calling the UiComposer group directly. The outer column has a surface
 * background and a header. Inside it sits a padded, centered column with a heading, body text, a
 * spinner and a button. Each startNode call must be matched, in reverse order, by an
 * endGroup(true), and beginRestartGroup must be closed by finishRestartGroup.
 */
package com.ss.android.ugc.aweme.account.login.v2.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.AppText
import app.ui.AppTheme
import app.ui.ApplierMarker
import app.ui.BackgroundModifier
import app.ui.ButtonColorsFactory
import app.ui.ButtonComposable
import app.ui.ButtonStyleFactory
import app.ui.ColumnArrangements
import app.ui.ColumnLayout
import app.ui.ComposableLambdaFactory
import app.ui.ComposeKeyHelper
import app.ui.ComposeSetter
import app.ui.ComposerEmpty
import app.ui.ContentLambda
import app.ui.HorizontalAlignments
import app.ui.HostActivity
import app.ui.LoadingSpinner
import app.ui.Modifier2
import app.ui.ModifierMaterializer
import app.ui.PaddingHelper
import app.ui.SheetHeader
import app.ui.SheetShapes
import app.ui.ThemeHolder
import app.ui.ThemeMode
import app.ui.UiComposer
import kotlin.jvm.internal.AwS153S0101000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import online.lihon.tiktok.R
import uinode.ComposeUi

class GSMALoadingSheetFragment : Fragment() {

  // Compiled composable: a column with a header, then an inner column with two texts, a spinner and a button
  fun SheetContent(composer: UiComposer, changed: Int) {
    // Opens a restart group under a fixed key; finishRestartGroup below closes it.
    val group = composer.beginRestartGroup(-249924277)
    // If the caller's changed bits do not already describe this instance, they are filled in: 4 if
    // the group reports this fragment as changed, 2 if not. For example, changed = 0 with the same
    // fragment gives 2; since 2 and 3 equals 2, the body is skipped while the composer is
    // skipping. A changed fragment gives 4 and 3 = 0, so the body runs.
    if (((if ((changed and 6) == 0) (if (group.hasChanged(this)) 4 else 2) or changed else changed) and 3) == 2 &&
      group.isSkipping()
    ) {
      group.skipGroup()
    } else {
      val base = Modifier2.ROOT
      val sheetModifier = BackgroundModifier.withBackground(
        c.LJI(base),
        AppTheme.colors(group).surfaceColor,
        SheetShapes.RECTANGLE
      )
      val topArrangement = ColumnArrangements.TOP
      val columnPolicy = ColumnLayout.measurePolicy(topArrangement, HorizontalAlignments.START, group, 0)
      val keyHash = ComposeKeyHelper.currentKeyHash(group)
      val localMap = group.currentLocalMap()
      val materialized = ModifierMaterializer.materialize(group, sheetModifier)
      val createNode = ComposeUi.Factories.CREATE
      // Node emission requires the expected applier type; anything else fails before a node is
      // started.
      if (group.applier !is ApplierMarker) {
        ComposeKeyHelper.invalidApplier()
        throw NullPointerException()
      }
      // On first composition a new layout node is created; on recomposition the existing node is
      // reused.
      group.startNode()
      if (group.inserting) {
        group.createNode(createNode)
      } else {
        group.useNode()
      }
      val setMeasurePolicy = ComposeUi.Factories.SET_MEASURE_POLICY
      ComposeSetter.update(group, columnPolicy, setMeasurePolicy)
      val setLocalMap = ComposeUi.Factories.SET_LOCAL_MAP
      ComposeSetter.update(group, localMap, setLocalMap)
      val setKeyHash = ComposeUi.Factories.SET_KEY_HASH
      // The key hash is written to the slot and applied to the node only on insert or when it
      // differs from the stored value.
      if (group.inserting || group.readSlot() != keyHash) {
        group.writeSlot(keyHash)
        group.runUpdate(keyHash, setKeyHash)
      }
      val setModifier = ComposeUi.Factories.SET_MODIFIER
      ComposeSetter.update(group, materialized, setModifier)
      // The header's content is a lambda remembered under a fixed key, so it survives
      // recompositions.
      SheetHeader.render(
        null, false, 0L, 0L, null, null, null,
        ComposableLambdaFactory.remember(1323954912, AwS583S0100000_18_I1(this, 51), group),
        group, 12582912, 127
      )
      val centerAlignment = HorizontalAlignments.CENTER
      val fullWidth = c.LJI(base)
      // These values are passed in start, top, end, bottom order, giving 32 on each side and
      // nothing above or below.
      val horizontalPadding = 32f
      val noPadding = 0f
      val paddedWidth = PaddingHelper.padding(fullWidth, horizontalPadding, noPadding, horizontalPadding, noPadding)
      // Unlike the outer column's start alignment, the inner column centers its children.
      val innerPolicy = ColumnLayout.measurePolicy(topArrangement, centerAlignment, group, 54)
      val innerKeyHash = ComposeKeyHelper.currentKeyHash(group)
      val innerLocalMap = group.currentLocalMap()
      val innerModifier = ModifierMaterializer.materialize(group, paddedWidth)
      if (group.applier !is ApplierMarker) {
        ComposeKeyHelper.invalidApplier()
        throw NullPointerException()
      }
      group.startNode()
      if (group.inserting) {
        group.createNode(createNode)
      } else {
        group.useNode()
      }
      ComposeSetter.update(group, innerPolicy, setMeasurePolicy)
      ComposeSetter.update(group, innerLocalMap, setLocalMap)
      if (group.inserting || group.readSlot() != innerKeyHash) {
        group.writeSlot(innerKeyHash)
        group.runUpdate(innerKeyHash, setKeyHash)
      }
      ComposeSetter.update(group, innerModifier, setModifier)
      val headingStyle = AppTheme.typography(group).headline
      val headingColor = AppTheme.colors(group).textColor
      AppText.render(
        getString(R.string.gsma_password_heading), c.LJI(base), headingColor, headingStyle,
        0L, 3, 0, false, 0, null, group, 48, 976
      )
      val bodyStyle = AppTheme.typography(group).body
      val bodyColor = AppTheme.colors(group).textColor
      val bodyText = getString(R.string.gsma_unverified_content)
      val bodyWidth = c.LJI(base)
      val verticalPadding = 16f
      // Following the same padding order, the body text gets 16 above it; the spinner area below
      // gets 16 above and 16 below.
      AppText.render(
        bodyText, PaddingHelper.paddingWithDefaults(bodyWidth, 0.0f, verticalPadding, 0.0f, 0.0f, 13),
        bodyColor, bodyStyle, 0L, 3, 0, false, 0, null, group, 48, 976
      )
      val spinnerArea = PaddingHelper.paddingWithDefaults(base, 0.0f, verticalPadding, 0.0f, verticalPadding, 5)
      // The same size value goes to both size wrappers.
      val spinnerSize = 48f
      LoadingSpinner.show(0.0f, 6, 6, group, c.LJIJI(c.LJII(spinnerArea, spinnerSize), spinnerSize), false)
      val buttonColors = ButtonColorsFactory.create(0L, AppTheme.colors(group).surfaceColor, 0L, group, 0, 29)
      val buttonStyle = ButtonStyleFactory.create(0.0f, 0.0f, null, 0.0f, group, 0, 15)
      val buttonText = getString(R.string.gsma_unverified_button)
      val buttonPadding = 8f
      // The button area gets 8 on each side, 16 on top and 0 at the bottom.
      val buttonModifier = c.LJII(
        c.LJI(PaddingHelper.padding(base, buttonPadding, verticalPadding, buttonPadding, noPadding)),
        52f
      )
      // A replace group holds the remembered click handler and is closed with endGroup(false)
      // before the button is drawn.
      group.beginReplaceGroup(5004770)
      val instanceChanged = group.hasChanged(this)
      var onClickSlot = group.readSlot()
      // The click handler is remembered and only recreated when this fragment instance changes
      if (instanceChanged || onClickSlot === ComposerEmpty.MARKER) {
        onClickSlot = AwS521S0100000_18_I1(this, 423)
        group.writeSlot(onClickSlot)
      }
      @Suppress("UNCHECKED_CAST")
      val onClick = onClickSlot as Function0<Unit>
      group.endGroup(false)
      ButtonComposable.render(
        onClick, buttonText, buttonModifier, false, 0L, false, null, null, null,
        buttonStyle, buttonColors, null, false, group, 384, 0, 6648
      )
      // These close the inner column node and then the outer one, in the reverse of the order they
      // were opened.
      group.endGroup(true)
      group.endGroup(true)
    }
    // A scope is returned only when this group can be recomposed. Its update block is built from
    // this fragment and the same changed value.
    val scope = group.finishRestartGroup()
    if (scope != null) {
      scope.updateBlock = AwS153S0101000_18_I1(this, changed, 16)
    }
  }

  /**
   * The sheet content is passed as a lambda under a fixed key and applied with ThemeMode.Auto.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val composeView = ComposeView(requireContext())
    val content = ContentLambda(true, 1520880684, AwS583S0100000_18_I1(this, 52))
    ThemeHolder.setThemedContent(composeView, ThemeMode.Auto, content)
    // Any exception from registering the owners or binding the activity is caught and dropped, and
    // the view is returned anyway. If the activity is not a HostActivity, null is passed to bind.
    runCatching {
      ViewTreeLifecycleOwner.set(composeView, viewLifecycleOwner)
      ViewTreeViewModelStoreOwner.set(composeView, this)
      composeView.setTag(R.id.view_tree_saved_state_registry_owner, this)
      ActivityBinder.bind(activity as? HostActivity)
    }
    return composeView
  }

  companion object {
    const val _pnsPageId = ""
  }
}
