/*
 * Contract exposing a service object together with its proto class.
 */
package app.ui;

public interface ServiceProvider2 {
    Object getService();
    Class<?> getServiceProto();
}
