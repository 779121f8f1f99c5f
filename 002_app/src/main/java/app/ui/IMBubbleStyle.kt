/*
 * Pairs a bubble shape with three radii; secondary constructors fill everything from no radius or
 * one.
 */
package app.ui

data class IMBubbleStyle(
    val lowerOutStyle: BubbleShape2,
    val lowerInRadius: Float,
    val upperInRadius: Float,
    val upperOutRadius: Float
) {
    constructor() : this(BubbleShapeNone(), 0f, 0f, 0f)

    constructor(radius: Float) : this(BubbleShapeUniform(radius), radius, radius, radius)
}
