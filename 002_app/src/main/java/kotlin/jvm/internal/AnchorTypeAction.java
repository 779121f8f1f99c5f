/*
 * Wraps one int in a single-argument function. dispatchIndex, fixed at construction, picks its
 * behaviour when invoke runs. It can test an AnchorPublishStruct's type against the int, fill a
 * DialogBuilder4's text, store the int paired with TRUE or as a field in copies of several state
 * objects, build a short key string from a DecisionPair, or apply the int as a text colour and
 * image tint. value stays mutable, so a change to it before invoke alters the result. Indexes
 * outside 0 to 7 make invoke return null.
 */
package kotlin.jvm.internal;

import app.ui.CustomViewHolder;
import app.ui.DialogBuilder4;
import app.ui.DrawerStateUpdate;
import app.ui.ExtractFramesState;
import common.LambdaBase;
import app.ui.RenderConfig3;
import app.ui.SegmentConfig;
import common.StringBuilderUtils;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct;
import com.ss.android.ugc.tiktok.fcpbusiness.funnel.DecisionPair;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AnchorTypeAction extends LambdaBase implements Function1 {
    public final int dispatchIndex;
    /**
     * Read on every invoke rather than captured once. Its meaning depends on the branch: a type
     * code, a text id, a colour, or a plain number placed in a copied state.
     */
    public int value;
    public AnchorTypeAction(int type, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.value = type;
    }
    public AnchorTypeAction(int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        // Sets value to a fixed constant, so callers of this constructor choose only the branch.
        this.value = 2131830876;
    }

    public static final Object invoke0(AnchorTypeAction $this, Object obj) {
        // Returns a boxed Boolean so the function can serve as a predicate. It is true only when
        // the struct's type equals value exactly.
        return ((AnchorPublishStruct) obj).type == $this.value;
    }

    public static final Object invoke1(AnchorTypeAction $this, Object obj) {
        DialogBuilder4 it = (DialogBuilder4) obj;
        // The text comes from value, passed with ArrayConstants4.getArray(41). The builder is then
        // marked enabled on every call of this branch.
        it.setText($this.value, ArrayConstants4.getArray(41));
        it.enabled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke2(AnchorTypeAction $this, Object obj) {
        SegmentConfig it = (SegmentConfig) obj;
        // Returns the result of SegmentConfig.copy with value paired with TRUE, instead of
        // assigning a field on the argument.
        return SegmentConfig.copy(it, false, null, new Pair<>($this.value, java.lang.Boolean.TRUE), false, false, 27);
    }
    public static final Object invoke3(AnchorTypeAction $this, Object obj) {
        DrawerStateUpdate it = (DrawerStateUpdate) obj;
        // Same pairing as invoke2, but placed in the first slot of a DrawerStateUpdate copy.
        return DrawerStateUpdate.copy(it, new Pair<>($this.value, Boolean.TRUE), null, false, null, false, 126);
    }
    public static final Object invoke4(AnchorTypeAction $this, Object obj) {
        RenderConfig3 it = (RenderConfig3) obj;
        return RenderConfig3.copy(it, null, null, null, null, $this.value, false, null, null, false, false, false, false, null,
                null, null, false, null, null, null, false, null, false, 4194287);
    }
    public static final Object invoke5(AnchorTypeAction $this, Object obj) {
        ExtractFramesState it = (ExtractFramesState) obj;
        return ExtractFramesState.copy(it, null, false, null, 0, $this.value, false, false, null, 239);
    }
    public static final Object invoke6(AnchorTypeAction $this, Object obj) {
        DecisionPair it = (DecisionPair) obj;
        // Example: successKey "a", failedKey "b" and value 3 give "w=a&b=b&l=3". The builder comes
        // from StringBuilderUtils.acquire and is passed to release, which yields the returned
        // string.
        return StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("w=").append(it.successKey)
                        .append("&b=").append(it.failedKey).append("&l=").append($this.value));
    }
    public static final Object invoke7(AnchorTypeAction $this, Object obj) {
        CustomViewHolder $this$bind = (CustomViewHolder) obj;
        TextView customTextView = $this$bind.getCustomTextView();
        // Each view is optional. A null one is skipped, so the other view still gets the colour.
        if (customTextView != null) {
            customTextView.setTextColor($this.value);
        }
        ImageView customImageView = $this$bind.getCustomImageView();
        if (customImageView != null) {
            // ColorStateList.valueOf builds a single-colour list, so the image gets the same tint
            // in every view state.
            customImageView.setImageTintList(ColorStateList.valueOf($this.value));
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // dispatchIndex picks one static invokeN helper. Each helper receives this so it can read
        // value.
        switch (this.dispatchIndex){
            case 0:
                return invoke0(this, obj);
            case 1:
                return invoke1(this, obj);
            case 2:
                return invoke2(this, obj);
            case 3:
                return invoke3(this, obj);
            case 4:
                return invoke4(this, obj);
            case 5:
                return invoke5(this, obj);
            case 6:
                return invoke6(this, obj);
            case 7:
                return invoke7(this, obj);
        }
        return null;
    }
}
