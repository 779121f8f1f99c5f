/*
 * Receives the result of the music title change request and passes it to the presenter's callback.
 * A response with a nonzero status_code reports its statusMsg as an error, and zero reports
 * success. A stream error reports an empty message, and subscribe and complete do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.presenter.EditOriginMusicTitlePresenter;

public final class AlterMusicTitleObserver implements Observer3 {
    public final EditOriginMusicTitlePresenter presenter;

    public AlterMusicTitleObserver(EditOriginMusicTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable e) {
        // The callback is read from the presenter at each event, so it can be set after
        // subscribing. A null callback drops the result.
        if (this.presenter.callback == null) {
            return;
        }
        this.presenter.callback.onError("");
    }

    @Override
    public final void onNext(Object response) {
        EditOriginMusicTitlePresenter.AlterMusicTitleModel model =
                (EditOriginMusicTitlePresenter.AlterMusicTitleModel) response;
        if (this.presenter.callback == null) {
            return;
        }
        if (model.status_code != 0) {
            this.presenter.callback.onError(model.statusMsg);
            return;
        }
        this.presenter.callback.onSuccess();
    }

    @Override
    public final void onSubscribe(Disposable2 d) {
    }

    @Override
    public final void onComplete() {
    }
}
