/*
 * Carries one tab of the mix tab bar (its type, name, main flag and index) and can travel through
 * a Parcel. writeToParcel writes the fields in a fixed order, and the creator must read them back
 * in that same order for the tab to come through intact.
 */
package com.ss.android.ugc.aweme.ecommerce.mix.model;

import app.ui.SerializedName;
import app.ui.TabBarItemCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class TabBarItemData implements Parcelable {
    @SerializedName("tab_type")
    public final Long tabType;
    @SerializedName("tab_name")
    public String tabName;
    @SerializedName("is_main")
    public Boolean isMain;
    @SerializedName("tab_index")
    public Integer index;

    public TabBarItemData(Long tabType, String tabName, Boolean isMain, Integer index) {
        this.tabType = tabType;
        this.tabName = tabName;
        this.isMain = isMain;
        this.index = index;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each nullable field is written as a presence flag followed by its value only when
        // present: a null tabType writes just 0, while 5L writes 1 and then 5.
        Long tabType = this.tabType;
        if (tabType == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(tabType.longValue());
        }
        // The name goes in without a presence flag because writeString already accepts null.
        dest.writeString(this.tabName);
        Boolean isMain = this.isMain;
        if (isMain == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // After the presence flag 1, the Boolean is stored as an int, with true as 1 and false
            // as 0.
            dest.writeInt(isMain.booleanValue() ? 1 : 0);
        }
        Integer index = this.index;
        if (index == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(index.intValue());
        }
    }

    public static final Parcelable.Creator<TabBarItemData> CREATOR = new TabBarItemCreator();
}
