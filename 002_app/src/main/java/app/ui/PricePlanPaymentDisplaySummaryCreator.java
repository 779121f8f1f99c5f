/*
 * Rebuilds a PricePlanPaymentDisplaySummary from two strings; Java evaluates arguments left to
 * right, so the first string read fills the first constructor parameter.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.PricePlanPaymentDisplaySummary;

public final class PricePlanPaymentDisplaySummaryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PricePlanPaymentDisplaySummary(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new PricePlanPaymentDisplaySummary[size];
    }
}
