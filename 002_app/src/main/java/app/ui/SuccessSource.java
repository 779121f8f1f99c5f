/*
 * Shared instance that, on each subscription, emits the currently queried auto scroll state as its
 * single success value.
 */
package app.ui;

public final class SuccessSource<T> implements GiftQuerySource {
    public static final SuccessSource INSTANCE = new SuccessSource();

    @Override
    public final void subscribe(SingleEmitter emitter) {
        emitter.onSuccess(ServiceHub.INSTANCE.feedService().autoScrollService().queryAutoScrollState());
    }

    public SuccessSource() {
    }
}
