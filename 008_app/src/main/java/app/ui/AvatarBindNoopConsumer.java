/*
 * A stateless consumer that ignores its value and only opens and closes a trace section, so the
 * single INSTANCE can be shared.
 */
package app.ui;

public final class AvatarBindNoopConsumer<T> implements Consumer2 {
    public static final AvatarBindNoopConsumer INSTANCE = new AvatarBindNoopConsumer();

    public final void accept(Object obj) {
        TraceLogger.beginSection("NowMutualRelationView@6b4b.bindAvatar$2");
        TraceLogger.endSection("NowMutualRelationView@6b4b.bindAvatar$2");
    }
}
