/*
 * Single-method contract: start takes no argument and returns nothing.
 */
package app.ui;

public interface Startable {
  void start();
}
