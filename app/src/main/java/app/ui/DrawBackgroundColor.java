/*
 * Draw callback that fills the drawing area with one color, re-read from visibleState on every
 * call: transparent while the state is false, otherwise one of two fixed colors picked by
 * ThemeFlags.darkTheme.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawBackgroundColor
        extends LambdaBase
        implements Function1<DrawScope, Unit> {
        public final StateFlowHolder<Boolean> visibleState;

        public DrawBackgroundColor(MutableState mutableState) {
                super(1);
                this.visibleState = mutableState;
        }

        @Override
        public final Unit invoke(DrawScope obj) {
                long color;
                color = Colors.TRANSPARENT;
                // Unboxing requires the state to hold a non-null Boolean.
                Boolean bl = (Boolean) visibleState.getValue();
                if (bl.booleanValue()) {
                        color = ThemeFlags.darkTheme ? ColorResources.fromArgb(253106211)
                                        : ColorResources.fromArgb(184549375);
                }
                AnimationUtil.drawRect((DrawScope) obj, color, 0L, 0L, 0.0f, null, null, 0, 126);
                return Unit.INSTANCE;
        }
}
