/*
 * Factory callback that creates a new DownloadStatusObserver bound to the held NowAreaOwner on
 * every invocation.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;

public final class NowPostObserverProvider extends LambdaBase implements Function0<Observer<DownloadStatus>> {
    public final NowAreaOwner owner;

    @Override
    public final Object invoke() {
        return new DownloadStatusObserver<>(this.owner);
    }

    public NowPostObserverProvider(NowAreaOwner owner) {
        super(0);
        this.owner = owner;
    }
}
