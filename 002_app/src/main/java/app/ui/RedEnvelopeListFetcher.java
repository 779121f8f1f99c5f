/*
 * Creates the treasure box API and executes the red envelope list request for the stored room id
 * and envelope type, returning the result.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.treasurebox.network.ActivityTreasureBoxApi;

import kotlin.jvm.functions.Function0;

public final class RedEnvelopeListFetcher extends Lambda implements Function0 {
    public final String roomId;

    public final String envelopeType;

    public RedEnvelopeListFetcher(String roomId, String envelopeType) {
        super(0);
        this.roomId = roomId;
        this.envelopeType = envelopeType;
    }

    @Override
    public Object invoke() {
        // getClass only forces a NullPointerException if the locator instance is null.
        ServiceLocator.get().getClass();
        return ((ActivityTreasureBoxApi) ServiceLocator.createApi(ActivityTreasureBoxApi.class))
                .getRedEnvelopList(roomId, envelopeType).execute();
    }
}
