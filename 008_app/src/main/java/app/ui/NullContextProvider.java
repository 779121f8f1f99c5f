/*
 * Context supplier that always returns null, so anything that calls it must cope with having no
 * Context.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class NullContextProvider extends LambdaBase implements Function0<Context> {
    @Override
    public final Object invoke() {
        return null;
    }
    
    public NullContextProvider() {
        super(0);
    }
}
