/*
 * Maps each value to a new observable that emits it, unless the store's session has closed by the
 * time of subscription.
 */
package app.ui;

public final class ValueWrapMapper<T, R> implements Mapper {

    public final StateStore owner;

    public ValueWrapMapper(StateStore owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object t) {
        return ObservableFactory.create(new SubscribeValueSource<>(owner, t));
    }
}
