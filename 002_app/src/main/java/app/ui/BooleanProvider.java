/*
 * Single-method contract that supplies one boolean value.
 */
package app.ui;

public interface BooleanProvider {

    boolean getValue();
}
