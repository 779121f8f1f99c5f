/*
 * Holds one final reference to the EffectController2 passed at construction.
 */
package app.ui;

public final class ConfigHolder27 {

    public final EffectController2 controller;

    public ConfigHolder27(EffectController2 controller) {
        this.controller = controller;
    }

}
