/*
 * Describes the network settings as a data class whose properties each carry a @JsonKey naming
 * their JSON key, and nests further config types for data strategies, native interception and the
 * DFID checker. Kotlin defaults fill every field that a constructor call leaves out. Instances
 * compare, hash and copy by property values, and the var properties can be reassigned after
 * construction, which changes that instance's equality and hash.
 */
package com.bytedance.helios.network.api.config

import X.JsonKey
import com.google.gson.n_2

/**
 * The default allow list holds a single AllowNetworkApiConfig with seven API paths, while
 * blockNetworkApiConfigs reuses that same type but starts empty. The Double defaults are
 * fractions: cost_time_sample_rate 0.0001 is one in ten thousand, interceptor_check_sample 0.1 is
 * one in ten, and DFIDCheckerConfig receives false, 0.001 and 0.01 by position. cdnDomainList
 * holds seven domains and cdnPathList one path prefix; as Sets they keep a repeated entry only
 * once.
 */
data class NetworkConfig(
        @JsonKey("enabled") val enabled: Boolean = false,
        @JsonKey("parse_body") val parseBody: Boolean = false,
        @JsonKey("before_delay_interval") val beforeDelayInterval: Long = 0L,
        @JsonKey("after_delay_interval") val afterDelayInterval: Long = 0L,
        @JsonKey("allow_network_id_configs") val allowNetworkIdConfigs: List<AllowNetworkIdConfig> = emptyList(),
        @JsonKey("allow_network_api_configs") val allowNetworkApiConfigs: List<AllowNetworkApiConfig> =
                listOf(
                    AllowNetworkApiConfig(
                        whiteNetworkApis = setOf(
                            "/api/checkLogSensitiveWords/",
                            "/service/2/app_log_test/",
                            "/service/2/app_log/",
                            "/monitor/collect/batch/",
                            "/monitor/collect/c/logcollect",
                            "/monitor/collect/c/exception",
                            "/common"
                        )
                    )
                ),
        @JsonKey("block_network_api_configs") val blockNetworkApiConfigs: List<AllowNetworkApiConfig> = emptyList(),
        @JsonKey("body_delay_interval") val bodyDelayInterval: Long = 500L,
        @JsonKey("cost_time_sample_rate") val costTimeSampleRate: Double = 0.0001,
        @JsonKey("dfid_checker_config") val dfidCheckerConfig: DFIDCheckerConfig = DFIDCheckerConfig(false, 0.001, 0.01),
        @JsonKey("data_config") val dataConfig: NetworkDataConfig = NetworkDataConfig(),
        @JsonKey("native_interceptor_config") val nativeInterceptorConfig: NativeInterceptorConfig = NativeInterceptorConfig(true),
        @JsonKey("network_traffic_data_type_configs") val netWorkTrafficDataTypeConfigs: n_2 = n_2(),
        @JsonKey("third_party_sdk_call_site") val thirdPartySDKCallSite: Set<String> = emptySet(),
        @JsonKey("jsb_recognition_enable") var jsbRecognitionEnable: Boolean = false,
        @JsonKey("ag_control_config") var agControlConfig: AgControlConfig = AgControlConfig(),
        @JsonKey("use_domain_if_tnc_empty") var useDomainIfTncEmpty: Boolean = false,
        @JsonKey("add_pba_header") var addPbaHeader: Boolean = true,
        @JsonKey("auto_isolate_for_3rd") var autoIsolateFor3rd: Boolean = false,
        @JsonKey("auto_isolate_for_all_3rd") var autoIsolateForAll3rd: Boolean = false,
        @JsonKey("auto_isolate_for_1st_cdn") var autoIsolateFor1stCDN: Boolean = false,
        @JsonKey("interceptor_check_sample") var interceptorCheckSample: Double = 0.1,
        @JsonKey("cdn_domain_list") val cdnDomainList: Set<String> = setOf(
                "tiktokcdn-us.com",
                "tiktokcdn.com",
                "tiktokcdn-eu.com",
                "image-va.tiktokv.com",
                "image-sg.tiktokv.com",
                "image.tiktokv.us",
                "ibytedtos.com",
        ),
        @JsonKey("cdn_path_list") val cdnPathList: Set<String> = setOf(
                "/tos-",
        ),
        @JsonKey("enable_native_request_interceptor_modify_query") val enableNativeRequestInterceptorModifyQuery: Boolean = true
) {

}
