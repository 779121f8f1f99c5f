/*
 * Holds the settings of one toast, read from JSON through the @JsonKey names, and lets them be
 * passed through an Android Parcel. writeToParcel writes the twelve fields in a fixed order. Each
 * nullable Int is written as a presence flag followed by its value, and each String is written
 * directly. The CREATOR object must read the fields back in that same order and format. equals and
 * hashCode both cover all twelve fields, so two instances match only when every field matches.
 */
package com.ss.android.ugc.aweme.ecommerce.api.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.JsonKey
import app.ui.ToastContentCreator

/**
 * Every property is nullable, mutable and defaults to null, so an object with any key missing
 * still builds an instance.
 */
class ToastContent(
	@JsonKey("toast_type")
	var toastType: Int? = null,
	// 时长
	@JsonKey("duration")
	var duration: Int? = null,
	@JsonKey("message")
	var message: String? = null,
	@JsonKey("da_info")
	var daInfo: String? = null,
	@JsonKey("icon")
	var iconRes: String? = null,
	@JsonKey("icon_weight")
	var iconWidth: Int? = null,
	@JsonKey("icon_height")
	var iconHeight: Int? = null,
	// 文案解读
	@JsonKey("schema_disclosure_text")
	var disclosureText: String? = null,
	@JsonKey("schema")
	var schema: String? = null,
	@JsonKey("position")
	var position: Int? = null,
	@JsonKey("action_type")
	var actionType: Int? = null,
	@JsonKey("icon_type")
	var iconType: Int? = null,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ToastContent> = ToastContentCreator()
	}

	override fun describeContents(): Int {
		// Returns 0 because nothing written to the parcel is a file descriptor.
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The flag keeps null apart from 0 for every Int field. For example, toastType = 3 writes
		// 1 then 3, while null writes only 0.
		if (toastType == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(toastType!!)
		}
		if (duration == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(duration!!)
		}
		// Parcel.writeString accepts null itself, so String fields need no presence flag.
		parcel.writeString(message)
		parcel.writeString(daInfo)
		parcel.writeString(iconRes)
		if (iconWidth == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iconWidth!!)
		}
		if (iconHeight == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iconHeight!!)
		}
		parcel.writeString(disclosureText)
		parcel.writeString(schema)
		if (position == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(position!!)
		}
		if (actionType == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(actionType!!)
		}
		if (iconType == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iconType!!)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ToastContent) return false
		if (toastType != other.toastType) return false
		if (duration != other.duration) return false
		if (message != other.message) return false
		if (daInfo != other.daInfo) return false
		if (iconRes != other.iconRes) return false
		if (iconWidth != other.iconWidth) return false
		if (iconHeight != other.iconHeight) return false
		if (disclosureText != other.disclosureText) return false
		if (schema != other.schema) return false
		if (position != other.position) return false
		if (actionType != other.actionType) return false
		if (iconType != other.iconType) return false
		return true
	}

	override fun hashCode(): Int {
		// hashCode starts from toastType, or 0 when it is null, and folds in each further field
		// with a multiplier of 31. For example, toastType = 2 with duration = null gives 31 * 2 +
		// 0 = 62 before message is added. A null field counts the same as 0, which can only cause
		// a collision and never breaks agreement with equals.
		var result = toastType ?: 0
		result = 31 * result + (duration ?: 0)
		// On a nullable String, hashCode() is Kotlin's Any? extension, which returns 0 for null.
		result = 31 * result + message.hashCode()
		result = 31 * result + (daInfo?.hashCode() ?: 0)
		result = 31 * result + (iconRes?.hashCode() ?: 0)
		result = 31 * result + (iconWidth?.hashCode() ?: 0)
		result = 31 * result + (iconHeight?.hashCode() ?: 0)
		result = 31 * result + (disclosureText?.hashCode() ?: 0)
		result = 31 * result + (schema?.hashCode() ?: 0)
		result = 31 * result + (position?.hashCode() ?: 0)
		result = 31 * result + (actionType?.hashCode() ?: 0)
		result = 31 * result + (iconType?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ToastContent(toastType=$toastType, duration=$duration, message=$message, daInfo=$daInfo, iconRes=$iconRes, iconWidth=$iconWidth, iconHeight=$iconHeight, disclosureText=$disclosureText, schema=$schema, position=$position, actionType=$actionType, iconType=$iconType)"
	}
}
