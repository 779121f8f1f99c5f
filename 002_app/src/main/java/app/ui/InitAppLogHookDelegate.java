/*
 * Singleton IInitAppLogHook that passes every interface call, arguments and return values
 * unchanged, to the service held by AppLogHookHolder.lazyHook. That lazy value is read once, when
 * INSTANCE is created during class initialization, and the same service serves all later calls.
 */
package app.ui;

import com.tiktok.ttf.applog.init.IInitAppLogHook;

public final class InitAppLogHookDelegate implements IInitAppLogHook {
    public static final InitAppLogHookDelegate INSTANCE = new InitAppLogHookDelegate();
    public final IInitAppLogHook delegate = (IInitAppLogHook) AppLogHookHolder.lazyHook.getValue();

    @Override
    public final int LIZIZ(Exception e) {
        return delegate.LIZIZ(e);
    }

    @Override
    public final void LIZ() {
        delegate.LIZ();
    }

    @Override
    public final long LIZJ() {
        return delegate.LIZJ();
    }

    @Override
    public final boolean LIZLLL() {
        return delegate.LIZLLL();
    }

    @Override
    public final void LJ() {
        delegate.LJ();
    }
}
