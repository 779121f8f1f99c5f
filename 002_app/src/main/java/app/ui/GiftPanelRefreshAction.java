/*
 * Refreshes the gift panel after a gift icon update, in one of two ways. In portrait, the update
 * is wrapped and posted to the leaf-root view model's action registry. In landscape, each page's
 * first gift with id 0 has its cached images cleared, and the adapter item with id 0 is redrawn.
 * Nothing happens until the panel is ready.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.LiveNewGiftDialog;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPanelWidget;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftPanelRefreshAction extends LambdaBase implements Function1 {
    public final GiftWidgetKotlin giftWidget;

    public GiftPanelRefreshAction(GiftWidgetKotlin giftWidgetKotlin) {
        super(1);
        this.giftWidget = giftWidgetKotlin;
    }

    @Override
    public final Object invoke(Object obj) {
        GiftIconUpdate update = (GiftIconUpdate) obj;
        GiftWidgetKotlin widget = this.giftWidget;
        if (widget.isPanelReady()) {
            // Portrait and landscape are exclusive; only the portrait branch forwards the update
            // object.
            if (widget.isPortraitPanel) {
                // Posting waits for a loaded gift list result, so an update that arrives before
                // the list loads is dropped.
                if (GiftManager.Companion.getInstance().getGiftListResult() != null) {
                    // The view model is looked up by the widget callback's fragment, so it is
                    // shared with other users of that fragment.
                    GiftLeafRootViewModel giftLeafRootViewModel = (GiftLeafRootViewModel) ViewModelProviders.of(widget.widgetCallback.getFragment()).get(GiftLeafRootViewModel.class);
                    if (giftLeafRootViewModel != null) {
                        CallbackRegistry2<PanelAction> registry = giftLeafRootViewModel.actionLiveData;
                        if (registry != null) {
                            registry.post(new ErrorState17(update));
                        }
                    }
                }
            } else {
                // With no landscape dialog, the update is ignored.
                LiveNewGiftDialog giftDialog = widget.landscapeGiftDialog;
                if (giftDialog != null) {
                    Iterator giftPages = ((ArrayList<GiftPage>) (ArrayList) giftDialog.giftPages).iterator();
                    while (giftPages.hasNext()) {
                        GiftPage page = (GiftPage) giftPages.next();
                        Iterator gifts = page.gifts.iterator();
                        Object obj2 = null;
                        while (true) {
                            if (gifts.hasNext()) {
                                Object obj3 = gifts.next();
                                // Only id 0 is matched, and at most one gift per page, as the
                                // search stops at the first hit.
                                if (((Gift) obj3).id == 0L) {
                                    obj2 = obj3;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        Gift gift = (Gift) obj2;
                        if (gift != null) {
                            // Drop the cached images so the gift is drawn again
                            gift.icon = null;
                            gift.image = null;
                            gift.previewImage = null;
                        }
                    }
                    LiveNewGiftPanelWidget panelWidget = giftDialog.panelWidget;
                    if (panelWidget != null) {
                        GiftPanelAdapter giftAdapter = panelWidget.giftAdapter;
                        if (giftAdapter != null) {
                            // The adapter position is looked up by item id 0, matching the gifts
                            // cleared above.
                            int giftPosition = giftAdapter.indexOfItemId(0L);
                            // The adapter field is read again before notifying, and the redraw is
                            // skipped if it is null by then.
                            RecyclerAdapter giftAdapter2 = panelWidget.giftAdapter;
                            if (giftAdapter2 != null) {
                                giftAdapter2.notifyItemChanged(giftPosition);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
