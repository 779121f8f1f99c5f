/*
 * Builds the panel state for an album picker adapter from its layout, width, height and a status
 * chosen by UI strategy. The effect strategy gets a payload of 44 with a stroke icon style. The
 * normal, index and logic-template strategies get 48 with a checkbox style. Any other strategy
 * throws UnknownStateException. The panel config's listener is then pointed back at the adapter.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SizeStrategyFactory extends LambdaBase implements Function0<PanelState> {
    public final AlbumPickerAdapter host;

    public SizeStrategyFactory(AlbumPickerAdapter host) {
        super(0);
        this.host = host;
    }

    @Override
    public final PanelState invoke() {
        PickerConfig config = host.pickerConfig;
        StatusWithPayload status;
        switch (config.strategy) {
            case UI_STRATEGY_EFFECT:
                // 25 + 19 evaluates to 44, four less than the 48 used by the other strategies.
                status = new StatusWithPayload(25 + 19, IconStyle.STROKE);
                break;
            case UI_STRATEGY_NORMAL:
            case UI_STRATEGY_INDEX:
            case UI_STRATEGY_LOGIC_TEMPLATE:
                status = new StatusWithPayload(48, IconStyle.CHECKBOX);
                break;
            default:
                throw new UnknownStateException();
        }
        PanelState panelState = new PanelState(config.layout, config.width, config.height, status);

        panelState.getConfig().listener = new PanelCallback(host);
        return panelState;
    }
}
