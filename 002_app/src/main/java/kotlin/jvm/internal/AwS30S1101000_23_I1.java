/*
 * A zero-argument function object whose invoke runs one of four bodies, chosen by the
 * dispatchIndex fixed at construction. The three constructors store attachView as a ViewGroup, an
 * EditorContext or a SlotHolder, and each body casts it to the type it expects, so a constructor
 * must be paired with a matching index. Case 0 returns a log string about a created view. Cases 1
 * and 2 pass a MattingResult to a slot's pending callback once and then clear it. Case 3 logs a
 * matting error and forwards it to every registered listener.
 */
package kotlin.jvm.internal;

import app.ui.EditorContext;
import app.ui.AiMattingRegistry;
import app.ui.LambdaBase;
import app.ui.Logger34;
import app.ui.MattingCallback;
import app.ui.MattingListener;
import app.ui.MattingResult;
import app.ui.SlotHolder;
import app.ui.StringBuilderUtils;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS30S1101000_23_I1 extends LambdaBase implements Function0 {
    /**
     * Final, so one instance always runs the same body; any value outside 0 to 3 makes invoke
     * return null.
     */
    public final int dispatchIndex;
    /**
     * The bodies cast this without a type check, so pairing it with the wrong index throws
     * ClassCastException.
     */
    public Object attachView;
    /**
     * Case 0 uses this as the view's actual index, cases 1 and 2 as the MattingResult index, and
     * case 3 as the error code.
     */
    public int index;
    public String slotUuid;
    public AwS30S1101000_23_I1(int i, ViewGroup viewGroup, String str, int i2) {
        super(0);
        this.dispatchIndex = i2;
        this.slotUuid = str;
        this.index = i;
        this.attachView = viewGroup;
    }
    public AwS30S1101000_23_I1(int i, String str, EditorContext editorContext, int i2) {
        super(0);
        this.dispatchIndex = i2;
        this.index = i;
        this.slotUuid = str;
        this.attachView = editorContext;
    }
    public AwS30S1101000_23_I1(SlotHolder slotHolder, int i, String str, int i2) {
        super(0);
        this.attachView = slotHolder;
        this.index = i;
        this.slotUuid = str;
        this.dispatchIndex = i2;
    }
    // Runs the body selected by the index given at construction.
    @Override
    public final Object invoke() {
        switch (this.dispatchIndex) {
            case 0:
                return logCreateView(this);
            case 1:
                return notifyCallback(this);
            case 2:
                return notifyCallbackAgain(this);
            case 3:
                return logMattingError(this);
            default:
                return null;
        }
    }
    /**
     * Returns the built String itself instead of Unit, so its caller receives the message text.
     */
    public static final Object logCreateView(AwS30S1101000_23_I1 lambda) {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("【STORY】  ");
        sb.append(lambda.slotUuid);
        sb.append(", create view, actualIndex = ");
        sb.append(lambda.index);
        sb.append(", attachView.childCount = ");
        // Logs one less than the real child count, so a container holding 3 children reports 2.
        sb.append(((ViewGroup) lambda.attachView).getChildCount() - 1);
        return StringBuilderUtils.release(sb);
    }
    public static final Object notifyCallback(AwS30S1101000_23_I1 lambda) {
        MattingCallback mattingCallback = ((SlotHolder) lambda.attachView).callback;
        if (mattingCallback != null) {
            int i = lambda.index;
            String str = lambda.slotUuid;
            // A null slotUuid is passed to MattingResult as an empty string.
            if (str == null) {
                str = "";
            }
            mattingCallback.onResult(new MattingResult(i, str));
        }
        ((SlotHolder) lambda.attachView).callback = null;
        return Unit.INSTANCE;
    }
    public static final Object notifyCallbackAgain(AwS30S1101000_23_I1 lambda) {
        MattingCallback mattingCallback = ((SlotHolder) lambda.attachView).callback;
        if (mattingCallback != null) {
            int i = lambda.index;
            String str = lambda.slotUuid;
            if (str == null) {
                str = "";
            }
            mattingCallback.onResult(new MattingResult(i, str));
        }
        ((SlotHolder) lambda.attachView).callback = null;
        return Unit.INSTANCE;
    }
    public static final Object logMattingError(AwS30S1101000_23_I1 lambda) {
        StringBuilder message = StringBuilderUtils.acquire();
        message.append("MattingLifecycle - onMattingErrorCallback error=");
        message.append(lambda.index);
        message.append(" slotUUID=");
        message.append(lambda.slotUuid);
        message.append(" curMattingState.mattingType=");
        // Reads shared static state at invoke time, not when the lambda was built.
        message.append(AiMattingRegistry.curMattingState.mattingType);
        Logger34.log("-----AIMattingManager", StringBuilderUtils.release(message));
        for (MattingListener mattingListener : AiMattingRegistry.listeners) {
            String str = lambda.slotUuid;
            StringBuilder sb = StringBuilderUtils.acquire();
            sb.append(lambda.index);
            // Appending "" turns the int error code into its decimal text, so 7 is passed as "7";
            // the third argument is always empty.
            sb.append("");
            mattingListener.onMattingError(str, StringBuilderUtils.release(sb), "");
        }
        // The ready flag is set only when at least one listener exists and attachView is not null.
        if (!AiMattingRegistry.listeners.isEmpty() && ((EditorContext) lambda.attachView) != null) {
            ((EditorContext) lambda.attachView).getTrackManager().setValue(Boolean.TRUE, "editing_matting_task_ready", true);
        }
        return Unit.INSTANCE;
    }
}
