/*
 * Defines a contract with a single accessor that returns a float.
 */
package app.ui;

public interface ValueSource4 {
   float getValue();
}
