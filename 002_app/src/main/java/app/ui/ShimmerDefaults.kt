/*
 * Holds one shared ShimmerConfig3, built on first access: 220 by 220, decode 200, pause 1500,
 * angle 42.
 */
package app.ui

internal object ShimmerDefaults {
    val defaultConfig: ShimmerConfig3 by lazy {
        ShimmerConfig3(
            width = 220,
            height = 220,
            imageDecodeDuration = 200L,
            pauseDuration = 1_500.toLong(),
            gradientAngle = 42.0
        )
    }
}
