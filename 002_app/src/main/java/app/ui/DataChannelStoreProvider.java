/*
 * Returns the DataChannelHolder3 kept on the global ExchangeEventData, creating one and storing it
 * there on first use.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class DataChannelStoreProvider {
    public static final DataChannelHolder3 obtainStore() {
        DataChannelHolder3 dataChannelHolder;
        ExchangeEventData exchangeEventData = (ExchangeEventData) DataChannelGlobal.INSTANCE.get(DataChannelKey.class);
        // When no ExchangeEventData is registered, nothing is cached, so each such call returns a
        // new, separate holder.
        if (exchangeEventData == null) {
            return new DataChannelHolder3();
        }
        DataChannelHolder3 dataChannelHolder2 = exchangeEventData.holder;
        if (dataChannelHolder2 == null) {
            dataChannelHolder = new DataChannelHolder3();
        } else {
            dataChannelHolder = dataChannelHolder2;
        }
        // Writing the holder back makes later calls return this same instance.
        exchangeEventData.holder = dataChannelHolder;
        return dataChannelHolder;
    }
}
