package app.ui

import java.io.Serializable

/**
 * Landing page feedback model for search interactions.
 *
 * @property uniqueId Unique identifier for the feedback, can be null
 * @property buildFeedbackModel Lambda function to build AdInfoHolder instances, can be null
 */
class LandingPageFeedback(
    val uniqueId: String?,
    val buildFeedbackModel: (() -> AdInfoHolder)?
) : Serializable {

    /**
     * Two feedbacks are equal only when both the id and the builder function object are equal;
     * nothing that the builder produces is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LandingPageFeedback) {
            return false
        }
        if (uniqueId != other.uniqueId) {
            return false
        }
        if (buildFeedbackModel != other.buildFeedbackModel) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. With both fields null the hash is 0, which keeps it consistent with
        // equals.
        return (uniqueId?.hashCode() ?: 0) * 31 + (buildFeedbackModel?.hashCode() ?: 0)
    }
}
