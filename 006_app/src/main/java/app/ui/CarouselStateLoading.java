/*
 * Singleton loading carousel state, built with the base flag false.
 */
package app.ui;

public final class CarouselStateLoading extends CarouselStateBase {
    public static final CarouselStateLoading INSTANCE = new CarouselStateLoading();
    public CarouselStateLoading() { super(false); }
}
