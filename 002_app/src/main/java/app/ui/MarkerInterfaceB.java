/*
 * Method-free interface that serves only to tag implementing types.
 */
package app.ui;

public interface MarkerInterfaceB {
}
