/*
 * Resource preloader whose prepare, cancel and preload methods all return without doing anything.
 */
package app.ui;

public final class NoOpResourcePreloader implements ResourcePreloader {

    public static final NoOpResourcePreloader INSTANCE = new NoOpResourcePreloader();

    @Override
    public final void prepare() {}

    @Override
    public final void cancel(String str) {}

    @Override
    public final void preload(LandingParams ap) {}
}
