/*
 * Supplies the progress indicator mode a loading view should use.
 */
package app.ui;

public interface LoadingTypeProvider {
    ProgressMode getLoadingType();
}
