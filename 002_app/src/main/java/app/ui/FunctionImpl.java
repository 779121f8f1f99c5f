/*
 * Base interface for the implementations that FunctionApiManager.find returns.
 */
package app.ui;

public interface FunctionImpl {

}
