/*
 * Configures a SparkContext by registering three listeners: one for the name, a lifecycle callback
 * that reports fans club panel visibility, and a tag listener. The last two share the same panel
 * host and tag.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkSetupConfigurer extends BaseLambda implements Function1 {
    public final Context context;
    public final String name;
    public final FansClubPanel panelHost;
    public final String panelTag;

    public SparkSetupConfigurer(String name, Context context, FansClubPanel panelHost, String panelTag) {
        super(1);
        this.name = name;
        this.context = context;
        this.panelHost = panelHost;
        this.panelTag = panelTag;
    }

    @Override
    public final Object invoke(Object o) {
        SparkContext sparkContext = (SparkContext) o;
        sparkContext.registerNameListener(new SparkNameListener(this.name));
        // The handler needs the context to size the panel from the display metrics when it is
        // shown.
        sparkContext.registerLifecycleCallback(new PanelStateSparkHandler(this.context, this.panelHost, this.panelTag));
        sparkContext.registerTagListener(new PanelTagSparkListener(this.panelHost, this.panelTag));
        return Unit.INSTANCE;
    }
}
