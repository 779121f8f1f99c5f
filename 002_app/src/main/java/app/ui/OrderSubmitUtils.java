/*
 * Helpers for the order submit screen's tracking. buildFilledSectionsSummary lists which form
 * sections hold input. dateToMillisString turns a yyyy-MM-dd date into UTC epoch millis text, or
 * passes the input through. reportSubmitOrderResult merges default track params, pt info, track
 * info and fixed fields into the submit_order_result event, and its date fields go through
 * dateToMillisString.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderSubmitUtils {

    public static final int DEFAULT_VALUE = 0;

    public static String buildFilledSectionsSummary(BookingFormData form) {
        ArrayList sections = new ArrayList();
        // Contact counts as filled if any contact field has input or the email or phone number is
        // non-blank; whitespace alone does not count, since Kotlin's isBlank treats it as blank.
        if (form.contact.hasAnyInput() || !StringsKt.isBlank(form.email) || !StringsKt.isBlank(form.phoneNumber)) {
            sections.add("contact_info");
        }

        if (!StringsKt.isBlank(form.specialRequest)) {
            sections.add("special_request");
        }

        // Guests count only when they are not the same as the contact; one guest with any input is
        // enough, and the loop stops at the first.
        if (!form.guestSameAsContact) {
            List<GuestInfo> guests = form.guests;
            // For a non-null List the instanceof test holds, so this acts as a non-empty check,
            // and an empty list adds nothing.
            if (!(guests instanceof Collection) || !guests.isEmpty()) {
                Iterator<GuestInfo> iterator = guests.iterator();
                boolean anyInput = false;

                while (iterator.hasNext()) {
                    GuestInfo it = iterator.next();
                    if (it.hasAnyInput()) {
                        anyInput = true;
                        break;
                    }
                }

                if (anyInput) {
                    sections.add("guest_info");
                }
            }
        }

        // Section names are joined with the "," separator in the order added, so contact input
        // plus one filled guest gives contact_info,guest_info.
        String summary = ListUtils3.joinToString(sections, ",", null, null, 0, null, null, 62);
        return summary;
    }

    public static String dateToMillisString(String dateStr) {
        // Null, empty and whitespace-only strings all count as blank and return null.
        boolean blank = true;
        if (dateStr != null) {
            if (!StringsKt.isBlank(dateStr)) {
                blank = false;
            }
        }

        if (blank) {
            return null;
        } else {
            try {
                // A formatter is created on each call, so none is shared across threads.
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // UTC gives millis at midnight UTC, and strict parsing rejects out-of-range fields
                // such as month 13, which then fall back to the input.
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                sdf.setLenient(false);
                Date date2 = sdf.parse(dateStr);
                if (date2 != null) {
                    String millis = Long.valueOf(date2.getTime()).toString();
                    if (millis != null) {
                        return millis;
                    }
                }

                // When parsing fails or yields nothing, the original string is returned, so the
                // event may carry either millis or the raw date text.
                return dateStr;
            } catch (Exception e) {
                return dateStr;
            }
        }
    }

    /**
     * The declared JSONException comes from the direct put calls, and the maps must have String
     * keys for the casts below to pass.
     */
    public static void reportSubmitOrderResult(String poiId, String checkInDate, String checkOutDate, Integer adultNum, Map ptInfoMap, Map trackInfoMap, String btmChain, String payRequestId, String fillInContent, Integer fillinGuestNum, PageFinder finder) throws JSONException {
        Map map2 = MapFactory.createTrackParams(3);
        JSONObject eventParams = new JSONObject();
        // createTrackParams must return a LinkedHashMap with String keys and values; those
        // defaults go first, so later direct put calls with the same key replace them.
        Set entries = ((LinkedHashMap) map2).entrySet();
        Iterator iterator = entries.iterator();

        Map.Entry ptEntry;
        while (iterator.hasNext()) {
            ptEntry = (Map.Entry) iterator.next();
            FragmentUtils4.putParam((String) ptEntry.getKey(), (String) ptEntry.getValue(), eventParams);
        }

        entries = ptInfoMap.entrySet();
        iterator = entries.iterator();

        while (iterator.hasNext()) {
            ptEntry = (Map.Entry) iterator.next();
            String key = (String) ptEntry.getKey();
            Object value = ptEntry.getValue();
            String valueText;
            if (value != null) {
                valueText = value.toString();
            } else {
                valueText = null;
            }

            // Null map values stay null rather than becoming the text null.
            FragmentUtils4.putParam(key, valueText, eventParams);
        }

        // Track info comes after pt info, so for a key in both maps its value is passed last.
        entries = trackInfoMap.entrySet();
        iterator = entries.iterator();

        while (iterator.hasNext()) {
            ptEntry = (Map.Entry) iterator.next();
            String key = (String) ptEntry.getKey();
            Object value = ptEntry.getValue();
            String valueText;
            if (value != null) {
                valueText = value.toString();
            } else {
                valueText = null;
            }

            FragmentUtils4.putParam(key, valueText, eventParams);
        }

        // Unlike the page-show event, no enter_from or enter_method is set here.
        eventParams.put("poi_id", poiId);
        eventParams.put("pay_request_id", payRequestId);
        eventParams.put("current_page", "ttls_osp_page");
        eventParams.put("product_bizline", "open_loop");
        String timestamp = dateToMillisString(checkInDate);
        FragmentUtils4.putParam("check_in_date", timestamp, eventParams);
        timestamp = dateToMillisString(checkOutDate);
        FragmentUtils4.putParam("check_out_date", timestamp, eventParams);
        FragmentUtils4.putParam("adult_num", adultNum != null ? adultNum.toString() : null, eventParams);
        FragmentUtils4.putParam("fillin_content", fillInContent, eventParams);
        // A null guest count is passed on as null, the same as the adult count.
        FragmentUtils4.putParam("fillin_guest_num", fillinGuestNum != null ? fillinGuestNum.toString() : null, eventParams);

        FragmentUtils4.putParam("bcm_chain", btmChain, eventParams);

        // The callback is bound to the caller's PageFinder.
        EventCallback callback = new EventCallback(finder);
        EventReporter.report("submit_order_result", eventParams, callback);
    }
}
