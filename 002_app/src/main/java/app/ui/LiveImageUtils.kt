package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.broadcast.model.GoLiveECIconInfo
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Helpers for live image loading, string resource lookup and KYC status mapping.
 */
object LiveImageUtils {

    /**
     * Shared mutable state. Keeps the last non-null count across calls and starts at 0.
     */
    @JvmField
    var ecIconCount: Int = 0

    /**
     * Determines the position of the EC (Ecommerce) icon based on its count and independent display status.
     *
     * @param count The number of EC icons.
     * @param info The information regarding the independent display status of the EC icon.
     * @return 'inside' if the icon should be displayed alongside others, 'outside' otherwise.
     */
    @JvmStatic
    fun getEcIconPosition(count: Int?, info: GoLiveECIconInfo?): String {
        // A null count reuses the previous value. Before any count arrives the result is
        // "outside".
        if (count != null) {
            ecIconCount = count
        }
        // "inside" needs more than one icon, non-null info, and no independent display. For
        // example, count 2 with independent display still gives "outside".
        return if (ecIconCount > 1 && info != null && !info.independentDisplayEcIcon) {
            "inside"
        } else {
            "outside"
        }
    }

    /**
     * Determines the KYC (Know Your Customer) verification status from the JSON message.
     *
     * @param type The message type (e.g., "notify_kyc_status_refresh").
     * @param jsonObject The JSON data containing the verification details.
     * @return The verification status string.
     */
    @JvmStatic
    fun getKycVerifyStatus(type: String?, jsonObject: JSONObject?): String {
        return try {
            if (jsonObject == null) "" else {
                if (type == "notify_kyc_status_refresh") {
                    // A missing key, or any value other than "success", maps to
                    // "verify_identity_later".
                    if (jsonObject.opt("kyc_status_update") == null ||
                        JSONObjectProtectorUtils.getString(jsonObject, "kyc_status_update") != "success") {
                        "verify_identity_later"
                    } else {
                        "KYC_verification"
                    }
                } else if (type == "notify_kyc_id_verification_popup") {
                    "verify_identity_later"
                } else {
                    ""
                }
            }
        } catch (e: JSONException) {
            ""
        }
    }

    /**
     * Gets a string resource by name, with fallback to a fixed ID if the name is not found or empty.
     *
     * @param context The application context.
     * @param id The fallback string resource ID.
     * @param name The resource name to look for.
     * @return The string from resources.
     */
    @JvmStatic
    fun getStringByName(context: Context, id: Int, name: String?): String {
        // A null or empty name skips the lookup and uses the fallback id.
        if (!TextUtils.isEmpty(name)) {
            val resources = context.resources
            if (resources != null) {
                val resId = ViewUtils.findResourceId(resources, name, "string", context.packageName)
                // A null or non-positive id means the lookup found nothing, so the fallback id is
                // used.
                if (resId != null && resId > 0) {
                    return context.getString(resId)
                }
            }
        }
        return context.getString(id)
    }

    /**
     * Reports a failed image fetch and falls back to the given drawable.
     */
    @JvmStatic
    fun onImageFetchFailed(context: Context, liveData: MutableLiveData<Drawable?>, imageUri: String?, errorResId: Int, startMillis: Long, e: Throwable?) {
        val now = System.currentTimeMillis()
        val errorMsg = e?.message ?: ""
        // errorCode is null when no throwable is given; the message then defaults to "".
        val errorCode = e?.let { ErrorCodes.getStatusCodeOf(it) }
        FetchTracker.report(
            "fetch_image_fail",
            imageUri = imageUri,
            duration = now - startMillis,
            errorCode = errorCode,
            errorMessage = errorMsg
        )
        // The error drawable is set only after the failure is reported.
        liveData.setValue(context.getDrawable(errorResId))
    }

    /**
     * Loads an image from a URI into a MutableLiveData of Drawable.
     *
     * @param context The application context.
     * @param liveData The LiveData to hold the resulting drawable.
     * @param imageUri The URI of the image to load.
     * @param errorResId The drawable resource ID to use in case of failure.
     * @param fallbackText Text passed to the fetch tracker.
     * @param contentDescription Extra value handed to the load callback.
     */
    @JvmStatic
    fun loadImage(
        context: Context,
        liveData: MutableLiveData<Drawable?>,
        imageUri: String?,
        errorResId: Int,
        fallbackText: String?,
        contentDescription: String?
    ) {
        // A null or empty URI sets the error drawable at once, with no fetch report.
        if (!StringHelper.isNotEmpty(imageUri)) {
            liveData.setValue(context.getDrawable(errorResId))
        } else {
            // The start time is handed to the callback so a failure can report the elapsed
            // milliseconds.
            val fetchStartTime = System.currentTimeMillis()
            FetchTracker.report(
                "fetch_image",
                fallbackText,
                imageUri
            )

            val builder = ImageLoader2.newRequest(imageUri)
            builder.attachContext(context)
            // ARGB_8888 uses 4 bytes per pixel, so a 100x100 image takes 40,000 bytes.
            builder.bitmapConfig = Bitmap.Config.ARGB_8888
            builder.setCallback(
                LoadImageCallback(
                    context,
                    liveData,
                    imageUri,
                    errorResId,
                    fallbackText,
                    contentDescription,
                    fetchStartTime
                )
            )
        }
    }
}
