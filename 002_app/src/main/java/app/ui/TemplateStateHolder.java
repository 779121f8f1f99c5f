/*
 * Mutable holder for one NetRequestListener, which callers assign and read directly.
 */
package app.ui;

public final class TemplateStateHolder {

    public NetRequestListener state;
}
