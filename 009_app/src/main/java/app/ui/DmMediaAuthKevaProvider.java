/*
 * Returns the Keva repository named "DMMediaAuthKeva", looking it up by name again on every
 * invoke.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class DmMediaAuthKevaProvider extends LambdaBase implements Function0<Keva> {

    @Override
    public final Keva invoke() {
        return Keva.getRepo("DMMediaAuthKeva");
    }

    public DmMediaAuthKevaProvider() {
        super(0);
    }
}
