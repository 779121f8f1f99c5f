/*
 * Records how new users respond to the survey bar. A show event marks the item as shown. A
 * disappear event sets the liked and not-liked flags from its action. Other events and other
 * survey user types are ignored.
 */
package app.ui

object SurveyFeedbackHandler : FeatureHandler<EventContext> {

    override fun process(z: EventContext) {
        val event = z.event
        if (event !is ClientEvent) return

        val eventName = event.name

        if (eventName != "video_feedback_bar_show" && eventName != "video_feedback_bar_disappear") return
        val surveyUserType = event.params.getValue("survey_user_type")
        // The match is exact, so a missing survey_user_type or any other type, such as an existing
        // user, leaves the item unchanged.
        if (surveyUserType != "new_user") return

        val itemBasic = z.item
        when (eventName) {
            "video_feedback_bar_show" -> {
                itemBasic.isSurveyShowed = true
            }
            "video_feedback_bar_disappear" -> {
                val action = event.params.getValue("action")
                // The action names are matched case-sensitively, and at most one of the two flags
                // ends up true.
                when (action) {
                    "Like" -> {
                        itemBasic.isSurveyLiked = true
                        itemBasic.isSurveyNotLiked = false
                    }
                    "Dislike" -> {
                        itemBasic.isSurveyLiked = false
                        itemBasic.isSurveyNotLiked = true
                    }
                    else -> {
                        // Any other action, including a missing one, clears both flags, so a later
                        // neutral close undoes an earlier Like.
                        itemBasic.isSurveyLiked = false
                        itemBasic.isSurveyNotLiked = false
                    }
                }
            }
        }
    }
}
