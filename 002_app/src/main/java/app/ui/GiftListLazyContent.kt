package app.ui

import X._01ZA
import X._02AT
import kotlin.Unit
import kotlin.jvm.internal.AFwS221S0000000_41_I1
import kotlin.jvm.internal.AFwS233S0000000_18_I1
import kotlin.jvm.internal.AwS167S0400000_18_I1
import kotlin.jvm.internal.AwS377S0200000_12_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1

internal class GiftListLazyContent(
    private val state: GiftPanelState4,
    private val theme: GiftPanelTheme2,
    private val stateProvider: () -> BannerController4,
    private val expandedFlag: _01ZA<Boolean>,
    private val onScroll: ProgressSource<Float, AnimationValue2>,
    private val onItemClick: (GiftPanelEvent2) -> Unit,
    private val headerContent: ComposableSlot,
    private val footerContent: ComposableSlot,
    private val emptyContent: () -> ComposableContent
) : LambdaBase(1), (IndicatorDefinition) -> Unit {
    override fun invoke(scope: IndicatorDefinition) {
        if (state.activity != null) {
            val key = StringBuilderUtils.release(StringBuilderUtils.obtain().append(state.activity.tag).append("_event"))
            val contentType = AFwS221S0000000_41_I1.`get$arr$`(9)
            val renderer = GiftItemRenderer.INSTANCE
            val binder = AwS167S0400000_18_I1(theme, stateProvider, state, expandedFlag, 0)
            scope.addItem(key, contentType, renderer, _02AT(true, -60307796, binder))
        }
        val list = state.gifts
        val keySelector = AFwS233S0000000_18_I1.`get$arr$`(5)
        val currentTheme = theme
        val scrollProgress = onScroll
        val clickHandler = onItemClick
        val header = headerContent
        val footer = footerContent
        val empty = emptyContent
        val size = list.size
        val itemKey = AwS377S0200000_12_I1(keySelector, list, 20)
        val itemContentType = AwS552S0100000_18_I1(list, 429)
        val itemContent = GiftItemsContent(list, currentTheme, scrollProgress, clickHandler, header, footer, empty)
        scope.addItems(size, itemKey, null, itemContentType, _02AT(true, 1229287273, itemContent))
    }
}
