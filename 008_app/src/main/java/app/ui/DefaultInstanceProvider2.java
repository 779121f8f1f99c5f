/*
 * Function0 that creates a new DefaultInstance on each call, so callers never share one.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class DefaultInstanceProvider2 extends _02pH implements Function0<DefaultInstance> {
    public DefaultInstanceProvider2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final DefaultInstance invoke() {
        return new DefaultInstance();
    }
}
