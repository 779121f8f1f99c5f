/*
 * Abstract gesture callback that holds the sink given at construction.
 */
package app.ui;

public abstract class AbstractGestureCallback implements GestureCallback {

    public final GestureSink listener;

    public AbstractGestureCallback(GestureSink sink) {
        this.listener = sink;
    }
}
