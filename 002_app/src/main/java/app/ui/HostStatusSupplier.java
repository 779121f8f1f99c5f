/*
 * Builds a host status provider around the held checker; each call returns a new provider that
 * shares the same checker.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostStatusChecker;

import kotlin.jvm.functions.Function0;

public final class HostStatusSupplier extends Lambda implements Function0 {
    public final LiveHostStatusChecker checker;

    public HostStatusSupplier(LiveHostStatusChecker checker) {
        super(0);
        this.checker = checker;
    }

    @Override
    public final Object invoke() {
        return new LiveHostStatusProvider(this.checker);
    }
}
