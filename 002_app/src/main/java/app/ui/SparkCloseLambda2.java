/*
 * Kotlin one-argument callback that closes the widget's Spark container if one is open, returning
 * Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;
import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkCloseLambda2 extends LambdaBase implements Function1 {
    public final OnlineAudienceRankWidget widget;

    public SparkCloseLambda2(OnlineAudienceRankWidget onlineAudienceRankWidget) {
        super(1);
        this.widget = onlineAudienceRankWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        SparkContext sparkContext = this.widget.sparkContext;
        // Each null check short-circuits to Unit, so running it twice or before any container
        // exists does nothing.
        if (sparkContext != null) {
            Closeable2 container = sparkContext.getContainer();
            if (container != null) {
                container.close();
            }
        }
        return Unit.INSTANCE;
    }
}
