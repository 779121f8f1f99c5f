/*
 * Activity shown as a progress dialog while a cut template is prepared in a coroutine, after which
 * it returns a result to its caller and closes without a transition animation. A static block
 * initializes the downloader and loads the NLE library once, when the class is initialized.
 * onCreate reads the template, cut source, zip md5 and template config from the launching intent,
 * launches a CompressCoroutine in this activity's own coroutine context, and schedules a progress
 * tick on a shared handler. updateProgress only lets progress move forward and pushes the tick
 * back each time. A success intent held in pendingIntent is delivered on the next onResume; cancel
 * and finishWithSuccess set the canceled and OK results, both carrying the original start time.
 */
package com.ss.android.ugc.cut_ui_impl.process;

import app.ui.ActionBarHolder;
import app.ui.BaseActivity;
import app.ui.CancelableTask;
import app.ui.CompressCoroutine;
import app.ui.CompressSession;
import app.ui.CoroutineHost;
import app.ui.CoroutineLauncher;
import app.ui.DialogDismisser;
import app.ui.DialogWindowHelper;
import app.ui.DispatcherHolder;
import app.ui.DownloaderInitializer;
import app.ui.EditorHolder;
import app.ui.EditorStore;
import app.ui.EncodedText;
import app.ui.HandlerHolder;
import app.ui.JobFactory;
import app.ui.LazyValue;
import app.ui.NleInitState;
import app.ui.NleInitializer;
import app.ui.ParsedTemplate;
import app.ui.ProgressCoroutine;
import app.ui.ProgressDialogHost;
import app.ui.ResultHelper;
import app.ui.TemplateParser;
import app.ui.ViewUtils;

import callbacks.ProgressRunnable;
import callbacks.ViewClickListener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.ies.cutsame.cut_android.NLETemplateSource;
import com.bytedance.ies.cutsame.effectfetcher.TemplateSourceConfig;
import com.bytedance.ies.nleeditor.NLE;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet;
import com.ss.android.ugc.cut_ui.CutSource;
import com.ss.android.vesdk.VEEditor;

import kotlin.coroutines.CoroutineContext;

import online.lihon.tiktok.R;

public class NLECutCompressActivity extends BaseActivity implements CoroutineHost {
    public static final String _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiY5PRAmIRolJD8/ZjHELIOSU+Jiw2OzZiBwMWCzA4CiA+ODcpOjwSKzElPyYnMQ==";
    /**
     * Combines the shared dispatcher with a Job from JobFactory; onDestroy cancels this context
     * through JobFactory.cancel.
     */
    public final CoroutineContext coroutineContext =
            DispatcherHolder.dispatcher.plus(JobFactory.create());
    /**
     * Copied into the cancel result as cut_compress_error; it stays null unless something assigns
     * it.
     */
    public String compressError;
    public int compressState;
    public final double progressThreshold;
    public Intent pendingIntent;
    public final long progressDelay;
    /**
     * One reused instance, so removeCallbacks can always find and drop the pending tick before a
     * new one is posted.
     */
    public final ProgressRunnable progressRunnable;
    public ProgressDialogHost progressDialog;
    /**
     * True from construction, false between onPause and onResume.
     */
    public boolean resumed;
    public NLETemplateSource templateSource;
    /**
     * Highest progress accepted so far; updateProgress ignores any value that is not above it.
     */
    public int progress;
    public int progressMax;
    public int progressStep;
    public String zipMd5;

    static {
        // Runs once at class initialization, before any instance exists: first the downloader,
        // then the NLE library load, then NleInitializer.
        DownloaderInitializer downloaderInitializer = DownloaderInitializer.INSTANCE;
        downloaderInitializer.init();
        NLE nLE = NLE.INSTANCE;
        nLE.loadNLELibrary(false, false, true);
        NleInitState initState = NleInitializer.state;
        NleInitializer.init();
    }

    public NLECutCompressActivity() {
        this.progressThreshold = 0.2d;
        this.progressDelay = 500L;
        this.resumed = true;
        this.progressRunnable = new ProgressRunnable((Object) this, 164);
    }

    public final void cancel() {
        // The lazy value is evaluated only for its side effect; its result is dropped before the
        // editor is read from EditorStore.
        EditorHolder.editorLazy.getValue();
        VEEditor editor = EditorStore.editor;
        if (editor != null) {
            editor.LJIILIIL();
        }
        CompressSession compressSession = (CompressSession) EditorHolder.sessionLazy.getValue();
        // The session is flagged cancelled even when it has no task to cancel.
        compressSession.cancelled = true;
        CancelableTask cancelableTask = compressSession.task;
        if (cancelableTask != null) {
            cancelableTask.cancel();
        }
        ProgressDialogHost dialogHost = this.progressDialog;

        if (dialogHost == null) {
            dialogHost = null;
        }
        dialogHost.dismiss();
        DialogDismisser.release(dialogHost);

        Intent intent = new Intent();
        // The start time comes from the launching intent and defaults to 0 when absent.
        intent.putExtra("cut_compress_start_time", getIntent().getLongExtra("cut_compress_start_time", 0L));
        intent.putExtra("cut_compress_error", this.compressError);
        // The fixed code -10002 identifies results produced by this cancel path.
        intent.putExtra("cut_compress_code", -10002);
        // Result code 0 equals Activity.RESULT_CANCELED.
        ResultHelper.setResult(this, 0, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3ssaFgmb9Whbo/CkiLJOHSBUISPwzAVQHmh5RRRicpvNEKzGPvXPQ/IClQ+B+igWU6eMhD0", null));
        finish();
    }

    @Override
    public final void finish() {
        // After super.finish the dialog window helper is applied again, ignoring failures, and the
        // transition is set to none so the activity closes without animation.
        super.finish();
        try {
            DialogWindowHelper.apply(this);
        } catch (Throwable th) {
        }
        overridePendingTransition(0, 0);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void onBackPressed() {
        // The base back handling runs first, then cancel stops the editor and session and sets the
        // canceled result.
        super.onBackPressed();
        cancel();
    }

    @Override
    public final void onDestroy() {
        // The pending tick is removed first so it cannot run after teardown, then the coroutine
        // job is cancelled, the dialog dismissed, the template source released, and super runs
        // last.
        ProgressRunnable progressRunnable = this.progressRunnable;
        LazyValue lazy = HandlerHolder.handlerLazy;
        Handler handler = (Handler) lazy.getValue();
        handler.removeCallbacks(progressRunnable);
        CoroutineContext coroutineContext = this.coroutineContext;
        JobFactory.cancel(coroutineContext, null);
        ProgressDialogHost dialogHost = this.progressDialog;
        if (dialogHost == null) {
            dialogHost = null;
        }
        dialogHost.dismiss();
        DialogDismisser.release(dialogHost);

        NLETemplateSource nLETemplateSource = this.templateSource;
        if (nLETemplateSource != null) {
            nLETemplateSource.LIZLLL();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        this.resumed = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.process.NLECutCompressActivity", "onResume", true);
        super.onResume();
        // resumed is set before the pending intent is checked, and the field is cleared afterwards
        // so a stored success is delivered at most once.
        this.resumed = true;
        Intent intent = this.pendingIntent;
        if (intent != null) {
            finishWithSuccess(intent);
        }
        this.pendingIntent = null;
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.process.NLECutCompressActivity", "onResume", false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // As in the base class, pre-draw listeners fire twice when the optimizer has a context.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable th) {
            }
        }
        try {
            getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable th2) {
        }
    }

    /**
     * Accepts only strictly increasing values up to 100. With progress at 30, a call with 30 or
     * 150 returns at once, while 45 launches a ProgressCoroutine on the shared dispatcher, stores
     * 45 and reschedules the tick.
     */
    public final void updateProgress(int progress) {
        if (this.progress >= progress || 100 < progress) {
            return;
        }
        CoroutineHost coroutineScope = this;
        CoroutineHost coroutineScope2 = coroutineScope;

        CoroutineContext coroutineContext = DispatcherHolder.dispatcher;
        ProgressCoroutine progressCoroutine = new ProgressCoroutine(this, progress, null);

        CoroutineLauncher.launch(coroutineScope2, coroutineContext, null, progressCoroutine, 2);

        this.progress = progress;
        ProgressRunnable progressRunnable = this.progressRunnable;
        LazyValue lazy = HandlerHolder.handlerLazy;
        Handler handler = (Handler) lazy.getValue();
        // Removing before posting keeps at most one tick pending, and each accepted update pushes
        // the next tick a full 1000 ms out.
        handler.removeCallbacks(progressRunnable);
        handler = (Handler) lazy.getValue();
        ViewUtils.postDelayed(1000L, handler, progressRunnable);
    }

    public final void finishWithSuccess(Intent intent) {
        String str = "arg_template_nle_model_cached_id";

        // The start time is carried over as in cancel, and the cached model id extra is always
        // forced to 0L.
        intent.putExtra("cut_compress_start_time", getIntent().getLongExtra("cut_compress_start_time", 0L));
        intent.putExtra(str, 0L);
        // Result code -1 equals Activity.RESULT_OK.
        ResultHelper.setResult(this, -1, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3ssaFgmb9Whbo/CkiLJOHSBUISPwzAVQHmh5RRRicpvNEKzGPvXPQ/IClQxByJzj4BCnJdhpBQCoAFwvdI6lfGMj8gBdm2kZ9DKkMlAZvplaQ==", null));
        finish();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        try {
            HonorActivityResourcesLancet.refreshResources(this);
        } catch (Throwable th) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.process.NLECutCompressActivity", "onCreate", true);

        super.onCreate(savedInstanceState);
        try {
            // The dialog window helper and the zero transition are applied right after super,
            // before any content is set up, and helper failures are ignored.
            DialogWindowHelper.apply(this);
        } catch (Throwable th) {
        }
        overridePendingTransition(0, 0);
        // Status and navigation bars become fully transparent, and the action bar is hidden when
        // one exists.
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        ActionBarHolder supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        // The dialog message comes from a string resource; the dialog must exist before its views
        // are looked up below.
        String string = getString(2131830566);
        this.progressDialog = ProgressDialogHost.create(this, string);

        ViewClickListener listener = new ViewClickListener(this, 131);
        ProgressDialogHost dialog = this.progressDialog;

        // The khi image view gets the click listener and is then made visible, since 0 is
        // View.VISIBLE; both steps are skipped when the dialog lacks that view.
        ImageView video_layers_tv_merge = (ImageView) dialog.findViewById(R.id.khi);
        if (video_layers_tv_merge != null) {
            ViewUtils.setOnClickListener(video_layers_tv_merge, listener);
        }
        Dialog dialog2 = this.progressDialog;

        video_layers_tv_merge = (ImageView) dialog2.findViewById(R.id.khi);
        if (video_layers_tv_merge != null) {
            ViewUtils.setVisibility(0, video_layers_tv_merge);
        }

        ProgressDialogHost host = this.progressDialog;
        ProgressDialogHost dialogHost3 = host;
        // The bar starts at 0, matching the initial value of the progress field.
        dialogHost3.setProgress(0);

        // Compression needs a parsed template; without one nothing is launched and the activity
        // just finishes.
        ParsedTemplate parsedTemplate = TemplateParser.parse(getIntent());
        if (parsedTemplate == null) {
            parsedTemplate = 
            null;
        }

        CutSource parcelableExtra = getIntent().getParcelableExtra("arg_cut_source");

        Intent intent2 = getIntent();

        String stringExtra = "zip_md5";

        // Any exception while reading the extra leaves zipMd5 null, and that null is passed on to
        // the coroutine.
        String zipMd5 = null;
        try {
            zipMd5 = intent2.getStringExtra(stringExtra);
        } catch (Exception e) {

            zipMd5 = null;
        }
        TemplateSourceConfig parcelableExtra2 = (TemplateSourceConfig) getIntent().getParcelableExtra("template_config");
        if (parsedTemplate != null) {

            CoroutineHost coroutineScope = this;

            CoroutineContext context = null;
            CoroutineContext coroutineContext = context;

            CompressCoroutine compressCoroutine = null;
            compressCoroutine = new CompressCoroutine(parcelableExtra, this, parcelableExtra2, zipMd5, parsedTemplate, null);
            CompressCoroutine compressCoroutine2 = compressCoroutine;

            // A null context argument leaves the coroutine on this activity's scope, whose job
            // onDestroy cancels.
            CoroutineLauncher.launch(coroutineScope, coroutineContext, null, compressCoroutine2, 3);
        } else {
            // Finishing here sets no result, so the caller gets Android's default RESULT_CANCELED
            // with no data.
            finish();

        }
        // The first tick is scheduled 1000 ms out on both branches; onDestroy removes it if it is
        // still pending.
        ProgressRunnable progressRunnable = this.progressRunnable;
        LazyValue lazy = HandlerHolder.handlerLazy;
        Handler handler = (Handler) lazy.getValue();
        handler.removeCallbacks(progressRunnable);
        handler = (Handler) lazy.getValue();
        ViewUtils.postDelayed(1000L, handler, progressRunnable);

        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.process.NLECutCompressActivity", "onCreate", false);

    }

    @Override
    public final void onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.process.NLECutCompressActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.process.NLECutCompressActivity", "onStart", false);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.process.NLECutCompressActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
