/*
 * Bundles three string parts into one value compared and hashed by all three.
 */
package app.ui

data class VideoKey(
    val part1: String,
    val part2: String,
    val part3: String
)
