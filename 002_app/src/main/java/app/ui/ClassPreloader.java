/*
 * Forces the JVM to load and initialize 203 classes, named as string literals, in a fixed order
 * through Class.forName, keeping none of the returned Class objects. Before each name,
 * PreloadFlag.shouldCatchErrors picks the mode for that name alone. When it returns false, a
 * lookup failure leaves the method at once and every later name is skipped. When it returns true,
 * the lookup runs inside its own try, any Throwable goes to ExceptionReporter.report, and the walk
 * moves on. No fields are kept; the only lasting state is the JVM's record of which classes are
 * initialized.
 */
package app.ui;

/**
 * Declares no fields and a single static method, so a call carries nothing over from an earlier
 * call except the classes the JVM already holds as initialized.
 */
public final class ClassPreloader {

    // Loads each class ahead of use; when the flag is on, a failure is reported instead of thrown.
    public static void preloadClasses() throws ClassNotFoundException {

        // The flag is asked before every entry rather than once per run, so a change in its answer
        // partway through switches the mode from that entry on; for example, true for entries 1 to
        // 50 and false afterwards reports failures among the first 50 and throws the first failure
        // from entry 51 on.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("u1n.q");
        else {
            // The try covers exactly this one lookup, which is why a failure here is reported
            // while the following 202 entries still run; one try around the whole list would stop
            // at the first failure even in lenient mode.
            try {
                // The one-argument Class.forName loads, links and initializes the class, running
                // its static initializers, and resolves the name through the class loader that
                // defined ClassPreloader.
                Class.forName("u1n.q");
            } catch (Throwable e) {
                // Catching Throwable means ClassNotFoundException, ExceptionInInitializerError,
                // NoClassDefFoundError and every other Error from this lookup reach report; once
                // report returns, control falls through to the next entry.
                ExceptionReporter.report(e);
            }
        }

        // Every entry spells the class name twice, once for each mode; adding, renaming or
        // removing an entry means changing both copies together, or strict and lenient runs load
        // different classes.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("ial.h");
        else {
            try {
                Class.forName("ial.h");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // In strict mode nothing in this method catches a failure: if this third entry throws, the
        // first two classes stay initialized and the remaining 200 are never looked up, so the
        // caller gets a partly finished preload.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.component.d1");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.component.d1");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // List order is the order in which static initializers run. An initializer that refers to
        // a class listed later initializes that class on the spot, and the later entry's lookup
        // then returns without running anything again.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("ubq.y1");
        else {
            try {
                Class.forName("ubq.y1");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // When a static initializer throws, the JVM wraps the cause in ExceptionInInitializerError
        // and marks the class as failed; any later Class.forName for the same name, in this call
        // or a later one, throws NoClassDefFoundError instead of rerunning the initializer.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.sticker.t0");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.sticker.t0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // The returned Class object is discarded in both branches; the entry exists only for the
        // side effect of loading and initializing, and this method keeps no reference to the
        // result.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("jc.a");
        else {
            try {
                Class.forName("jc.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // The JVM locks class initialization per class: if another thread is initializing this
        // class at the same moment, the lookup waits for it to finish and then returns or throws
        // according to how that initialization ended.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.widget.TabHost");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.widget.TabHost");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Class.forName needs the binary name, so each literal must match the package and class
        // exactly; a nested class would be written with a dollar sign before its own simple name,
        // not a dot.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("t1n.d0");
        else {
            try {
                Class.forName("t1n.d0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // A second call to preloadClasses repeats all 203 lookups, but a class that finished
        // initializing the first time is only found, not initialized again, so the repeat runs no
        // initializer for it.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.recordcontrol.f0");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.recordcontrol.f0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // ClassNotFoundException is the only checked exception in the throws clause, and the
        // unguarded strict-mode lookups are where it leaves the method; in lenient mode a lookup's
        // ClassNotFoundException is caught and reported instead.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.vesdk.k");
        else {
            try {
                Class.forName("com.ss.android.vesdk.k");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // As entry 11 of 203, a strict-mode failure here leaves ten classes initialized and 192
        // unvisited; in lenient mode the same failure costs one report call and the walk continues
        // with entry 12.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.w2");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.w2");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Errors such as NoClassDefFoundError for a missing dependency are unchecked, so in strict
        // mode they leave the method as well, even though the throws clause lists only
        // ClassNotFoundException.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.toolbar.widget.ToolbarScrollView");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.toolbar.widget.ToolbarScrollView");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // A failed lenient entry leaves no trace in this method; apart from what report does with
        // the Throwable, the method still finishes and returns normally.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("cqo.h");
        else {
            try {
                Class.forName("cqo.h");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Lookups run one after another on the calling thread, so the total time of this method is
        // the sum of every static initializer it reaches, including those of classes pulled in
        // indirectly.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("f0d.q");
        else {
            try {
                Class.forName("f0d.q");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Loading a class first loads its superclass and the interfaces it implements, so one
        // entry can bring in classes that appear nowhere in the list, and a failure in any of them
        // arrives as this entry's Throwable.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.views.TransEdgeView");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.views.TransEdgeView");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // No value passes from one entry to the next, so entries can be moved or deleted one at a
        // time; the only coupling between them is the order in which their static initializers
        // run.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.slideslip.ab.HCFFDOpti");
        else {
            try {
                Class.forName("com.ss.android.ugc.slideslip.ab.HCFFDOpti");
            } catch (Throwable e) {
                // This catch also takes OutOfMemoryError and StackOverflowError thrown while an
                // initializer runs; they are reported like any other failure and the walk goes on
                // to the next entry.
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.slideslip.a6");
        else {
            try {
                Class.forName("com.ss.android.ugc.slideslip.a6");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("kdl.b0");
        else {
            try {
                Class.forName("kdl.b0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Because strict-mode lookups are unguarded, the caller of preloadClasses decides what a
        // ClassNotFoundException means; being checked, it must be caught or declared wherever this
        // method is called.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.vesdk.VECameraCapture");
        else {
            try {
                Class.forName("com.ss.android.vesdk.VECameraCapture");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // A class that some other code already initialized before this method runs turns its entry
        // into a plain lookup with no further effect, in either mode.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.bytedance.scene.group.o");
        else {
            try {
                Class.forName("com.bytedance.scene.group.o");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // In lenient mode, with report returning normally, k failing entries give exactly k report
        // calls in list order; failures at entries 3 and 21, for example, give two calls, the
        // first for entry 3.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("rt3.e0");
        else {
            try {
                Class.forName("rt3.e0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("it3.l");
        else {
            try {
                Class.forName("it3.l");
            } catch (Throwable e) {
                // The Throwable passed on is the one the lookup threw; for a failed initializer it
                // is an ExceptionInInitializerError whose getCause returns what the initializer
                // threw.
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.asve.recorder.camera.VECameraController");
        else {
            try {
                Class.forName("com.ss.android.ugc.asve.recorder.camera.VECameraController");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // The one-argument form has no way to skip initialization; loading without running static
        // initializers would take the three-argument Class.forName with false, which no entry here
        // uses.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.splitshoot.t");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.splitshoot.t");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.choosemusic.c");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.choosemusic.c");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Entries from different packages are interleaved rather than grouped; an entry's
        // position, not its package, fixes when its initializer runs relative to the others.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.sticker.f3");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.sticker.f3");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.cameraspec.v");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.cameraspec.v");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // This entry and the next share a package but are looked up separately; loading one does
        // not load the other unless one refers to the other while it is being loaded or
        // initialized.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.slideslip.fullwidthhorizontal.q");
        else {
            try {
                Class.forName("com.ss.android.ugc.slideslip.fullwidthhorizontal.q");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.slideslip.fullwidthhorizontal.i");
        else {
            try {
                Class.forName("com.ss.android.ugc.slideslip.fullwidthhorizontal.i");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // As entry 30, a strict-mode failure here leaves 29 classes initialized and 173 skipped,
        // and the exception reaches the caller unchanged.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("ms7.b");
        else {
            try {
                Class.forName("ms7.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // If shouldCatchErrors itself throws, that call sits outside every try in this method, so
        // the exception leaves in either mode before this entry's class is looked up.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.control.h");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.control.h");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.p");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.p");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Whatever a static initializer does runs on the thread that called preloadClasses, which
        // blocks until each initializer in turn returns or throws.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.vesdk.VERecorder");
        else {
            try {
                Class.forName("com.ss.android.vesdk.VERecorder");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("r5n.c");
        else {
            try {
                Class.forName("r5n.c");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // A name that no longer matches any class is noticed only when this runs, since a string
        // passed to Class.forName is not checked when the source is built; such an entry throws
        // ClassNotFoundException in strict mode and is reported in lenient mode.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.compliance.business.fundraiser.FundraiserService");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.compliance.business.fundraiser.FundraiserService");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.exit.p");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.exit.p");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("jvq.j");
        else {
            try {
                Class.forName("jvq.j");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.frontflash.d1");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.frontflash.d1");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // This name and the earlier one in the same package differ in their last part, so each
        // gets its own lookup; a name listed twice would cost only a second lookup, since an
        // initialized class is not initialized again.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("ial.f");
        else {
            try {
                Class.forName("ial.f");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.voicechange.slideslip.g");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.voicechange.slideslip.g");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // With the flag answering true for its first 40 calls and false after that, entries 1 to
        // 40 run leniently and this one, entry 41, is the first whose failure would be thrown.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("n1n.r0");
        else {
            try {
                Class.forName("n1n.r0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("ful.a");
        else {
            try {
                Class.forName("ful.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("nd8.c");
        else {
            try {
                Class.forName("nd8.c");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Lenient mode keeps every failure from the caller: if the flag stays true and report
        // returns normally, the method returns normally even when all 203 lookups fail, after 203
        // report calls.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("xsi.v6");
        else {
            try {
                Class.forName("xsi.v6");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("e0q.a");
        else {
            try {
                Class.forName("e0q.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Once this lookup succeeds the class stays initialized; nothing in this method resets or
        // unloads it, so its static state is whatever the initializer left.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.choosemusic.recommend.b");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.choosemusic.recommend.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("os7.b");
        else {
            try {
                Class.forName("os7.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("nd8.h");
        else {
            try {
                Class.forName("nd8.h");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("it3.a");
        else {
            try {
                Class.forName("it3.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("eso.j");
        else {
            try {
                Class.forName("eso.j");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // As entry 51, a strict failure here leaves 50 classes initialized and 152 skipped; a
        // later call finds the first 50 without rerunning their initializers and stops here again,
        // with NoClassDefFoundError if the first failure came from this class's initializer.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.sticker.a0");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.sticker.a0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.g");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.component.g");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.bytedance.creativex.recorder.gesture.DefaultGesturePresenter");
        else {
            try {
                Class.forName("com.bytedance.creativex.recorder.gesture.DefaultGesturePresenter");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Before initializing, the JVM verifies and links the class, so a VerifyError or other
        // LinkageError from a malformed or mismatched class also surfaces here, thrown in strict
        // mode and reported in lenient mode.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ttvecamera.d0");
        else {
            try {
                Class.forName("com.ss.android.ttvecamera.d0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Work that an initializer hands to another thread is not covered by this entry's catch;
        // only what the lookup itself throws on this thread reaches report.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("xso.o");
        else {
            try {
                Class.forName("xso.o");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.filter.k");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.filter.k");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("gul.l");
        else {
            try {
                Class.forName("gul.l");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.infinisticker.b");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.infinisticker.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Two threads calling preloadClasses at once each walk the whole list; the JVM's per-class
        // initialization lock makes each initializer run at most once, with the second thread
        // waiting on any class the first is still initializing.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("auo.u");
        else {
            try {
                Class.forName("auo.u");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.services.mediaselector.InternalMediaSelectorServiceImpl");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.services.mediaselector.InternalMediaSelectorServiceImpl");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.bottom.g0");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.bottom.g0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("eal.a");
        else {
            try {
                Class.forName("eal.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("pjd.l0");
        else {
            try {
                Class.forName("pjd.l0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // The report call is inside the catch and has no try of its own, so anything report throws
        // ends the walk even in lenient mode, skipping every later entry as a strict failure
        // would.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.bottom.q0");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.bottom.q0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("h0l.a");
        else {
            try {
                Class.forName("h0l.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("ft3.l");
        else {
            try {
                Class.forName("ft3.l");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("oe5.d");
        else {
            try {
                Class.forName("oe5.d");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.bytedance.creativex.recorder.beauty.p");
        else {
            try {
                Class.forName("com.bytedance.creativex.recorder.beauty.p");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Being public and static, preloadClasses can be called at any time without an instance;
        // each initializer runs at that moment on the calling thread, unless it has already run.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.voicechange.slideslip.v");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.voicechange.slideslip.v");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.bytedance.als.h0");
        else {
            try {
                Class.forName("com.bytedance.als.h0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.effectplatform.EffectPlatformCaching");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.effectplatform.EffectPlatformCaching");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.util.j");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.util.j");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("pka.j");
        else {
            try {
                Class.forName("pka.j");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // In strict mode a missing or broken class turns up during this walk as an exception,
        // rather than later when other code first uses the class.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("jyh.d");
        else {
            try {
                Class.forName("jyh.d");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.musiccut.a");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.musiccut.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("mal.x");
        else {
            try {
                Class.forName("mal.x");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.filter.repository.internal.main.a");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.filter.repository.internal.main.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditContainerScene");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditContainerScene");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // In lenient mode, reordering entries changes which failures are reported first but not
        // which classes end up initialized, unless one class's initializer depends on state that
        // another's sets up.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("yd.b");
        else {
            try {
                Class.forName("yd.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("iul.e0");
        else {
            try {
                Class.forName("iul.e0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.choosemusic.play.a");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.choosemusic.play.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("td.a");
        else {
            try {
                Class.forName("td.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("bd4.u30");
        else {
            try {
                Class.forName("bd4.u30");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // There is no finally and nothing to undo after a failure: ClassNotFoundException means
        // the named class was not loaded, and an initializer failure leaves the class marked as
        // failed by the JVM itself.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.exit.x1");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.exit.x1");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.sticker.aigc.a1");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.sticker.aigc.a1");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.bytedance.als.FeatureAlsLogicContainer");
        else {
            try {
                Class.forName("com.bytedance.als.FeatureAlsLogicContainer");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.aime.services.AIMEServicesImpl");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.aime.services.AIMEServicesImpl");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("eul.g");
        else {
            try {
                Class.forName("eul.g");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Each entry is attempted once per call; a failure goes straight to report or out of the
        // method, and nothing here retries a lookup.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.f");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.component.f");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("xso.j");
        else {
            try {
                Class.forName("xso.j");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.sticker.model.FaceStickerBean");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.sticker.model.FaceStickerBean");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.filter.c");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.filter.c");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.greenscreen.e0");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.greenscreen.e0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // An initializer that blocks, waiting on a lock, a resource or another thread, blocks this
        // method too; no entry has a timeout, and the walk goes on only once that lookup returns
        // or throws.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.ttsreuse.d");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.ttsreuse.d");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.util.performance.VideoRecordFirstFramePerformanceMonitor");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.util.performance.VideoRecordFirstFramePerformanceMonitor");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("s87.b");
        else {
            try {
                Class.forName("s87.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("e0.v0");
        else {
            try {
                Class.forName("e0.v0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.progress.f");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.progress.f");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // As entry 101, about halfway: a strict failure here leaves 100 classes initialized and
        // 102 skipped, while a lenient failure makes one report call and the walk goes on to entry
        // 102.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.edit.x4");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.edit.x4");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.effectmanager.EffectManager");
        else {
            try {
                Class.forName("com.ss.android.ugc.effectmanager.EffectManager");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.compliance.business.fbv.FBVNoticeObserver");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.compliance.business.fbv.FBVNoticeObserver");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("ytl.u1");
        else {
            try {
                Class.forName("ytl.u1");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.component.r");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.component.r");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("iul.c");
        else {
            try {
                Class.forName("iul.c");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("x7n.k0");
        else {
            try {
                Class.forName("x7n.k0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.toolbar.refactory.d");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.toolbar.refactory.d");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("bd4.t30");
        else {
            try {
                Class.forName("bd4.t30");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Class.forName treats every class on the JVM alike, whatever language it was written in,
        // so this name resolves and initializes through the same loader and rules as the entries
        // around it.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("kotlinx.coroutines.flow.b");
        else {
            try {
                Class.forName("kotlinx.coroutines.flow.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("x7n.q");
        else {
            try {
                Class.forName("x7n.q");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("bd4.ky");
        else {
            try {
                Class.forName("bd4.ky");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("ktq.j");
        else {
            try {
                Class.forName("ktq.j");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("ytl.v1");
        else {
            try {
                Class.forName("ytl.v1");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("dlk.j");
        else {
            try {
                Class.forName("dlk.j");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Adding an entry means copying the whole pattern, flag check, strict lookup, try, lenient
        // lookup and catch, so that the new class behaves in both modes like the others.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.music.j");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.music.j");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.record.m2");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.record.m2");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.RetakeVideoContext");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.RetakeVideoContext");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.k");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.k");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.asve.recorder.audio.VEAudioController");
        else {
            try {
                Class.forName("com.ss.android.ugc.asve.recorder.audio.VEAudioController");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Only ClassPreloader's own loader is consulted; a class of the same name defined by a
        // different loader is neither found nor initialized by this lookup.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("ubq.i1");
        else {
            try {
                Class.forName("ubq.i1");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel");
        else {
            try {
                Class.forName("com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.r1");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.r1");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Because lenient failures are caught one entry at a time, a single run can end with some
        // classes initialized, some marked failed by the JVM, and some never found.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("x7n.i");
        else {
            try {
                Class.forName("x7n.i");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("jbo.a");
        else {
            try {
                Class.forName("jbo.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("qt3.a");
        else {
            try {
                Class.forName("qt3.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.h");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.h");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.tiktok.anchor.FromGroupPropServiceImpl");
        else {
            try {
                Class.forName("com.ss.android.ugc.tiktok.anchor.FromGroupPropServiceImpl");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // With no failures, both modes do the same work: 203 flag calls, 203 lookups and no report
        // calls; the try blocks in lenient mode add no calls.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.progress.c");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.progress.c");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.property.bytebench.CameraLayoutDowngradeConfig");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.property.bytebench.CameraLayoutDowngradeConfig");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.p1");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.p1");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("xbp.n0");
        else {
            try {
                Class.forName("xbp.n0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("iul.f");
        else {
            try {
                Class.forName("iul.f");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // If the flag answered false for entries 1 to 135 and true from this entry, number 136,
        // on, reaching this point means those 135 strict lookups all returned, since any failure
        // among them would already have ended the method.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("n1n.i3");
        else {
            try {
                Class.forName("n1n.i3");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("bd4.ya0");
        else {
            try {
                Class.forName("bd4.ya0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("u5l.b");
        else {
            try {
                Class.forName("u5l.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.editorpro.x");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.editorpro.x");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("ptl.p");
        else {
            try {
                Class.forName("ptl.p");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // A ClassNotFoundException leaves nothing recorded for that name, so a later call tries
        // the lookup afresh, unlike an initializer failure, which the JVM remembers.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.recordcontrol.e0");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.recordcontrol.e0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("c0d.m");
        else {
            try {
                Class.forName("c0d.m");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.bytedance.creativex.camerakit.camera.session.recorder.impl.RecorderImpl");
        else {
            try {
                Class.forName("com.bytedance.creativex.camerakit.camera.session.recorder.impl.RecorderImpl");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.services.video.VideoRecordEntranceServiceImpl");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.services.video.VideoRecordEntranceServiceImpl");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.h0");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.component.h0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // A failed initializer is remembered beyond this method: after a lenient run reports
        // ExceptionInInitializerError for an entry, other code that later uses that class gets
        // NoClassDefFoundError.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("xso.h");
        else {
            try {
                Class.forName("xso.h");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.ugc.effectplatform.task.FetchHorizontalEffectsTask");
        else {
            try {
                Class.forName("com.ss.ugc.effectplatform.task.FetchHorizontalEffectsTask");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.sticker.support.a");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.sticker.support.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("s5n.a");
        else {
            try {
                Class.forName("s5n.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel");
        else {
            try {
                Class.forName("com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // As entry 151, a strict failure here leaves 150 classes initialized and 52 skipped.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.speed.c");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.speed.c");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.voiceconversion.repo.VoiceConversionRecordService");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.voiceconversion.repo.VoiceConversionRecordService");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("j58.c0");
        else {
            try {
                Class.forName("j58.c0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("jqk.m0");
        else {
            try {
                Class.forName("jqk.m0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("elk.h");
        else {
            try {
                Class.forName("elk.h");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // A class reached here for the first time is initialized even if nothing else in the run
        // ever uses it; the entry's cost is paid whether or not the class is needed later.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("n8n.c");
        else {
            try {
                Class.forName("n8n.c");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.sticker.childeffectpanel.g");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.sticker.childeffectpanel.g");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.editor.audioservice.service.audioglitch.AudioGlitchService");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.editor.audioservice.service.audioglitch.AudioGlitchService");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.editorpro.l");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.editorpro.l");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // The loader is fixed by where ClassPreloader is defined, not by the thread's context
        // class loader, so setting a context loader before calling does not change these lookups.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.slideslip.f4");
        else {
            try {
                Class.forName("com.ss.android.ugc.slideslip.f4");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.record.x1");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.record.x1");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("r1n.c");
        else {
            try {
                Class.forName("r1n.c");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("n1n.m0");
        else {
            try {
                Class.forName("n1n.m0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.sticker.optionlist.OptionSceneViewModel");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.sticker.optionlist.OptionSceneViewModel");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // The entries are straight-line statements with no loop or collection behind them, so the
        // number and order of classes are fixed by the method body and cannot be changed at run
        // time.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.sticker.l0");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.sticker.l0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.component.v");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.component.v");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("gt3.a");
        else {
            try {
                Class.forName("gt3.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.tg");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.tg");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("bd4.v80");
        else {
            try {
                Class.forName("bd4.v80");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // The flag's answer changes only what happens after a failure, not whether the lookup
        // fails.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("oul.d");
        else {
            try {
                Class.forName("oul.d");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.autocut.AutoCutHelper");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.autocut.AutoCutHelper");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("isl.r");
        else {
            try {
                Class.forName("isl.r");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.c4");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.c4");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("nrk.w5");
        else {
            try {
                Class.forName("nrk.w5");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // report receives only the Throwable, not the entry's name; which entry failed is known to
        // it only through what the Throwable carries.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.experiment.gv0");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.experiment.gv0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("ytl.r1");
        else {
            try {
                Class.forName("ytl.r1");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ttve.nativePort.TEEffectCallback");
        else {
            try {
                Class.forName("com.ss.android.ttve.nativePort.TEEffectCallback");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("mpo.f");
        else {
            try {
                Class.forName("mpo.f");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("me5.c");
        else {
            try {
                Class.forName("me5.c");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Initializers near the end run after those earlier in the list, so any static state they
        // read from earlier classes is already set, provided those earlier lookups succeeded or
        // the classes were initialized some other way.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.record.q2");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.record.q2");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("lqk.x4");
        else {
            try {
                Class.forName("lqk.x4");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("ful.f");
        else {
            try {
                Class.forName("ful.f");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.vesdk.VECameraSettings");
        else {
            try {
                Class.forName("com.ss.android.vesdk.VECameraSettings");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.property.LifecycleContentObserver");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.property.LifecycleContentObserver");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Nothing runs between the flag call and the lookup, so the mode chosen holds for this
        // entry's whole lookup, even if the flag's answer changes while the initializer runs.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("se5.e");
        else {
            try {
                Class.forName("se5.e");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("flk.a");
        else {
            try {
                Class.forName("flk.a");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ttvecamera.TECameraCapture");
        else {
            try {
                Class.forName("com.ss.android.ttvecamera.TECameraCapture");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.b");
        else {
            try {
                Class.forName("com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("vmp.i1");
        else {
            try {
                Class.forName("vmp.i1");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Report calls run on the calling thread inside this method, so time spent in report for
        // failing entries adds to the time the preload takes.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.countdown.b");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.countdown.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.guide.b");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.guide.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("hjd.j");
        else {
            try {
                Class.forName("hjd.j");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("bd4.d00");
        else {
            try {
                Class.forName("bd4.d00");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("j0q.b");
        else {
            try {
                Class.forName("j0q.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // With the flag false throughout, the first failing entry decides everything: for a
        // failure at this entry, number 196, 195 initializers have run and the remaining 7 are
        // skipped.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("be.i");
        else {
            try {
                Class.forName("be.i");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("gnp.b");
        else {
            try {
                Class.forName("gnp.b");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("mq6.x0");
        else {
            try {
                Class.forName("mq6.x0");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.sticker.presenter.handler.GameStickerHandler");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.sticker.presenter.handler.GameStickerHandler");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("ctl.c");
        else {
            try {
                Class.forName("ctl.c");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // The last entry, 203 of 203: a strict failure here skips nothing further but still
        // throws, so the caller cannot tell from the exception alone that the 202 before it
        // succeeded.
        if (!PreloadFlag.shouldCatchErrors())
            Class.forName("com.ss.android.ugc.aweme.services.SDKServiceImpl");
        else {
            try {
                Class.forName("com.ss.android.ugc.aweme.services.SDKServiceImpl");
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }

        // Reached when no strict-mode lookup threw; in lenient mode it is reached however many
        // entries failed, as long as shouldCatchErrors and report return normally.
        return;
    }

}
