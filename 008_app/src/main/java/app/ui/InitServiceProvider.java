package app.ui;

import com.ss.android.ugc.aweme.effectcreator.services.InitImpl;

import kotlin.jvm.functions.Function0;

/* Lambda */
public final class InitServiceProvider extends kotlin.jvm.internal.Lambda implements Function0<InitImpl> {

    public InitServiceProvider() {
        super(0);
    }

    /**
     * Creates a new InitImpl on every call; nothing is cached here.
     */
    @Override
    public final InitImpl invoke() {
        return new InitImpl();
    }
}
