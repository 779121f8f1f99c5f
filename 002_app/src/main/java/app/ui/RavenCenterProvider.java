/*
 * Lookup of objects by name; the handlers fetch both raven centers through it.
 */
package app.ui;

public interface RavenCenterProvider {
    Object get(String name);
}
