/*
 * Takes the bag list view model from the presenter's fragment and checks the count. It finds the
 * matching bag gift item and checks that it is available, not sending, and in stock. It then asks
 * the view model to consume a capped count. Each failed check calls onFailure on the request's
 * callback with a code and message and stops there. The later outcome goes to a
 * ConsumeBagItemCallback built from the item's source and the request.
 */
package app.ui;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.livesdk.pack.viewmodel.BagListViewModel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Consumes a bag item requested through the JSB event and reports every failure to the request callback.
 */
public final class ConsumeBagItemConsumer<T> implements Consumer2 {
	public final GiftRecommendHandler presenter;

	public ConsumeBagItemConsumer(GiftRecommendHandler presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object o) {
		TraceLogger.begin("FEGiftSendPresenter@8cb1.registerConsumeBagItemJsbEvent$1");
		ConsumeBagItemEvent event = (ConsumeBagItemEvent) o;
		BagListViewModel bagListViewModel;
		bagListViewModel = null;
		Fragment fragment = presenter.fragmentProvider.invoke();
		if (fragment != null && !ViewUtils3.isAdded(fragment.isAdded())) {
			bagListViewModel = ((ViewModelProvider) new ViewModelProvider(fragment)).get(BagListViewModel.class);
		}
		if (bagListViewModel == null) {
			Logger7.info("FEGiftSendPresenter", "BagListViewModel not ready, ignore consume request");
			event.request.callback.onFailure(10002, "bag view not ready");
		} else {
			ConsumeBagItemRequest request = event.request;
			// A zero or negative count is rejected before the bag list is read.
			if (request.count <= 0L) {
				request.callback.onFailure(10002, "invalid count");
			} else {
				List items = bagListViewModel.bagItemList.getValue();
				if(items != null){
					ArrayList<BagGiftItem> bagGiftItemList = new ArrayList<BagGiftItem>();
					Iterator iterator = items.iterator();
					while (iterator.hasNext()){
						Object obj = iterator.next();
						// Only BagGiftItem entries are kept; entries of other types are skipped.
						if(obj instanceof BagGiftItem){
							if (((BagGiftItem)obj) != null) {
								bagGiftItemList.add((BagGiftItem)obj);
							}
						}
					}
					Iterator iterator2 = (Iterator)bagGiftItemList.iterator();
					Object t = null;
					while (iterator2.hasNext()){
						Object obj = iterator2.next();
						// The first item whose source matches both giftId and giftType wins; any
						// later duplicates are ignored.
						if(((GiftDataChannelSource)((GiftListItem)obj).source).giftId==request.giftId &&((GiftDataChannelSource)((GiftListItem)obj).source).giftType==request.giftType){
							t = obj;
							break;
						}
					}

					BagGiftItem bagGiftItem = (BagGiftItem) t;
					if(bagGiftItem != null){
						GiftDataChannelSource source = bagGiftItem.source;
						// An unavailable item shows its reason when one is set, and fails with
						// 4017193 and that reason, or "item unavailable" when none is set.
						if(!source.available){
							if(!TextUtils.isEmpty(source.unavailableReason)){
								MessageHelper.showMessage(source.unavailableReason);
							}
							request.callback.onFailure(4017193, TextUtils.isEmpty(source.unavailableReason) ? "item unavailable" : source.unavailableReason);
						}else if(source.sending){
							request.callback.onFailure(10002, "item is sending");

						}else{
							DataChannel dataChannel = bagListViewModel.dataChannel;
							if(dataChannel != null){
								long roomId = ViewUtils3.getRoomId(dataChannel);
								Room room = null;
								DataChannel dataChannel2 = bagListViewModel.dataChannel;
								if(dataChannel2 != null){
									room = ViewUtils3.getRoom(dataChannel2);
								}
								// A missing room gives owner id 0.
								long ownerUserId = room != null ? room.getOwnerUserId() : 0L;
								// The requested count is capped by the stock and must fit in an int
								long consumeCount = Math.min(request.count, source.stock);
								// For example, count 5 with stock 3 gives 3, and stock 0 gives 0,
								// which fails. Count and stock both above 2147483647 clamp to
								// 2147483647 before the int cast.
								if(consumeCount > 2147483647L){
									consumeCount = 2147483647L;
								}else if(consumeCount<=0L){
									request.callback.onFailure(10002, "insufficient count");
									// This path returns early, so the trace must be closed here as
									// well.
									TraceLogger.end("FEGiftSendPresenter@8cb1.registerConsumeBagItemJsbEvent$1");
									return;
								}

								// The capped count is written onto the source before the request,
								// so the consume call and its callback see it.
								source.consumeCount = (int)consumeCount;
								BackpackLogUtils.logItem(bagGiftItem);

								BagListViewModel.consumeBagItem(bagListViewModel, bagGiftItem, roomId, ownerUserId, null, null, new ConsumeBagItemCallback(source, request), 16);
							}else{
								request.callback.onFailure(10002, "roomId missing");

							}
						}
					}else{
						request.callback.onFailure(10002, "item not found");
					}
				}else{
					request.callback.onFailure(10002, "item not found");
				}
			}
		}
		TraceLogger.end("FEGiftSendPresenter@8cb1.registerConsumeBagItemJsbEvent$1");
	}
}
