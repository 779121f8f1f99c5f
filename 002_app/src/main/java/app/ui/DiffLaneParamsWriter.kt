/*
 * Writes comparison fields into a LaneParams. These record whether two widths or two ratios differ
 * by more than 0.01, the index, the current media and cover paths, and whether the normalized
 * media path differs from the head image's joined URLs.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import kotlin.math.abs

class DiffLaneParamsWriter(
    private val width1: Float,
    private val width2: Float,
    private val ratio1: Float,
    private val ratio2: Float,
    private val index: Int,
    private val currentMediaPath: String,
    private val coverPath: String,
    private val headItem: Image?
) : (LaneParams) -> Unit {
    override fun invoke(params: LaneParams) {
        // Each "key" += value adds one field. For example, widths 1.0 and 1.005 differ by 0.005,
        // so is_diff_scale is false.
        with(params) {
            "is_diff_scale" += abs(width1 - width2) > 0.01
            "has_changed" += abs(ratio1 - ratio2) > 0.01
            "index" += index
            "url" += currentMediaPath
            "img_url" += coverPath
            "is_diff" += currentMediaPath.normalizeUrl() != headItem?.urls?.let { ListUtils3.join(it) }.normalizeUrl()
        }
    }

}
