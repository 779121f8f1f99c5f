/*
 * Kotlin one-argument callback that closes the widget's Spark container, ignoring its argument and
 * returning Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;
import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkCloseLambda1 extends LambdaBase implements Function1 {
    public final OnlineAudienceRankWidget widget;

    public SparkCloseLambda1(OnlineAudienceRankWidget onlineAudienceRankWidget) {
        super(1);
        this.widget = onlineAudienceRankWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        SparkContext sparkContext = this.widget.sparkContext;
        // A missing SparkContext or a missing container makes the call do nothing, so it can run
        // when no container is open.
        if (sparkContext != null) {
            Closeable2 container = sparkContext.getContainer();
            if (container != null) {
                container.close();
            }
        }
        return Unit.INSTANCE;
    }
}
