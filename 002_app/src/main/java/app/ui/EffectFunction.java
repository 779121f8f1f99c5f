/*
 * Function implementation that can be enabled or disabled and shown or hidden.
 */
package app.ui;

public interface EffectFunction extends FunctionImpl {

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

}
