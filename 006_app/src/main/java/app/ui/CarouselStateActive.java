/*
 * Singleton carousel state, the only one here passing true to the base.
 */
package app.ui;

public final class CarouselStateActive extends CarouselStateBase {
    public static final CarouselStateActive INSTANCE = new CarouselStateActive();
    public CarouselStateActive() { super(true); }
}
