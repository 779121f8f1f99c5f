package app.ui;

/** Receives the result of a location request. */
public interface LocationConsumer<T> {
    void accept(T item);
}
