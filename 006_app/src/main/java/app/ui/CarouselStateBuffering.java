/*
 * Singleton buffering carousel state, built with the base flag false.
 */
package app.ui;

public final class CarouselStateBuffering extends CarouselStateBase {
    public static final CarouselStateBuffering INSTANCE = new CarouselStateBuffering();
    public CarouselStateBuffering() { super(false); }
}
