/*
 * Singleton paused carousel state, built with the base flag false.
 */
package app.ui;

public final class CarouselStatePaused extends CarouselStateBase {
    public static final CarouselStatePaused INSTANCE = new CarouselStatePaused();
    public CarouselStatePaused() { super(false); }
}
