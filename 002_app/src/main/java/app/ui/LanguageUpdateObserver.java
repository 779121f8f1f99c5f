package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * Observer for language update requests.
 */
public final class LanguageUpdateObserver implements StreamObserver {
    /**
     * Constructor for language update observer.
     *
     * @param repository        Repository holding the request callback.
     * @param languageDisplayed Languages reported to the callback on success.
     */
    public LanguageUpdateObserver(LanguageRepository repository, String[] languageDisplayed) {
        this.repository = repository;
        this.languageDisplayed = languageDisplayed;
    }

    @Override
    public final void onError(Throwable e) {
        LanguageRequestListener callback;
        // With a null repository callback, the error is discarded.
        if ((callback = repository.callback) != null) {
            ((LanguageRequestListener) callback).onError(e);
        }
    }

    @Override
    public final void onNext(Object o) {
        // A non-zero status_code is dropped: neither onSuccess nor onError runs. On success, the
        // callback gets the languages given at construction, not data from the response.
        if (((BaseResponse) o).status_code == 0) {
            LanguageRequestListener callback;
            if ((callback = repository.callback) != null) {
                ((LanguageRequestListener) callback).onSuccess(languageDisplayed);
            }
        }
    }

    /**
     * Only onNext and onError reach the callback. Completion and subscription need no handling.
     */
    @Override
    public final void onComplete() {}

    @Override
    public final void onSubscribe(StreamDisposable disposable) {}

    public final LanguageRepository repository;
    public final String[] languageDisplayed;
}
