/*
 * Constructs a new LifeguardImpl on each invoke without caching, so repeated calls give distinct
 * instances.
 */
package app.ui;

import com.ss.android.ugc.lifeguard.LifeguardImpl;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class LifeguardFactory extends _02pH implements Function0<LifeguardImpl> {

    public LifeguardFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final LifeguardImpl invoke() {
        return new LifeguardImpl();
    }
}
