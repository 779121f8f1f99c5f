/*
 * An interface exposing a primary and a secondary Class object.
 */
package app.ui;

public interface ServiceClassProvider {

    Class<Object> getPrimaryClass();

    Class<Object> getSecondaryClass();
}
