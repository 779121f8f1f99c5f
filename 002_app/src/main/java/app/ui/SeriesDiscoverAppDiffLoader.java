/*
 * Zero-argument callback that calls load on the lazily created series-discover holder and returns
 * null. The getClass calls only throw if their reference is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.feed.appdiff.ISeriesDiscoverAppDiffProtocol;

import kotlin.jvm.functions.Function0;

public final class SeriesDiscoverAppDiffLoader extends LambdaBase implements Function0 {
    public final TabProtocolRegistry owner;

    public SeriesDiscoverAppDiffLoader(final TabProtocolRegistry tabProtocolRegistry) {
        super(0);
        this.owner = tabProtocolRegistry;
    }

    @Override
    public final Object invoke() {
        this.owner.getClass();
        ISeriesDiscoverAppDiffProtocol.Companion.getClass();
        SeriesDiscoverAppDiffHolder.lazyInstance.getValue().load();
        return null;
    }
}
