/*
 * Declares a factory that turns any number of string segments into a ParamsHolder3.
 */
package app.ui;

public interface ParamsFactory {
    ParamsHolder3 create(String... segments);
}
