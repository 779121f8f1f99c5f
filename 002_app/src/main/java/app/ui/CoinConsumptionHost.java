/*
 * Gives consumption code the room's context, data channel, room and widget view, plus entry points
 * to consume an input with or without options, or to report insufficient coins.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface CoinConsumptionHost {

	Context getContext();

	DataChannel getDataChannel();

	Room getRoom();

	View getWidgetView();

	void consume(LiveCoinConsumptionInput input, CoinConsumptionOptions options);

	void onInsufficientCoins(LiveCoinConsumptionInput input);

	void consumeWithoutOptions(LiveCoinConsumptionInput input);
}
