/*
 * Callback interface that receives a binding, passed untyped as Object.
 */
package app.ui;

public interface BindListener3 {
    void onBind(Object binding);
}
