/*
 * Consumer that receives a ParamsHolder6 wrapping a parameter map.
 */
package app.ui;

public interface ParamsCallback {
    void accept(ParamsHolder6 paramsHolder6);
}
