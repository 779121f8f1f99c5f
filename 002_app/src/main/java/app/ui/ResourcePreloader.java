/*
 * Preloader contract with three methods: prepare, cancel with a string argument, and preload for
 * given landing parameters.
 */
package app.ui;

public interface ResourcePreloader {
    void prepare();

    void cancel(String str);

    void preload(LandingParams ap);
}
