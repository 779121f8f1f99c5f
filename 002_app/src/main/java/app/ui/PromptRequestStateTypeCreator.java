/*
 * Restores a PromptRequestStateType from the constant name stored in a Parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestStateType;

public final class PromptRequestStateTypeCreator implements Parcelable.Creator<PromptRequestStateType> {
    @Override
    public PromptRequestStateType createFromParcel(Parcel parcel) {
        // Enum.valueOf throws IllegalArgumentException for an unknown name and
        // NullPointerException if the stored string is null.
        return PromptRequestStateType.valueOf(parcel.readString());
    }

    @Override
    public PromptRequestStateType[] newArray(int size) {
        return new PromptRequestStateType[size];
    }
}
