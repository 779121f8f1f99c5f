/*
 * Callback that receives a list of gift list items, collects the bag items carried by their data
 * sources, optionally signals that the panel opened, and then passes the bag items to the
 * presenter's callback with TRUE. The signal goes through the panel event bus when the
 * new-architecture setting is enabled. Otherwise it goes through the fragment's leaf root view
 * model as a message dispatch.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelBottomLeafNewArchSetting;
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.BagItem;

public final class GiftPanelBagCallback extends LambdaBase implements Function1 {
    /**
     * May be null; it is only used on the legacy signalling path and is checked there before use.
     */
    public final Fragment fragment;
    public final GiftPanelPresenter presenter;

    public GiftPanelBagCallback(GiftPanelPresenter giftPanelPresenter, Fragment fragment) {
        super(1);
        this.presenter = giftPanelPresenter;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each element is cast to GiftListItem and its data to GiftDataChannelSource, so elements
        // of any other type throw ClassCastException.
        List list = (List) obj;
        ArrayList<BagItem> bagItems = new ArrayList<>();

        for (GiftListItem giftItem : (List<GiftListItem>) list) {
            GiftDataChannelSource giftDataChannelSource = (GiftDataChannelSource) giftItem.data;
            // Items with no data source or no bag item are skipped, so the collected list can be
            // shorter than the input or empty.
            if (giftDataChannelSource != null) {
                BagItem bagItem = giftDataChannelSource.bagItem;
                if (bagItem != null) {
                    bagItems.add(bagItem);
                }
            }
        }

        // The open signal is sent only when the presenter's flag is set; the callback at the end
        // runs either way.
        if (this.presenter.shouldNotify) {
            if (LiveGiftPanelBottomLeafNewArchSetting.INSTANCE.isEnabled()) {
                PanelEventBus.getInstance().post(new PanelOpenedEvent());
            } else {
                Fragment fragment = this.fragment;
                // The view model is fetched only while the fragment is added, because
                // ViewModelProviders.of cannot create a provider for a detached fragment.
                if (fragment != null && ViewStateUtils.isValid(fragment.isAdded())) {
                    GiftLeafRootViewModel giftLeafRootViewModel = ViewModelProviders.of(this.fragment).get(GiftLeafRootViewModel.class);
                    if (giftLeafRootViewModel != null) {
                        ResultDispatcher<PanelMessage> resultDispatcher = giftLeafRootViewModel.resultLiveData;
                        if (resultDispatcher != null) {
                            resultDispatcher.dispatch(new GiftMessageObserver(""));
                        }
                    }
                }
            }
        }

        // Runs on every invocation, after the signalling step, with the collected bag items even
        // when that list is empty.
        this.presenter.callback.invoke(Boolean.TRUE, bagItems);
        return Unit.INSTANCE;
    }
}
