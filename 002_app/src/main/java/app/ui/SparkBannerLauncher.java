/*
 * Captures a banner load's id, URL, tag and two callbacks. When invoked with a SparkContext, it
 * forwards them all to SparkBannerLoader.load. onLoadError takes a Long, an Integer and a String,
 * the same shape that BannerLoadErrorHandler takes.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkBannerLauncher extends LambdaBase implements Function1 {
    public final long id;
    public final SparkBannerLoader loader;
    public final String url;
    public final String tag;
    public final Function1<Long, Unit> onLoadFinished;
    public final TriFunction<Long, Integer, String, Unit> onLoadError;

    public SparkBannerLauncher(long j, SparkBannerLoader loader, String str, String str2, Function1 function1, TriFunction function3) {
        this.id = j;
        this.loader = loader;
        this.url = str;
        this.tag = str2;
        this.onLoadFinished = function1;
        this.onLoadError = function3;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // load takes the URL and tag before the id, unlike the constructor's order.
        this.loader.load((SparkContext) obj, this.url, this.tag, this.id, this.onLoadFinished, this.onLoadError);
        return Unit.INSTANCE;
    }
}
