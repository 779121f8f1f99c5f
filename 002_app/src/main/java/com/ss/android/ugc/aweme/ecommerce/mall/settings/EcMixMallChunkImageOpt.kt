/*
 * Holds three integer image switches, all 0 by default, and loads one shared config lazily through
 * AB.get with defaultConfig as its second argument.
 */
package com.ss.android.ugc.aweme.ecommerce.mall.settings

import app.ui.SerializedName

/**
 * 混排页分块图片优化配置
 */
object EcMixMallChunkImageOpt {

    /**
     * 分块图片优化开关
     */
    class EcMixMallChunkImageOptConfig constructor(
        @SerializedName("chunk1_image") val chunk1Image: Int = 0,
        @SerializedName("chunk2_image") val chunk2Image: Int = 0,
        @SerializedName("pdp") val pdp: Int = 0,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EcMixMallChunkImageOptConfig) return false

            if (chunk1Image != other.chunk1Image) return false
            if (chunk2Image != other.chunk2Image) return false
            if (pdp != other.pdp) return false

            return true
        }

        /**
         * Starts from chunk1Image itself, so the values 1, 0, 1 hash to (1*31+0)*31+1 = 962.
         */
        override fun hashCode(): Int {
            var result = chunk1Image
            result = 31 * result + chunk2Image
            result = 31 * result + pdp
            return result
        }

        override fun toString(): String {
            return "EcMixMallChunkImageOptConfig(chunk1Image=$chunk1Image, chunk2Image=$chunk2Image, pdp=$pdp)"
        }
    }

    val defaultConfig = EcMixMallChunkImageOptConfig(0, 0, 0)

    /**
     * Evaluated once on first read; each later read returns the cached value.
     */
    val config by lazy { AB.get(EcMixMallChunkImageOptConfig::class.java, defaultConfig) }
}
