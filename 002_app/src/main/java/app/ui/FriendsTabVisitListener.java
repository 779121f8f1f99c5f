/*
 * Ignores its input and records an empty TraceLogger span: begin then end under one label.
 */
package app.ui;

public final class FriendsTabVisitListener<T> implements Consumer2 {
    @Override
    public final void accept(final Object o) {
        TraceLogger.begin("Social2TabVisitApi@3ed1.visitFriendsTab$1");
        TraceLogger.end("Social2TabVisitApi@3ed1.visitFriendsTab$1");
    }
}
