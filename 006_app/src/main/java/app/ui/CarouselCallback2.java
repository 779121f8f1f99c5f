/*
 * Component API exposing a single refresh callback for the carousel.
 */
package app.ui;

public interface CarouselCallback2 extends ApiComponent {
    void onRefresh();
}
