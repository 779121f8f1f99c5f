/*
 * Shares the lazily created pre-init thread and the main-looper handler among the pre-init
 * classes.
 */
package app.ui;

public final class PreInitThreads {
    public static final LazyValue preInitThread = LazyFactory.create(new PreInitThreadFactory());
    public static final LazyValue bpeaHandler = LazyFactory.create(new BPEAHandlerFactory());

}
