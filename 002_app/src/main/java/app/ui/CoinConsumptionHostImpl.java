/*
 * Implements the host by forwarding to a single handler. The getters return its fields, consume
 * passes the input and options through, and consumeWithoutOptions forwards with null options.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CoinConsumptionHostImpl implements CoinConsumptionHost {
	public final CoinConsumptionHandler handler;

	public CoinConsumptionHostImpl(CoinConsumptionHandler handler) {
		this.handler = handler;
	}

	@Override
	public final Context getContext(){
		return this.handler.context;
	}

	@Override
	public final DataChannel getDataChannel(){
		return this.handler.channel;
	}

	@Override
	public final Room getRoom(){
		return this.handler.room;
	}

	@Override
	public final View getWidgetView(){
		return this.handler.view;
	}

	@Override
	public final void consume(LiveCoinConsumptionInput input, CoinConsumptionOptions options){
		this.handler.consume(input,options);
	}

	@Override
	public final void onInsufficientCoins(LiveCoinConsumptionInput input){
		// Insufficient coins become failure status 19999 through the static fail, so nothing is
		// reported when the input has no callback.
		CoinConsumptionHandler.fail(input, 19999, "coins_insufficient_show_recharge");
	}

	@Override
	public final void consumeWithoutOptions(LiveCoinConsumptionInput input){
		this.handler.consume(input,null);
	}
}
