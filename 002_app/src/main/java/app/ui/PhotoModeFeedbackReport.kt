/*
 * Turns photo mode after-creation feedback and banner parameters into event parameters and URL
 * query strings. The report methods append key-value pairs to an EventParams3; reportHashtagTopics
 * calls reportBoostedH5Info, and it and reportHomepageAction end in reportMobParams, which writes
 * the pairs from PhotoModeFeedbackMapper.toParamPairs only while FeatureGate34 is enabled.
 * appendFeedbackQuery uses the same pairs to extend a URL, and getNonEmptyBundleString reads any
 * bundle value as a non-empty string.
 */
package app.ui

import android.net.Uri
import android.os.Bundle

import com.ss.android.ugc.aweme.creative.model.HashtagsModel
import com.ss.android.ugc.aweme.creative.model.photomode.PhotoModeAfterCreationFeedbackMobParams
import com.ss.android.ugc.aweme.creative.model.photomode.PhotoModeBannerMobParams
import com.ss.android.ugc.aweme.feed.model.HighQualityBoostInfoV2
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import kotlin.Pair

internal object PhotoModeFeedbackReport {
    /**
     * Never returns null: when the report data cannot be mapped, the result has all three fields
     * null.
     */
    fun toMobParams(v: HighQualityBoostInfoV2): PhotoModeAfterCreationFeedbackMobParams {
        val data = v.reportData
        val params: PhotoModeAfterCreationFeedbackMobParams? = PhotoModeFeedbackMapper.fromReportData(data)
        if (params != null) {
            return params
        }
        return PhotoModeAfterCreationFeedbackMobParams(null, null, null)
    }

    /**
     * The H5 enter method and position are appended only when present, then the mapped pairs
     * follow with z = true; a null params appends nothing.
     */
    fun reportBoostedH5Info(rp: EventParams3, params: PhotoModeAfterCreationFeedbackMobParams?) {
        if (params != null) {
            val m1: String? = params.boostedH5EnterMethod
            if (m1 != null) {
                rp.appendParam("info_photo_boosted_feedback_h5_enter_method", m1)
            }
            val m2: String? = params.boostedH5EnterPosition
            if (m2 != null) {
                rp.appendParam("info_photo_boosted_feedback_h5_shoot_position", m2)
            }
        }
        reportMobParams(rp, params, true)
    }

    /**
     * Does nothing unless the initial model carries feedback params, and writes the hashtag flag
     * only when a hashtags list exists.
     */
    fun reportHashtagTopics(model: VideoPublishEditModel, rp: EventParams3) {
        val params: PhotoModeAfterCreationFeedbackMobParams? = model.creativeModel.initialModel.photoModeAfterFeedbackMobParams
        if (params != null) {
            reportBoostedH5Info(rp, params)
            val hm: HashtagsModel? = model.creativeModel.initialModel.hashtagsModel
            if (hm != null) {
                val tags: List<String>? = hm.hashtags
                if (tags != null) {
                    val all: String = model.creativeModel.commonMobModel.hashtagList
                    // Parts keep the split order and duplicates and are not trimmed, so "a,b,a"
                    // against tags [a] matches [a, a], while "a, b" yields " b", which does not
                    // match "b".
                    val parts: List<String> = all.split(",")
                    val matched: MutableList<String> = ArrayList<String>()
                    for (i in parts) {
                        if (tags.contains(i)) {
                            matched.add(i)
                        }
                    }
                    // No match writes flag 0 and no list; otherwise flag 1 and the matched list.
                    if (matched.isEmpty()) {
                        rp.appendInt(0, "is_info_photo_boosted_feedback_h5_topics_hashtag")
                        return
                    }
                    rp.appendInt(1, "is_info_photo_boosted_feedback_h5_topics_hashtag")
                    rp.appendList(matched, "info_photo_boosted_feedback_h5_topics_hashtag")
                }
            }
        }
    }

    /**
     * Returns the url unchanged when it is empty, when FeatureGate34 is off, or when no pair has a
     * non-empty value.
     */
    fun appendFeedbackQuery(url: String, params: PhotoModeAfterCreationFeedbackMobParams?): String {
        val baseUrl: String = url
        if (baseUrl.length != 0 && FeatureGate34.isEnabled()) {
            // Null and empty values are dropped here, so the null check in the loop below never
            // skips an entry.
            val pairs: List<Pair<String, String?>> = PhotoModeFeedbackMapper.toParamPairs(params, true)
            val nonEmpty: MutableList<Pair<String, String?>> = ArrayList<Pair<String, String?>>()
            var i: Int = 0
            val n: Int = pairs.size
            while (i < n) {
                val pair: Pair<String, String?> = pairs.get(i)
                val value: String? = pair.second
                if (value != null && value.length != 0) {
                    nonEmpty.add(pair)
                }
                ++i
            }
            if (!nonEmpty.isEmpty()) {
                val builder: StringBuilder = StringBuilder()
                builder.append(baseUrl)
                // The first pair uses ? unless the url already has one, so "a?x=1" with key k and
                // value v becomes "a?x=1&k=v".
                var separator: String = "?"
                if (baseUrl.contains("?")) {
                    separator = "&"
                }
                var index: Int = 0
                val count: Int = nonEmpty.size
                while (index < count) {
                    val entry: Pair<String, String?> = nonEmpty.get(index)
                    val key: String = entry.first
                    val entryValue: String? = entry.second
                    if (entryValue != null) {
                        builder.append(separator)
                        // Keys and values pass through Uri.encode, so an & or = inside a value is
                        // escaped and cannot split the query.
                        builder.append(Uri.encode(key))
                        builder.append("=")
                        builder.append(Uri.encode(entryValue))
                        separator = "&"
                    }
                    ++index
                }
                return builder.toString()
            }
            return baseUrl
        }
        return baseUrl
    }

    /**
     * Returns the stored string if non-empty; otherwise it falls back to a value of any other type
     * through toString, treating empty text or the literal "null" as absent.
     */
    fun getNonEmptyBundleString(bundle: Bundle, key: String): String? {
        val source: Bundle = bundle
        val k: String = key
        val stored: String? = source.getString(k)
        if (stored != null) {
            val nonEmptyStored: String? = if (stored.length <= 0) null else stored
            if (nonEmptyStored != null) {
                return nonEmptyStored
            }
        }
        // A missing key returns null at once, before the generic get.
        if (!source.containsKey(k)) {
            return null
        }
        var value: Any? = null
        // Exceptions and OutOfMemoryError thrown while reading the value are swallowed and end in
        // a null result.
        try {
            value = source.get(k)
        } catch (_: Exception) {
        } catch (_: OutOfMemoryError) {
        }
        if (value != null) {
            val text: String = value.toString()
            if (!text.isEmpty() && text != "null") {
                return text
            }
            return null
        }
        return null
    }

    /**
     * Each banner field is appended under its own key only when non-null; z decides whether
     * enter_from is included, and topic_type is appended as an int.
     */
    fun reportBannerParams(rp: EventParams3, params: PhotoModeBannerMobParams?, z: Boolean) {
        if (params != null) {
            val category: String? = params.photoBannerCategory
            if (category != null) {
                rp.appendParam("category_name", category)
            }
            val topicId: String? = params.photoBannerTopicId
            if (topicId != null) {
                rp.appendParam("topic_id", topicId)
            }
            val sessionId: String? = params.photoBannerSessionId
            if (sessionId != null) {
                rp.appendParam("session_id", sessionId)
            }
            val debugInfo: String? = params.photoBannerDebugInfo
            if (debugInfo != null) {
                rp.appendParam("debuginfo", debugInfo)
            }
            if (z) {
                val enterFrom: String? = params.photoBannerEnterFrom
                if (enterFrom != null) {
                    rp.appendParam("enter_from", enterFrom)
                }
            }
            val shootEnterFrom: String? = params.photoBannerShootEnterFrom
            if (shootEnterFrom != null) {
                rp.appendParam("shoot_enter_from", shootEnterFrom)
            }
            val topicType: Int? = params.photoBannerTopicType
            if (topicType != null) {
                rp.appendInt(topicType, "topic_type")
            }
            val searchTopicId: String? = params.photoBannerSearchTopicId
            if (searchTopicId != null) {
                rp.appendParam("search_topic_id", searchTopicId)
            }
        }
    }

    /**
     * Does nothing when FeatureGate34 is off or params is null.
     */
    fun reportMobParams(rp: EventParams3, params: PhotoModeAfterCreationFeedbackMobParams?, z: Boolean) {
        if (FeatureGate34.isEnabled() && params != null) {
            val pairs: List<Pair<String, String?>> = PhotoModeFeedbackMapper.toParamPairs(params, z)
            var i: Int = 0
            val n: Int = pairs.size
            while (i < n) {
                val pair: Pair<String, String?> = pairs.get(i)
                val key: String = pair.first
                val value: String? = pair.second
                val k: String = key
                // Keys ranked below 3 in ParamKeyOrder.orderedKeys, and keys absent from it since
                // indexOf gives -1, are written only when non-null; every other key is always
                // written, with null sent as an empty string.
                if (ParamKeyOrder.orderedKeys.indexOf(k) < 3) {
                    if (value != null) {
                        rp.appendParam(k, value)
                    }
                } else {
                    val v: String
                    if (value != null) {
                        v = value
                    } else {
                        v = ""
                    }
                    rp.appendParam(k, v)
                }
                ++i
            }
        }
    }

    /**
     * Fixes enter_from to personal_homepage, writes the given fields, adds click_type only when
     * given, then the mapped pairs with z = false; a null params adds no pairs.
     */
    fun reportHomepageAction(rp: EventParams3, position: String, groupId: String, totalVv: String, boostedVv: String, actionType: String, clickType: String? = null, params: PhotoModeAfterCreationFeedbackMobParams? = null) {
        rp.appendParam("enter_from", "personal_homepage")
        rp.appendParam("position", position)
        rp.appendParam("group_id", groupId)
        rp.appendParam("total_vv", totalVv)
        rp.appendParam("boosted_vv", boostedVv)
        rp.appendParam("action_type", actionType)
        if (clickType != null) {
            rp.appendParam("click_type", clickType)
        }
        reportMobParams(rp, params, false)
    }
}
