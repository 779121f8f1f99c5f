package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1

class HorizontalCategoryAdapter(
    presenter: StickerPanelPresenter,
    itemEventsHandler: ItemEventsHandler,
    stickerDataSource: StickerDataSource<Effect>,
    panelState: PanelState6,
    itemListener: ItemListener6?,
    panelConfig: PanelConfig5?,
    val onAttached: (EffectViewHolder<Effect>) -> Unit
) : CategoryStickerAdapter(
    dataSource = presenter,
    eventsHandler = itemEventsHandler,
    dataSource2 = stickerDataSource,
    repository = panelState,
    preloader = itemListener,
    bridge = panelConfig,
    selection = EffectListState(),
    category = null,
    tabId = Int.MAX_VALUE
) {
    override fun registerDelegates(n: EventRegistry2) {
        super.registerDelegates(n)
    }

    override fun registerEffectDelegates(n: EventRegistry2) {
        val factory = AwS554S0100000_20_I1(this, 600)
        n.register(AFwS185S0000000_20_I1.`get$arr$`(307), factory)
    }

    override fun onViewAttachedToWindow(k: EffectViewHolder<Effect>) {
        super.onViewAttachedToWindow(k)
        onAttached.invoke(k)
    }
}
