package app.ui;

import kotlin.jvm.functions.Function0;

/** Returns the shared {@link AvatarView} held by {@link ColorResourceHolder}. */
public final class CallkitEngineSingletonGetter extends Lambda implements Function0<AvatarView> {
    public CallkitEngineSingletonGetter() { super(0); }
    @Override
    public AvatarView invoke() {
        // getClass() throws if INSTANCE is null, before the static field is read.
        ColorResourceHolder.INSTANCE.getClass();
        return ColorResourceHolder.avatarView;
    }
}
