/*
 * Holds one key and, when invoked, passes it to KeyManager.release; invoking it twice calls
 * release twice with the same key.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleaseKeyFunction extends LambdaBase implements Function0<Unit> {
    public final String key;

    public ReleaseKeyFunction(String key) {
        super(0);
        this.key = key;
    }

    @Override
    public final Unit invoke() {
        KeyManager.release(key);
        return Unit.INSTANCE;
    }
}
