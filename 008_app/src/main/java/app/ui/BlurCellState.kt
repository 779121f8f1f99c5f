/*
 * Cell state that wraps a BlurCoverState and hands it to NowLikeState.
 */
package app.ui

data class BlurCellState(val blurCoverState: BlurCoverState) : NowLikeState(blurCoverState)
