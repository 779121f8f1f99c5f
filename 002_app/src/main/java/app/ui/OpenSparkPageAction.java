/*
 * One-argument function object that, given a SparkContext, hands it a new SparkPageLoader built
 * from the captured URL and button value, then returns Unit.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenSparkPageAction extends LambdaBase implements Function1 {
    public final String $url;
    public final int $walletOpenBtn;

    public OpenSparkPageAction(String url, int walletOpenBtn) {
        // Arity 1 matches the Function1 contract.
        super(1);
        this.$url = url;
        this.$walletOpenBtn = walletOpenBtn;
    }

    @Override
    public final Object invoke(Object obj) {
        ((SparkContext) obj).LJJLIIIJJIZ(new SparkPageLoader(this.$url, this.$walletOpenBtn));
        return Unit.INSTANCE;
    }
}
