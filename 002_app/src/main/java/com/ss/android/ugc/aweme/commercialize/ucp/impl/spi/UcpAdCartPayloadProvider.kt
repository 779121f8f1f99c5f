/*
 * Builds the ad cart payload map from a URI string. It reads two query parameters and combines one
 * of them with experiment settings. The results go through UcpCartPayload.toMap. Parse failures
 * fall back to false or null instead of throwing.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.spi

import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.commercialize.ucp.impl.route.cart.UcpCartPayload
import com.ss.android.ugc.aweme.ecommerce.service.IAdCartPayloadProvider
import common.IntParser
import common.JsonParser3

class UcpAdCartPayloadProvider : IAdCartPayloadProvider {
    override fun getPayload(uriString: String?): Map<String, Any?> {
        val adEntry = runCatching {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                UriProtector.parse(uriString),
                "ad_entry_type",
            )?.let {
                // Only a value that parses to exactly 1 counts. A missing parameter, a non-number
                // or any exception yields false.
                IntParser.parseOrNull(it) == 1
            } ?: false
        }.getOrDefault(false)
        
        val hitAbtest = UcpAdCartSettings.isHitAbtest()
        
        // Needs the experiment hit plus either an ad entry or a positive sample group. For
        // example, hit=true, adEntry=false and group=0 gives false.
        val isTaaSample = hitAbtest && (adEntry || UcpAdCartSettings.taaSampleGroup() > 0)
        
        // trackParams is decoded from JSON into a map and then into a session. A failure at any
        // step leaves it null.
        val trackParams = runCatching {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                UriProtector.parse(uriString),
                "trackParams",
            )?.let {
                JsonParser3.fromJson(it, object : TypeToken<Map<String, Any?>>() {}.type) as Map<String, Any?>?
            }?.let {
                UcpCartPayload.Session.parseSession(it)
            }
        }.getOrNull()
        
        return UcpCartPayload(
            adEntry,
            isTaaSample,
            hitAbtest,
            trackParams,
            true,
        ).toMap()
    }
}
