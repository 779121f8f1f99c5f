/*
 * Singleton seeking carousel state, built with the base flag false.
 */
package app.ui;

public final class CarouselStateSeeking extends CarouselStateBase {
    public static final CarouselStateSeeking INSTANCE = new CarouselStateSeeking();
    public CarouselStateSeeking() { super(false); }
}
