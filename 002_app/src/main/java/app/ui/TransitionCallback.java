/*
 * Callbacks for the four stages of a transition: prepare, begin, end and exit.
 */
package app.ui;

public interface TransitionCallback {

    void onTransitionBegin();

    void onTransitionPrepare();

    void onTransitionEnd();

    void onTransitionExit();
}
