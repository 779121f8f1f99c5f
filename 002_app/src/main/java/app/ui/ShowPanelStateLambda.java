/*
 * State reducer for a panel show request. Given the current AigcPanelState, it returns a copy with
 * the visibility taken from panelVisible, and with the entrance, show mode, fresh panel data and
 * entry source replaced. The presenter builds the panel data from the entry source and the mapped
 * entrance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowPanelStateLambda extends Lambda implements Function1<AigcPanelState, AigcPanelState> {
    public final AigcPanelPresenter presenter;
    public final String enterFrom;
    public final PanelEntrance entrance;
    public final boolean withAnimation;
    public final boolean panelVisible;

    public ShowPanelStateLambda(AigcPanelPresenter presenter, String enterFrom, PanelEntrance entrance, boolean withAnimation, boolean panelVisible) {
        super(1);
        this.presenter = presenter;
        this.enterFrom = enterFrom;
        this.entrance = entrance;
        this.withAnimation = withAnimation;
        this.panelVisible = panelVisible;
    }

    @Override
    public final AigcPanelState invoke(AigcPanelState aigcPanelState) {
        AigcPanelPresenter panelPresenter = this.presenter;
        // mapEntrance runs before createPanelData, and the result is wrapped in a new ValueHolder
        // on every call.
        ValueHolder panelData = new ValueHolder<>(panelPresenter.createPanelData(this.enterFrom, panelPresenter.mapEntrance(this.entrance)));
        // For example, withAnimation true selects SHOW_WITH_ANIMATION and false selects SHOW.
        PanelShowMode showMode = this.withAnimation ? PanelShowMode.SHOW_WITH_ANIMATION : PanelShowMode.SHOW;
        return AigcPanelState.copy$default(aigcPanelState, this.panelVisible, this.entrance, showMode, panelData, null, null, null, null, null, null, null, this.enterFrom, false, 196578);
    }
}
