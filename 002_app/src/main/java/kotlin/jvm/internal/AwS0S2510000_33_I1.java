/*
 * Supplies two single-argument callbacks for a post-image action on a message. With $t 1 the
 * callback fills a given ActionConfig3 with action, icon, tint, title and colour, choosing icon
 * and attributes by whether s0 equals "long_press" and by TakoInteractionOptFlag, and sets onClick
 * to a new instance with $t 0. That kind-0 instance ignores its argument and forwards the captured
 * view, host, message, strings, lists and flag to ContentItemBuilder.postImage.
 */
package kotlin.jvm.internal;

import app.AbilityHost;
import app.ui.ActionConfig3;
import app.ui.ContentItemBuilder;
import app.ui.EditAction;
import app.LambdaBase;
import app.ui.TakoInteractionOptFlag;
import app.ui.TuxIconParams;

import android.view.View;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS0S2510000_33_I1 extends LambdaBase implements Function1 {
    /**
     * 1 configures the action and 0 posts the image; other values make invoke return null.
     */
    public final int $t;
    public String s0;
    public String s1;
    public Object l2;
    public Object l3;
    public Object l4;
    public Object l5;
    public Object l6;
    public boolean z7;

    public static final Object invoke$0(AwS0S2510000_33_I1 self, Object action) {
        // postImage receives s0 before s1; in an instance created by invoke$1 these are that
        // builder's s1 and s0, because the creating call passes them swapped.
        ContentItemBuilder.INSTANCE.postImage((View) self.l2, (AbilityHost) self.l6, (Message) self.l4, self.s0, self.s1, (List) self.l3, (List) self.l5, self.z7);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS0S2510000_33_I1 self, Object build) {
        ActionConfig3 actionConfig3 = (ActionConfig3) build;
        actionConfig3.action = EditAction.POST_IMAGE;
        int i = online.lihon.tiktok.R.raw.icon_post;
        // Only an exact "long_press" swaps icon_post for icon_plus; null or any other string keeps
        // icon_post.
        if (Intrinsics.areEqual(self.s0, "long_press")) {
            i = online.lihon.tiktok.R.raw.icon_plus;
        }
        TuxIconParams tuxIconParams = new TuxIconParams();
        tuxIconParams.iconRes = i;
        // Long press: a2b when the flag is enabled, else a2a; any other s0 gives a2d.
        Integer tintColorAttr = Intrinsics.areEqual(self.s0, "long_press") ? (TakoInteractionOptFlag.isEnabled() ? online.lihon.tiktok.R.attr.a2b : online.lihon.tiktok.R.attr.a2a) : online.lihon.tiktok.R.attr.a2d;
        tuxIconParams.tintColorAttr = tintColorAttr;
        actionConfig3.icon = tuxIconParams;
        actionConfig3.titleRes = 2131822633;
        // Same choice as the tint, except the non-long-press case uses a2a instead of a2d.
        int colorAttr = Intrinsics.areEqual(self.s0, "long_press") ? (TakoInteractionOptFlag.isEnabled() ? online.lihon.tiktok.R.attr.a2b : online.lihon.tiktok.R.attr.a2a) : online.lihon.tiktok.R.attr.a2a;
        actionConfig3.colorAttr = colorAttr;
        // Trace: if this instance has s0 = "long_press" and s1 = "x", the new one gets s0 = "x"
        // and s1 = "long_press", since the fourth argument lands in s0 and the fifth in s1.
        actionConfig3.onClick = new AwS0S2510000_33_I1((View) self.l2, (AbilityHost) self.l6, (Message) self.l4, self.s1, self.s0, (List) self.l3, (List) self.l5, self.z7, 0);
        return Unit.INSTANCE;
    }

    /**
     * Both branches assign the same fields from the same arguments, so kind changes only $t.
     */
    public AwS0S2510000_33_I1(View view, AbilityHost source, Message itemTag, String list, String message, List extraList, List callbacks, boolean enabled, int i) {
        super(1);
        this.$t = i;
        if (i != 0) {
            this.s0 = list;
            this.s1 = message;
            this.l2 = view;
            this.l3 = extraList;
            this.l4 = itemTag;
            this.l5 = callbacks;
            this.l6 = source;
            this.z7 = enabled;
        } else {
            this.s0 = list;
            this.l2 = view;
            this.l3 = extraList;
            this.l4 = itemTag;
            this.l5 = callbacks;
            this.l6 = source;
            this.s1 = message;
            this.z7 = enabled;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // $t 0 posts, $t 1 configures, and both return Unit; any other value returns null.
        return (this.$t != 0) ? (this.$t != 1) ? null : invoke$1(this, p1) : invoke$0(this, p1);
    }
}
