/*
 * Runs one of two background tasks by kind. Kind 0 waits, then drives JIT profile creation through
 * ProfileInfo with the code cache GC disabled around creation and the forced save. It re-enables
 * the GC before JIT calls spaced by delayMillis. Kind 1 clears a SpriteDecodeProcessor's decode
 * state under its lock, only if no later decode has begun. Both run inside a TraceLogger section,
 * with ExceptionFilter deciding whether a throwable is swallowed.
 */
package Y;

import X.TraceLogger;
import X.ExceptionFilter;
import X.SpriteDecodeProcessor;

import com.bytedance.common.jato.jit.JitCodeCacheGc;
import com.bytedance.common.jato.jit.ProfileInfo;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public class ARunnableS14S0100100_13_I1 implements Runnable {
    // Selects which task run() performs
    public final int kind;
    /**
     * Holds an ArrayList for kind 0 or a SpriteDecodeProcessor for kind 1.
     */
    public Object owner;
    /**
     * For kind 0 this is the pause between JIT calls; for kind 1 it instead carries the decode
     * generation captured when the task was built.
     */
    public long delayMillis;

    public ARunnableS14S0100100_13_I1(Object dir, long exitTimeMillis, int id) {
        this.kind = id;
        this.owner = dir;
        this.delayMillis = exitTimeMillis;
    }

    public static final void runCreateProfiles(ARunnableS14S0100100_13_I1 runnableInfo) {
        TraceLogger.beginSection("ProfileInfo@e852.createProfileForMethods$1");
        try {
            runnableInfo.createProfilesLoop();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ProfileInfo@e852.createProfileForMethods$1");
    }

    public static final void runClearSpriteDecodeState(ARunnableS14S0100100_13_I1 runnableInfo) {
        TraceLogger.beginSection("FlowableProcessor@b7d3.clearSpriteDecodeState$1");
        try {
            SpriteDecodeProcessor spriteDecodeProcessor = (SpriteDecodeProcessor) runnableInfo.owner;
            Object obj = spriteDecodeProcessor.lock;
            // For example, if the task is posted with generation 5 and another decode moves
            // decodeGeneration to 6 first, the check fails and the newer state is kept. The
            // compare and the clear share one lock hold, so no other holder of that lock can
            // interleave.
            long j = runnableInfo.delayMillis;
            synchronized (obj) {
                // Only clear if no newer decode has started since this was posted
                if (spriteDecodeProcessor.decodeGeneration.get() == j) {
                    spriteDecodeProcessor.releaseDecodeState();
                    spriteDecodeProcessor.currentSprite = null;
                    spriteDecodeProcessor.lastClearedGeneration = j;
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("FlowableProcessor@b7d3.clearSpriteDecodeState$1");
    }

    public final void createProfilesLoop() {
        try {
            // A fixed 15-second wait comes first; an interrupt is ignored and only ends the wait
            // early.
            Thread.sleep(15000L);
        } catch (InterruptedException unused) {
        }
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (true) {
            if (i >= ((ArrayList) this.owner).size()) {
                break;
            }
            // Each element of owner is fetched through ListProtector.get and passed to getClass(),
            // which throws NullPointerException on a null element.
            ListProtector.get((ArrayList) this.owner, i).getClass();
            i++;
        }
        // The code cache GC is off across profile creation and the forced save, and is re-enabled
        // only after the save.
        JitCodeCacheGc.disable();
        int i2 = 0;
        while (true) {
            if (i2 >= arrayList.size()) {
                break;
            }
            ListProtector.get(arrayList, i2).getClass();
            ProfileInfo.createProfileForMethod(null, null, null);
            i2++;
        }
        ProfileInfo.forceSaveProfile();
        JitCodeCacheGc.enable();
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            ListProtector.get(arrayList, i3).getClass();
            ProfileInfo.jitMethod(null);
            long j = this.delayMillis;
            // A zero or negative delayMillis skips the pause between calls.
            if (j > 0) {
                try {
                    Thread.sleep(j);
                } catch (InterruptedException unused2) {
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                runCreateProfiles(this);
                return;
            case 1:
                runClearSpriteDecodeState(this);
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
