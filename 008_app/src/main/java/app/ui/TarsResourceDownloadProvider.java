/*
 * Returns a newly constructed instance of the imported resource download implementation on every
 * call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.tars.download.TarsResourceDownloadNewImpl;

import kotlin.jvm.functions.Function0;

public final class TarsResourceDownloadProvider extends Lambda implements Function0<TarsResourceDownloadNewImpl> {
    @Override
    public final Object invoke() {
        return new TarsResourceDownloadNewImpl();
    }

    public TarsResourceDownloadProvider() {
        super(0);
    }
}
