/*
 * Gives a cell its host objects, plus a typed service lookup keyed by interface class.
 */
package app.ui;

public interface CellHost2 {
    RenderSession getCellHost();

    StateHost getStateHost();

    ModuleCallback getRepositoryHost();

    ParamsProvider getParamsProvider();

    <T extends PaymentListener> T getService(Class<T> clazz);
}
