/*
 * Bundles six one-argument callbacks chosen by tag; five constructors fill owner, target and
 * position with different types, and each tag casts them back to what its constructor stored. Tag
 * 0 schedules a delayed post on a view for a billboard delete sheet, and tags 1 and 2 log clicks
 * on a host setting item. Tag 3 returns a HighlightPageState copy with one list entry replaced,
 * tag 4 handles sticker selection in an adapter, and tag 5 forwards an effect click to the edit
 * selection state.
 */
package kotlin.jvm.internal;

import app.ui.CollectionUtils;
import app.ui.EditSelectionState;
import app.ui.EventLogger;
import app.ui.HighlightItem;
import app.ui.HighlightPageState;
import app.ui.LambdaBase;
import app.ui.ListUtils;
import app.ui.ObjectRef;
import app.ui.SettingEvent;
import app.ui.SettingEventCompanion;
import app.ui.SettingItemVh;
import app.ui.SettingsItemVhViews;
import app.ui.StickerFilter2;
import app.ui.StickerViewHolder;
import app.ui.ValueHolder5;

import app.runnable.TaggedRunnable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.effect.api.soundeffect.SoundEffect;
import com.bytedance.android.livesdk.billboard.broadcast.BillboardMultiDeleteConfirmSheetFragment;
import com.bytedance.android.livesdk.broadcast.settingpage.LiveHostSettingFragmentSheet;
import com.bytedance.android.livesdk.model.Sticker;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class SettingSheetLambda extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies runs in invoke.
    public final int tag;
    /**
     * Meaning depends on the tag: upper index limit in tag 0, SettingEvent value in tags 1 and 2,
     * index to replace in tag 3, adapter position in tags 4 and 5.
     */
    public int position;
    public Object owner;
    public Object target;

    public SettingSheetLambda(int position, LiveHostSettingFragmentSheet sheet, ObjectRef itemRef, int tag) {
        super(1);
        this.tag = tag;
        this.position = position;
        this.owner = sheet;
        this.target = itemRef;
    }

    public SettingSheetLambda(EditSelectionState state, SoundEffect effect, int position, int tag) {
        super(1);
        this.tag = tag;
        this.owner = state;
        this.target = effect;
        this.position = position;
    }

    public SettingSheetLambda(StickerFilter2 adapter, RecyclerView.ViewHolder holder, int position, int tag) {
        super(1);
        this.tag = tag;
        this.owner = adapter;
        this.target = holder;
        this.position = position;
    }

    public SettingSheetLambda(BillboardMultiDeleteConfirmSheetFragment fragment, int position, View view, int tag) {
        super(1);
        this.tag = tag;
        this.owner = fragment;
        this.position = position;
        this.target = view;
    }

    public SettingSheetLambda(List items, int position, HighlightItem item, int tag) {
        super(1);
        this.tag = tag;
        this.owner = items;
        this.position = position;
        this.target = item;
    }

    @Override
    public final Object invoke(Object object) {
        switch(this.tag) {
            case 0: {
                int index = ((Number)object).intValue();
                BillboardMultiDeleteConfirmSheetFragment this_run = (BillboardMultiDeleteConfirmSheetFragment)this.owner;
                // Index 0 waits 200 ms; a later index waits 450 ms only while selectedBoard is set
                // and index is below position, otherwise -1 means nothing is posted. E.g. with
                // position 3, index 1 gets 450 and index 3 gets -1.
                long delay = this_run.selectedBoard != null && index < this.position ? (long)(index == 0 ? 200 : 450) : (long)(index == 0 ? 200 : -1);
                if (delay >= 0L) {
                    HandlerHook.viewPostDelay((View)this.target, new TaggedRunnable(this_run, 0x34), delay);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SettingEvent it = SettingEventCompanion.fromValue(this.position);
                // An unknown position and a missing event key both fall back to an empty key.
                String string2 = it == null ? "" : (it.getEventKey() == null ? "" : it.getEventKey());
                LiveHostSettingFragmentSheet sheet = (LiveHostSettingFragmentSheet)this.owner;
                // The ObjectRef is read at invoke time, so whatever item was assigned to it after
                // construction is used; a null item passes a null switch view to the logger.
                SettingItemVh item = (SettingItemVh)((ObjectRef)this.target).element;
                SettingsItemVhViews views = item != null ? item.getViews() : null;
                EventLogger.log("click", string2, sheet.eventSource, sheet.dataChannel, views != null ? views.switchView : null);
                return Unit.INSTANCE;
            }
            case 2: {
                SettingEvent it = SettingEventCompanion.fromValue(this.position);
                String string2 = it == null ? "" : (it.getEventKey() == null ? "" : it.getEventKey());
                LiveHostSettingFragmentSheet sheet = (LiveHostSettingFragmentSheet)this.owner;
                SettingItemVh item = (SettingItemVh)((ObjectRef)this.target).element;
                SettingsItemVhViews views = item != null ? item.getViews() : null;
                // Same as tag 1 except that the action logged is "click_more".
                EventLogger.log("click_more", string2, sheet.eventSource, sheet.dataChannel, views != null ? views.switchView : null);
                return Unit.INSTANCE;
            }
            case 3: {
                List items = (List)this.owner;
                // Copy of the list with the entry at position replaced by the new item.
                ArrayList list = new ArrayList<>(ListUtils.collectionSizeOrDefault(items, 10));
                int i = 0;
                for (Object item : items) {
                    int next = i + 1;
                    // The overflow guard stops the copy if the index counter has wrapped below
                    // zero.
                    if (i < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    // Only the element at position is swapped; a position outside the list yields
                    // a plain copy. E.g. [a, b, c] with position 1 gives [a, item, c].
                    if (i == this.position) {
                        item = this.target;
                    }
                    list.add(item);
                    i = next;
                }
                // The new list, wrapped in ValueHolder5, is passed as the third field; every other
                // field argument is null.
                return HighlightPageState.copy((HighlightPageState)object, null, null, new ValueHolder5<>(list), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048571);
            }
            case 4: {
                Sticker it = (Sticker)object;
                StickerFilter2 adapter = (StickerFilter2)this.owner;
                // Outside selection mode a tap only reports the sticker and its position, leaving
                // selection state unchanged.
                if (adapter.selectionMode) {
                    // Tapping the already selected sticker clears the selection and reports
                    // position -1 to the click callback.
                    if (Intrinsics.areEqual(adapter.aiLivePhotoApi, it.id)) {
                        adapter.aiLivePhotoApi = null;
                        adapter.editStickerScene = null;
                        ((Function2)adapter.onStickerClick).invoke(it, -1);
                        ((StickerViewHolder)this.target).updateSelected(false);
                    } else {
                        adapter.aiLivePhotoApi = it.id;
                        ((StickerViewHolder)this.target).updateSelected(true);
                        // A previously selected row with a non-negative index is refreshed with
                        // selectionPayload before position becomes the new selected row.
                        Integer n2 = adapter.editStickerScene;
                        if (n2 != null) {
                            int n3 = n2;
                            if (n3 >= 0) {
                                adapter.notifyItemChanged(n3, adapter.selectionPayload);
                            }
                        }
                        adapter.editStickerScene = this.position;
                        ((Function2)adapter.onStickerClick).invoke(it, this.position);
                    }
                } else {
                    ((Function2)adapter.onStickerClick).invoke(it, this.position);
                }
                return Unit.INSTANCE;
            }
            // Tag 5 takes the clicked View as its argument and passes it on with the stored effect
            // and position.
            case 5: {
                ((EditSelectionState)this.owner).onEffectClicked((View)object, (SoundEffect)this.target, this.position);
                return Unit.INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
