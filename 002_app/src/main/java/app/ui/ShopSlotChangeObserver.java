/*
 * Turns each SlotPayload update into a list of SlotItems and hands them to a new
 * MultiIconLoadHelper for the owning LiveIconSlotComponent. Payloads without an id or items, or
 * with an unknown guide type, are ignored. Each item takes its style from the owner's badgeStyles
 * at the same position, so the list never grows past the style count. The helper is stored on the
 * owner before loading starts.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.slot.IIconSlot;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class ShopSlotChangeObserver<T> implements Observer {
    public final IIconSlot.SlotViewModel model;
    public final LiveIconSlotComponent owner;

    public ShopSlotChangeObserver(IIconSlot.SlotViewModel slotViewModel, LiveIconSlotComponent liveIconSlotComponent) {
        this.owner = liveIconSlotComponent;
        this.model = slotViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList;
        GuideType guideType;
        RoundingParams roundingParams;
        String id;
        SlotPayload slotPayload = (SlotPayload) obj;
        // A null payload, a null id or an empty id ends the update with no effect.
        if (slotPayload != null && (id = slotPayload.id) != null && id.length() != 0) {
            List<String> list = slotPayload.items;
            if (list == null) {
                return;
            }
            try {
                // valueOf throws for a name that is not a GuideType constant, and in that case the
                // payload is dropped silently.
                guideType = GuideType.valueOf(slotPayload.guideType);
            } catch (Exception unused) {
                return;
            }
            arrayList = new ArrayList();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String str = (String) ListProtector.get((List<? extends Object>) list, i);
                // The loop stops once every badge style is used; for example, 5 item strings with
                // 3 styles yield 3 SlotItems.
                if (arrayList.size() >= this.owner.badgeStyles.size()) {
                    break;
                }
                // Null strings are skipped without using up a style, so the next non-null string
                // takes that style slot.
                if (str != null) {
                    if (0.0f <= 0.0f) {
                        // Each item gets corners rounded by 4 dp, converted to pixels.
                        roundingParams = RoundingParams.create((int) ResourceUtils.dpToPx(4.0f));
                    } else {
                        roundingParams = RoundingParams.create(0.0f);
                    }
                    if (0.0f > 0.0f) {
                        roundingParams.setBorderWidth(0.0f);
                        roundingParams.borderColor = 0;
                    }
                    // The style index equals the number of items built so far, which the check
                    // above keeps below badgeStyles.size().
                    SlotStyle slotStyle = (SlotStyle) ListProtector.get(this.owner.badgeStyles, arrayList.size());
                    arrayList.add(new SlotItem(str, slotStyle.title, slotStyle.iconUrl, roundingParams, slotStyle.extra, slotStyle.clickAction));
                }
            }
            LiveIconSlotComponent liveIconSlotComponent = this.owner;
            IIconSlot.SlotViewModel slotViewModel = this.model;
            String str2 = slotPayload.id;
            long j = slotViewModel.LLLI;
            ShowAction showAction = slotViewModel.LLLIL;
            SlotTracker slotTracker = slotViewModel.LLLILZ;
            MultiIconLoadHelper multiIconLoadHelper = new MultiIconLoadHelper(slotViewModel);
            // The helper is saved on the owner before load starts, replacing any earlier one.
            liveIconSlotComponent.coroutineHolder = multiIconLoadHelper;
            // ItemsCallback receives the built list, the payload, the guide type and the view
            // model's LLLI, LLLIL and LLLILZ values as read at this moment.
            multiIconLoadHelper.load(arrayList, new ItemsCallback(arrayList, liveIconSlotComponent, str2, slotPayload, j, showAction, slotTracker, guideType));
        }
    }
}
