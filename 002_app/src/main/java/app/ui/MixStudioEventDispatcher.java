/*
 * Callbacks for start, render and close events, implemented by the forwarding dispatcher.
 */
package app.ui;

public interface MixStudioEventDispatcher {
    void dispatchStart(StartEvent startEvent);

    void dispatchRender(RenderEvent renderEvent);

    void dispatchClose(CountUpdate countUpdate);
}
