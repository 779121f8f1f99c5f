/*
 * Carries out a coin consumption input by scene type and reports failures to the input's callback.
 * It holds the room's UI context, data channel, room and view, and builds a helper whose host
 * wraps this handler, so the delegate and interceptors can call back into it. Enigma joins go to
 * the enigma service. Magic gift creation calls the gift API with a fresh request id and retries,
 * routing the outcome to result and error consumers. Any other scene type fails with status 19998
 * through the static fail, which the event consumer and host also use.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.api.revenue.enigma.IEnigmaService;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftRetrofitApi;
import com.bytedance.android.livesdk.gift.model.CreateMagicResultResponse;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionEnigmaParams;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionMagicGiftParams;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionResult;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.UUID;

import alrelin.api.privilege.enigma.EnigmaPurchaseRequest;

public final class CoinConsumptionHandler {

	public final Context context;

	public final DataChannel channel;

	public final Room room;

	public final View view;

	public final CoinConsumptionHelper helper;

	public CoinConsumptionHandler(Context context, DataChannel dataChannel, Room room, View view) {
		super();
		this.context = context;
		this.channel = dataChannel;
		this.room = room;
		this.view = view;
		// The host reads this handler's fields on each getter call, so it sees the values assigned
		// above.
		this.helper = new CoinConsumptionHelper(new CoinConsumptionHostImpl(this));
	}

	public final void consume(LiveCoinConsumptionInput input, CoinConsumptionOptions options) {
		// Switching on an enum throws NullPointerException when sceneType is null.
		switch (input.sceneType) {
			case TYPE_JOIN_ENIGMA: {
				CoinConsumptionHelper coinConsumptionHelper = this.helper;
				TimeProvider.now();
				IEnigmaService enigmaService = (IEnigmaService) ServiceLocator3.get(IEnigmaService.class);
				// When the service lookup yields null, the method returns without invoking the
				// input's callback.
				if (enigmaService != null) {
					EnigmaPurchaseRequest purchaseRequest = new EnigmaPurchaseRequest();
					LiveCoinConsumptionEnigmaParams liveCoinConsumptionEnigmaParams = input.enigmaParams;
					// Missing enigma params give product id 1 and exchange type 0, and a missing
					// room gives room id 0.
					purchaseRequest.productId = liveCoinConsumptionEnigmaParams != null ? liveCoinConsumptionEnigmaParams.productId : 1L;
					Room currentRoom = coinConsumptionHelper.host.getRoom();
					purchaseRequest.roomId = currentRoom != null ? currentRoom.getId() : 0L;
					LiveCoinConsumptionEnigmaParams enigmaParams = input.enigmaParams;
					purchaseRequest.ugExchange = enigmaParams != null ? enigmaParams.exchangeType : 0;
					// The purchase outcome is handled by the callback, which receives the input
					// and the helper.
					enigmaService.purchaseEnigma(purchaseRequest, new EnigmaPurchaseCallback(input, coinConsumptionHelper));
					return;
				}
				return;
			}

			case TYPE_MAGIC_GIFT_CREATE: {
				LiveCoinConsumptionMagicGiftParams magicGiftParams = input.magicGiftParams;
				if (magicGiftParams != null) {
					CoinConsumptionHelper coinConsumptionHelper = this.helper;
					if (magicGiftParams == null) {
						Logger7.warn("LiveGiftMagicHelper",
								"handle error, magicGiftParams is null, params = " + input.magicGiftParams);
						return;
					}
					// The same random id goes to both consumers and to the API call.
					String requestId = UUID.randomUUID().toString();
					long resultStartTime = TimeProvider.now();
					MagicGiftCreateResultConsumer resultConsumer = new MagicGiftCreateResultConsumer<>(resultStartTime,
							coinConsumptionHelper, options, input, requestId);
					long errorStartTime = TimeProvider.now();
					MagicGiftCreateErrorConsumer errorConsumer = new MagicGiftCreateErrorConsumer<>(errorStartTime,
							coinConsumptionHelper, options, input, requestId);
					GiftRetrofitApi api = (GiftRetrofitApi) NetworkClient.create(GiftRetrofitApi.class);
					Room currentRoom = coinConsumptionHelper.host.getRoom();
					long roomId = currentRoom != null ? currentRoom.getId() : 0L;
					LiveCoinConsumptionMagicGiftParams currentParams = input.magicGiftParams;
					long magicGiftId = currentParams != null ? currentParams.magicGiftId : 0L;
					// Null options send a count of 0, which is always the case when the input
					// arrives through the event consumer.
					int count = options != null ? options.count : 0;
					String specificMagicResultId = currentParams != null ? currentParams.specificMagicResultId : null;
					String requestExtra = currentParams != null ? currentParams.requestExtra : null;
					ApiObservable<BaseResponse<CreateMagicResultResponse.Data, CreateMagicResultResponse.Extra>> observable = api.magicGiftCreate(roomId,
							magicGiftId, requestId, count, specificMagicResultId, requestExtra);
					int retryTimes = input.retryTimes;
					// The input's retryTimes sets the retry policy; the result goes to
					// resultConsumer and the error to errorConsumer.
					observable.retryWhen(new RetryFunction<>(retryTimes)).compose(new SchedulerTransformer<>()).subscribe(resultConsumer, errorConsumer);
					return;
				}
				// Reached when the magic gift params are null; the input fails with 19998.
				fail(input, 19998,
					"handle sceneType: " + input.sceneType.getType() + " error, magicGiftParams is null"
				);
				return;
			}
			default:
				fail(input, 19998, "cannot handle sceneType: " + input.sceneType.getType());
				return;
		}
	}

	/**
	 * Does nothing when the input has no callback. Otherwise the callback receives a result with
	 * status but no magic gift result, plus an exception whose message embeds the status. For
	 * example, the host's insufficient-coins path yields "...statusCode=19999, response=null,
	 * errorMsg=coins_insufficient_show_recharge".
	 */
	public static void fail(LiveCoinConsumptionInput param, int statusCode, String statusMsg) {
		CoinConsumptionCallback liveSingleCoinConsumptionCallback = param.callback;
		if (liveSingleCoinConsumptionCallback != null) {
			LiveCoinConsumptionResult liveSingleCoinConsumptionResult = new LiveCoinConsumptionResult();
			liveSingleCoinConsumptionResult.isFromJSB = param.isFromJSB;
			liveSingleCoinConsumptionResult.sceneType = param.sceneType;
			liveSingleCoinConsumptionResult.statusCode = statusCode;
			liveSingleCoinConsumptionResult.magicGiftResult = null;
			liveSingleCoinConsumptionCallback.onResult(liveSingleCoinConsumptionResult,
					new Exception(
							"coin consume fail, isFromJSB=" + param.isFromJSB
							+ ", sceneType: " + param.sceneType.getType()
							+ ", statusCode=" + statusCode
							+ ", response=" + (Object) null
							+ ", errorMsg=" + statusMsg
					));
			return;
		}
	}
}
