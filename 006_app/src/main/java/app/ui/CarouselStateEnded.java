/*
 * Singleton ended carousel state, built with the base flag false.
 */
package app.ui;

public final class CarouselStateEnded extends CarouselStateBase {
    public static final CarouselStateEnded INSTANCE = new CarouselStateEnded();
    public CarouselStateEnded() { super(false); }
}
