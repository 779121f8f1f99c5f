/*
 * Member-less marker interface; implementing types gain no required methods.
 */
package app.ui;

public interface Marker8 {
}
