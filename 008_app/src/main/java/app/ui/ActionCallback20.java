/*
 * Single-method callback with no arguments or result, usable as a lambda.
 */
package app.ui;

public interface ActionCallback20 {
   void execute();
}
