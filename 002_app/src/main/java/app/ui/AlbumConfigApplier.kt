/*
 * Fills an AlbumConfigBuilder from fixed constructor values when invoked, so an instance can serve
 * as a builder callback. Session data goes in as plugin-adapt state, the tab list replaces the
 * media tabs, and separate action objects carry the selection, event-tracking and UI settings.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentMultiPhotoAlbumSessionData

// Configuration application logic class
class AlbumConfigApplier(
    private val sessionData: CommentMultiPhotoAlbumSessionData,
    private val mediaTabs: List<MediaType2>,
    private val extraParams: Map<String, String>,
    private val mediaIds: List<Long>?,
    private val title: String,
    private val count: Int?,
    private val maxLimitToastText: String,
    private val nextButtonTitle: String
) : Function1<AlbumConfigBuilder, Unit> {
    override fun invoke(builder: AlbumConfigBuilder) {
        builder.pluginAdaptConfig(sessionData)
        builder.configureMedia { supportMediaTab = mediaTabs }
        builder.configureSelection(
            SelectionConfigAction(
                extraParams = extraParams,
                mediaIds = mediaIds
            )
        )
        builder.configureEventTracking(EventTrackingAction(title, count))
        // Runs after configureSelection, so its bottom bar call comes later than the one
        // configureSelection itself may make.
        builder.configureUi(UiConfigAction(maxLimitToastText, nextButtonTitle))
    }
}
