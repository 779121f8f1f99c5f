/*
 * Turns the booking form into the JSON strings used for contact and guest info. Title codes fall
 * back to 0 when no title is set. Names and email are trimmed before the export objects are built,
 * and GsonFactory serializes them.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.onsite.form.ContactInfoExport;
import com.ss.android.ugc.aweme.poi.onsite.form.GuestNameExport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class OrderSubmitExporter {

    public static final String contactInfoJson(BookingFormData form) {
        int titleCode;
        TitleCode title = form.contact.title;
        if (title != null) {
            titleCode = title.getCode();
        } else {
            titleCode = 0;
        }

        // Names and email are trimmed, while the phone prefix and number are passed as stored.
        ContactInfoExport export =
                new ContactInfoExport(titleCode, StringsKt.trim(form.contact.firstName).toString(), StringsKt.trim(form.contact.lastName).toString(), form.phonePrefix, form.phoneNumber, StringsKt.trim(form.email).toString());
        return GsonFactory.toJson(export);
    }

    /**
     * Returns null, not an empty JSON array, when guests are the same as the contact or none are
     * filled, so callers get null for no guest info.
     */
    public static final String guestInfoJson(BookingFormData form) {
        if (form.guestSameAsContact) {
            return null;
        } else {
            List<GuestInfo> filled = form.filledGuests();
            if (filled.isEmpty()) {
                return null;
            } else {
                // boundedSize with 10 only presizes the list; every filled guest is still added.
                int capacity = CollectionUtils.boundedSize(filled, 10);
                ArrayList exports = new ArrayList(capacity);
                Iterator<GuestInfo> iterator = filled.iterator();

                while (iterator.hasNext()) {
                    GuestInfo it = iterator.next();
                    TitleCode title = it.title;
                    int titleCode;
                    if (title != null) {
                        titleCode = title.getCode();
                    } else {
                        titleCode = 0;
                    }

                    // Guests keep the order from filledGuests, and the title code is boxed for
                    // GuestNameExport.
                    exports.add(new GuestNameExport(Integer.valueOf(titleCode), StringsKt.trim(it.firstName).toString(), StringsKt.trim(it.lastName).toString()));
                }

                return GsonFactory.toJson(exports);
            }
        }
    }
}
