/*
 * Packages a blocking query as a no-argument function, so one thread can run it while another
 * waits on a CountDownLatch. The constructor captures every argument. invoke picks one of two
 * query variants by tag. Each variant writes its integer result into the shared IntRef and only
 * then counts the latch down, so a thread that reads the IntRef after await returns sees the
 * stored value.
 */
package kotlin.jvm.internal;

import app.ui.IntRef;
import app.ui.LambdaBase;
import app.ui.NleEditorBridge;

import com.bytedance.ies.nle.editor_jni.NLEAlgorithmPath;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LatchedFetchTask extends LambdaBase implements Function0 {
    /* Selects which query invoke runs. */
    public final int tag;
    public Object resultRef;
    public Object bridge;
    public String input;
    public int firstInt;
    public int secondInt;
    public Object algorithmPath;
    public Object latch;

    public LatchedFetchTask(IntRef resultRef, NleEditorBridge bridge, String input, int firstInt, int secondInt, NLEAlgorithmPath algorithmPath, CountDownLatch latch, int tag) {
        super(0);
        this.tag = tag;
        this.resultRef = resultRef;
        this.bridge = bridge;
        this.input = input;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.algorithmPath = algorithmPath;
        this.latch = latch;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                return invokeExplicitFallback$lambda$0(this);
            case 1:
                return invokeExplicitFallback$lambda$1(this);
            // For any other tag this task neither writes the result nor counts the latch down.
            default:
                return null;
        }
    }

    /**
     * Tag 0 runs the path-based query with the captured input, both integers and the algorithm
     * path, storing the result before calling countDown.
     */
    public static final Object invokeExplicitFallback$lambda$0(LatchedFetchTask latchedFetchTask) {
        ((IntRef) latchedFetchTask.resultRef).element = ((NleEditorBridge) latchedFetchTask.bridge).queryWithPath(latchedFetchTask.input, latchedFetchTask.firstInt, latchedFetchTask.secondInt, (NLEAlgorithmPath) latchedFetchTask.algorithmPath);
        ((CountDownLatch) latchedFetchTask.latch).countDown();
        return Unit.INSTANCE;
    }

    /**
     * Tag 1 keeps the same write-then-countDown order but calls the plain query, passing false as
     * its fourth argument; the captured algorithm path is not used.
     */
    public static final Object invokeExplicitFallback$lambda$1(LatchedFetchTask latchedFetchTask) {
        ((IntRef) latchedFetchTask.resultRef).element = ((NleEditorBridge) latchedFetchTask.bridge).query(latchedFetchTask.input, latchedFetchTask.firstInt, latchedFetchTask.secondInt, false);
        ((CountDownLatch) latchedFetchTask.latch).countDown();
        return Unit.INSTANCE;
    }
}
