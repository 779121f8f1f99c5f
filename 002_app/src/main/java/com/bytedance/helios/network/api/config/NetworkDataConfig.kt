/*
 * Groups the cookie, query and header handling rules under one enabled switch, with each rule
 * expressed as a DataOperationStrategy.
 */
package com.bytedance.helios.network.api.config

import X.JsonKey

/**
 * Only the query strategy gets a non-empty default, with eight parameter names passed as
 * blockParamsList, while cookie and header keep DataOperationStrategy's own defaults.
 */
data class NetworkDataConfig(
        @JsonKey("enabled") val enabled: Boolean = false,
        @JsonKey("cookie_strategy") val cookieStrategy: DataOperationStrategy = DataOperationStrategy(),
        @JsonKey("query_strategy") val queryStrategy: DataOperationStrategy = DataOperationStrategy(blockParamsList = setOf(
                "clientudid",
                "install_id",
                "google_aid",
                "cdid",
                "openudid",
                "sim_serial_number",
                "udid",
                "uid"
        )),
        @JsonKey("header_strategy") val headerStrategy: DataOperationStrategy = DataOperationStrategy()
)
