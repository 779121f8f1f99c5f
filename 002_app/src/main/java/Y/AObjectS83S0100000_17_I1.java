/*
 * Implements a zero-argument function whose result depends on the kind fixed at construction.
 * invoke switches on kind and calls one static body, and each body casts the single captured
 * object to the type it expects. Bodies 2, 6 and 9 through 22 build the string "assem_" followed
 * by the name resolved for an AssemClass. Bodies 1, 3, 4, 5, 7 and 8 return a default ViewModel
 * provider factory. The rest post a dislike event, bind a video container or pass a pending value
 * on. A captured object that does not match its kind fails with ClassCastException only when
 * invoke runs.
 */
package Y;

import app.ui.StringBuilderUtils;
import app.ui.AssemClass;
import app.ui.ClassNameResolver;
import app.ui.EventBus7;
import app.ui.DislikeEvent;
import app.ui.FeedbackType;
import app.ui.VideoModeContainer;
import app.ui.ItemBinder;
import app.ui.SessionHolder3;
import app.ui.DislikePresenter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Several lambda bodies merged into one class; kind selects the body that runs.
public class AObjectS83S0100000_17_I1 implements Function0 {
    /**
     * Values 0 to 24 select a body, and any other value makes invoke return null. Because the
     * field is final, one instance always runs the same body.
     */
    public final int kind;
    /**
     * The one object every body reads; its runtime type must match the cast in the selected body.
     * The field is public and not final, so it can be replaced after construction, and the next
     * invoke then uses the new object.
     */
    public Object captured;

    /**
     * Both arguments are stored without checks, so a wrong pairing of object and kind only shows
     * up when invoke is called.
     */
    public AObjectS83S0100000_17_I1(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    public static final Object invoke$0(AObjectS83S0100000_17_I1 i) {
        DislikePresenter dislikePresenter = (DislikePresenter) i.captured;
        // The event carries the id of the edit container of the presenter's owner, together with
        // FeedbackType.DISLIKE, and goes to the shared EventBus7 instance. The body returns null
        // rather than Unit.
        EventBus7.getInstance().post(new DislikeEvent(dislikePresenter.owner.editContainer.getId(), FeedbackType.DISLIKE));
        return null;
    }

    public static final Object invoke$1(AObjectS83S0100000_17_I1 i) {
        // The cast goes through HasDefaultViewModelProviderFactory, so any owner that implements
        // that interface works here, unlike bodies 4 and 8.
        return ((HasDefaultViewModelProviderFactory) i.captured).getDefaultViewModelProviderFactory();
    }

    public static final Object invoke$2(AObjectS83S0100000_17_I1 i) {
        // A pooled builder is obtained, "assem_" and the resolved name are appended, and release
        // turns it into the returned string. For example, if getName yields "Foo", the result is
        // "assem_Foo". Bodies 6 and 9 to 22 run the same expression.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$3(AObjectS83S0100000_17_I1 i) {
        return ((HasDefaultViewModelProviderFactory) i.captured).getDefaultViewModelProviderFactory();
    }

    public static final Object invoke$4(AObjectS83S0100000_17_I1 i) {
        // This cast requires the captured object to be a Fragment itself, not merely a factory
        // owner.
        return ((Fragment) i.captured).getDefaultViewModelProviderFactory();
    }

    public static final Object invoke$5(AObjectS83S0100000_17_I1 i) {
        return ((HasDefaultViewModelProviderFactory) i.captured).getDefaultViewModelProviderFactory();
    }

    public static final Object invoke$6(AObjectS83S0100000_17_I1 i) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$7(AObjectS83S0100000_17_I1 i) {
        return ((HasDefaultViewModelProviderFactory) i.captured).getDefaultViewModelProviderFactory();
    }

    public static final Object invoke$8(AObjectS83S0100000_17_I1 i) {
        return ((Fragment) i.captured).getDefaultViewModelProviderFactory();
    }

    public static final Object invoke$9(AObjectS83S0100000_17_I1 i) {
        // Identical to body 2: each call builds a new "assem_" string from the current captured
        // object.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$10(AObjectS83S0100000_17_I1 i) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$11(AObjectS83S0100000_17_I1 i) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$12(AObjectS83S0100000_17_I1 i) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$13(AObjectS83S0100000_17_I1 i) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$14(AObjectS83S0100000_17_I1 i) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$15(AObjectS83S0100000_17_I1 i) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$16(AObjectS83S0100000_17_I1 i) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$17(AObjectS83S0100000_17_I1 i) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$18(AObjectS83S0100000_17_I1 i) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$19(AObjectS83S0100000_17_I1 i) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$20(AObjectS83S0100000_17_I1 i) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$21(AObjectS83S0100000_17_I1 i) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$22(AObjectS83S0100000_17_I1 i) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve((AssemClass) i.captured).getName()));
    }

    public static final Object invoke$23(AObjectS83S0100000_17_I1 i) {
        // The container's own editorListener field is read at call time, so a listener set after
        // this function was created is the one bound.
        VideoModeContainer videoModeContainer = (VideoModeContainer) i.captured;
        ItemBinder.bind(videoModeContainer, videoModeContainer.editorListener);
        return Unit.INSTANCE;
    }

    public static final Object invoke$24(AObjectS83S0100000_17_I1 i) {
        SessionHolder3 sessionHolder = (SessionHolder3) i.captured;
        // pendingValue is read when invoke runs, not at construction, so the delegate receives
        // whatever value the holder has at that moment.
        sessionHolder.delegate.accept(sessionHolder.pendingValue);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case 0 and the default case both return null, so a caller cannot tell an unknown kind
        // from a posted dislike by the result alone.
        switch (this.kind) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            case 7:
                return invoke$7(this);
            case 8:
                return invoke$8(this);
            case 9:
                return invoke$9(this);
            case 10:
                return invoke$10(this);
            case 11:
                return invoke$11(this);
            case 12:
                return invoke$12(this);
            case 13:
                return invoke$13(this);
            case 14:
                return invoke$14(this);
            case 15:
                return invoke$15(this);
            case 16:
                return invoke$16(this);
            case 17:
                return invoke$17(this);
            case 18:
                return invoke$18(this);
            case 19:
                return invoke$19(this);
            case 20:
                return invoke$20(this);
            case 21:
                return invoke$21(this);
            case 22:
                return invoke$22(this);
            case 23:
                return invoke$23(this);
            case 24:
                return invoke$24(this);
            default:
                return null;
        }
    }
}
