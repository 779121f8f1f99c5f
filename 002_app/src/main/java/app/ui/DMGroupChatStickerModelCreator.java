/*
 * Rebuilds a DM group-chat sticker model from a Parcel. It reads fields in a fixed order that must
 * match the write order: base sticker, optional group info, an int, two boolean flags, then a
 * string map preceded by its entry count.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerGroupInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class DMGroupChatStickerModelCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        BaseStickerModel baseStickerModel = BaseStickerModel.CREATOR.createFromParcel(parcel);
        // A leading int of 0 marks absent group info, and no group-info data is read after it.
        DMGroupChatStickerGroupInfo dMGroupChatStickerGroupInfo = (DMGroupChatStickerGroupInfo) (parcel.readInt() == 0 ? null
                : DMGroupChatStickerGroupInfo.CREATOR.createFromParcel(parcel));
        int n = parcel.readInt();
        // Booleans are stored as ints; any non-zero value reads as true.
        boolean bl2 = parcel.readInt() != 0;
        boolean bl3 = parcel.readInt() != 0;
        int n2 = parcel.readInt();
        // LinkedHashMap keeps entries in the order they are read; each entry is a key string
        // followed by its value string, so a count of 2 reads four strings.
        HashMap<String, String> map = new LinkedHashMap<>(n2);
        for (int i = 0; i != n2; ++i) {
            map.put(parcel.readString(), parcel.readString());
        }
        return new DMGroupChatStickerModel(baseStickerModel, dMGroupChatStickerGroupInfo, n, bl2, bl3, map);
    }

    @Override
    public final Object[] newArray(int n) {
        return new DMGroupChatStickerModel[n];
    }
}
