/*
 * TransitionProvider that keeps the InsetsListener7 controller it is given, stored under its
 * AnimationHolder type.
 */
package app.ui;

public final class TransitionControllerHolder implements TransitionProvider {

    public final AnimationHolder controller;

    public TransitionControllerHolder(InsetsListener7 controller) {
        this.controller = controller;
    }
}
