/*
 * Builds an update function that turns a given AutoPickInput into a refreshed copy. Both branches
 * copy the given state with new lists, a count, two strings and an update time, and set the status
 * to ERROR when the captured panel component has a load error, otherwise CONTENT. $t 0 serves
 * AutoPickPanelComponent and takes its count from a PickResult; $t 1 serves the clip-rail panel
 * and also fills mapped suggestion values and the clip rail's items, key id and duration.
 */
package kotlin.jvm.internal;

import app.ui.AutoPickError;
import app.ui.AutoPickInput;
import app.ui.AutoPickKey;
import app.ui.AutoPickStatus;
import app.ui.AutocutSuggestionItem;
import app.ui.ClipRailItem;
import app.CollectionUtils;
import app.LambdaBase;
import app.ui.ListUtils3;
import app.ui.PickResult;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent;
import com.ss.android.ugc.aweme.autopick.component.sheet.BaseAutoPickClipRailPanelComponent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class AwS0S2410000_38_I1 extends LambdaBase implements Function1 {
    /**
     * 0 uses the AutoPickPanelComponent layout and 1 the clip-rail layout; anything else makes
     * invoke return null instead of a new state.
     */
    public final int $t;
    public Object l2;
    public Object l3;
    public Object l4;
    public Object l5;
    public String s0;
    public String s1;
    /**
     * When true, the copy's updateTime becomes SystemClock.uptimeMillis(); when false, the
     * incoming updateTime is kept.
     */
    public boolean z6;

    public static final Object invoke$0(AwS0S2410000_38_I1 self, Object update) {
        AutoPickInput p = (AutoPickInput) update;
        List list = (List) self.l2;
        int size = ((PickResult) self.l3).items.size();
        List list2 = (List) self.l4;
        String str = self.s0;
        String str2 = self.s1;
        // E.g. z6 true with an uptime of 90000 sets 90000; z6 false keeps p.updateTime.
        long updateTime = self.z6 ? SystemClock.uptimeMillis() : p.updateTime;
        // The load error is read when the update runs, not at construction, so it reflects the
        // panel's state at that moment.
        AutoPickError autoPickError = ((AutoPickPanelComponent) self.l5).loadError;
        // A non-null error is also stored on the copy; with no error the status is CONTENT and the
        // error argument is null.
        return AutoPickInput.copy(p, null, list, size, list2, null, null, 0L, str, str2, updateTime, autoPickError == null ? AutoPickStatus.CONTENT : AutoPickStatus.ERROR, autoPickError, false, null, null, 28785);
    }

    public static final Object invoke$1(AwS0S2410000_38_I1 self, Object update) {
        AutoPickInput p = (AutoPickInput) update;
        // Only the result of taking 3 from l2 feeds the mapped values, while the whole l2 list is
        // passed separately below.
        List firstItems = ListUtils3.take((List) self.l2, 3);
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(firstItems, 10));
        for (AutocutSuggestionItem item : (List<AutocutSuggestionItem>) firstItems) {
            arrayList.add(item.value);
        }
        // The count comes from l3, not l2, so it can differ from the lengths of both lists passed
        // to copy.
        int size = ((List) self.l3).size();
        List list = (List) self.l2;
        // Items, duration and load error all come from the same component in l4, read when the
        // update runs.
        List<ClipRailItem> clipRailItems = ((BaseAutoPickClipRailPanelComponent) self.l4).clipRailState.getItems();
        String str = ((AutoPickKey) self.l5).id;
        long j = ((BaseAutoPickClipRailPanelComponent) self.l4).clipRailState.duration;
        String str2 = self.s0;
        String str3 = self.s1;
        long updateTime = self.z6 ? SystemClock.uptimeMillis() : p.updateTime;
        AutoPickError autoPickError = ((BaseAutoPickClipRailPanelComponent) self.l4).loadError;
        return AutoPickInput.copy(p, null, arrayList, size, list, clipRailItems, str, j, str2, str3, updateTime, autoPickError == null ? AutoPickStatus.CONTENT : AutoPickStatus.ERROR, autoPickError, false, null, null, 28673);
    }

    /**
     * Fills the slots invoke$0 casts: the PickResult goes to l3 and the component, passed just
     * before kind, to l5.
     */
    public AwS0S2410000_38_I1(List expand, PickResult content, List value, String tag, String saveButtonIdTestTag, boolean entryTitle, AutoPickPanelComponent component, int i) {
        super(1);
        this.$t = i;
            this.l2 = expand;
            this.l3 = content;
            this.l4 = value;
            this.s0 = tag;
            this.s1 = saveButtonIdTestTag;
            this.z6 = entryTitle;
            this.l5 = component;
    }

    /**
     * Fills the slots invoke$1 casts: the clip-rail component in l4 and the AutoPickKey in l5.
     */
    public AwS0S2410000_38_I1(List messageItem, List state, BaseAutoPickClipRailPanelComponent value, AutoPickKey tag, String showSelect, String showMedication, boolean titleText, int model) {
        super(1);
        this.$t = model;

            this.l2 = messageItem;
            this.l3 = state;
            this.l4 = value;
            this.l5 = tag;
            this.s0 = showSelect;
            this.s1 = showMedication;
            this.z6 = titleText;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // $t 0 and 1 return the new AutoPickInput; other values return null.
        return (this.$t != 0) ? (this.$t != 1) ? null : invoke$1(this, p1) : invoke$0(this, p1);
    }
}
