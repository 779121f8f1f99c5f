/*
 * Builds a matrix that maps node's bounds onto to's bounds, with both rectangles expressed in
 * node's coordinate space, scaled with ScaleToFit.FILL. When node and to are the same view, the
 * result is the identity matrix.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.RectF
import android.view.View

/**
 * 获取起点与终点之间的FIT矩阵
 */
class MatrixFitCalculator : ViewMatrixProvider {
    val scaleToFitType: Matrix.ScaleToFit = Matrix.ScaleToFit.FILL
    override fun computeMatrix(node: View, to: View): Any {
        if (node == to) return Matrix()
        val parentToGlobal = Matrix().also { matrix -> ViewMatrixUtils.transformToGlobal(node, matrix) }
        val globalToParent = Matrix()
        // require throws IllegalArgumentException when node's global transform cannot be inverted,
        // for example when it has zero scale.
        require(parentToGlobal.invert(globalToParent))
        val toViewBox = RectF(0.0f, 0.0f, to.width.toFloat(), to.height.toFloat())
        val globalToTo = Matrix()
        ViewMatrixUtils.transformToGlobal(to, globalToTo)
        globalToTo.mapRect(toViewBox)
        globalToParent.mapRect(toViewBox)
        val nodeViewBox = RectF(0.0f, 0.0f, node.width.toFloat(), node.height.toFloat())
        globalToParent.mapRect(nodeViewBox)
        val mappingMatrix = Matrix()
        mappingMatrix.setRectToRect(nodeViewBox, toViewBox, scaleToFitType)
        // The result applies globalToParent first and the rect-to-rect mapping after it.
        val fitMatrix = Matrix(globalToParent)
        fitMatrix.postConcat(mappingMatrix)
        return fitMatrix
    }
}
