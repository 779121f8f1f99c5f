/*
 * Wraps a Spark pre-decode call between matching trace begin and end markers.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext

/**
 * Pre-decodes the given Spark [context].
 */
private suspend fun preDecodeIfNeed(context: SparkContext) {
    TraceLogger.begin("AdHybridSparkLiteLoader@e7e.preDecodeIfNeed\$1")
    preDecode(context, null, true)
    // Not reached if preDecode throws.
    TraceLogger.end("AdHybridSparkLiteLoader@e7e.preDecodeIfNeed\$1")
}
