/*
 * Carries the route arguments for a landing page: a log-parameter map, a keyword, a type, an
 * aggregation type, a unique id and an optional clicked tag id. Callers build it either through
 * the overloaded constructor or from a Bundle with __fromBundle. __fromBundle parses each known
 * key through RouteParser and falls back to the constructor's defaults for absent keys.
 * writeToParcel flattens the fields in a fixed order, and Android rebuilds parcelled instances
 * through the creator assigned to CREATOR, so any change to that order must be mirrored there.
 */
package com.ss.android.ugc.aweme.search.pages.result.aggregationproscons.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.bytedance.router.annotation.IRouteArg
import com.bytedance.router.arg.RouteParser
import common.AggregationProsConsCardLandingPageNavArgCreator
import common.MapUtils2
import common.StringBuilderUtils

data class AggregationProsConsCardLandingPageNavArg @JvmOverloads constructor(
    val logParams: Map<String, Any> = MapUtils2.emptyMap(),
    val keyword: String = "",
    val type: String = "51",
    val aggregationType: String = "2",
    val uniqueId: String = "",
    val clickedTagId: String? = null
) : IRouteArg {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The map size goes first so a reader knows how many key/value pairs follow. writeValue
        // tags each value with its type and throws at runtime for types Parcel cannot marshal, so
        // logParams values must be parcelable kinds.
        parcel.writeInt(logParams.size)
        for (entry in logParams) {
            parcel.writeString(entry.key)
            parcel.writeValue(entry.value)
        }
        parcel.writeString(keyword)
        parcel.writeString(type)
        parcel.writeString(aggregationType)
        parcel.writeString(uniqueId)
        // writeString accepts null, so the nullability of clickedTagId survives the round trip.
        parcel.writeString(clickedTagId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AggregationProsConsCardLandingPageNavArg> =
            AggregationProsConsCardLandingPageNavArgCreator()

        @JvmStatic
        fun __fromBundle(bundle: Bundle?): AggregationProsConsCardLandingPageNavArg? {
            if (bundle == null) {
                return null
            }
            // Each bit marks a key missing from the bundle, whose default value is then used.
            var missingMask = 0
            var logParams: Map<String, Any>? = null
            var keyword: String? = null
            var type: String? = null
            var aggregationType: String? = null
            var uniqueId: String? = null
            var clickedTagId: String? = null
            if (bundle.containsKey("log_params_hashmap")) {
                logParams = RouteParser.parse(bundle.get("log_params_hashmap"), Map::class.java) as Map<String, Any>?
            } else {
                missingMask += 1
            }
            if (bundle.containsKey("keyword")) {
                keyword = RouteParser.parse(bundle.get("keyword"), String::class.java) as String?
            } else {
                missingMask += 2
            }
            if (bundle.containsKey("type")) {
                type = RouteParser.parse(bundle.get("type"), String::class.java) as String?
            } else {
                missingMask += 4
            }
            if (bundle.containsKey("aggregation_type")) {
                aggregationType = RouteParser.parse(bundle.get("aggregation_type"), String::class.java) as String?
            } else {
                missingMask += 8
            }
            if (bundle.containsKey("unique_id")) {
                uniqueId = RouteParser.parse(bundle.get("unique_id"), String::class.java) as String?
            } else {
                missingMask += 16
            }
            if (bundle.containsKey("tag_id")) {
                clickedTagId = RouteParser.parse(bundle.get("tag_id"), String::class.java) as String?
            } else {
                missingMask += 32
            }
            // Defaults are applied in a second pass keyed on the mask. For example, a bundle
            // holding only keyword and tag_id gives 1+4+8+16 = 29, so logParams, type,
            // aggregationType and uniqueId take their defaults.
            if (missingMask and 0x1 != 0) {
                logParams = MapUtils2.emptyMap()
            }
            if (missingMask and 0x2 != 0) {
                keyword = ""
            }
            if (missingMask and 0x4 != 0) {
                type = "51"
            }
            if (missingMask and 0x8 != 0) {
                aggregationType = "2"
            }
            if (missingMask and 0x10 != 0) {
                uniqueId = ""
            }
            // clickedTagId is already null when tag_id was absent, so this branch changes nothing.
            if (missingMask and 0x20 != 0) {
                clickedTagId = null
            }
            return AggregationProsConsCardLandingPageNavArg(logParams!!, keyword!!, type!!, aggregationType!!, uniqueId!!, clickedTagId)
        }
    }

    override fun toString(): String {
        // Prints all six fields in declaration order, in the same shape a data class toString
        // uses.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AggregationProsConsCardLandingPageNavArg(logParams=").append(logParams).append(", keyword=").append(keyword).append(", type=").append(type).append(", aggregationType=").append(aggregationType).append(", uniqueId=").append(uniqueId).append(", clickedTagId=").append(clickedTagId).append(')'))
    }

    override fun hashCode(): Int {
        // Folds the field hashes with a multiplier of 31 in declaration order, and a null
        // clickedTagId contributes 0. It uses the same fields as equals, so equal objects hash
        // alike.
        return ((((logParams.hashCode() * 31 + keyword.hashCode()) * 31 + type.hashCode()) * 31 + aggregationType.hashCode()) * 31 + uniqueId.hashCode()) * 31 + (clickedTagId?.hashCode() ?: 0)
    }

    /**
     * Compares the fields with ==, so logParams matches by map content rather than identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AggregationProsConsCardLandingPageNavArg) {
            return false
        }
        if (logParams != other.logParams) {
            return false
        }
        if (keyword != other.keyword) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (aggregationType != other.aggregationType) {
            return false
        }
        if (uniqueId != other.uniqueId) {
            return false
        }
        if (clickedTagId != other.clickedTagId) {
            return false
        }
        return true
    }
}
