/*
 * Zero-argument lookup that fetches the stored HostView3's child with one fixed id, repeated on
 * each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FindViewN43 extends LambdaBase implements Function0<Object> {
    public final HostView3 host;

    public FindViewN43(HostView3 hostView) {
        super(0);
        this.host = hostView;
    }

    @Override
    public final Object invoke() {
        return this.host.findViewById(online.lihon.tiktok.R.id.n43);
    }
}
