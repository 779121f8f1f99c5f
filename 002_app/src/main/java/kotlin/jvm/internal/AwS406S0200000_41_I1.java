/*
 * Holds eighteen one-argument function bodies in one class. The constructor fixes $t and stores
 * two captured values in l0 and l1, and invoke routes each call to the matching static invoke$N,
 * which casts those fields back to the types it expects. Cases 0 and 2 defer work through a state
 * holder by building a second instance of this class, with type 1 or 3, that shows the load-more
 * spinner and marks the state as loading. Cases 5 to 9 wire constraint anchors, cases 10 to 16
 * send ad events, case 4 fills share input and case 17 chains two functions.
 */
package kotlin.jvm.internal;

import app.ui.AdBinderHost;
import app.AdEventSourceG;
import app.AdEventSourceK;
import app.AdEventSourceN;
import app.AdEventSourceP;
import app.AdEventSourceQ;
import app.AdEventSourceS;
import app.AdEventSourceU;
import app.ui.AdEventType;
import app.AdLogger;
import app.ui.AwemeListRenderer;
import app.ui.ComposeParams;
import app.ui.ConstraintBarrier;
import app.ui.ConstraintDefaults;
import app.ui.ConstraintLinker;
import app.ui.ConstraintMargin;
import app.ConstraintMode;
import app.ui.ConstraintScope;
import app.ui.ConstraintTarget;
import app.FeedLoadState;
import app.FeedLoadStateB;
import app.LambdaBase;
import app.ui.ListUtils3;
import app.ui.ShareController;
import app.ui.StateHolder2;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.composer.model.MusicShareStoryInputData;
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS406S0200000_41_I1 extends LambdaBase implements Function1 {

    /**
     * Reads the FeedLoadStateB from l0 and the renderer from l1. It then hands withState a type 1
     * instance whose constructor takes them in the other order, so invoke$1 finds the renderer in
     * l0 and the state in l1.
     */
    public static final Object invoke$0(AwS406S0200000_41_I1 self, Object receiver) {
        StateHolder2 state = (StateHolder2) receiver;
        FeedLoadStateB action = (FeedLoadStateB) self.l0;
        state.withState(action.viewModel, new AwS406S0200000_41_I1((AwemeListRenderer) self.l1, action, 1));
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS406S0200000_41_I1 self, Object receiver) {
        AwemeListRenderer renderer = (AwemeListRenderer) self.l0;
        // Shows the spinner first and then records on the same state object that a load-more is
        // running, so the view and the flag change in one call.
        renderer.showLoadMoreLoading();
        ((FeedLoadStateB) self.l1).isLoadingMore = true;
        return Unit.INSTANCE;
    }

    /**
     * Same flow as invoke$0 for FeedLoadState, building a type 3 instance for the deferred step.
     */
    public static final Object invoke$2(AwS406S0200000_41_I1 self, Object receiver) {
        StateHolder2 state = (StateHolder2) receiver;
        FeedLoadState action = (FeedLoadState) self.l0;
        state.withState(action.viewModel, new AwS406S0200000_41_I1((AwemeListRenderer) self.l1, action, 3));
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS406S0200000_41_I1 self, Object receiver) {
        AwemeListRenderer renderer = (AwemeListRenderer) self.l0;
        renderer.showLoadMoreLoading();
        ((FeedLoadState) self.l1).isLoadingMore = true;
        return Unit.INSTANCE;
    }

    /**
     * Fills share-story input. The cover is the first entry of the share's media paths. When l1 is
     * null, the music falls back to a freshly constructed MusicModel, but the song name stays null
     * instead of reading the fallback's name.
     */
    public static final Object invoke$4(AwS406S0200000_41_I1 self, Object receiver) {
        MusicShareStoryInputData $this$applyCatching = (MusicShareStoryInputData) receiver;
        $this$applyCatching.setCoverUri(ListUtils3.firstItem(((ShareController) self.l0).shareData.mediaUriPaths));
        MusicModel musicModel = (MusicModel) self.l1;
        if (musicModel == null) {
            musicModel = new MusicModel();
        }
        $this$applyCatching.setMusic(musicModel);
        MusicModel musicModel2 = (MusicModel) self.l1;
        $this$applyCatching.setSongName(musicModel2 != null ? musicModel2.getName() : null);
        return Unit.INSTANCE;
    }

    /**
     * Positions a node against a target. In EDP mode only the start edge follows the target's
     * start, using the barrier's start margin, and the end is left free. Otherwise both edges pin
     * to the parent with the start and end margins, and the width is reset to the default
     * dimension. In both branches top and bottom align with the target with no margin.
     */
    public static final Object invoke$5(AwS406S0200000_41_I1 self, Object receiver) {
        ConstraintScope scope = (ConstraintScope) receiver;
        // Depends on the third constructor storing the barrier first when its type is 5.
        ConstraintBarrier prev = (ConstraintBarrier) self.l0;
        if (prev.mode == ConstraintMode.EDP) {
            ConstraintLinker.linkTo(scope.start, ((ConstraintTarget) self.l1).start, prev.startMargin, 4);
        } else {
            ConstraintLinker.linkTo(scope.start, scope.parent.start, prev.startMargin, 4);
            ConstraintLinker.linkTo(scope.end, scope.parent.end, ((ConstraintBarrier) self.l0).endMargin, 4);
            scope.setWidth(ConstraintDefaults.defaultDimension());
        }
        ConstraintMargin.linkTo(scope.top, ((ConstraintTarget) self.l1).top, 0.0f, 6);
        ConstraintMargin.linkTo(scope.bottom, ((ConstraintTarget) self.l1).bottom, 0.0f, 6);
        return Unit.INSTANCE;
    }

    /**
     * Aligns the node's end with the target's end, inset by the barrier's spacing, and matches the
     * target's top and bottom. l0 and l1 come from the third constructor's default branch, which
     * keeps the target first.
     */
    public static final Object invoke$6(AwS406S0200000_41_I1 self, Object receiver) {
        ConstraintScope $this$node = (ConstraintScope) receiver;
        ConstraintLinker.linkTo($this$node.end, ((ConstraintTarget) self.l0).end, ((ConstraintBarrier) self.l1).spacing, 4);
        ConstraintMargin.linkTo($this$node.top, ((ConstraintTarget) self.l0).top, 0.0f, 6);
        ConstraintMargin.linkTo($this$node.bottom, ((ConstraintTarget) self.l0).bottom, 0.0f, 6);
        return Unit.INSTANCE;
    }

    /**
     * Like invoke$6, but the inset comes from ComposeParams and only the bottom edge is tied
     * vertically, so the top stays unconstrained.
     */
    public static final Object invoke$7(AwS406S0200000_41_I1 self, Object receiver) {
        ConstraintScope $this$node = (ConstraintScope) receiver;
        ConstraintLinker.linkTo($this$node.end, ((ConstraintTarget) self.l0).end, ((ComposeParams) self.l1).spacing, 4);
        ConstraintMargin.linkTo($this$node.bottom, ((ConstraintTarget) self.l0).bottom, 0.0f, 6);
        return Unit.INSTANCE;
    }

    /**
     * Places the node between two targets: its start follows the first target's end and its end
     * the second target's start, with zero margins. Its vertical bounds come from the first target
     * only.
     */
    public static final Object invoke$8(AwS406S0200000_41_I1 self, Object receiver) {
        ConstraintScope $this$node = (ConstraintScope) receiver;
        ConstraintLinker.linkTo($this$node.start, ((ConstraintTarget) self.l0).end, 0.0f, 6);
        ConstraintLinker.linkTo($this$node.end, ((ConstraintTarget) self.l1).start, 0.0f, 6);
        ConstraintMargin.linkTo($this$node.top, ((ConstraintTarget) self.l0).top, 0.0f, 6);
        ConstraintMargin.linkTo($this$node.bottom, ((ConstraintTarget) self.l0).bottom, 0.0f, 6);
        return Unit.INSTANCE;
    }

    /**
     * Stretches the node from the first target's end to the parent's end. Vertical alignment comes
     * from the second target, the reverse of invoke$8, which aligns with the first.
     */
    public static final Object invoke$9(AwS406S0200000_41_I1 self, Object receiver) {
        ConstraintScope $this$node = (ConstraintScope) receiver;
        ConstraintLinker.linkTo($this$node.start, ((ConstraintTarget) self.l0).end, 0.0f, 6);
        ConstraintLinker.linkTo($this$node.end, $this$node.parent.end, 0.0f, 6);
        ConstraintMargin.linkTo($this$node.top, ((ConstraintTarget) self.l1).top, 0.0f, 6);
        ConstraintMargin.linkTo($this$node.bottom, ((ConstraintTarget) self.l1).bottom, 0.0f, 6);
        return Unit.INSTANCE;
    }

    /**
     * Cases 10 to 16 share one shape: log a fixed event singleton with the ad data in l0 and a
     * callback built from the host in l1. The callback's type is the case number plus 49, so case
     * 10 passes 59 and case 16 passes 65; a new case has to keep both the event and that number in
     * step.
     */
    public static final Object invoke$10(AwS406S0200000_41_I1 self, Object receiver) {
        ((AdLogger) receiver).logAd((AdEventType) AdEventSourceP.INSTANCE, (CommonAdData) self.l0, new AwS575S0100000_41_I1((AdBinderHost) self.l1, 59));
        return Unit.INSTANCE;
    }

    public static final Object invoke$11(AwS406S0200000_41_I1 self, Object receiver) {
        ((AdLogger) receiver).logAd((AdEventType) AdEventSourceQ.INSTANCE, (CommonAdData) self.l0, new AwS575S0100000_41_I1((AdBinderHost) self.l1, 60));
        return Unit.INSTANCE;
    }

    public static final Object invoke$12(AwS406S0200000_41_I1 self, Object receiver) {
        ((AdLogger) receiver).logAd((AdEventType) AdEventSourceN.INSTANCE, (CommonAdData) self.l0, new AwS575S0100000_41_I1((AdBinderHost) self.l1, 61));
        return Unit.INSTANCE;
    }

    public static final Object invoke$13(AwS406S0200000_41_I1 self, Object receiver) {
        ((AdLogger) receiver).logAd((AdEventType) AdEventSourceG.INSTANCE, (CommonAdData) self.l0, new AwS575S0100000_41_I1((AdBinderHost) self.l1, 62));
        return Unit.INSTANCE;
    }

    public static final Object invoke$14(AwS406S0200000_41_I1 self, Object receiver) {
        ((AdLogger) receiver).logAd((AdEventType) AdEventSourceS.INSTANCE, (CommonAdData) self.l0, new AwS575S0100000_41_I1((AdBinderHost) self.l1, 63));
        return Unit.INSTANCE;
    }

    public static final Object invoke$15(AwS406S0200000_41_I1 self, Object receiver) {
        ((AdLogger) receiver).logAd((AdEventType) AdEventSourceU.INSTANCE, (CommonAdData) self.l0, new AwS575S0100000_41_I1((AdBinderHost) self.l1, 64));
        return Unit.INSTANCE;
    }

    public static final Object invoke$16(AwS406S0200000_41_I1 self, Object receiver) {
        ((AdLogger) receiver).logAd((AdEventType) AdEventSourceK.INSTANCE, (CommonAdData) self.l0, new AwS575S0100000_41_I1((AdBinderHost) self.l1, 65));
        return Unit.INSTANCE;
    }

    /**
     * Runs the first function and then the second on the same argument and discards both results.
     * Side effects of the first are therefore in place before the second starts.
     */
    public static final Object invoke$17(AwS406S0200000_41_I1 self, Object receiver) {
        Function1 $this$of = (Function1) self.l0;
        $this$of.invoke(receiver);
        ((Function1) self.l1).invoke(receiver);
        return Unit.INSTANCE;
    }

    /**
     * Picks the body invoke runs. It is final, so an instance keeps one behavior for its lifetime,
     * while l0 and l1 stay public and writable.
     */
    public final int $t;
    public Object l0;
    public Object l1;

    @Override
    public final Object invoke(final Object p) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, p);
            case 1:
                return invoke$1(this, p);
            case 2:
                return invoke$2(this, p);
            case 3:
                return invoke$3(this, p);
            case 4:
                return invoke$4(this, p);
            case 5:
                return invoke$5(this, p);
            case 6:
                return invoke$6(this, p);
            case 7:
                return invoke$7(this, p);
            case 8:
                return invoke$8(this, p);
            case 9:
                return invoke$9(this, p);
            case 10:
                return invoke$10(this, p);
            case 11:
                return invoke$11(this, p);
            case 12:
                return invoke$12(this, p);
            case 13:
                return invoke$13(this, p);
            case 14:
                return invoke$14(this, p);
            case 15:
                return invoke$15(this, p);
            case 16:
                return invoke$16(this, p);
            case 17:
                return invoke$17(this, p);
            default:
                return null;
        }
    }

    /**
     * Each constructor passes arity 1 to the base, sets $t and stores its two arguments. Which
     * field gets which argument must match the casts in the invoke$N it targets.
     */
    public AwS406S0200000_41_I1(final ConstraintTarget owner, final ConstraintTarget payload, final int type) {
        super(1);
        this.$t = type;
        this.l0 = owner;
        this.l1 = payload;
    }

    public AwS406S0200000_41_I1(final ConstraintTarget owner, final ComposeParams payload, final int type) {
        super(1);
        this.$t = type;
        this.l0 = owner;
        this.l1 = payload;
    }

    public AwS406S0200000_41_I1(final ConstraintTarget $barrier, final ConstraintBarrier $previous, final int n) {
        super(1);
        this.$t = n;
        // Case 5 keeps the barrier in l0 and the target in l1.
        switch (5 - n) {
            case 0: {
                this.l0 = $previous;
                this.l1 = $barrier;
                break;
            }
            default: {
                this.l0 = $barrier;
                this.l1 = $previous;
                break;
            }
        }
    }

    public AwS406S0200000_41_I1(final AwemeListRenderer owner, final FeedLoadState payload, final int type) {
        super(1);
        this.$t = type;
        this.l0 = owner;
        this.l1 = payload;
    }

    public AwS406S0200000_41_I1(final AwemeListRenderer owner, final FeedLoadStateB payload, final int type) {
        super(1);
        this.$t = type;
        this.l0 = owner;
        this.l1 = payload;
    }

    public AwS406S0200000_41_I1(final ShareController owner, final MusicModel payload, final int type) {
        super(1);
        this.$t = type;
        this.l0 = owner;
        this.l1 = payload;
    }

    public AwS406S0200000_41_I1(final CommonAdData owner, final AdBinderHost payload, final int type) {
        super(1);
        this.$t = type;
        this.l0 = owner;
        this.l1 = payload;
    }

    /**
     * Stores the state in l0 and the panel in l1, the reverse of the argument order, because
     * invoke$0 and invoke$2 read the state from l0.
     */
    public AwS406S0200000_41_I1(final DetailFragmentPanel panel, final FeedLoadState state, final int type) {
        super(1);
        this.$t = type;
        this.l0 = state;
        this.l1 = panel;
    }

    public AwS406S0200000_41_I1(final DetailFragmentPanel panel, final FeedLoadStateB state, final int type) {
        super(1);
        this.$t = type;
        this.l0 = state;
        this.l1 = panel;
    }

    /**
     * Used by case 17, which invokes first before second.
     */
    public AwS406S0200000_41_I1(final Function1 first, final Function1 second, final int type) {
        super(1);
        this.$t = type;
        this.l0 = first;
        this.l1 = second;
    }
}
