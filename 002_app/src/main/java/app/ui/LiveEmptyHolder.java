/*
 * Declares no fields, constructors or methods, so it holds no state.
 */
package app.ui;

public final class LiveEmptyHolder {

}
