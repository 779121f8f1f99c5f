/*
 * Function that maps a LiveInfo argument to its liveId; any other argument type fails the cast.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LiveIdGetter extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((LiveInfo) obj).liveId;
    }

    public LiveIdGetter() {
        super(1);
    }
}
