/*
 * Bundles six unrelated zero-argument callbacks into one Function0 class. The final kind field,
 * set through whichever constructor is used, selects the static body that invoke runs. Each body
 * casts arg0 and arg1 to the types it expects and reads intArg as a height, size value, width
 * limit or result code. Every body returns Unit.INSTANCE, and an unrecognised kind makes invoke
 * return null.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.LambdaBase;
import app.ui.DpConverter;
import app.ui.SceneState;
import app.ui.DimenUtils;
import app.ui.ActivityIntentProcessor;
import app.ui.ResultSender;
import app.ui.ResultFactory;
import app.ui.ImportThenBackStrategy;
import app.ui.ResultCode;
import app.ui.CustomView63;
import app.ui.ChooseMediaRouteTargetG;
import app.ui.ResultEvent;

import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.comment.poll.PollCreateFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

public class AwS110S0201000_14_I1 extends LambdaBase implements Function0 {
    public final int kind;
    /**
     * Captured values typed only as Object; their types depend on kind, so a body run against
     * another kind's layout fails with a ClassCastException.
     */
    public Object arg0;
    public Object arg1;
    public int intArg;

    public static final Object applyHeight(AwS110S0201000_14_I1 self) {
        PollCreateFragment fragment = (PollCreateFragment) self.arg0;
        View view = (View) self.arg1;
        int targetHeight = self.intArg;
        // Calling getClass on a null fragment throws NullPointerException before the view is
        // touched.
        fragment.getClass();
        // A zero or negative height skips the resize, and params are written back only when they
        // exist and differ; removeExpandedView and adjustScrollHeight still run in every case.
        if (targetHeight > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null && layoutParams.height != targetHeight) {
                layoutParams.height = targetHeight;
                ViewUtils.setLayoutParams(view, layoutParams);
            }
        }
        ((PollCreateFragment) self.arg0).removeExpandedView();
        ((PollCreateFragment) self.arg0).adjustScrollHeight();
        return Unit.INSTANCE;
    }

    public static final Object updateSize(AwS110S0201000_14_I1 self) {
        int width = ((TuxIconView) self.arg0).getWidth();
        int height = ((TuxIconView) self.arg0).getHeight();
        // A zero-sized icon leaves the previous packed size and value unchanged. A positive height
        // also has a clear sign bit, so widening it cannot overwrite the width bits. Example:
        // width 100 and height 50 pack to (100 << 32) | 50.
        if (width > 0 && height > 0) {
            CustomView63 custom = (CustomView63) self.arg1;
            // width in the high 32 bits, height in the low 32 bits
            custom.packedSize = height | (long) width << 32;
            custom.sizeValue = self.intArg;
        }
        return Unit.INSTANCE;
    }

    public static final Object limitMaxWidth(AwS110S0201000_14_I1 self) {
        // Integer.MAX_VALUE means no limit, so the view is left alone.
        if (self.intArg != Integer.MAX_VALUE) {
            CharSequence text = (CharSequence) self.arg0;
            // When b0.LJJJJIZL returns true for the captured text, or the text is null, the view's
            // current text is tried instead. If that also fails, no max width is set.
            if (!!b0.LJJJJIZL(text) || text == null) {
                text = ((TextView) self.arg1).getText();
                if (!!b0.LJJJJIZL(text) || text == null) {
                    return Unit.INSTANCE;
                }
            }
            // Compound padding includes space for left and right drawables as well as plain
            // padding.
            int paddingWidth = ((TextView) self.arg1).getCompoundPaddingLeft() + ((TextView) self.arg1).getCompoundPaddingRight();
            int desiredWidth = (int) (float) Math.ceil(Layout.getDesiredWidth(text, ((TextView) self.arg1).getPaint()));
            TextView view = (TextView) self.arg1;
            int maxWidth = self.intArg;
            // Text that fits keeps intArg as the max width. Longer text gets half its width plus
            // padding plus 4dp, capped at intArg. Example: with intArg 300, width 400 and padding
            // 20, the total of 420 exceeds 300, giving 200 + 20 + 4dp. A width of 700 would give
            // 370 + 4dp, which is capped at 300.
            if (desiredWidth + paddingWidth > maxWidth) {
                maxWidth = desiredWidth / 2 + paddingWidth + DimenUtils.roundToInt(DpConverter.dpToPx(4));
                int limit = self.intArg;
                if (maxWidth > limit) {
                    maxWidth = limit;
                }
            }
            view.setMaxWidth(maxWidth);
        }
        return Unit.INSTANCE;
    }

    public static final Object setResultAndFinish(AwS110S0201000_14_I1 self) {
        // Each of the two scene lookups is null-checked on its own, so a missing scene skips that
        // step without throwing. The result is set before finish.
        SceneState scene = ((ActivityIntentProcessor) self.arg0).getSceneState();
        if (scene != null) {
            scene.setResult(self.intArg, (Intent) self.arg1);
        }
        SceneState scene1 = ((ActivityIntentProcessor) self.arg0).getSceneState();
        if (scene1 != null) {
            scene1.finish();
        }
        return Unit.INSTANCE;
    }

    public static final Object sendResultToHandler(AwS110S0201000_14_I1 self) {
        ResultSender.send(ResultFactory.create((Intent) self.arg0, ResultCode.SUCCESS, ""));
        ImportThenBackStrategy handler = (ImportThenBackStrategy) self.arg1;
        ChooseMediaRouteTargetG value;
        // A negative targetIndex uses the default target. Otherwise a target is created on first
        // use and cached on the handler, so later calls post to the same instance.
        if (handler.targetIndex < 0) {
            value = (ChooseMediaRouteTargetG) handler.defaultTarget.getValue();
        } else {
            value = handler.target;
            if (value == null) {
                value = new ChooseMediaRouteTargetG();
                handler.target = value;
            }
        }
        // The flag is true only when intArg equals 31001.
        value.post(new ResultEvent(((ImportThenBackStrategy) self.arg1).requestKey, (Intent) self.arg0, self.intArg == 31001));
        return Unit.INSTANCE;
    }

    public static final Object sendResultAndFinish(AwS110S0201000_14_I1 self) {
        // Sends the success result first, then follows the same steps as setResultAndFinish, with
        // the intent and processor in swapped slots.
        ResultSender.send(ResultFactory.create((Intent) self.arg0, ResultCode.SUCCESS, ""));
        SceneState scene = ((ActivityIntentProcessor) self.arg1).getSceneState();
        if (scene != null) {
            scene.setResult(self.intArg, (Intent) self.arg0);
        }
        SceneState scene1 = ((ActivityIntentProcessor) self.arg1).getSceneState();
        if (scene1 != null) {
            scene1.finish();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kinds other than 3, including kind 5, get the intent in arg0 and the processor in arg1.
     */
    public AwS110S0201000_14_I1(int i, Intent intent, ActivityIntentProcessor processor, int kind) {
        super(0);
        this.kind = kind;
        // kind 3 keeps the processor in arg0 and the intent in arg1
        if (3 - kind != 0) {
            arg0 = intent;
            arg1 = processor;
            intArg = i;
        } else {
            arg0 = processor;
            intArg = i;
            arg1 = intent;
        }
    }

    public AwS110S0201000_14_I1(int i, TextView view, CharSequence sequence, int kind) {
        super(0);
        this.kind = kind;
        intArg = i;
        arg0 = sequence;
        arg1 = view;
    }

    public AwS110S0201000_14_I1(Intent intent, ImportThenBackStrategy strategy, int i, int kind) {
        super(0);
        this.kind = kind;
        arg0 = intent;
        arg1 = strategy;
        intArg = i;
    }

    public AwS110S0201000_14_I1(TuxIconView view, CustomView63 custom, int i, int kind) {
        super(0);
        this.kind = kind;
        arg0 = view;
        arg1 = custom;
        intArg = i;
    }

    public AwS110S0201000_14_I1(PollCreateFragment fragment, View view, int i, int kind) {
        super(0);
        this.kind = kind;
        arg0 = fragment;
        arg1 = view;
        intArg = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return applyHeight(this);
            case 1:
                return updateSize(this);
            case 2:
                return limitMaxWidth(this);
            case 3:
                return setResultAndFinish(this);
            case 4:
                return sendResultToHandler(this);
            case 5:
                return sendResultAndFinish(this);
            default:
                return null;
        }
    }
}
