package app.ui;

import kotlin.jvm.functions.Function0;

public final class CurrentTimeMillisReference extends FunctionReferenceBase implements Function0 {
    public static final CurrentTimeMillisReference INSTANCE = new CurrentTimeMillisReference();

    public CurrentTimeMillisReference() {
        super(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
