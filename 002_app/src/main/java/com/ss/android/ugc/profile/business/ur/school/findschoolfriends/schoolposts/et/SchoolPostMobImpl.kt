/*
 * Writes school-related analytics fields for a feed item into whatever parameter container the
 * caller passes in, then returns that same container. Both fill methods read their values from the
 * Aweme, either its mob params or the author's school mutual struct. Every write goes through
 * putParam, which picks the write call from the container's runtime type. Neither method copies
 * obj, so callers see the new fields added in place.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolposts.et

import android.os.Bundle
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.ur.school.mob.ISchoolPostMob
import app.ui.BaseEventBuilder
import app.ui.EventParamsBuilder
import app.ui.ParamBuilder
import common.TextHelper
import org.json.JSONObject

class SchoolPostMobImpl: ISchoolPostMob {
    /**
     * Copies school_tab_name only when the item's mob params contain that key. The community
     * fields are added only on the page tagged school_community_page.
     */
    override fun fillSchoolCommunityParams(
        followFeedAweme: Aweme?,
        obj: Any,
        pageTag: String?,
        schoolGroupId: String?
    ): Any? {
        val dataObj = obj
        if (followFeedAweme?.mobParams?.containsKey("school_tab_name") == true) {
            putParam(dataObj, "school_tab_name", followFeedAweme.mobParams?.get("school_tab_name"))
        }
        // school_is_inner is 1 only when TextHelper.isNotEmpty accepts the group id and that id
        // differs from the item's aid. Group "A" with aid "B" gives 1, "A" with aid "A" gives 0,
        // and a null or empty id gives 0. The entrance group id is written even when null, so
        // putParam's null handling for the target decides what is stored.
        if (pageTag == "school_community_page") {
            putParam(
                dataObj,
                "school_is_inner",
                if (TextHelper.isNotEmpty(schoolGroupId) && schoolGroupId != followFeedAweme?.aid) {
                    1
                } else {
                    0
                }
            )
            putParam(dataObj, "school_innerfeed_entrance_group_id", schoolGroupId)
        }
        return obj
    }


    /**
     * Nothing is written when the author has no school mutual struct. Codes 1 and 2 map to fixed
     * labels, and any other code yields null, which putParam still writes.
     */
    override fun fillSchoolContentParams(followFeedAweme: Aweme?, obj: Any): Any? {
        val schoolMutualStruct =
            followFeedAweme?.getAuthor()?.matchedFriendStruct?.schoolMutualStruct
        if (schoolMutualStruct != null) {
            putParam(
                obj,
                "school_content_type",
                when (schoolMutualStruct.schoolContentType) {
                    1 -> "college_member_post"
                    2 -> "college_related_post"
                    else -> null
                }
            )
            putParam(
                obj,
                "school_consumer_type",
                when (schoolMutualStruct.viewerVerifyStatus) {
                    1 -> "verified"
                    2 -> "potential"
                    else -> null
                }
            )
        }
        return obj
    }

    companion object {
        @JvmStatic
        fun putParam(target: Any?, key: String, value: Any?) {
            if (target is BaseEventBuilder) {
                when (value) {
                    is String -> (target as? BaseEventBuilder)?.appendString(key, value)
                    is Int -> (target as? BaseEventBuilder)?.appendInt(value, key)
                    is Boolean -> (target as? BaseEventBuilder)?.appendBoolean(key, value)
                    else -> (target as? BaseEventBuilder)?.appendString(key, value.toString())
                }
            } else if (target is EventParamsBuilder) {
                when (value) {
                    is String -> target.putString(key, value)
                    is Int -> target.putInt(value, key)
                    is Boolean -> target.putBoolean(value, key)
                    else -> target.putString(key, value.toString())
                }
            } else if (target is ParamBuilder) {
                when (value) {
                    is String -> target.addString(key, value)
                    is Int -> target.addInt(value, key)
                    is Boolean -> target.addBoolean(value, key)
                    else -> target.addString(key, value.toString())
                }
            } else if (target is JSONObject) {
                when (value) {
                    is String -> target.put(key, value)
                    is Int -> target.put(key, value)
                    is Boolean -> target.put(key, value)
                    else -> target.put(key, value.toString())
                }
            } else if (target is Bundle) {
                when (value) {
                    is String -> target.putString(key, value)
                    is Int -> target.putInt(key, value)
                }
            } else if ((target as? MutableMap<String, Any>) != null) {
                (target as? MutableMap<String, Any>)?.put(key, value ?: "")
            }
        }
    }
}
