/*
 * Singleton ready carousel state, built with the base flag false.
 */
package app.ui;

public final class CarouselStateReady extends CarouselStateBase {
    public static final CarouselStateReady INSTANCE = new CarouselStateReady();
    public CarouselStateReady() { super(false); }
}
