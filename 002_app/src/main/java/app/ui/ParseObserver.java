/*
 * Side observer told of each chunk, completion and failure; onNext returns a value of the chunk's
 * type.
 */
package app.ui;

/** 分块数据的附加观察者 */
public interface ParseObserver<T> {
    void onComplete();

    void onFailed();

    T onNext(T value);
}
