/*
 * Hides the carousel whenever the observed value turns false; a true value leaves it as it is.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class HideWhenFalseObserver<T> implements Observer {
    public final CarouselControl target;

    public HideWhenFalseObserver(CarouselController2 carouselController2) {
        this.target = carouselController2;
    }

    public final void onChanged(Object t) {
        if (!((Boolean) t).booleanValue()) {
            this.target.hide(null);
        }
    }
}
