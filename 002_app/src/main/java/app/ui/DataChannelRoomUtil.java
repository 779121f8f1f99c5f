/*
 * Reads the ExchangeEventData stored in the global data channel under DataChannelKey and changes
 * fields of its ExchangeSource or Room in place. Every method fetches the data afresh rather than
 * caching it. Each setter does nothing when the data or the nested object is null, so calls made
 * before the channel holds data have no effect.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

/**
 * 从全局数据通道取直播间信息，并更新其中的字段。
 */
public final class DataChannelRoomUtil {

    public static final int DEFAULT_INT = 0;

    /**
     * Clears both the room tag and the page type to empty strings, and skips each one when there
     * is no data or no source.
     */
    public static void resetRoomFields() {
        DataChannelGlobal dataChannelGlobal = DataChannelGlobal.INSTANCE;
        ExchangeEventData data = (ExchangeEventData) dataChannelGlobal.get(DataChannelKey.class);
        ExchangeSource exchangeSource = data != null ? data.exchangeSource : null;
        if (exchangeSource != null) {
            exchangeSource.roomTag = "";
        }

        // The channel is read again instead of reusing data, so the page type is cleared on
        // whatever the key holds at this moment.
        ExchangeEventData data2 = (ExchangeEventData) dataChannelGlobal.get(DataChannelKey.class);
        ExchangeSource exchangeSource2 = data2 != null ? data2.exchangeSource : null;
        if (exchangeSource2 != null) {
            exchangeSource2.pageType = "";
        }
    }

    public static ExchangeEventData getExtraInfo() {
        return (ExchangeEventData) DataChannelGlobal.INSTANCE.get(DataChannelKey.class);
    }

    /**
     * Setters take the value unchecked, so a null argument is stored as null.
     */
    public static void setPageType(String pageType) {
        ExchangeEventData extraInfo = getExtraInfo();
        if (extraInfo != null) {
            ExchangeSource exchangeSource = extraInfo.exchangeSource;
            if (exchangeSource != null) {
                exchangeSource.pageType = pageType;
            }
        }
    }

    public static void setPageUrl(String pageUrl) {
        ExchangeEventData extraInfo = getExtraInfo();
        if (extraInfo != null) {
            ExchangeSource exchangeSource = extraInfo.exchangeSource;
            if (exchangeSource != null) {
                exchangeSource.pageUrl = pageUrl;
            }
        }
    }

    /**
     * Writes the orientation on the Room itself, not on the exchange source, and skips the call
     * when the room is null.
     */
    public static void setOrientation(String roomOrientation) {
        ExchangeEventData extraInfo = getExtraInfo();
        if (extraInfo != null) {
            Room room = extraInfo.room;
            if (room != null) {
                room.setRoomOrientation(roomOrientation);
            }
        }
    }
}
