/*
 * Runs one of six unrelated tasks, chosen by caseId, using four untyped argument slots that each
 * task casts to the types it expects. Case 0 reads one 20-entry page of local audio from
 * MediaStore into MusicModel objects and sends it to an external audio check. Cases 1 to 3 handle
 * editor placeholder bitmaps and depend on the shared static EditRootSceneHelper.placeholderActive
 * flag. Case 4 clears dialog fragments and pushes a media scene. Case 5 binds a draft and opens
 * the publish page. Cases 1 to 4 swallow only the throwables that ExceptionFilter.isHandled
 * accepts.
 */
package Y;

import X.FragmentTransaction;
import X.TraceLogger;
import X.ViewUtils;
import X.ErrorReporter;
import X.EncodedText;
import X.EditTextUtils;
import X.AnimationHolder;
import X.NavigationResult;
import X.Logger11;
import X.LogTag;
import X.MusicModelValidator;
import X.ExceptionFilter;
import X.LogConfig4;
import X.SafSceneConfigBuilder;
import X.BaseMediaScene;
import X.ArgumentsHelper;
import X.LocalMusicIdGenerator;
import X.EditPreviewApi;
import X.NleEditorFactory2;
import X.LocalMusicCallback;
import X.PendingVideoPreviewSurfaceResult;
import X.DraftEditHelper;
import X.EditRootSceneHelper;
import X.SceneTransitionAnims;
import X.AudioLegalCallback;
import X.ScanResultHandler;
import X.LocalMusicScanner;
import X.EditorSession3;
import X.PanelType11;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.smoothhost.LiveMultiTabWrapperActivity;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import r7.MediaAction;

public class ARunnableS27S0400000_31_I1 implements Runnable {
    /**
     * Selects the task that run() dispatches to; any value outside 0 to 5 makes run() return
     * without doing anything.
     */
    public final int caseId;
    /**
     * Slot layout by case: 0 scanner, weak context, result list, media action; 1 bitmap, preview
     * API, image view, edit model; 2 edit model, pending result, bitmap, preview API; 3 bitmap,
     * image view, scale type, preview API; 4 activity, scene, bundle, panel type; 5 draft helper,
     * edit model, session, intent. A mismatch fails with ClassCastException only when run()
     * executes.
     */
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;
    public Object fourthArg;

    /**
     * Works in two phases on the activity in firstArg. It first hands every attached
     * DialogFragment to a single fragment transaction. It then pushes the scene from secondArg
     * with a configuration built here, using the bundle from thirdArg and the panel type from
     * fourthArg.
     */
    public final void launchPageInLiveScene() {
        LiveMultiTabWrapperActivity liveMultiTabWrapperActivity = (LiveMultiTabWrapperActivity) this.firstArg;
        NavigationScene navigationScene = liveMultiTabWrapperActivity.navigationScene;
        if (navigationScene != null) {
            navigationScene.LLLLIIL();
        }
        List<Fragment> fragments = liveMultiTabWrapperActivity.getSupportFragmentManager().LJJLIIIJL();
        // Dialog fragments are collected first so that a transaction is opened and committed only
        // when at least one exists.
        ArrayList arrayList = new ArrayList();
        for (Object obj : fragments) {
            if (obj instanceof DialogFragment) {
                arrayList.add(obj);
            }
        }
        if (!arrayList.isEmpty()) {
            FragmentTransaction transaction = liveMultiTabWrapperActivity.getSupportFragmentManager().LJIIJ();
            for (Fragment fragment : (ArrayList<Fragment>) arrayList) {
                transaction.LJIJ(fragment);
            }
            transaction.LJIILIIL();
        }
        LiveMultiTabWrapperActivity liveMultiTabWrapperActivity2 = (LiveMultiTabWrapperActivity) this.firstArg;
        Scene scene = (Scene) this.secondArg;
        Bundle bundle = (Bundle) this.thirdArg;
        PanelType11 panelType11 = (PanelType11) this.fourthArg;
        NavigationScene navigationScene2 = liveMultiTabWrapperActivity2.navigationScene;
        if (navigationScene2 != null) {
            navigationScene2.LLLLIIL();
            // The push needs a navigation scene, a host scene and a scene of type BaseMediaScene.
            // If any of these is missing, the method returns after the dialog phase and launches
            // nothing.
            if (liveMultiTabWrapperActivity2.getHostScene() != null && scene instanceof BaseMediaScene) {
                BaseMediaScene baseMediaScene = (BaseMediaScene) scene;
                if (baseMediaScene != null) {
                    // The bundle becomes the scene's arguments before the push, so they are
                    // already set when the scene is handed to the navigation scene.
                    baseMediaScene.mArguments = ArgumentsHelper.toArguments(bundle);
                    SafSceneConfigBuilder safSceneConfigBuilder = new SafSceneConfigBuilder();
                    if (safSceneConfigBuilder.launchModeBehavior != null) {
                        throw new IllegalArgumentException("setLaunchModeBehavior is not null, please invoke setLaunchModeBehavior(null) at first");
                    }
                    // The panel type from fourthArg becomes the launch callback of this push.
                    safSceneConfigBuilder.launchCallback = panelType11;
                    Pair<Integer, Integer> animations = SceneTransitionAnims.getAnimations(baseMediaScene.getStartAnimationType());
                    Integer first = animations.getFirst();
                    if (first != null && first.intValue() == 0) {
                        Integer second = animations.getSecond();
                        if (second != null) {
                            second.intValue();
                        }
                    }
                    // The NavigationResult holder gets a start runnable
                    // (ARunnableS48S0300000_31_I1, case 10) that captures the scene, the
                    // navigation scene and the holder itself. The same holder is then set as the
                    // launch animation.
                    AnimationHolder navigationResult = new NavigationResult();
                    ARunnableS48S0300000_31_I1 targetRunnable = new ARunnableS48S0300000_31_I1(baseMediaScene, navigationScene2, navigationResult, 10);
                    navigationResult.setStartAnimationRunnable(targetRunnable);
                    safSceneConfigBuilder.animation = navigationResult;
                    // The scene is pushed as translucent and keeps the previous scene, with
                    // singleTop turned off.
                    safSceneConfigBuilder.translucent = true;
                    safSceneConfigBuilder.keepPrevious = true;
                    safSceneConfigBuilder.singleTop = false;
                    navigationScene2.LLLLLZIL(baseMediaScene, safSceneConfigBuilder.build());
                }
            }
        }
    }

    /**
     * Has two outcomes. If the placeholder is still active and the current edit model is the very
     * instance in firstArg, the preview is shown through fourthArg and nothing is recycled.
     * Otherwise the pending result in secondArg is cleared and the bitmap in thirdArg is recycled.
     */
    public final void clearPendingBitmap() {
        if (EditRootSceneHelper.placeholderActive) {
            VideoPublishEditModel videoPublishEditModel = EditRootSceneHelper.currentEditModel;
            VideoPublishEditModel videoPublishEditModel2 = (VideoPublishEditModel) this.firstArg;
            // This is a reference comparison. A different model instance, even an equal one, falls
            // through to the cleanup path.
            if (videoPublishEditModel == videoPublishEditModel2) {
                EditRootSceneHelper editRootSceneHelper = EditRootSceneHelper.INSTANCE;
                EditPreviewApi editPreviewApi = (EditPreviewApi) this.fourthArg;
                Objects.requireNonNull(editRootSceneHelper);
                EditRootSceneHelper.showPreview(videoPublishEditModel2, editPreviewApi);
                return;
            }
        }
        try {
            AtomicReference<PendingVideoPreviewSurfaceResult> atomicReference = EditRootSceneHelper.pendingPreviewResult;
            PendingVideoPreviewSurfaceResult pendingVideoPreviewSurfaceResult = (PendingVideoPreviewSurfaceResult) this.secondArg;
            // Clears the shared slot only while it still holds this task's result. The loop
            // retries while the slot holds that result and returns as soon as it holds anything
            // else. In that case the bitmap is left untouched, so the recycle below happens only
            // after this call has nulled the slot.
            while (!atomicReference.compareAndSet(pendingVideoPreviewSurfaceResult, null)) {
                if (atomicReference.get() != pendingVideoPreviewSurfaceResult) {
                    return;
                }
            }
            Bitmap bitmap = (Bitmap) this.thirdArg;
            // Skipping a bitmap that is already recycled avoids a second recycle. The recycle
            // point is recorded only when this call did the recycling.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            }
            EditRootSceneHelper.INSTANCE.getClass();
            EditRootSceneHelper.log("[video] bitmap recycled on main thread, preview was cleared");
        } catch (Exception e) {
            // Failures are logged under the EditorThumbnailPlaceholder tag and not rethrown, so
            // the exception filter in the calling wrapper never sees them.
            Logger11.error(LogTag.DEFAULT, "EditorThumbnailPlaceholder", "[video] clear pending first-frame bitmap failed", e);
        }
    }

    /**
     * Fills the caller's list with one page of up to 20 local audio entries. The scanner keeps the
     * open cursor and the page index between runs, so successive runs walk the library page by
     * page until reachedEnd leads to the cursor being closed. Every early exit reports through
     * scanResultHandler.finish.
     */
    public static final void runLocalMusicScan(ARunnableS27S0400000_31_I1 aRunnableS27S0400000_31_I1) {
        LocalMusicScanner localMusicScanner = (LocalMusicScanner) aRunnableS27S0400000_31_I1.firstArg;
        Reference reference = (WeakReference) aRunnableS27S0400000_31_I1.secondArg;
        List list = (List) aRunnableS27S0400000_31_I1.thirdArg;
        MediaAction mediaAction = (MediaAction) aRunnableS27S0400000_31_I1.fourthArg;
        Objects.requireNonNull(localMusicScanner);
        TraceLogger.begin("LocalMusicModel@3dc1.scanPageMusicListTask$1L");
        // The context is held weakly. If it has been collected, a new empty list is delivered and
        // the caller's list is left as it was.
        Context context = (Context) reference.get();
        Objects.requireNonNull(mediaAction);
        ScanResultHandler scanResultHandler = new ScanResultHandler(mediaAction);
        if (context == null) {
            ErrorReporter.log(3, "Local Sound ", "context is null");
            scanResultHandler.finish(new ArrayList());
        } else {
            // Entries from the previous page are dropped first, so the delivered list holds only
            // the current page.
            list.clear();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            ArrayList arrayList = new ArrayList();
            // A query runs only when the scanner holds no cursor: on the first run, or after the
            // final page closed and nulled the cursor. Rows are sorted by title_key, and later
            // pages reuse the open cursor.
            if (localMusicScanner.cursor == null) {
                localMusicScanner.cursor = EditTextUtils.query(context.getContentResolver(), uri, new String[]{"_id", "is_music", "title", "artist", "album", "album_id", "_display_name", "_size", "duration"}, null, null, "title_key", new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmgbJDd2T/+hJ7f32lVkoeBZN9HJSDdRAuD+hauOa2M3R3MGszBA20ykenY9YyxI+OiYSSOGySqULZ8atVCUBCqG5VnLFKzj9wxxAxD+aGwzN2vY4JjQeSZQy+pXkYy8iwr+OZHU4q+neq6b1neoXGwAbgmWiAnyKC8SQRgQ42qwZIbwnTr1R37h7YZCGaUZYC9+wNoFyGCo9/WvhoAQOLZ6QZMglymG2AdA8/vmkhG1zN6fNA=", null));
            }
            Cursor cursor = localMusicScanner.cursor;
            if (cursor == null) {
                ErrorReporter.log(3, "Local Sound ", "cursor is null");
                scanResultHandler.finish(list);
            } else {
                // one page holds 20 entries
                int i = localMusicScanner.pageIndex * 20;
                // Worked example: pageIndex 2 gives a start of 40 and a last index of 59. With 45
                // rows the last index is clamped to 44 and reachedEnd is set, so this run reads
                // the final page.
                int i2 = (localMusicScanner.pageIndex + 1) * 20;
                int i3 = i2 - 1;
                if (i3 > cursor.getCount() - 1) {
                    i3 = localMusicScanner.cursor.getCount() - 1;
                    localMusicScanner.reachedEnd = true;
                }
                // If the start is already past the last row (pageIndex 3 with 45 rows gives a
                // start of 60), the cursor is closed and the emptied list is delivered.
                if (i <= localMusicScanner.cursor.getCount() - 1) {
                    // Moving one row before the start makes the first moveToNext land exactly on
                    // row i. For the first page this means position -1.
                    localMusicScanner.cursor.moveToPosition(i - 1);
                    while (true) {
                        if (!localMusicScanner.cursor.moveToNext()) {
                            break;
                        }
                        Cursor cursor2 = localMusicScanner.cursor;
                        int i4 = cursor2.getInt(cursor2.getColumnIndex("is_music"));
                        // Rows with is_music equal to 0 are skipped unless non-music files are
                        // allowed. A skipped row adds nothing to either list.
                        if (MusicModelValidator.includeNonMusicFiles() || i4 != 0) {
                            Cursor cursor3 = localMusicScanner.cursor;
                            Uri withAppendedId = ContentUris.withAppendedId(uri, cursor3.getLong(cursor3.getColumnIndex("_id")));
                            Cursor cursor4 = localMusicScanner.cursor;
                            String string = cursor4.getString(cursor4.getColumnIndex("title"));
                            Cursor cursor5 = localMusicScanner.cursor;
                            String string2 = cursor5.getString(cursor5.getColumnIndex("artist"));
                            Cursor cursor6 = localMusicScanner.cursor;
                            String string3 = cursor6.getString(cursor6.getColumnIndex("album"));
                            Cursor cursor7 = localMusicScanner.cursor;
                            cursor7.getLong(cursor7.getColumnIndex("album_id"));
                            Cursor cursor8 = localMusicScanner.cursor;
                            long j = cursor8.getLong(cursor8.getColumnIndex("duration"));
                            Cursor cursor9 = localMusicScanner.cursor;
                            String string4 = cursor9.getString(cursor9.getColumnIndex("_display_name"));
                            Cursor cursor10 = localMusicScanner.cursor;
                            long j2 = cursor10.getLong(cursor10.getColumnIndex("_size"));
                            MusicModel musicModel = new MusicModel();
                            // The local id is built from size, display name, artist and album, not
                            // from the MediaStore row id. The row id appears only in the content
                            // URI stored as the local path.
                            musicModel.setLocalMusicId(LocalMusicIdGenerator.generate(j2, string4, string2, string3));
                            musicModel.setName(string);
                            musicModel.setMusicStatus(1);
                            musicModel.setAlbum(string3);
                            // MediaStore's "<unknown>" artist value is stored as "unknown".
                            if (TextUtils.equals("<unknown>", string2)) {
                                string2 = "unknown";
                            }
                            musicModel.setSinger(string2);
                            musicModel.setLocalPath(withAppendedId.toString());
                            musicModel.setCollectionType(MusicModel.CollectionType.NOT_COLLECTED);
                            musicModel.setMusicType(0);
                            musicModel.setLocalMusicDuration(j);
                            musicModel.setDataType(1);
                            list.add(musicModel);
                            // Durations are collected one per added model and in the same order,
                            // then passed to LocalMusicCallback.
                            arrayList.add(Long.valueOf(j));
                            // The page ends once the row at the last index has been added; running
                            // out of rows ends it as well.
                            if (localMusicScanner.cursor.getPosition() == i3) {
                                break;
                            }
                        }
                    }
                    // The page index advances even when no row was accepted, so the next run reads
                    // the following slice.
                    localMusicScanner.pageIndex++;
                    if (localMusicScanner.reachedEnd) {
                        // On the final page the cursor is closed and nulled, so a later run issues
                        // a fresh query.
                        localMusicScanner.cursor.close();
                        localMusicScanner.cursor = null;
                    }
                    ((IExternalService) ServiceManager.get().getService(IExternalService.class)).abilityService().infoService().audioLegal(context, list, new LocalMusicCallback(arrayList), new AudioLegalCallback(scanResultHandler, list));
                } else {
                    localMusicScanner.cursor.close();
                    ErrorReporter.log(3, "Local Sound ", "cursor has reached end");
                    scanResultHandler.finish(list);
                }
            }
        }
        TraceLogger.end("LocalMusicModel@3dc1.scanPageMusicListTask$1L");
    }

    /**
     * If the placeholder was cleared before this runs, the sharp bitmap in firstArg is recycled
     * and the event is logged. Otherwise the bitmap is shown in the image view through showBitmap,
     * with false as its fourth argument and the edit model from fourthArg.
     */
    public static final void runSharpImageAwait(ARunnableS27S0400000_31_I1 aRunnableS27S0400000_31_I1) {
        TraceLogger.begin("EditorThumbnailPlaceholderHelper@e902.registerSharpImageAwait$1$1");
        try {
            if (!EditRootSceneHelper.placeholderActive) {
                ViewUtils.recycleBitmap((Bitmap) aRunnableS27S0400000_31_I1.firstArg);
                EditRootSceneHelper.INSTANCE.getClass();
                EditRootSceneHelper.log("sharp bitmap recycled on main thread, placeholder was cleared");
            } else {
                EditRootSceneHelper editRootSceneHelper = EditRootSceneHelper.INSTANCE;
                EditPreviewApi editPreviewApi = (EditPreviewApi) aRunnableS27S0400000_31_I1.secondArg;
                ImageView imageView = (ImageView) aRunnableS27S0400000_31_I1.thirdArg;
                Bitmap bitmap = (Bitmap) aRunnableS27S0400000_31_I1.firstArg;
                VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) aRunnableS27S0400000_31_I1.fourthArg;
                Objects.requireNonNull(editRootSceneHelper);
                EditRootSceneHelper.showBitmap(editPreviewApi, imageView, bitmap, false, videoPublishEditModel);
            }
        } catch (Throwable th) {
            // Cases 1 to 4 share this guard. A throwable the filter reports as handled is
            // swallowed and TraceLogger.end still runs. Any other throwable propagates and skips
            // the end call.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("EditorThumbnailPlaceholderHelper@e902.registerSharpImageAwait$1$1");
    }

    /**
     * Runs clearPendingBitmap inside the trace and the exception filter.
     */
    public static final void runVideoPreviewSurfaceAwait(ARunnableS27S0400000_31_I1 aRunnableS27S0400000_31_I1) {
        TraceLogger.begin("EditorThumbnailPlaceholderHelper@e902.registerVideoPreviewSurfaceBitmapAwait$1$2");
        try {
            aRunnableS27S0400000_31_I1.clearPendingBitmap();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("EditorThumbnailPlaceholderHelper@e902.registerVideoPreviewSurfaceBitmapAwait$1$2");
    }

    /**
     * Uses the same placeholder check as runSharpImageAwait. When the placeholder is active, the
     * scale type from thirdArg is applied to the image view before the bitmap is set as the
     * preview API's placeholder value.
     */
    public static final void runLegacySetup(ARunnableS27S0400000_31_I1 aRunnableS27S0400000_31_I1) {
        TraceLogger.begin("EditorThumbnailPlaceholderHelper@e902.setupLegacy$2$1");
        try {
            if (!EditRootSceneHelper.placeholderActive) {
                ViewUtils.recycleBitmap((Bitmap) aRunnableS27S0400000_31_I1.firstArg);
                EditRootSceneHelper.INSTANCE.getClass();
                EditRootSceneHelper.log("[legacy] bitmap recycled on main thread, placeholder was cleared");
            } else {
                ((ImageView) aRunnableS27S0400000_31_I1.secondArg).setScaleType((ImageView.ScaleType) aRunnableS27S0400000_31_I1.thirdArg);
                ((EditPreviewApi) aRunnableS27S0400000_31_I1.fourthArg).getPlaceholderBitmap().setValue((Bitmap) aRunnableS27S0400000_31_I1.firstArg);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("EditorThumbnailPlaceholderHelper@e902.setupLegacy$2$1");
    }

    /**
     * Runs launchPageInLiveScene inside the trace and the exception filter.
     */
    public static final void runLiveLaunch(ARunnableS27S0400000_31_I1 aRunnableS27S0400000_31_I1) {
        TraceLogger.begin("SAALauncherOnlyLive@2020.launchPageInLiveSAA$1");
        try {
            aRunnableS27S0400000_31_I1.launchPageInLiveScene();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("SAALauncherOnlyLive@2020.launchPageInLiveSAA$1");
    }

    /**
     * Binds the editor session to the edit model before opening the publish page with the intent.
     * Unlike cases 1 to 4 it has no exception filter, so a failure propagates and TraceLogger.end
     * is never reached.
     */
    public static final void runDraftPublishOpen(ARunnableS27S0400000_31_I1 aRunnableS27S0400000_31_I1) {
        DraftEditHelper draftEditHelper = (DraftEditHelper) aRunnableS27S0400000_31_I1.firstArg;
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) aRunnableS27S0400000_31_I1.secondArg;
        EditorSession3 editorSession3 = (EditorSession3) aRunnableS27S0400000_31_I1.thirdArg;
        Intent intent = (Intent) aRunnableS27S0400000_31_I1.fourthArg;
        Objects.requireNonNull(draftEditHelper);
        TraceLogger.begin("DraftEditHelper@b4d4.openVideoPublishPage$1$onSuccess$1L");
        Logger11.info(LogConfig4.DEFAULT, "DraftEditHelper NLEDraftBuilder fetch audio enhance model success");
        NleEditorFactory2.bindDraft(editorSession3, videoPublishEditModel);
        draftEditHelper.openPublishPage(intent);
        TraceLogger.end("DraftEditHelper@b4d4.openVideoPublishPage$1$onSuccess$1L");
    }

    public ARunnableS27S0400000_31_I1(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.caseId = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
    }

    /**
     * The Context parameter is accepted but not stored; only the helper, model, session and intent
     * fill the slots.
     */
    public ARunnableS27S0400000_31_I1(DraftEditHelper draftEditHelper, VideoPublishEditModel videoPublishEditModel, EditorSession3 editorSession3, Context context, Intent intent, int i) {
        this.caseId = i;
        this.firstArg = draftEditHelper;
        this.secondArg = videoPublishEditModel;
        this.thirdArg = editorSession3;
        this.fourthArg = intent;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                runLocalMusicScan(this);
                return;
            case 1:
                runSharpImageAwait(this);
                return;
            case 2:
                runVideoPreviewSurfaceAwait(this);
                return;
            case 3:
                runLegacySetup(this);
                return;
            case 4:
                runLiveLaunch(this);
                return;
            case 5:
                runDraftPublishOpen(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the default description with the case id, so traces tell the six tasks apart.
        return this.caseId + "_" + super.toString();
    }
}
