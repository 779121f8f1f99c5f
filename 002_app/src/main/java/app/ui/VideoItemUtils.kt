/*
 * Shared identity and change-detection helpers for CourseSelection items, used by
 * SMBCourseVideoItem's isSameAs and contentHash.
 */
package app.ui

object VideoItemUtils {
    fun isSameVideo(lhs: CourseSelection, rhs: CourseSelection): Boolean {
        val stableLeft = lhs.stableId()
        val stableRight = rhs.stableId()
        // Stable ids decide only when both are non-empty. Otherwise video ids decide, so two items
        // with id 5 match.
        return if (stableLeft.length > 0 && stableRight.length > 0) {
            stableLeft == stableRight
        } else {
            lhs.getVideoIdValue(true) == rhs.getVideoIdValue(true)
        }
    }

    fun hashCodeOf(selection: CourseSelection): Int {
        // Combines the displayed fields with the 17/31 scheme, so changing the status, title,
        // label, audio result, edited flag or mute flag changes the hash. The video id is not part
        // of it.
        var result = 17
        result = 31 * result + selection.publishStatus.hashCode()
        result = 31 * result + selection.titleContent.hashCode()
        result = 31 * result + selection.overallReviewLabel
        result = 31 * result + selection.audioReviewResult
        result = 31 * result + if (selection.isEdited) 1 else 0
        result = 31 * result + if (selection.isMute) 1 else 0
        return result
    }
}
