/*
 * Declares third-party checks on strings, one of them against a Spark context, plus a
 * ServiceHolder accessor.
 */
package com.ss.android.ugc.aweme.spark;

import app.ui.ServiceHolder;

import com.bytedance.hybrid.spark.SparkContext;

public interface IThirdPartyUtilService {
    boolean canHandle(SparkContext sparkContext, String value);

    boolean isWhitelisted(String value);

    ServiceHolder getHolder();
}
