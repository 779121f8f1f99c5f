/*
 * Contract exposing an exported ApiService instance together with its proto class.
 */
package app.ui;

public interface ExportedApiProvider {
    ApiService getExportedApiService();
    Class<?> getExportedApiProto();
}
