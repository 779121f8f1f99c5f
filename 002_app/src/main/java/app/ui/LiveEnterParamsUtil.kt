package app.ui

import android.os.Bundle

/**
 * Live-enter params utility.
 *
 * Provides methods to:
 *   - [fromBundle]: extract [LiveEnterParams] from a [Bundle] (or return defaults if null).
 *   - [applyLiveEnterParams]: copy live enter params into a [ParamBuilder] if the
 *     `component_field` is `"bio"`; no-op otherwise.
 *   - [appendPageParams]: maps page-level fields of [LiveEnterParams] into a
 *     `MutableMap<String, String>`, defaulting null fields to `""`.
 */
object LiveEnterParamsUtil {

    /**
     * Construct a [LiveEnterParams] from a [Bundle], field-by-field.
     * Returns an empty [LiveEnterParams] (all nulls + liveIgnoreFollowButton=false)
     * when [bundle] is null.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle?): LiveEnterParams {
        // A null bundle yields null for every string and false for the follow-button flag.
        if (bundle == null) {
            return LiveEnterParams(
                liveEnterModule = null,
                liveFeedEnterFrom = null,
                liveIgnoreFollowButton = false,
                fromRoomId = null,
                fromAnchorId = null,
                roomRequestId = null,
                pageUserId = null,
                fromLiveModule = null,
                enterFromMerge = null,
                enterMethod = null,
                actionType = null
            )
        }

        return LiveEnterParams(
            liveEnterModule = bundle.getString("live_enter_module"),
            liveFeedEnterFrom = bundle.getString("live_feed_enter_from"),
            liveIgnoreFollowButton = bundle.getBoolean("is_from_live"),
            fromRoomId = bundle.getString("from_room_id"),
            fromAnchorId = bundle.getString("from_anchor_id"),
            roomRequestId = bundle.getString("room_request_id"),
            pageUserId = bundle.getString("page_user_id"),
            fromLiveModule = bundle.getString("from_live_module"),
            enterFromMerge = bundle.getString("enter_from_merge"),
            enterMethod = bundle.getString("enter_method"),
            actionType = bundle.getString("action_type")
        )
    }

    /**
     * If [builder]'s `component_field` is `"bio"`, copy the live enter fields
     * from [params] into the builder. Otherwise no-op.
     */
    @JvmStatic
    fun applyLiveEnterParams(builder: ParamBuilder, params: LiveEnterParams?) {
        val field = builder.getString("component_field")
        // Only the "bio" component receives live fields; a null params also writes nothing.
        if (field != "bio") return
        if (params != null) {
            // pageUserId and liveIgnoreFollowButton are never copied to the builder, and null
            // values reach putString as they are.
            builder.putString("live_feed_enter_from", params.liveFeedEnterFrom)
            builder.putString("live_enter_module", params.liveEnterModule)
            builder.putString("room_request_id", params.roomRequestId)
            builder.putString("from_room_id", params.fromRoomId)
            builder.putString("from_anchor_id", params.fromAnchorId)
            builder.putString("from_live_module", params.fromLiveModule)
            builder.putString("enter_from_merge", params.enterFromMerge)
            // enterMethod goes under "live_enter_method" here, unlike the "enter_method" key used
            // in fromBundle and appendPageParams.
            builder.putString("live_enter_method", params.enterMethod)
            builder.putString("action_type", params.actionType)
        }
    }

    /**
     * Write the 5 page-level fields (pageUserId / fromLiveModule / enterFromMerge /
     * enterMethod / actionType) into [map], defaulting nulls to empty strings.
     */
    @JvmStatic
    fun LiveEnterParams.appendPageParams(map: MutableMap<String, String>) {
        // All five keys are always written, so existing entries are overwritten, with "" when a
        // field is null.
        map["page_user_id"] = pageUserId ?: ""
        map["from_live_module"] = fromLiveModule ?: ""
        map["enter_from_merge"] = enterFromMerge ?: ""
        map["enter_method"] = enterMethod ?: ""
        map["action_type"] = actionType ?: ""
    }
}
