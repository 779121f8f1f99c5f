/*
 * Implemented by streams that can expose themselves directly as a StreamSource.
 */
package app.ui;

public interface ObservableProvider<T> {
    StreamSource asObservable();
}
