/*
 * Declares lookup of a service object by its class and a string.
 */
package app.ui;

public interface ServiceLocator21 {
    Object getService(Class cls, String str);
}
