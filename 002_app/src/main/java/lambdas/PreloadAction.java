/*
 * Binds a preload manager and a video id into a no-argument action. When run, it forwards the id
 * to one operation on the manager's preloader, chosen by kind 0 through 8: submit, cancel, pause,
 * resume, remove, clear, prioritize, deprioritize or release. Nothing happens at construction. The
 * call happens each time invoke runs, and both fields are read at that moment, so reassigning them
 * redirects later calls.
 */
package lambdas;

import com.ss.android.ugc.aweme.video.preload.DVideoPreloadManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PreloadAction implements Function0 {
    public final int kind;
    /**
     * Stored as Object, but every body casts it to DVideoPreloadManager, so only that type may be
     * assigned here.
     */
    public Object manager;
    /**
     * Passed to the preloader unchanged, including when it is null.
     */
    public String videoId;

    public PreloadAction(DVideoPreloadManager dVideoPreloadManager, String str, int i) {
        this.kind = i;
        this.manager = dVideoPreloadManager;
        this.videoId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A kind of 9 or above, or a negative kind, returns null and touches no preloader.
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
            default:
                return null;
        }
    }

    public static final Object invoke$0(PreloadAction preloadAction) {
        DVideoPreloadManager dVideoPreloadManager = (DVideoPreloadManager) preloadAction.manager;
        String str = preloadAction.videoId;
        // The preloader field is read on each call, so a manager whose preloader is null makes
        // this line throw NullPointerException.
        dVideoPreloadManager.preloader.submit(str);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(PreloadAction preloadAction) {
        DVideoPreloadManager dVideoPreloadManager = (DVideoPreloadManager) preloadAction.manager;
        String str = preloadAction.videoId;
        // Cancel, pause and resume follow the same pattern as submit, each calling a different
        // preloader method.
        dVideoPreloadManager.preloader.cancel(str);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(PreloadAction preloadAction) {
        DVideoPreloadManager dVideoPreloadManager = (DVideoPreloadManager) preloadAction.manager;
        String str = preloadAction.videoId;
        dVideoPreloadManager.preloader.pause(str);
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(PreloadAction preloadAction) {
        DVideoPreloadManager dVideoPreloadManager = (DVideoPreloadManager) preloadAction.manager;
        String str = preloadAction.videoId;
        dVideoPreloadManager.preloader.resume(str);
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(PreloadAction preloadAction) {
        DVideoPreloadManager dVideoPreloadManager = (DVideoPreloadManager) preloadAction.manager;
        String str = preloadAction.videoId;
        dVideoPreloadManager.preloader.remove(str);
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(PreloadAction preloadAction) {
        DVideoPreloadManager dVideoPreloadManager = (DVideoPreloadManager) preloadAction.manager;
        String str = preloadAction.videoId;
        dVideoPreloadManager.preloader.clear(str);
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(PreloadAction preloadAction) {
        DVideoPreloadManager dVideoPreloadManager = (DVideoPreloadManager) preloadAction.manager;
        String str = preloadAction.videoId;
        dVideoPreloadManager.preloader.prioritize(str);
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(PreloadAction preloadAction) {
        DVideoPreloadManager dVideoPreloadManager = (DVideoPreloadManager) preloadAction.manager;
        String str = preloadAction.videoId;
        dVideoPreloadManager.preloader.deprioritize(str);
        return Unit.INSTANCE;
    }

    public static final Object invoke$8(PreloadAction preloadAction) {
        DVideoPreloadManager dVideoPreloadManager = (DVideoPreloadManager) preloadAction.manager;
        String str = preloadAction.videoId;
        // Release is the last kind. Each body returns Unit whatever the preloader method returns.
        dVideoPreloadManager.preloader.release(str);
        return Unit.INSTANCE;
    }
}
