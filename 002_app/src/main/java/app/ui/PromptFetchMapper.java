/*
 * Maps an incoming text to an observable request, built by PromptRequestFactory for the stored
 * component and key.
 */
package app.ui;

public final class PromptFetchMapper<T, R> implements Mapper {
    public final AILiveWritingComponent component;
    public final LongRef startTime;
    public final String requestKey;

    public PromptFetchMapper(LongRef startTime, AILiveWritingComponent component, String requestKey) {
        this.startTime = startTime;
        this.component = component;
        this.requestKey = requestKey;
    }

    @Override
    public final Object apply(Object prompt) {
        String text = (String) prompt;
        // The time is stamped when the text arrives, not at construction, so any holder of the
        // same LongRef sees when the request actually began.
        startTime.element = System.currentTimeMillis();
        return AssetObservable.create(new PromptRequestFactory<>(component, requestKey, text));
    }
}
