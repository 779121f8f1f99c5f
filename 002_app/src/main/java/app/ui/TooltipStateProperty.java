/*
 * Property reference that reads tooltipState from a CaptionUiState; INSTANCE is the shared object,
 * and get throws ClassCastException for other types.
 */
package app.ui;

public final class TooltipStateProperty extends PropertyGetterReference {
    public static final TooltipStateProperty INSTANCE = new TooltipStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((CaptionUiState) obj).tooltipState;
    }

    public TooltipStateProperty() {
        super(CaptionUiState.class, "tooltipState",
                "getTooltipState()Lcom/ss/android/ugc/aweme/autocaption/refactor/TooltipState;", 0);
    }
}
