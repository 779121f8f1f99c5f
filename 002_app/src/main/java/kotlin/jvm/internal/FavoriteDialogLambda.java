/*
 * Bundles four one-argument callbacks chosen by tag; each reads owner, target and value as filled
 * by one of three constructors. Tag 0 registers a factory on an Assembler, which is itself a tag 1
 * instance carrying the same fragment, selection and value, and also registers a default taken
 * from LambdaDispatcher. Tag 1 fills a ResultHolder with a FavoriteDialogState built from the
 * fragment's fields. Tags 2 and 3 send click or report events using the fixed value string set by
 * their constructors.
 */
package kotlin.jvm.internal;

import app.ui.CommerceTracker;
import app.ui.EventBuilder3;
import app.ui.EventReporter28;
import app.ui.FavoriteDialogState;
import app.ui.FavoriteGiftItem;
import app.ui.FavoriteSelection;
import app.ui.LambdaBase;
import app.ui.ResultHolder;

import android.view.View;

import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoriteDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FavoriteDialogLambda extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies runs in invoke.
    public final int tag;
    public String value;
    /**
     * Only tags 0 and 1 read owner, and both cast it to GiftFavoriteDialogFragment.
     */
    public Object owner;
    public Object target;

    public FavoriteDialogLambda(GiftFavoriteDialogFragment fragment, FavoriteSelection selection, String value, int tag) {
        super(1);
        this.tag = tag;
        this.owner = fragment;
        this.target = selection;
        this.value = value;
    }

    /**
     * value is fixed to "live_event", which tag 2 puts into the event together with "click_area".
     */
    public FavoriteDialogLambda(CommerceTracker tracker, View view, int tag) {
        super(1);
        this.tag = tag;
        this.value = "live_event";
        this.owner = tracker;
        this.target = view;
    }

    /**
     * value is fixed to "live_products", which tag 3 passes to EventReporter28.createEvent.
     */
    public FavoriteDialogLambda(EventReporter28 reporter, View view, int tag) {
        super(1);
        this.tag = tag;
        this.owner = reporter;
        this.target = view;
        this.value = "live_products";
    }

    @Override
    public final Object invoke(Object object) {
        switch(this.tag) {
            case 0: {
                GiftFavoriteDialogFragment giftFavoriteDialogFragment = (GiftFavoriteDialogFragment)this.owner;
                Assembler it = (Assembler)object;
                // The state is built by a tag 1 instance holding the same fragment, selection and
                // value, so the fragment's fields are read when that instance is invoked, not now.
                it.registerFactory(giftFavoriteDialogFragment, new FavoriteDialogLambda(giftFavoriteDialogFragment, (FavoriteSelection)this.target, this.value, 0x1));
                it.registerDefault((GiftFavoriteDialogFragment)this.owner, LambdaDispatcher.getInstance(0xE));
                return Unit.INSTANCE;
            }
            case 1: {
                ResultHolder it = (ResultHolder)object;
                GiftFavoriteDialogFragment fragment = (GiftFavoriteDialogFragment)this.owner;
                ArrayList<Long> giftIds = new ArrayList<>();
                // Items with a null giftId are left out, so giftIds can be shorter than
                // favoriteItems; e.g. ids 5, null, 7 give [5, 7].
                for (FavoriteGiftItem item : (AbstractSequentialList<FavoriteGiftItem>)fragment.favoriteItems) {
                    Long id = item.giftId;
                    if (id != null) {
                        giftIds.add(id);
                    }
                }
                FavoriteSelection selection = (FavoriteSelection)this.target;
                // A missing selection gives a null position rather than a default index.
                Integer position = selection != null ? Integer.valueOf(selection.index) : null;
                it.result = new FavoriteDialogState(fragment.dataChannel, fragment.avatarView, fragment.editPreviewApi, this.value, giftIds, fragment.giftType, position);
                return Unit.INSTANCE;
            }
            case 2: {
                EventBuilder3 event = (EventBuilder3)object;
                event.put(this.value, "click_area");
                CommerceTracker.trackClick(event, (View)this.target);
                return Unit.INSTANCE;
            }
            case 3: {
                Map it = (Map)object;
                EventReporter28.report(EventReporter28.createEvent(this.value, null), (View)this.target, it);
                return Unit.INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
