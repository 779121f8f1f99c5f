/*
 * No-argument function that builds a new IMActiveStatusImpl on every invoke, so each call returns
 * a separate instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.activestatus.impl.IMActiveStatusImpl;

import kotlin.jvm.functions.Function0;

public final class IMActiveStatusFactory extends Lambda implements Function0 {
    public IMActiveStatusFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IMActiveStatusImpl();
    }
}
