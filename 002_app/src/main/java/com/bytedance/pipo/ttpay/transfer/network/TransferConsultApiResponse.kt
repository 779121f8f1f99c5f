/*
 * Models the consult reply for a transfer: amount limits, the unified product code to initiate
 * with, the default memo, memo rules and tips, receiver display info, an event map and social
 * context. Every field defaults to null, so JSON keys that are absent leave their fields null.
 */
package com.bytedance.pipo.ttpay.transfer.network

import common.JsonKey

data class TransferConsultApiResponse(@JsonKey("amount_info") val amountInfo: TransferAmountInfo? = null, @JsonKey("initiate_unified_pd_code") val initiateUnifiedPdCode: String? = null, @JsonKey("default_memo") val defaultMemo: String? = null, @JsonKey("regular_expression_rule") val regularExpressionRules: List<String>? = null, @JsonKey("memo_tips") val memoTips: String? = null, @JsonKey("receiver_display_info") val receiverDisplayInfo: TransferReceiverDisplayInfo? = null, @JsonKey("event_map") val eventMap: Map<String, String>? = null, @JsonKey("social_context") val socialContext: TransferSocialContext? = null)
