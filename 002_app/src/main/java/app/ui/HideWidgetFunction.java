/*
 * Kotlin no-argument function object that dismisses the delegate's widget each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

    public final class HideWidgetFunction extends LambdaBase implements Function0<Unit> {
        public final CommerceVideoDelegateKt delegate;

        public HideWidgetFunction(CommerceVideoDelegateKt commerceVideoDelegateKt) {
            super(0);
            this.delegate = commerceVideoDelegateKt;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Unit invoke() {
            this.delegate.dismissWidget();
            // Returning Unit.INSTANCE satisfies Function0<Unit>, so callers get no meaningful
            // value back. Only the dismissWidget side effect matters.
            return Unit.INSTANCE;
        }
    }
