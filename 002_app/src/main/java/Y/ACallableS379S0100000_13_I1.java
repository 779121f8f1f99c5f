/*
 * Wraps about twenty small background jobs in one Callable, chosen by an integer index fixed at
 * construction and run when call() is invoked. Each case casts the shared data object to the type
 * it needs, so the index and the data type must be matched by whoever builds the instance. The
 * jobs include waiting on a latch, pausing an editor, deleting cache files, reading video
 * metadata, resolving member ids, extracting a bitmap's main color and building error objects.
 * Most cases bracket their work with a TraceLogger begin/end pair using the same label.
 */
package Y;

import app.ui.CoverSaver;
import app.ui.ContactApiProvider;
import helpers.CoroutineLauncher;
import app.ui.EditorState4;
import app.ui.FileUtils4;
import app.ui.IMContactNameFormatter;
import helpers.LocalFile;
import app.ui.Logger11;
import app.ui.LogTag2;
import app.ui.ConversationMember;
import helpers.MainColorContinuation;
import helpers.MemberInfoHolder;
import helpers.ObjectRef;
import app.ui.PathBuilder3;
import app.ui.PathNameFactory;
import app.ui.ServiceLocator5;
import helpers.SharePackageContinuation;
import helpers.StringBuilderUtils;
import app.ui.TimeoutWaiter;
import helpers.TraceLogger;
import helpers.AiContentItem;
import helpers.ImageCoverLoader;

import android.graphics.Bitmap;

import com.bytedance.fly_main_color.FlyMainColor;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.vesdk.VEUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of several background tasks, selected by the index given at construction.
@SuppressWarnings("unchecked")
public class ACallableS379S0100000_13_I1 implements Callable {
    /**
     * Case selector read once in call(); values outside 0 to 19 fall through to the default branch
     * and yield null.
     */
    public final int impl;
    /**
     * Untyped payload whose runtime type must match what the selected case casts it to, otherwise
     * call() throws ClassCastException.
     */
    public Object data;

    /**
     * Stores the payload and selector without checking that they agree; the mismatch only surfaces
     * when call() runs.
     */
    public ACallableS379S0100000_13_I1(Object data, int i) {
        this.impl = i;
        this.data = data;
    }

    @Override
    public final Object call() {
        Object obj3;
        switch (this.impl) {
            case 0: {
                TraceLogger.begin("SocialEditRootScene@8880.runTaskAfterExtract$1");
                // Blocks for at most 5000 ms and returns whatever await yields, so a caller cannot
                // tell a timeout from a normal result except through that value.
                Object obj2 = ((TimeoutWaiter) this.data).await(5000L);
                TraceLogger.end("SocialEditRootScene@8880.runTaskAfterExtract$1");
                return obj2;
            }
            case 1: {
                TraceLogger.begin("ChooseCoverHelper@ec4.tryAutoStop$1");
                // The supplier may return null, in which case nothing is paused and the job
                // returns null instead of a boxed int.
                EditorState4 editorState = ((Function0<? extends EditorState4>) this.data).invoke();
                int i = 0;
                Object obj5 = null;
                if (editorState != null) {
                    i = editorState.pause();
                    obj5 = i;
                }
                TraceLogger.end("ChooseCoverHelper@ec4.tryAutoStop$1");
                return obj5;
            }
            case 2: {
                File file = (File) this.data;
                TraceLogger.begin("UserQRCodeImageCacheHelper@72a8.clearCache$1L");
                try {
                    // The boolean from delete is ignored, so a file that could not be removed is
                    // reported the same as one that was.
                    file.delete();
                } catch (Exception e) {
                    // Failing to clear the cache is not an error.
                }
                TraceLogger.end("UserQRCodeImageCacheHelper@72a8.clearCache$1L");
                return null;
            }
            case 3: {
                TraceLogger.begin("EditAudioRecordScene@9075.resetFromModel$1");
                ((java.lang.Runnable) this.data).run();
                // Unit is returned so the result matches a Kotlin Unit-returning task.
                obj3 = Unit.INSTANCE;
                TraceLogger.end("EditAudioRecordScene@9075.resetFromModel$1");
                return obj3;
            }
            case 4: {
                TraceLogger.begin("VideoImageMixedController@1fe.loadVideoInfoToCache$1");
                // Reads the metadata straight from the media file path; this blocks on file I/O,
                // which is why it runs here rather than on the caller's thread.
                VEUtils.VEVideoFileInfo videoFileInfo = VEUtils.getVideoFileInfo(((TikTokMediaModel) this.data).getFilePath());
                obj3 = videoFileInfo;
                TraceLogger.end("VideoImageMixedController@1fe.loadVideoInfoToCache$1");
                return obj3;
            }
            case 5: {
                TraceLogger.begin("DraftSaveOpKt@48ea.saveFile$3");
                // The ObjectRef element must hold a String path; the Boolean from removeFile is
                // passed back unchanged.
                Boolean removed = FileUtils4.removeFile((String) ((ObjectRef) this.data).element);
                TraceLogger.end("DraftSaveOpKt@48ea.saveFile$3");
                return removed;
            }
            case 6: {
                CreativeInfo creativeInfo = (CreativeInfo) this.data;
                TraceLogger.begin("ExternalSaveFileHelper@b1fd.removeFileWhenExit$1");
                // Resolves the directory for this creative's external save files through the
                // service locator; the last two arguments are passed through as given.
                String buildPath = PathBuilder3.buildPath(ServiceLocator5.get().getServiceProvider().getPathService(), creativeInfo, null, 6);
                File file3 = new LocalFile(buildPath);
                if (file3.exists() && file3.isDirectory()) {
                    File[] listFiles = file3.listFiles();
                    if (listFiles != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A null lastMillis is treated as 0, so with no recorded time any current
                        // time passes the check below. For example, with lastMillis 1000 and
                        // current time 999 nothing is deleted and lastMillis is kept.
                        Long savePathMillis = PathNameFactory.lastMillis;
                        long NUMBER = savePathMillis != null ? savePathMillis : 0;
                        if (currentTimeMillis > NUMBER) {
                            // Clearing lastMillis before deleting means a later run no longer
                            // waits on the old timestamp.
                            PathNameFactory.lastMillis = null;
                            int length = listFiles.length;
                            int i3 = 0;
                            // Only direct children are deleted. File.delete fails on a non-empty
                            // subdirectory, and its result is not checked.
                            while (i3 < length) {
                                File file2 = listFiles[i3];
                                File fileN = file2;
                                fileN.delete();
                                i3++;
                            }
                        }
                    }
                }
                obj3 = Unit.INSTANCE;
                TraceLogger.end("ExternalSaveFileHelper@b1fd.removeFileWhenExit$1");
                return obj3;
            }
            case 7: {
                TraceLogger.begin("EditRootScene@37d3.runTaskAfterExtract$1");
                // Same bounded 5000 ms wait as case 0, under a different trace label.
                Object obj4 = ((TimeoutWaiter) this.data).await(5000L);
                TraceLogger.end("EditRootScene@37d3.runTaskAfterExtract$1");
                return obj4;
            }
            case 8: {
                TraceLogger.begin("CompileTask@a3ca.executeExpensiveOpInVECallback$1");
                Function0 expensiveOp = (Function0) this.data;
                // The expensive operation runs on whatever thread executes this callable, and its
                // own return value is discarded.
                expensiveOp.invoke();
                obj3 = Unit.INSTANCE;
                TraceLogger.end("CompileTask@a3ca.executeExpensiveOpInVECallback$1");
                return obj3;
            }
            case 9: {
                TraceLogger.begin("FTCEditAudioRecordScene@eb2b.resetFromModel$1");
                ((java.lang.Runnable) this.data).run();
                obj3 = Unit.INSTANCE;
                TraceLogger.end("FTCEditAudioRecordScene@eb2b.resetFromModel$1");
                return obj3;
            }
            case 10: {
                TraceLogger.begin("ImageCoverHelperKt@2181.loadImageCover$1");
                // Returns the Pair produced by the loader unchanged; what its two parts hold is
                // decided by loadImageCover.
                Pair pair = ImageCoverLoader.loadImageCover((VideoPublishEditModel) this.data);
                obj3 = pair;
                TraceLogger.end("ImageCoverHelperKt@2181.loadImageCover$1");
                return obj3;
            }
            case 11: {
                TraceLogger.begin("GroupMemberUtil@7ee8.fetchMemberInfo$1");
                List<ConversationMember> members = (List<ConversationMember>) this.data;
                // The size message is built but not logged.
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("transfer ImMemberList origin list size : ")
                        .append(members != null ? Integer.valueOf(members.size()) : null));
                // A null input list gives an empty result list, never null.
                List<MemberInfoHolder> result = new ArrayList<>();
                if (members != null) {
                    for (ConversationMember member : members) {
                        String secUid = member.getSecUid();
                        // An empty string counts as missing, the same as null.
                        if (secUid == null || secUid.length() == 0) {
                            // Fall back to looking up the secUid by uid.
                            IMContactApi api = ContactApiProvider.get();
                            // When the contact API or its formatter is unavailable, the holder is
                            // built with a null secUid rather than the member being skipped.
                            if (api != null) {
                                IMContactNameFormatter formatter = api.getNameFormatter();
                                if (formatter != null) {
                                    secUid = formatter.getSecUid(String.valueOf(member.getUid()));
                                } else {
                                    secUid = null;
                                }
                            } else {
                                secUid = null;
                            }
                        }
                        // The uid is always turned into a String, so each member produces exactly
                        // one holder in input order.
                        MemberInfoHolder holder = new MemberInfoHolder(String.valueOf(member.getUid()), secUid);
                        holder.setMember(member);
                        result.add(holder);
                    }
                }
                obj3 = result;
                TraceLogger.end("GroupMemberUtil@7ee8.fetchMemberInfo$1");
                return obj3;
            }
            case 12: {
                TraceLogger.begin("ExternalShareGroupUtils@7fa9.getExternalShareGroupLink$1");
                // runBlocking holds the calling thread until the share-link coroutine completes,
                // so this must not run on a thread that the coroutine itself needs.
                Object coroutinesTask = CoroutineLauncher.runBlocking(new SharePackageContinuation((AwemeSharePackage) this.data, null));
                obj3 = coroutinesTask;
                TraceLogger.end("ExternalShareGroupUtils@7fa9.getExternalShareGroupLink$1");
                return obj3;
            }
            case 13: {
                Runnable g = (Runnable) this.data;
                TraceLogger.begin("GifShareNew@9c1b.runTaskInMainThread$1L");
                g.run();
                TraceLogger.end("GifShareNew@9c1b.runTaskInMainThread$1L");
                return null;
            }
            case 14: {
                TraceLogger.begin("SeriesVoucherClaimViewModel@27e2.getMainColorAndSetBackground$1");
                // Submits the bitmap for main-color extraction and waits on getResult for the
                // value.
                Object coroutinesTask2 = FlyMainColor.INSTANCE.submit(new MainColorContinuation((Bitmap) this.data, null)).getResult();
                // A missing color becomes -1, so callers get an Integer even when extraction
                // returned null.
                if (coroutinesTask2 == null) {
                    int i = -1;
                    int intValue = i;
                    coroutinesTask2 = Integer.valueOf(intValue);
                }
                obj3 = coroutinesTask2;
                TraceLogger.end("SeriesVoucherClaimViewModel@27e2.getMainColorAndSetBackground$1");
                return obj3;
            }
            case 15: {
                TraceLogger.begin("ExtractMusicController@63e0.loadVideoInfoToCache$1");
                // Identical metadata read to case 4, kept separate so each caller gets its own
                // trace label.
                VEUtils.VEVideoFileInfo videoFileInfo2 = VEUtils.getVideoFileInfo(((TikTokMediaModel) this.data).getFilePath());
                obj3 = videoFileInfo2;
                TraceLogger.end("ExtractMusicController@63e0.loadVideoInfoToCache$1");
                return obj3;
            }
            case 16: {
                TraceLogger.begin("MultiEditVideoHelper@300b.deleteMultiEditTempFile$1");
                // The path is read twice from the draft, so both reads must give the same value
                // for the existence check to apply to the file being deleted.
                if (CoverSaver.exists(((AwemeDraft) this.data).getMultiEditTempPath())) {
                    LocalFile file = new LocalFile(((AwemeDraft) this.data).getMultiEditTempPath());
                    file.delete();
                }
                TraceLogger.end("MultiEditVideoHelper@300b.deleteMultiEditTempFile$1");
                return null;
            }
            case 17: {
                Effect effect = (Effect) this.data;
                TraceLogger.begin("EffectDownProcessor@e1d3.removeCachedDir$1");
                try {
                    // Removes the effect's whole unzipped directory. Any exception is caught so
                    // the callable returns null instead of throwing.
                    CoverSaver.deleteDirectory(new LocalFile(effect.getUnzipPath()));
                } catch (Exception e) {
                    String str2 = LogTag2.TAG;
                    StringBuilder sb = StringBuilderUtils.obtain();
                    sb.append("MVRes: Invalid Res Delete Failed :");
                    sb.append(effect.getUnzipPath());
                    // The log line carries the unzip path so the directory that could not be
                    // removed can be identified.
                    Logger11.log(str2, StringBuilderUtils.build(sb));
                }
                TraceLogger.end("EffectDownProcessor@e1d3.removeCachedDir$1");
                return null;
            }
            case 18: {
                TraceLogger.begin("AlbumAiContentRepositoryImpl@e3c.resolveLocalAsset$1");
                StringBuilder sb2 = StringBuilderUtils.obtain();
                sb2.append("resolver not supported ");
                sb2.append((AiContentItem) this.data);
                // The exception is built and returned as the task's result, not thrown, so the
                // caller must inspect the returned object to see the failure.
                RuntimeException obj11 = new RuntimeException(StringBuilderUtils.build(sb2));
                TraceLogger.end("AlbumAiContentRepositoryImpl@e3c.resolveLocalAsset$1");
                return obj11;
            }
            case 19: {
                TraceLogger.begin("AlbumAiContentRepositoryImpl@e3c.resolveLocalAsset$resourceResolver$1");
                StringBuilder sb3 = StringBuilderUtils.obtain();
                sb3.append("resolver not found ");
                sb3.append((AiContentItem) this.data);
                // Same pattern as case 18, but with a "not found" message for the
                // resource-resolver path.
                RuntimeException obj15 = new RuntimeException(StringBuilderUtils.build(sb3));
                TraceLogger.end("AlbumAiContentRepositoryImpl@e3c.resolveLocalAsset$resourceResolver$1");
                return obj15;
            }
            default:
                // No trace markers are written for an unknown selector.
                return null;
        }
    }
}
