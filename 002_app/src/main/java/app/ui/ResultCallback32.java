/*
 * A generic callback with a success path that carries data and a failure path that carries none.
 */
package app.ui;

public interface ResultCallback32<T> {
    void onSuccess(T data);
    void onFailed();
}
