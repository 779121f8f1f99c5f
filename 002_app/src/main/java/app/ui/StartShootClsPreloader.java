/*
 * Loads and initializes a long, fixed list of classes from the shooting, recording and publishing
 * flow ahead of their first use. preloadOnStart is the entry point: when ShootConfigSwitch is
 * enabled it launches a PreloadCoroutine on a scope built from the IO dispatcher, and otherwise it
 * calls startPreload directly on the caller's thread. startPreload runs two independent parts.
 * Part one is this class's preloadClasses, which runs when an integer setting is positive; part
 * two is ClassPreloader.preloadClasses, which runs when PreloadPart2Flag is true. Any Throwable
 * thrown inside either part is logged and reported there. Within preloadClasses,
 * PreloadFlag3.isSafeMode decides entry by entry whether a failed load ends the whole list or is
 * reported and skipped.
 */
package app.ui;

import com.bytedance.crash.Npth;

/**
 * Holds no fields and only static methods, so callers never create an instance, and repeated calls
 * share no state kept here. Whatever state changes between runs comes from the flags and settings
 * it reads: ShootConfigSwitch, SettingsManager2, PreloadFlag3 and PreloadPart2Flag.
 */
public final class StartShootClsPreloader {
    // Loads the shooting flow's classes ahead of time; in safe mode a failed load is reported instead of thrown.
    public static void preloadClasses() throws ClassNotFoundException {
        // Every entry below follows the same shape, except the two unguarded ones for
        // RecordTaskManager and IMCreativeContainerActivity. With safe mode off, the load runs
        // bare and the first failure ends the method, leaving all later entries unloaded. With
        // safe mode on, each failure is reported and the next entry still runs.
        if (!PreloadFlag3.isSafeMode()) {
            // The one-argument Class.forName loads the named class through the loader that defined
            // this class and also initializes it, which runs its static initializers. After that
            // first successful call, later requests for the same name return the
            // already-initialized class.
            Class.forName("com.ss.android.ugc.aweme.main.bottomobserver.BottomPublishObserver");
        } else {
            // The mode was read just above, and it is read again before every guarded entry rather
            // than once for the whole method. If isSafeMode changes its answer partway through,
            // later entries follow the new mode.
            try {
                Class.forName("com.ss.android.ugc.aweme.main.bottomobserver.BottomPublishObserver");
            } catch (Throwable e) {
                // The method carries on after reporting, so in safe mode a run with several
                // missing classes produces one report per failing entry. For example, if two
                // entries fail, the caller's Throwable catch sees nothing and ExceptionReporter
                // receives two calls.
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // Worked strict-mode case: if nrk.m6 cannot be found, ClassNotFoundException leaves
            // the method here. Only BottomPublishObserver has then been loaded. startPreload logs
            // "StartShootClsPreloader fail", reports it, and still moves on to part two.
            Class.forName("nrk.m6");
        } else {
            try {
                Class.forName("nrk.m6");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // This is the first of three requests for com.ss.android.ugc.aweme.experiment.r8. If
            // it succeeds, the later ones find the class already initialized and only pay for a
            // lookup.
            Class.forName("com.ss.android.ugc.aweme.experiment.r8");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.experiment.r8");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // The same name, lia.a, is requested again further down. A failure here in strict mode
            // stops the method before that second request is reached.
            Class.forName("lia.a");
        } else {
            try {
                Class.forName("lia.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // If EffectSDKUtils has a static initializer that throws, this call surfaces it as
            // ExceptionInInitializerError. Any later attempt to load the same class in this
            // process then gets NoClassDefFoundError instead of rerunning the initializer.
            Class.forName("com.bef.effectsdk.EffectSDKUtils");
        } else {
            try {
                Class.forName("com.bef.effectsdk.EffectSDKUtils");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // Loads run strictly one after another, so ModelsList is initialized only after
            // EffectSDKUtils has finished or, in safe mode, has failed and been reported.
            Class.forName("com.bef.effectsdk.ModelsList");
        } else {
            try {
                Class.forName("com.bef.effectsdk.ModelsList");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.services.InternalRecordServiceImpl");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.services.InternalRecordServiceImpl");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.model.DuetAndStitchRouterConfig");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.model.DuetAndStitchRouterConfig");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // Worked safe-mode case: if VideoRecordPermissionActivity is absent, the catch below
            // reports the ClassNotFoundException and control falls through to the lqk.x0 entry.
            // The method can still return normally at the end, and startPreload then logs nothing
            // for part one.
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("lqk.x0");
        } else {
            try {
                Class.forName("lqk.x0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // Loading this name does not load CommerceToolsMissionService, which is requested
            // separately by the next entry. Each entry stands alone, and a strict-mode failure in
            // either one ends the list there.
            Class.forName("com.ss.android.ugc.aweme.commerce.tools.mission.service.ICommerceToolsMissionService");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.commerce.tools.mission.service.ICommerceToolsMissionService");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.commerce.tools.mission.service.CommerceToolsMissionService");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.commerce.tools.mission.service.CommerceToolsMissionService");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.AVChallenge");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.AVChallenge");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.commerce.tools.mission.Mission");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.commerce.tools.mission.Mission");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.model.RecordPresetResource");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.model.RecordPresetResource");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // The gxp.f and gxp.b entries are requested in that order. Initializing one may, as a
            // side effect, load classes the other needs, but this method does not depend on that:
            // each name is still requested explicitly.
            Class.forName("gxp.f");
        } else {
            try {
                Class.forName("gxp.f");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("gxp.b");
        } else {
            try {
                Class.forName("gxp.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // VideoRecordRootView and VideoRecordGestureLayout are loaded in consecutive entries.
            // In strict mode, a failure on the first means the second is never requested by this
            // method.
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordRootView");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordRootView");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.bytedance.creativex.recorder.gesture.api.VideoRecordGestureLayout");
        } else {
            try {
                Class.forName("com.bytedance.creativex.recorder.gesture.api.VideoRecordGestureLayout");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("wxp.a");
        } else {
            try {
                Class.forName("wxp.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("wxp.d");
        } else {
            try {
                Class.forName("wxp.d");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("wxp.b");
        } else {
            try {
                Class.forName("wxp.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("xsi.h5");
        } else {
            try {
                Class.forName("xsi.h5");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // All names here are fully qualified strings resolved at run time, so a class that has
            // been renamed or removed shows up only as a load failure at this point, never as a
            // build error.
            Class.forName("com.ss.android.ugc.aweme.utils.pi");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.utils.pi");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.DuetContext");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.DuetContext");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.RecordContext");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.RecordContext");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.filter.StrArray");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.filter.StrArray");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ExtraSession");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ExtraSession");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // In strict mode this entry is reached only if every earlier guarded entry loaded
            // cleanly. In safe mode it is reached no matter how many of them failed.
            Class.forName("u1n.s");
        } else {
            try {
                Class.forName("u1n.s");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.gamora.recorder.bottom.m0");
        } else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.bottom.m0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("acg.a");
        } else {
            try {
                Class.forName("acg.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("eal.c");
        } else {
            try {
                Class.forName("eal.c");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        // Unlike the guarded entries, this load ignores isSafeMode. Any Throwable is swallowed
        // with no report in both modes, so a failure here neither stops the list nor reaches
        // ExceptionReporter or the catch in startPreload.
        try {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.RecordTaskManager");
        } catch (Throwable unused33) {
        }
        if (!PreloadFlag3.isSafeMode()) {
            // The guarded pattern resumes here. In strict mode, the earlier swallowed
            // RecordTaskManager failure has no effect on whether this entry runs.
            Class.forName("rmp.a");
        } else {
            try {
                Class.forName("rmp.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("xbl.d");
        } else {
            try {
                Class.forName("xbl.d");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // Second request for lia.a. After a successful first load this only returns the cached
            // class. If the first attempt failed in safe mode, this one is likely to fail again
            // and be reported a second time.
            Class.forName("lia.a");
        } else {
            try {
                Class.forName("lia.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("hoi.q");
        } else {
            try {
                Class.forName("hoi.q");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("qka.a");
        } else {
            try {
                Class.forName("qka.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // PreloadMediaDataTask sits in the same package as RecordTaskManager. Even so, it uses
            // the guarded, reporting form rather than the silent one, so its failures are treated
            // like any other entry's.
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.PreloadMediaDataTask");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.PreloadMediaDataTask");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("kxl.a");
        } else {
            try {
                Class.forName("kxl.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // The hrq.q through hrq.t run loads one name per entry. A single missing hrq class in
            // safe mode costs one report and leaves the rest of the run unaffected.
            Class.forName("hrq.q");
        } else {
            try {
                Class.forName("hrq.q");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("hrq.x");
        } else {
            try {
                Class.forName("hrq.x");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("hrq.r");
        } else {
            try {
                Class.forName("hrq.r");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("hrq.u");
        } else {
            try {
                Class.forName("hrq.u");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("hrq.h");
        } else {
            try {
                Class.forName("hrq.h");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("hrq.t");
        } else {
            try {
                Class.forName("hrq.t");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // These single-letter names in the ui.task package are looked up exactly as written. A
            // mismatch with the names present at run time turns into ClassNotFoundException at
            // this call.
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.g");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.g");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.f");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.f");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.CacheChooseMediaViewHolderTask");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.CacheChooseMediaViewHolderTask");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.CleanHistoricalCreationFilesTask");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.CleanHistoricalCreationFilesTask");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.d");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.d");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("hrq.p");
        } else {
            try {
                Class.forName("hrq.p");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("hrq.k");
        } else {
            try {
                Class.forName("hrq.k");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("hrq.a");
        } else {
            try {
                Class.forName("hrq.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("hrq.b");
        } else {
            try {
                Class.forName("hrq.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("hrq.g");
        } else {
            try {
                Class.forName("hrq.g");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("hrq.w");
        } else {
            try {
                Class.forName("hrq.w");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.d");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.d");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.b");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("hrq.s");
        } else {
            try {
                Class.forName("hrq.s");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("hrq.j");
        } else {
            try {
                Class.forName("hrq.j");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // A class from a separate SDK package is loaded the same way as the app's own classes,
            // through this class's defining loader. It must therefore be visible to that loader
            // for the entry to succeed.
            Class.forName("com.ss.android.vesdk.VEVideoEncodeSettings");
        } else {
            try {
                Class.forName("com.ss.android.vesdk.VEVideoEncodeSettings");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.sticker.repository.TiktokStickerDataManager");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.sticker.repository.TiktokStickerDataManager");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("xsi.c0");
        } else {
            try {
                Class.forName("xsi.c0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.bytedance.android.livesdk.livesetting.broadcast.LiveTabBusinessInterceptorBlockListSetting");
        } else {
            try {
                Class.forName("com.bytedance.android.livesdk.livesetting.broadcast.LiveTabBusinessInterceptorBlockListSetting");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("vr9.g");
        } else {
            try {
                Class.forName("vr9.g");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // First of two requests for com.ss.android.ugc.aweme.experiment.vq. The second one,
            // further down, finds it already loaded if this call succeeded.
            Class.forName("com.ss.android.ugc.aweme.experiment.vq");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.experiment.vq");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // Second request for com.ss.android.ugc.aweme.experiment.r8. It is reached in strict
            // mode only if the first request at the top of the list succeeded, so here it resolves
            // to the cached class.
            Class.forName("com.ss.android.ugc.aweme.experiment.r8");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.experiment.r8");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.l");
        } else {
            try {
                Class.forName("com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.l");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // CreativePathWorkspaceImpl and WorkSpace.Workspace are loaded in consecutive entries.
            // Each is initialized in full before the next entry starts.
            Class.forName("com.ss.android.ugc.aweme.creative.file.CreativePathWorkspaceImpl");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.creative.file.CreativePathWorkspaceImpl");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.EditorProRecordVideoContext");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.EditorProRecordVideoContext");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.addyours.model.AddYourRecordParam");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.addyours.model.AddYourRecordParam");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.creative.model.stickers.MentionStickerParam");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.creative.model.stickers.MentionStickerParam");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesRecordParam");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesRecordParam");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // Loading this class runs its static initializer, if it has one, on whichever thread
            // is calling. That thread is the IO-dispatched coroutine's or preloadOnStart's caller,
            // depending on ShootConfigSwitch.
            Class.forName("com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.services.InternalMaxDurationResolverImpl");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.services.InternalMaxDurationResolverImpl");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.bytedance.creativex.recorder.beauty.o");
        } else {
            try {
                Class.forName("com.bytedance.creativex.recorder.beauty.o");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.model.GameDuetResource");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.model.GameDuetResource");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.creative.model.MicroAppModel");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.creative.model.MicroAppModel");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.creative.model.LiveModel");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.creative.model.LiveModel");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.comment.model.CommentVideoModel");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.comment.model.CommentVideoModel");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.creative.model.AnchorTransData");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.creative.model.AnchorTransData");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // As with every guarded entry, this can only throw out of the method in strict mode.
            // In safe mode, the worst outcome is one call to ExceptionReporter.report.
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("xsi.c1");
        } else {
            try {
                Class.forName("xsi.c1");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("nrk.h4");
        } else {
            try {
                Class.forName("nrk.h4");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.SafeHandler");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.SafeHandler");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("xsi.a8");
        } else {
            try {
                Class.forName("xsi.a8");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.story.a");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.story.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("z4m.a");
        } else {
            try {
                Class.forName("z4m.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("nrk.z7");
        } else {
            try {
                Class.forName("nrk.z7");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("vmp.f0");
        } else {
            try {
                Class.forName("vmp.f0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("vmp.h3");
        } else {
            try {
                Class.forName("vmp.h3");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // Third request for com.ss.android.ugc.aweme.experiment.r8, immediately before the
            // second request for vq. Both repeats only look up classes that earlier entries have
            // already initialized, unless those entries failed in safe mode.
            Class.forName("com.ss.android.ugc.aweme.experiment.r8");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.experiment.r8");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.experiment.vq");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.experiment.vq");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.experiment.t20");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.experiment.t20");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.experiment.xw0");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.experiment.xw0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("tbd.n1");
        } else {
            try {
                Class.forName("tbd.n1");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // ServiceManager is initialized here as part of this list. Any static setup it
            // performs therefore happens during the preload rather than at its first ordinary use.
            Class.forName("com.ss.android.ugc.aweme.framework.services.ServiceManager");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.framework.services.ServiceManager");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.property.AVSettingsWrapper");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.property.AVSettingsWrapper");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.property.CreativeToolsCachingDurationValidity");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.property.CreativeToolsCachingDurationValidity");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("xsi.od");
        } else {
            try {
                Class.forName("xsi.od");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("xsi.fe");
        } else {
            try {
                Class.forName("xsi.fe");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // VideoRecordContainerScene and the scenes that follow it are loaded near the end of
            // the list. In strict mode, any failure earlier in the list leaves them to be loaded
            // at first use instead.
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordContainerScene");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordContainerScene");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.setting.performance.BottomPublishClickDebounceOpt");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.setting.performance.BottomPublishClickDebounceOpt");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("axl.d");
        } else {
            try {
                Class.forName("axl.d");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.verify.FeedPropPinConfig");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.verify.FeedPropPinConfig");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("vaq.a");
        } else {
            try {
                Class.forName("vaq.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.album.SelectMaterialScene");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.album.SelectMaterialScene");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        if (!PreloadFlag3.isSafeMode()) {
            // This is the last guarded entry. After it, only the unguarded
            // IMCreativeContainerActivity load remains, and that one cannot throw out of the
            // method.
            Class.forName("com.ss.android.ugc.aweme.adaptation.saa.SAAActivity");
        } else {
            try {
                Class.forName("com.ss.android.ugc.aweme.adaptation.saa.SAAActivity");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        // Like the RecordTaskManager entry, this load ignores isSafeMode and drops any Throwable
        // silently. Once execution gets here, preloadClasses returns normally whatever happens on
        // this line.
        try {
            Class.forName("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeContainerActivity");
        } catch (Throwable unused114) {
        }
    }

    /**
     * Either way, the result is a request to run the preload. The ShootConfigSwitch branch returns
     * at once after scheduling the coroutine, while the other branch returns only once
     * startPreload has finished both of its parts on the calling thread.
     */
    public static final void preloadOnStart() {
        if (ShootConfigSwitch.isEnabled()) {
            // The scope is created fresh on every call from the IO dispatcher, so each call to
            // preloadOnStart with the switch on launches its own PreloadCoroutine. Calling this
            // twice schedules two of them.
            CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.ioDispatcher), null, null, new PreloadCoroutine(null), 3);
        } else {
            // With the switch off, all loading, logging and reporting happen synchronously here. A
            // long list of loads therefore delays the caller by the full time the two parts take.
            startPreload();
        }
    }

    /**
     * The two parts are gated and guarded separately. A failure in part one is caught before part
     * two's flag is read, so part two runs whenever its own flag is true. Example: if the setting
     * returns 1 and preloadClasses throws, the error is reported and ClassPreloader.preloadClasses
     * still runs if PreloadPart2Flag is true.
     */
    public static void startPreload() {
        // Only a strictly positive value enables part one. For example, a returned 0 or -1 skips
        // preloadClasses entirely and goes straight to the part two check, while 1 or 2 runs it.
        // The key string is passed as it stands, together with the other arguments.
        if (SettingsManager2.getSettings().getIntFlag(31744, 0, "start_shoot_preload_opt_exp", true) > 0) {
            try {
                // In safe mode this call can throw only through the unchecked path of the two
                // unguarded entries, and those swallow their own errors. The catch below therefore
                // mainly serves strict mode, where the first failed entry propagates out.
                preloadClasses();
            } catch (Throwable th) {
                Logger6.error(LogTags.logTag, "StartShootClsPreloader fail");
                // The failure is both logged locally and sent with Npth.reportBizException under
                // the "StartShootClsPreloader" tag, carrying the thrown Throwable and MapUtils2's
                // common parameters. The message string is the part that tells it apart from the
                // part two report.
                Npth.reportBizException("StartShootClsPreloader", th, "StartShootClsPreloader fail", MapUtils2.commonParams());
            }
        }
        // The flag's value is cast to Boolean and unboxed before it is tested. This check runs
        // after part one has finished, whether part one succeeded, failed or was skipped.
        if (((Boolean) PreloadPart2Flag.flag.getValue()).booleanValue()) {
            try {
                // Whatever this call throws is handled below just like part one's failures. The
                // only difference is the "Part2" message, so both parts share one reporting tag
                // and are told apart by message text.
                ClassPreloader.preloadClasses();
            } catch (Throwable th2) {
                Logger6.error(LogTags.logTag, "StartShootClsPreloaderPart2 fail");
                // The first argument repeats the part one tag, "StartShootClsPreloader". Reports
                // from the two parts are therefore grouped together and can be separated only by
                // the "StartShootClsPreloaderPart2 fail" message.
                Npth.reportBizException("StartShootClsPreloader", th2, "StartShootClsPreloaderPart2 fail", MapUtils2.commonParams());
            }
        }
    }
}
