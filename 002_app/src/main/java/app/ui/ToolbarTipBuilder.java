/*
 * Mutable builder for ToolbarTip. Callers set the public fields, then build checks two of them and
 * passes all nine to the ToolbarTip constructor.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToolbarTipBuilder {
    /**
     * enabled starts true and text starts empty; the other fields start at zero, false or null.
     */
    public boolean enabled = true;
    public int componentType;
    public String text = "";
    public long durationMillis;
    public int iconRes;
    public boolean persistent;
    public Function0<Unit> onPrimaryClick;
    public Function0<Unit> onSecondaryClick;
    public Function1<? super RouteReason, Unit> onEvent;

    /**
     * Only componentType -1 is rejected, so the default 0 passes. durationMillis starts at 0 and
     * must be set to a positive value such as 5000, or build throws IllegalArgumentException.
     */
    public final ToolbarTip build() {
        if (this.componentType == -1) {
            String errorMessage = "componentType must be set";
            errorMessage.toString();
            throw new IllegalArgumentException(errorMessage);
        }

        if (this.durationMillis <= 0) {
            String errorMessage = "duration must be positive";
            errorMessage.toString();
            throw new IllegalArgumentException(errorMessage);
        }

        return new ToolbarTip(
                this.componentType,
                this.text,
                this.durationMillis,
                this.iconRes,
                this.persistent,
                this.enabled,
                this.onPrimaryClick,
                this.onSecondaryClick,
                this.onEvent
        );
    }
}
