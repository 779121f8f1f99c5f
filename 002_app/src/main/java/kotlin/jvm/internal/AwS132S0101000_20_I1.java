/*
 * Bundles several zero-argument callbacks. Each instance holds a kind, an int and a target, and
 * invoke switches on kind to use the int as a list index, an item position, a scene code, a
 * progress value or a previous size. Most branches run a side effect and return Unit. Kind 5
 * instead returns a log message, and unknown kinds return null.
 */
package kotlin.jvm.internal;

import app.StringBuilderUtils;
import app.LambdaBase;
import app.ui.LifecycleBinder3;
import app.ui.GradientEffectViewHolder;
import app.ProgressTracker;
import app.ui.MusicEditHost;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS132S0101000_20_I1 extends LambdaBase implements Function0 {
    public final int kind;
    /**
     * Its meaning depends on kind, and for kinds 0 and 1 it must be a valid position in the target
     * list.
     */
    public int index;
    public Object target;

    public AwS132S0101000_20_I1(LifecycleBinder3 lifecycleBinder, int i, int kind) {
        super(0);
        this.kind = kind;
        this.target = lifecycleBinder;
        this.index = i;
    }

    public AwS132S0101000_20_I1(GradientEffectViewHolder gradientEffectViewHolder, int i, int kind) {
        super(0);
        this.kind = kind;
        this.target = gradientEffectViewHolder;
        this.index = i;
    }

    public AwS132S0101000_20_I1(ProgressTracker progressTracker, int i, int kind) {
        super(0);
        this.kind = kind;
        this.target = progressTracker;
        this.index = i;
    }

    public AwS132S0101000_20_I1(MusicEditHost musicEditHost, int i, int kind) {
        super(0);
        this.kind = kind;
        this.target = musicEditHost;
        this.index = i;
    }

    public AwS132S0101000_20_I1(List list, int i, int kind) {
        super(0);
        this.kind = kind;
        this.target = list;
        this.index = i;
    }

    /**
     * Same fields as the List constructor above; only the parameter order differs.
     */
    public AwS132S0101000_20_I1(int i, List list, int kind) {
        super(0);
        this.kind = kind;
        this.index = i;
        this.target = list;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) ListProtector.get((List) target, index)).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) ListProtector.get((List) target, index)).invoke();
                return Unit.INSTANCE;
            case 2:
                ((GradientEffectViewHolder) target).editPreviewApi.selectItem(index);
                return Unit.INSTANCE;
            case 3:
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("saveDraftOnV3PushShow: save completed, scene=");
                ((LifecycleBinder3) target).getClass();
                StringBuilderUtils.toText(newBuilder.append(LifecycleBinder3.sceneName(index)));
                // getAndSet(null) takes the latch out in one step, so a second call finds null and
                // cannot count it down twice; the waiting thread is released once.
                CountDownLatch andSet = ((LifecycleBinder3) target).pendingLatch.getAndSet(null);
                if (andSet != null) {
                    andSet.countDown();
                }
                return Unit.INSTANCE;
            case 4:
                ((ProgressTracker) target).listener.onProgress(((ProgressTracker) target).taskId, index, ((ProgressTracker) target).total);
                return Unit.INSTANCE;
            case 5:
                StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                newBuilder2.append("ui_apply_viewpager_refresh oldSize=");
                newBuilder2.append(index);
                newBuilder2.append(" newSize=");
                newBuilder2.append(((List) target).size());
                // The size is read when invoke runs; an index of 3 and a five-item list give
                // "ui_apply_viewpager_refresh oldSize=3 newSize=5".
                return StringBuilderUtils.toText(newBuilder2);
            case 6:
                ((MusicEditHost) this.target).refreshCategory("effect", this.index);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
