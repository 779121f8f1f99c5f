/*
 * Parcelable holder for a snapshot Parcelable and a shared flag; the attached view is transient
 * and never written to the parcel.
 */
package com.ss.android.ugc.aweme.detail.transition;

import app.FeedShareCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class FeedShareElementInfo<T extends Parcelable> implements Parcelable {
    public static final Parcelable.Creator<FeedShareElementInfo> CREATOR = new FeedShareCreator(16);
    public transient View mView;
    public Parcelable mSnapshot;
    public final boolean mIsShared;

    /**
     * Reads in the same order that writeToParcel writes: the snapshot first, then the flag as one
     * byte, where any nonzero value means true.
     */
    public FeedShareElementInfo(Parcel parcel) {
        this.mSnapshot = parcel.readParcelable(Parcelable.class.getClassLoader());
        this.mIsShared = parcel.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.mSnapshot, i);
        parcel.writeByte(this.mIsShared ? (byte) 1 : (byte) 0);
    }
}
