/*
 * Describes one resource rule as JSON-mapped lower and upper bounds plus limits, with a normal,
 * low and high variant for both the parallel limit and the total network limit.
 */
package com.ss.android.ugc.aweme.ecommerce.preloader.experiment;

import support.JsonKey;

public final class ECDispatchResourceConditionItem {
    /**
     * Both bounds start at -1 through their field initializers.
     */
    @JsonKey("above")
    public float above = -1.0f;

    @JsonKey("below")
    public float below = -1.0f;

    @JsonKey("parallel_limit")
    public int parallelLimit = 8;

    @JsonKey("low_parallel_limit")
    public int lowParallelLimit = 4;

    @JsonKey("high_parallel_limit")
    public int highParallelLimit = 16;

    @JsonKey("total_network_limit")
    public int totalNetworkLimit = 100;

    @JsonKey("low_total_network_limit")
    public int lowTotalNetworkLimit = 100;

    @JsonKey("high_total_network_limit")
    public int highTotalNetworkLimit = 100;
}
