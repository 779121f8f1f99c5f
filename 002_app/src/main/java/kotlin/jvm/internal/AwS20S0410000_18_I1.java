/*
 * A two-argument composable lambda whose $t field selects one of two bodies that share the fields
 * l0 to l3 and z4. Body 0 renders a transition through TransitionRunner when z4 is true. Body 1
 * turns two CarouselItems into toolbar items and emits one row node per item, with a fade-in and
 * fade-out visibility animation and optional click handling. Both bodies skip their work when the
 * low bits of the changed argument equal 2 and the composer reports it is skipping. The
 * constructor used must match $t, because each body casts the fields to a different layout.
 */
package kotlin.jvm.internal;

import app.ui.VisibilityAnimator;
import app.ui.KeyframeFactory;
import app.ui.ApplierMarker;
import app.ui.ComposeKeyHelper;
import app.ui.EmptySlot;
import app.ui.ComposerEmpty;
import app.ui.Composer;
import app.ui.ComposeSetter;
import app.ui.BoxLayout;
import app.ui.Modifier2;
import app.ui.AnimationSpecs;
import app.ui.ClickableModifier;
import app.ui.ComposableLambdaFactory;
import app.ui.Arrangement;
import app.ui.BoxLayoutHelper;
import app.ui.Alignment;
import app.ui.ThemeHolder;
import app.ui.AlphaModifier;
import app.ui.ClickableOverlay;
import app.ui.ModifierCompanion;
import app.ui.VisibilityState;
import app.ui.HorizontalArrangement;
import app.ui.LayoutPolicy;
import app.ui.BubbleLayoutHelper;
import app.ui.CompositionContext;
import app.ui.ComposeSetter2;
import app.ui.ComposeNodeFactory;
import app.ui.LambdaBase;
import app.ui.ObjectRef;
import kotlin.jvm.internal.ListUtils;
import app.ui.ComponentParams;
import app.ui.Flags;
import app.ui.ItemRenderer;
import app.ui.ToolbarItem2;
import app.ui.TransitionRunner;
import app.ui.TransitionTarget;
import app.ui.ItemState;
import app.ui.ViewState2;
import app.ui.CarouselItems;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import node.ComposeUi;

/**
 * The arity passed to LambdaBase is 2, matching Function2, whose invoke receives the Composer and
 * the changed bits.
 */
public class AwS20S0410000_18_I1 extends LambdaBase implements Function2 {
    // Selects which of the merged lambda bodies invoke runs
    public final int $t;
    /**
     * The generic slots l0 to l3 and z4 take their types from the constructor; invoke$0 and
     * invoke$1 cast them back.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    public boolean z4;
    public Object l3;

    /**
     * Field layout read by invoke$1: l0 and l1 are the two CarouselItems, l2 is an ObjectRef
     * holding a VisibilityState, z4 enables clicks, and l3 receives item clicks.
     */
    public AwS20S0410000_18_I1(CarouselItems axisShape, CarouselItems item2, ObjectRef item3, boolean isToolbar, Function2 switchExitOnPress, int i) {
        super(2);
        this.$t = i;
        this.l0 = axisShape;
        this.l1 = item2;
        this.l2 = item3;
        this.z4 = isToolbar;
        this.l3 = switchExitOnPress;
    }

    /**
     * Field layout read by invoke$0: z4 gates rendering, and l0 to l3 are the target, the state
     * and the two callbacks passed straight to TransitionRunner.render.
     */
    public AwS20S0410000_18_I1(boolean visible, TransitionTarget target, ViewState2 state, Function0 primaryCallback, Function0 secondaryCallback, int i) {
        super(2);
        this.$t = i;
        this.z4 = visible;
        this.l0 = target;
        this.l1 = state;
        this.l2 = primaryCallback;
        this.l3 = secondaryCallback;
    }

    public static final Object invoke$0(AwS20S0410000_18_I1 receiver, Object bubbleSpec, Object changed) {
        Composer bubbleLayoutHelper = (Composer) bubbleSpec;
        // Example: a changed value of 6 gives 6 & 3 = 2, so the body is skipped if the composer is
        // skipping; a value of 1 gives 1, so the body always runs.
        if ((((Number) changed).intValue() & 3) != 2 || !bubbleLayoutHelper.isSkipping()) {
            boolean enabled = receiver.z4;
            // When z4 is false nothing is emitted, but the group is still treated as recomposed
            // rather than skipped.
            if (enabled) {
                TransitionRunner.render((TransitionTarget) receiver.l0, (ViewState2) receiver.l1, (Function0) receiver.l2, (Function0) receiver.l3, bubbleLayoutHelper, 0);
            }
        } else {
            bubbleLayoutHelper.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS20S0410000_18_I1 receiver, Object composerArg, Object changed) {
        Composer composer_ = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) != 2 || !composer_.isSkipping()) {
            // The for loop casts this result to ArrayList, so toToolbarItems must return an
            // ArrayList, or a ClassCastException is thrown.
            List items = ListUtils.toToolbarItems((CarouselItems) receiver.l0, (CarouselItems) receiver.l1);
            ObjectRef visibilityRef = (ObjectRef) receiver.l2;
            boolean clickable = receiver.z4;
            Function2 onItemClick = (Function2) receiver.l3;
            for (ToolbarItem2 toolbarItem : (ArrayList<ToolbarItem2>) items) {
                // With the flag on, a disabled item is drawn at half opacity (0.5) and an enabled
                // one at 1.0. With the flag off, every item is opaque.
                Modifier2 itemModifier = Flags.isEnabled() ? AlphaModifier.alpha(Modifier2.Companion, toolbarItem.state.enabled ? 1.0f : 0.5f) : AlphaModifier.alpha(Modifier2.Companion, 1.0f);
                HorizontalArrangement center = Arrangement.CENTER;
                ThemeHolder.Companion.getClass();
                LayoutPolicy measurePolicy = BoxLayoutHelper.rowPolicy(center, Alignment.VERTICAL_CENTER, composer_, 54);
                int compositeKeyHash = ComposeKeyHelper.currentKeyHash(composer_);
                CompositionContext localMap = composer_.getCurrentLocals();
                Modifier2 nodeModifier = BoxLayout.materialize(composer_, itemModifier);
                ComposeUi.companion.getClass();
                ComposeNodeFactory factory = ComposeUi.Companion.CONSTRUCTOR;
                // Node creation needs an applier of type ApplierMarker; otherwise invalidApplier
                // is called before anything is emitted.
                if (!(composer_.getApplier() instanceof ApplierMarker)) {
                    ComposeKeyHelper.invalidApplier();
                    throw null;
                }
                // Opens the item's node, which endNode closes after rendering. On first
                // composition a new node is created; after that the existing node is reused.
                composer_.startReusableNode();
                if (composer_.isInserting()) {
                    composer_.createNode(factory);
                } else {
                    composer_.useNode();
                }
                ComposeSetter.set(composer_, measurePolicy, ComposeUi.Companion.SET_MEASURE_POLICY);
                ComposeSetter.set(composer_, localMap, ComposeUi.Companion.SET_LOCALS);
                ComposeSetter2 setKeyHash = ComposeUi.Companion.SET_KEY_HASH;
                // The key hash is written only on insertion or when it differs from the remembered
                // value, so unchanged items avoid a redundant setter call.
                if (composer_.isInserting() || !Intrinsics.areEqual(composer_.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    composer_.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                    composer_.apply(Integer.valueOf(compositeKeyHash), setKeyHash);
                }
                ComposeSetter.set(composer_, nodeModifier, ComposeUi.Companion.SET_MODIFIER);
                // visibilityRef.element is read on each pass of the loop, so every toolbar item
                // animates from the same VisibilityState.
                VisibilityAnimator.animate(BubbleLayoutHelper.INSTANCE, (VisibilityState) visibilityRef.element, null,
                        KeyframeFactory.fadeIn(0.0f, AnimationSpecs.spring(0.0f, 400.0f, null, 5)),
                        KeyframeFactory.fadeOut(0.0f, AnimationSpecs.spring(0.0f, 400.0f, null, 5)), null,
                        ComposableLambdaFactory.rememberLambda(918119891, new AwS613S0100000_18_I1(toolbarItem, 55), composer_), composer_, 1600518, 18);
                ItemRenderer renderer = toolbarItem.renderer;
                ComponentParams params = toolbarItem.params;
                // The replace group surrounds both branches, so the slot table stays aligned
                // whether or not z4 enables clicks.
                composer_.startReplaceGroup(-1746388082);
                Modifier2 clickModifier;
                if (clickable) {
                    ModifierCompanion companion = Modifier2.Companion;
                    boolean interactive;
                    // Example: enabled=false and interactive=true give interactive=true with the
                    // flag on and false with it off, because the flag-off path requires both.
                    if (Flags.isEnabled()) {
                        interactive = toolbarItem.state.interactive;
                    } else {
                        ItemState state = toolbarItem.state;
                        interactive = state.enabled && state.interactive;
                    }
                    composer_.startReplaceGroup(-1633490746);
                    // The click lambda is rebuilt only when onItemClick or the item changes, or
                    // when the slot is still EMPTY on first composition. Otherwise the remembered
                    // instance is reused.
                    boolean clickChanged = composer_.changed(onItemClick) | composer_.changed(toolbarItem);
                    Object onClick = composer_.rememberedValue();
                    boolean updateClick = clickChanged;
                    if (!updateClick) {
                        Composer.Companion.getClass();
                        updateClick = onClick == ComposerEmpty.EMPTY;
                    }
                    if (updateClick) {
                        onClick = new AwS414S0200000_18_I1(onItemClick, toolbarItem, 289);
                        composer_.updateRememberedValue(onClick);
                    }
                    Function0 onClickAction = (Function0) onClick;
                    composer_.endReplaceGroup();
                    composer_.startReplaceGroup(1849434622);
                    // The default action has no keys, so it is computed once, when the slot is
                    // EMPTY, and remembered after that.
                    Object defaultValue = composer_.rememberedValue();
                    Composer.Companion.getClass();
                    EmptySlot empty = ComposerEmpty.EMPTY;
                    if (defaultValue == empty) {
                        defaultValue = AFwS139S0000000_18_I1.get$arr$(434);
                        composer_.updateRememberedValue(defaultValue);
                    }
                    Function0 defaultAction = (Function0) defaultValue;
                    composer_.endReplaceGroup();
                    composer_.startReplaceGroup(-1633490746);
                    boolean longClickChanged = composer_.changed(onItemClick) | composer_.changed(toolbarItem);
                    Object onLongClick = composer_.rememberedValue();
                    // Same rebuild rule as the click lambda, but variant 290 of the same lambda
                    // class is built for the long-click path instead of 289.
                    if (longClickChanged || onLongClick == empty) {
                        onLongClick = new AwS414S0200000_18_I1(onItemClick, toolbarItem, 290);
                        composer_.updateRememberedValue(onLongClick);
                    }
                    Function0 onLongClickAction = (Function0) onLongClick;
                    composer_.endReplaceGroup();
                    clickModifier = ClickableModifier.clickable(companion, interactive, onClickAction, defaultAction, onLongClickAction, 78);
                } else {
                    // A non-clickable item gets the bare Modifier2 companion, so only the
                    // semantics below are applied.
                    clickModifier = Modifier2.Companion;
                }
                composer_.endReplaceGroup();
                composer_.startReplaceGroup(5004770);
                // The semantics block depends only on the toolbar item, so it is rebuilt just when
                // that item changes or the slot is EMPTY.
                boolean invalid = composer_.changed(toolbarItem);
                Object semantics = composer_.rememberedValue();
                boolean updateSemantics = invalid;
                if (!updateSemantics) {
                    Composer.Companion.getClass();
                    updateSemantics = semantics == ComposerEmpty.EMPTY;
                }
                if (updateSemantics) {
                    semantics = new AwS552S0100000_18_I1(toolbarItem, 1072);
                    composer_.updateRememberedValue(semantics);
                }
                Function1 semanticsBlock = (Function1) semantics;
                composer_.endReplaceGroup();
                // The item's own renderer draws its params inside the node, using the click
                // modifier wrapped with the remembered semantics block.
                renderer.render(params, ClickableOverlay.semantics(clickModifier, false, semanticsBlock), composer_, 0);
                composer_.endNode();
            }
        } else {
            composer_.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any $t other than 0 or 1 makes invoke return null without touching the composer.
        switch (this.$t) {
            case 0:
                return invoke$0(this, p1, p2);
            case 1:
                return invoke$1(this, p1, p2);
            default:
                return null;
        }
    }
}
