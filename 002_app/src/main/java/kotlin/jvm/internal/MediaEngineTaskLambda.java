/*
 * Packs the arguments of eight different render calls into one Function2 object so that each call
 * can be made later, when invoke receives a composer and a change value. Every constructor writes
 * its arguments into the shared slots firstRef to secondInt, and kind decides which call invoke
 * makes and how it casts those slots back. Kinds 0 to 2 call a render method on a media engine.
 * Kinds 3 to 7 call static functions such as ThoughtLikeAnimation.render and
 * OverlayComposeKt.overlayBody. A kind must be paired with the constructor whose argument types
 * its case expects, or the casts in invoke throw ClassCastException.
 */
package kotlin.jvm.internal;

import app.ComposeContext;
import app.ui.FlagUtils;
import app.ui.ItemList4;
import app.LambdaBase;
import app.ui.ValueHolder;
import app.ui.ThoughtLikeAnimation;
import app.PanelState;
import app.PanelStateKt;
import app.OverlayComposeKt;
import app.OverlayState;
import app.Modifier2;
import app.ui.MultiGuestSettingOptionItem;
import app.MultiGuestSettingOptionKt;

import android.util.Size;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader.BasicMediaEngine;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class MediaEngineTaskLambda extends LambdaBase implements Function2 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int kind;
    /**
     * Untyped slots that every constructor reuses. What each slot holds depends on the
     * constructor, so check the matching case in invoke before reordering or reassigning them.
     */
    public Object firstRef;
    public Object secondRef;
    public Object thirdRef;
    public boolean firstFlag;
    public boolean secondFlag;
    /**
     * firstInt and secondInt change roles between constructors. The two engine constructors put a
     * plain value in firstInt and the flags in secondInt. The other five put flags in firstInt and
     * extra flags in secondInt, and invoke ORs 1 only into the flags slot.
     */
    public int firstInt;
    public int secondInt;

    /**
     * Pairs with kind 6, whose case reads firstRef as the Modifier2 and secondRef and thirdRef as
     * the two Function0 actions.
     */
    public MediaEngineTaskLambda(int flags, int extraFlags, Modifier2 modifier, Function0 firstAction, Function0 secondAction, boolean firstFlag, boolean secondFlag, int kind) {
        // The 2 matches the two parameters of invoke.
        super(2);
        this.kind = kind;
        this.firstRef = modifier;
        this.secondRef = firstAction;
        this.thirdRef = secondAction;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstInt = flags;
        this.secondInt = extraFlags;
    }

    /**
     * Pairs with kind 5, which passes these values to PanelStateKt.panelContent in the order
     * holder, panel state, first flag, callback, second flag.
     */
    public MediaEngineTaskLambda(ValueHolder holder, PanelState panelState, boolean firstFlag, Function1 callback, boolean secondFlag, int flags, int extraFlags, int kind) {
        super(2);
        this.kind = kind;
        this.firstRef = holder;
        this.secondRef = panelState;
        this.firstFlag = firstFlag;
        this.thirdRef = callback;
        this.secondFlag = secondFlag;
        this.firstInt = flags;
        this.secondInt = extraFlags;
    }

    /**
     * Pairs with kind 4. The modifier lands in secondRef and the callback in thirdRef, whereas the
     * OverlayState constructor below puts its modifier in thirdRef.
     */
    public MediaEngineTaskLambda(MultiGuestSettingOptionItem item, boolean firstFlag, Modifier2 modifier, boolean secondFlag, Function1 callback, int flags, int extraFlags, int kind) {
        super(2);
        this.kind = kind;
        this.firstRef = item;
        this.firstFlag = firstFlag;
        this.secondRef = modifier;
        this.secondFlag = secondFlag;
        this.thirdRef = callback;
        this.firstInt = flags;
        this.secondInt = extraFlags;
    }

    /**
     * Pairs with kind 7, which reads secondRef as the Function0 action and thirdRef as the
     * Modifier2.
     */
    public MediaEngineTaskLambda(OverlayState state, boolean firstFlag, Function0 action, Modifier2 modifier, boolean secondFlag, int flags, int extraFlags, int kind) {
        super(2);
        this.kind = kind;
        this.firstRef = state;
        this.firstFlag = firstFlag;
        this.secondRef = action;
        this.thirdRef = modifier;
        this.secondFlag = secondFlag;
        this.firstInt = flags;
        this.secondInt = extraFlags;
    }

    /**
     * Pairs with kind 3, which passes the ItemList4 target, the action and the modifier to
     * ThoughtLikeAnimation.render in that order.
     */
    public MediaEngineTaskLambda(ItemList4 target, Function0 action, Modifier2 modifier, boolean firstFlag, boolean secondFlag, int flags, int extraFlags, int kind) {
        super(2);
        this.kind = kind;
        this.firstRef = target;
        this.secondRef = action;
        this.thirdRef = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstInt = flags;
        this.secondInt = extraFlags;
    }

    /**
     * Pairs with kind 0. value goes to firstInt and reaches renderMedia unchanged, while flags
     * goes to secondInt and gets ORed with 1.
     */
    public MediaEngineTaskLambda(BasicMediaEngine engine, SocMediaResource resource, boolean firstFlag, int value, boolean secondFlag, Size size, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.firstRef = engine;
        this.secondRef = resource;
        this.thirdRef = size;
        this.firstFlag = firstFlag;
        this.firstInt = value;
        this.secondFlag = secondFlag;
        this.secondInt = flags;
    }

    /**
     * Same slot layout as the BasicMediaEngine constructor. It serves kind 1 (renderPreviewMedia)
     * and kind 2 (renderMedia) on the preview engine.
     */
    public MediaEngineTaskLambda(PurePreviewMediaEngine engine, SocMediaResource resource, boolean firstFlag, int value, boolean secondFlag, Size size, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.firstRef = engine;
        this.secondRef = resource;
        this.thirdRef = size;
        this.firstFlag = firstFlag;
        this.firstInt = value;
        this.secondFlag = secondFlag;
        this.secondInt = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A kind outside 0 to 7 falls to default and returns null instead of Unit.INSTANCE.
        switch(this.kind) {
            case 0:
                ((Number)changed).intValue();
                ((BasicMediaEngine)this.firstRef).renderMedia((SocMediaResource)this.secondRef, this.firstFlag, this.firstInt, this.secondFlag, (Size)this.thirdRef, (ComposeContext)composer, FlagUtils.updateFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number)changed).intValue();
                ((PurePreviewMediaEngine)this.firstRef).renderPreviewMedia((SocMediaResource)this.secondRef, this.firstFlag, this.firstInt, this.secondFlag, (Size)this.thirdRef, (ComposeContext)composer, FlagUtils.updateFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            case 2:
                ((Number)changed).intValue();
                ((PurePreviewMediaEngine)this.firstRef).renderMedia((SocMediaResource)this.secondRef, this.firstFlag, this.firstInt, this.secondFlag, (Size)this.thirdRef, (ComposeContext)composer, FlagUtils.updateFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            case 3:
                ((Number)changed).intValue();
                // Here firstInt is the flags word ORed with 1, and secondInt is passed through
                // unchanged as the last argument.
                ThoughtLikeAnimation.render((ItemList4)this.firstRef, (Function0)this.secondRef, (Modifier2)this.thirdRef, this.firstFlag, this.secondFlag, (ComposeContext)composer, FlagUtils.updateFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 4:
                ((Number)changed).intValue();
                MultiGuestSettingOptionKt.settingOption((MultiGuestSettingOptionItem)this.firstRef, this.firstFlag, (Modifier2)this.secondRef, this.secondFlag, (Function1)this.thirdRef, (ComposeContext)composer, FlagUtils.updateFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 5:
                ((Number)changed).intValue();
                PanelStateKt.panelContent((ValueHolder)this.firstRef, (PanelState)this.secondRef, this.firstFlag, (Function1)this.thirdRef, this.secondFlag, (ComposeContext)composer, FlagUtils.updateFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 6:
                ((Number)changed).intValue();
                // overlayBody takes its arguments in a different order from the other cases: both
                // int words and the composer come first, then the modifier, the two actions and
                // the two flags.
                OverlayComposeKt.overlayBody(FlagUtils.updateFlags(this.firstInt | 1), this.secondInt, (ComposeContext)composer, (Modifier2)this.firstRef, (Function0)this.secondRef, (Function0)this.thirdRef, this.firstFlag, this.secondFlag);
                return Unit.INSTANCE;
            case 7:
                ((Number)changed).intValue();
                OverlayComposeKt.overlayContent((OverlayState)this.firstRef, this.firstFlag, (Function0)this.secondRef, (Modifier2)this.thirdRef, this.secondFlag, (ComposeContext)composer, FlagUtils.updateFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
