/*
 * Restores a PromptType from the constant name stored in a Parcel. An unknown or null name makes
 * Enum.valueOf throw.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptType;

public final class PromptTypeCreator implements Parcelable.Creator<PromptType> {
    @Override
    public PromptType createFromParcel(Parcel parcel) {
        return PromptType.valueOf(parcel.readString());
    }

    @Override
    public PromptType[] newArray(int size) {
        return new PromptType[size];
    }
}
