/*
 * Creates a new DelegateTag labelled with the delegate's name string on each invoke, and caches
 * nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewVideoDescDelegateProvider extends LambdaBase implements Function0 {
    public NewVideoDescDelegateProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DelegateTag("NewVideoDescDelegate");
    }
}
