package app.ui

/**
 * Both Tnc domains are required here, unlike the nullable raw domains in NetworkRequest2.
 */
data class NormalizedRequest(
    /**
     * Tnc 处理前的 Domain
     */
    val domainBeforeTnc: String,
    /**
     * Tnc 处理后的 Domain
     */
    val domainAfterTnc: String,
    /**
     * 动态 CDN 的 Domain
     */
    val dynamicCdnDomain: String?,
    /**
     * SPARK Event ID
     */
    val sparkEventId: String?,
    val networkInfo: Map<String, Any?>,
    val featureInfo: Map<String, Any?>,
)
