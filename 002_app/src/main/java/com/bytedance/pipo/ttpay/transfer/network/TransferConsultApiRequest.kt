/*
 * Carries the consult request fields, each an optional string under its JsonKey, with the business
 * content passed as a single string.
 */
package com.bytedance.pipo.ttpay.transfer.network

import common.JsonKey

data class TransferConsultApiRequest(@JsonKey("biz_content") val bizContent: String? = null, @JsonKey("merchant_id") val merchantId: String? = null, @JsonKey("request_time") val requestTime: String? = null, @JsonKey("pipo_error_code_params") val pipoErrorCodeParams: String? = null)
