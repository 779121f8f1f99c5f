/*
 * Rebuilds a PdpModuleHeader from a Parcel. Fields are read in a fixed order that the matching
 * write must follow: rich title, title, fold status, nullable canFold, schema, nullable variants,
 * tracking ref.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpModuleHeader;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TriggeredEventVariants;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class PdpModuleHeaderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ECRichText richTitle = (ECRichText) parcel.readParcelable(PdpModuleHeader.class.getClassLoader());
        String title = parcel.readString();
        String foldStatus = parcel.readString();
        // The nullable Boolean is a presence int followed by a value int: presence 0 means null,
        // and otherwise a nonzero value means true; e.g. 1 then 0 reads as false.
        Boolean canFold = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        String schema = parcel.readString();
        // The variants also start with a presence int; 0 gives null and reads nothing more for
        // them.
        TriggeredEventVariants triggeredEventVariants = (TriggeredEventVariants) (parcel.readInt() != 0 ? TriggeredEventVariants.CREATOR.createFromParcel(parcel) : null);
        String trackRef = parcel.readString();
        return new PdpModuleHeader(richTitle, title, foldStatus, canFold, schema, triggeredEventVariants, trackRef);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
        return new PdpModuleHeader[size];
    }
}
