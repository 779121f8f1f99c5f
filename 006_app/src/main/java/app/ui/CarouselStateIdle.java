/*
 * Singleton idle carousel state, built with the base flag false.
 */
package app.ui;

public final class CarouselStateIdle extends CarouselStateBase {
    public static final CarouselStateIdle INSTANCE = new CarouselStateIdle();
    public CarouselStateIdle() { super(false); }
}
