/*
 * Parcelable pager item for the all-results tab fragment, identified only by its index. Equality,
 * hash code, string form and the parcel payload all use that single int, so two items with the
 * same index are interchangeable.
 */
package com.ss.android.ugc.aweme.inbox.search;

import app.ui.AllTabFragmentDataCreator;
import app.ui.StringBuilderUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.tiktok.sdk.powerviewpager.item.PowerViewPagerFragmentItem;

public final class InboxSearchResultAllTabFragmentData extends PowerViewPagerFragmentItem<InboxSearchResultAllTabFragment> {
    /**
     * Rebuilding from a parcel is left to AllTabFragmentDataCreator, which has to read back the
     * single int that writeToParcel writes.
     */
    public static final Parcelable.Creator<InboxSearchResultAllTabFragmentData> CREATOR = new AllTabFragmentDataCreator();
    public final int index;
    public static final int $stable = 8;

    public InboxSearchResultAllTabFragmentData(int index) {
        this.index = index;
    }

    @Override
    public final String toString() {
        // For index 2 this yields "InboxSearchResultAllTabFragmentData(index=2)".
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("InboxSearchResultAllTabFragmentData(index=").append(this.index).append(')'));
    }

    @Override
    public final int hashCode() {
        // Returning the index keeps hashCode consistent with equals, which compares only the
        // index.
        return this.index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InboxSearchResultAllTabFragmentData)) {
            return false;
        } else {
            InboxSearchResultAllTabFragmentData data = (InboxSearchResultAllTabFragmentData) other;
            return this.index == data.index;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.index);
    }
}
