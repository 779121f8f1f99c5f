/*
 * Robolectric tests for the compose lambda classes, run against test Composer and UiComposer
 * objects that record emitted nodes, skipped groups and recompositions. They check when content
 * skips according to its changed flags, and which slots emit nodes. They also check that
 * remembered clickables keep their first interaction source, and that measure policies give the
 * expected sizes and placements, compared as width@x,y strings. The drawing, sheet-dismiss and
 * colour factories are checked to follow their state.
 */
package app.ui

import app.compose.ComposeUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeLambdasTest {
    /** Content that emits one item of the given size, as wide as the constraints let it be. */
    private fun <C : Composer> item(width: Int, height: Int) = { c: C, _: Int ->
        c.emit(ItemMeasurable { DrawItem(minOf(width, Constraints.getMaxWidth(it)), height) })
    }

    /**
     * Runs the result's placer on a fresh drawer and lists each placement as width@x,y.
     */
    private fun placed(result: MeasureResult) = CanvasDrawer().also { result.placer(it) }.placed.map { "${it.width}@${it.x},${it.y}" }

    @Test
    fun contentSkipsOnlyWhenItsMaskedFlagIsTwoAndTheComposerMaySkip() {
        val guards = listOf(GuardedComposeContentA(), GuardedComposeContentB(), GuardedComposeContentC(), GuardedComposeContentD(), GuardedComposeContentE())
        val empties = listOf(EmptyContentA(), EmptyContentB(), EmptyContentC(), EmptyContentD(), EmptyContentE())
        // Each pair gives a changed flag and whether skipping is expected (1 or 0). Flags 6 and 2
        // skip, while 3, 10 and 11 do not. All five contents of each kind must agree, hence 5 *
        // skips.
        for ((changed, skips) in listOf(6 to 1, 2 to 1, 3 to 0, 10 to 0, 11 to 0)) {
            val ui = UiComposer(true)
            val composer = Composer(true)
            guards.forEach { it.invoke(ui, changed) }
            empties.forEach { it.invoke(composer, changed) }
            assertEquals(5 * skips, ui.skippedGroups)
            assertEquals(5 * skips, composer.skippedGroups)
        }
        // A composer created with false never skips, even at flag 6.
        val fresh = Composer(false)
        empties.forEach { it.invoke(fresh, 6) }
        assertEquals(0, fresh.skippedGroups)
    }

    @Test
    fun slotsShowIconTitleAndTagButNoNullSubtitleAndReplaysForceTheirContent() {
        val composer = Composer()
        // The null subtitle emits nothing, leaving three nodes.
        SlotsContent(0, "Title", null, "icon", "Tag").invoke(composer, 0)
        assertEquals(listOf("icon", "Title", "Tag"), composer.applier.nodes)

        // A replay sets bit 0 of its changed flags, so it runs even where the composer could skip.
        val skipping = UiComposer(true)
        val received = ArrayList<Int>()
        ValueComposable(4, "value").invoke(skipping, 0)
        ConfigurableDialogComposable(Modifier2, { c: UiComposer, _: Int -> c.emit("title") }, { c: UiComposer, _: Int -> c.emit("body") },
            { c: UiComposer, _: Int -> c.emit("buttons") }, false, true, ClickInteractionSource(), {}, 0, 0).invoke(skipping, 0)
        // This content is called with 0 yet receives flags 2. The next, null content emits
        // nothing.
        OptionalContent(0x13) { _: Composer, flags: Int -> received.add(flags) }.invoke(skipping, 0)
        OptionalContent(0x13, null).invoke(skipping, 0)
        assertEquals(listOf("value", "title", "body", "buttons"), skipping.applier.nodes)
        assertEquals(listOf(2), received)

        var clicks = 0
        // The last node emitted is the clickable; its click returns true and runs the handler
        // once.
        ContentDelegateB(TitleRenderer(), "Repay", true, { clicks++ }, 0).invoke(skipping, 0)
        assertTrue((skipping.applier.nodes.last() as ClickableModifier).click())
        assertEquals(1, clicks)
    }

    @Test
    fun clickablesKeepTheInteractionSourceOfTheirFirstPass() {
        // This counts finish callbacks, one per factory, so the total comes to 2.
        var finished = 0
        val factories = listOf<(InteractionSource) -> Function3<Modifier2, Composer, Int, Modifier2>>(
            { RememberedAnimationFactory(true, "a", it) { finished++ } }, { RememberedAnimationFactoryB(true, "b", it) { finished++ } })
        for (factory in factories) {
            val composer = Composer()
            val first = InteractionSource()
            factory(first).invoke(Modifier2, composer, 0)
            // After recompose(false), the next pass reads remembered values, so the new
            // InteractionSource is ignored.
            composer.recompose(false)
            val later = factory(InteractionSource()).invoke(Modifier2, composer, 0) as ClickableModifier
            assertSame(first, later.interactionSource)
            later.click()
            assertEquals(1, first.presses.size)
        }
        assertEquals(2, finished)

        val ui = UiComposer()
        val style = ClickInteractionSource()
        RememberedClickableFactory(true, "c", style, {}).invoke(Modifier2, ui, 0)
        ui.recompose(false)
        // The source is still the one from the first pass, yet this pass's false flag takes
        // effect, so click returns false.
        val later = RememberedClickableFactory(false, "c", ClickInteractionSource(), {}).invoke(Modifier2, ui, 0) as ClickableModifier
        assertSame(style, later.interactionSource)
        assertEquals(false, later.click())
    }

    @Test
    fun repaymentSectionBuildsItsTwoNodesOnceWithTheFooterBelowTheContent() {
        val composer = Composer()
        val flags = ArrayList<String>()
        val section = RepaymentSectionContent(MutableState2(), 0, {}, { _, changed -> flags.add("content $changed") }, 0x5E,
            { _, changed -> flags.add("footer $changed") })
        // Only the first two passes call content and footer. The pass with changed 6 is the single
        // skipped group, and the nodes are created only once across the passes.
        section(composer, 0)
        composer.recompose(true)
        section(composer, 0)
        composer.recompose(true)
        section(composer, 6)
        assertEquals(1, composer.skippedGroups)
        // Content always receives 10 and footer 14 as changed flags, whatever the section itself
        // was called with.
        assertEquals(listOf("content 10", "footer 14", "content 10", "footer 14"), flags)
        val (first, second) = composer.applier.nodes.map { ((it as ComposeUi.LayoutNode).modifier as ConstrainAsModifier).constraints }
        assertEquals(2, composer.applier.nodes.size)
        // The first node's top is tied to the parent and the second's to the first node's ref,
        // which places the footer below the content.
        assertEquals(listOf(ConstrainedRef.PARENT, first.ref), listOf(first.topTo, second.topTo))
    }

    @Test
    fun rowMovesSubtitleAndTagBelowWhenTheyOverflow() {
        val policy = { title: Int, subtitle: Int ->
            ContentMeasurePolicy(item(48, 40), item(24, 24), item(title, 20), item(subtitle, 16), item(60, 16), 4)
        }
        // Width may range from 0 to 360 and height from 0 to 1000.
        val constraints = Constraints(Constraints.of(0, 360, 0, 1000))
        // A title of 150 and a subtitle of 250 don't fit in one row. The second row starts at 44,
        // below the 40-high header plus the gap of 4, and ends at 60 with the 16-high subtitle.
        val overflow = policy(150, 250).invoke(SlotMeasureScope(Composer()), constraints)
        assertEquals(listOf(360, 60), listOf(overflow.width, overflow.height))
        // The bottom subtitle gets the 288 left beside header and trailing, less the 60 of the tag.
        assertEquals(listOf("48@0,0", "150@48,10", "228@48,44", "60@276,44", "24@198,8"), placed(overflow))

        // Title 100, subtitle 80 and tag 60 fit in one row, so the height is the header's 40. Each
        // item is centred vertically, for example the 20-high title at y 10.
        val oneLine = policy(100, 80).invoke(SlotMeasureScope(Composer()), constraints)
        assertEquals(40, oneLine.height)
        assertEquals(listOf("48@0,0", "100@48,10", "80@148,12", "60@228,12", "24@228,8"), placed(oneLine))
    }

    @Test
    fun restrictedContentGetsTheWidthLeftAndItemsArePlacedInColumns() {
        // Header 80 and trailing 60 leave 160 of the 300, so the 200-wide content is cut to 160.
        // The height is the tallest item, 30, and the others are centred: 10 down for the 10-high
        // content and 5 down for the 20-high trailing item.
        val result = HeaderTrailingMeasurePolicy(item(80, 30), item(60, 20), item(200, 10))
            .invoke(SubcomposeScope(UiComposer()), LayoutConstraints(LayoutConstraints.create(0, 300, 0, 100)))
        assertEquals(listOf(300, 30), listOf(result.width, result.height))
        assertEquals(listOf("80@0,0", "160@80,10", "60@240,5"), placed(result))

        val drawer = CanvasDrawer()
        // The first column stacks items with a gap of 8: 0, then 28 (20 + 8), then 66 (28 + 30 +
        // 8) for the third item, which is indented to x 16. The 50-wide items form a second column
        // at 200 − 50 = 150.
        FlowItemsMeasureLambda(listOf(DrawItem(10, 20), DrawItem(10, 30)), listOf(DrawItem(10, 10)), Constraints.of(0, 200, 0, 100), 50,
            listOf(DrawItem(50, 15), DrawItem(50, 15)), 8, 16).invoke(drawer)
        assertEquals(listOf("0,0", "0,28", "16,66", "150,0", "150,15"), drawer.placed.map { "${it.x},${it.y}" })
    }

    @Test
    fun backgroundSheetAndColourFactoriesFollowTheirState() {
        val visible = MutableState(false)
        val scope = DrawScope()
        DrawBackgroundColor(visible).invoke(scope)
        visible.value = true
        DrawBackgroundColor(visible).invoke(scope)
        // While hidden, the background fills transparent; once visible, it fills the colour built
        // from that ARGB value.
        assertEquals(listOf(Colors.TRANSPARENT, ColorResources.fromArgb(184549375)), scope.filled)

        val tracker = Tracker()
        val holder = Holder()
        // Dismissing sets the tracker to Hidden and closes the holder. With a null tracker the
        // call only has to complete without throwing.
        DismissAction9(tracker, holder).invoke(SheetValue.Expanded)
        assertEquals(listOf(SheetValue.Hidden, false), listOf(tracker.value, holder.open))
        DismissAction9(null, Holder()).invoke(SheetValue.Expanded)

        // The colour lambdas return shared instances, while StateHolder5Factory makes a new holder
        // on each call.
        assertSame(ColorResourceLambda2().invoke(), ColorResourceLambda2().invoke())
        assertSame(ColorResources2.secondaryColors, SecondaryColorLambda().invoke())
        assertNotSame(StateHolder5Factory().invoke(), StateHolder5Factory().invoke())
        val definition = ColorDefinitionLambda().invoke() as ColorDefinitions
        // The definition uses the same colour id for light and dark.
        assertEquals(definition.lightColorId, definition.darkColorId)
    }
}
