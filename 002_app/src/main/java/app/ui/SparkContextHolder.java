/*
 * Pairs a SparkContext with a name string; both are final and set only by the constructor.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class SparkContextHolder {
    public final SparkContext context;
    public final String name;

    public SparkContextHolder(SparkContext context, String name) {
        this.context = context;
        this.name = name;
    }
}
