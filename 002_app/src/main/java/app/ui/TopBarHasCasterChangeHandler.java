/*
 * Reacts to a change in whether the interactive top bar has casters. It stores the new flag, works
 * out the top bar type again, and logs and refreshes the widget only when that type changed.
 */
package app.ui;

import com.bytedance.android.livesdk.programmedlive.ui.InteractiveTopBarWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopBarHasCasterChangeHandler extends LambdaBase implements Function1 {
    public final InteractiveTopBarWidget widget;

    public TopBarHasCasterChangeHandler(InteractiveTopBarWidget widget) {
        super(1);
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean hasCasters = ((Boolean) obj).booleanValue();
        InteractiveTopBarWidget widget = this.widget;
        // A repeated value returns at once, so refreshTopBar runs only on real changes.
        if (hasCasters != widget.hasCasters) {
            // The flag is stored before resolving, so anything resolveTopBarType reads from the
            // widget already sees the new value.
            widget.hasCasters = hasCasters;
            TopBarType previousTopBarType = widget.topBarType;
            TopBarType resolvedTopBarType;
            // The flag narrows the two caster types. When casters are gone,
            // BOTH_MULTITAB_AND_CASTERS becomes MULTITAB and CASTERS becomes NONE; any other
            // result is used as it is.
            switch (widget.resolveTopBarType()) {
                case BOTH_MULTITAB_AND_CASTERS:
                    resolvedTopBarType = hasCasters ? TopBarType.BOTH_MULTITAB_AND_CASTERS : TopBarType.MULTITAB;
                    break;
                case CASTERS:
                    resolvedTopBarType = hasCasters ? TopBarType.CASTERS : TopBarType.NONE;
                    break;
                default:
                    resolvedTopBarType = widget.resolveTopBarType();
                    break;
            }
            widget.topBarType = resolvedTopBarType;
            // Example: a change from BOTH_MULTITAB_AND_CASTERS to MULTITAB logs both types and
            // redraws the bar, while an unchanged type does neither.
            if (previousTopBarType != widget.topBarType) {
                Logger13.info("InteractiveTopBarWidget", StringBuilderUtils.toStr(
                        StringBuilderUtils.builder()
                                .append("handleHasCasterChange: previousTopBarType = ")
                                .append(previousTopBarType)
                                .append(", currentTopBarType = ")
                                .append(widget.topBarType)
                                .append(", hasCasters = ")
                                .append(hasCasters)));
                widget.refreshTopBar();
            }
        }
        return Unit.INSTANCE;
    }
}
