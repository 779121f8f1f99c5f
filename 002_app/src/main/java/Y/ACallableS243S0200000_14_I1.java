/*
 * A Callable with two untyped slots whose call() runs one of six static tasks chosen by type, each
 * casting first and second to what it needs. Two tasks copy a file into a content Uri, differing
 * only in trace label. Others fill in video sizes and return the first video's info, refresh a
 * preview scene, time and read an image size, or swap in a GIF-editing fragment. Every task is
 * enclosed in TraceLogger.begin/end calls with a matching label.
 */
package Y;

import X.TraceLogger;
import X.AppContextHolder3;
import X.FragmentTransaction;
import X.ObjectRef;
import X.IntRef;
import X.FileOutputStreamWrapper;
import X.ContentResolverUtils;
import X.EventParamsBuilder2;
import X.ImageClipMonitor;
import X.VideoFileInfoLoader;
import X.VideoChooseConfig;
import X.Share2GifEditHolder;
import X.FeatureGate35;
import X.ImageSizeReader;
import X.FileCopier;
import X.AutoPickPreviewFragment;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.shortvideo.album.preview.PreviewVideoScene;
import com.ss.android.vesdk.VEUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

import online.lihon.tiktok.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ACallableS243S0200000_14_I1 implements Callable {
    /**
     * Chooses the task in call(), 0 to 5; any other value returns null.
     */
    public final int type;
    public Object first;
    public Object second;

    public ACallableS243S0200000_14_I1(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Expects an ObjectRef holding the destination Uri in first and the source File in second. It
     * returns Unit after a copy, null when no descriptor opens, and Unit again when anything
     * throws, so Unit alone does not mean the copy worked.
     */
    public static final Object copyDownloadedFileToGallery(ACallableS243S0200000_14_I1 task) {
        Unit unit;
        TraceLogger.begin("DownloadFileMethod@acf9.copyImageToGallery$1");
        try {
            // Mode "w" opens the Uri for writing, and the descriptor is wrapped as the copy's
            // output stream.
            ParcelFileDescriptor openFileDescriptor = ContentResolverUtils.openFileDescriptor(AppContextHolder3.getContext().getContentResolver(), (Uri) ((ObjectRef) task.first).element, "w");
            if (openFileDescriptor != null) {
                File source = (File) task.second;
                FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
                FileCopier.copy(source, new FileOutputStreamWrapper(fileDescriptor));
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
        } catch (Exception unused) {
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("DownloadFileMethod@acf9.copyImageToGallery$1");
        return unit;
    }

    /**
     * First pass: when VideoChooseConfig is enabled, each type-4 model in the first list gets its
     * width and height from the file info. Second pass: returns the file info of the first type-4
     * model in the second list, or null if there is none.
     */
    public static final Object mobUploadEvent(ACallableS243S0200000_14_I1 task) {
        VEUtils.VEVideoFileInfo videoFileInfo;
        TraceLogger.begin("VideoChosenResultLogger@55cc.mobUploadEvent$1");
        if (VideoChooseConfig.isEnabled()) {
            for (MediaModel mediaModel : (List<MediaModel>) task.first) {
                if (mediaModel.type == 4) {
                    // FeatureGate35 picks the loader; both paths yield a VEVideoFileInfo or null.
                    if (FeatureGate35.isEnabled()) {
                        VideoFileInfoLoader videoFileInfoLoader = VideoFileInfoLoader.instance;
                        String filePath = mediaModel.getFilePath();
                        videoFileInfoLoader.getClass();
                        videoFileInfo = VideoFileInfoLoader.load(filePath);
                    } else {
                        videoFileInfo = VEUtils.getVideoFileInfo(mediaModel.getFilePath());
                    }
                    if (videoFileInfo != null) {
                        // Rotated videos swap dimensions: a 1920x1080 file at rotation 90 is
                        // stored as width 1080 and height 1920.
                        if (videoFileInfo.rotation == 90 || videoFileInfo.rotation == 270) {
                            mediaModel.width = videoFileInfo.height;
                            mediaModel.height = videoFileInfo.width;
                        } else {
                            mediaModel.width = videoFileInfo.width;
                            mediaModel.height = videoFileInfo.height;
                        }
                    }
                }
            }
        }
        // info of the first video among the chosen media, if any
        VEUtils.VEVideoFileInfo firstVideoInfo = null;
        // Only the first type-4 entry is used; later videos in the list are ignored.
        Iterator it = ((List) task.second).iterator();
        MediaModel mediaModel2 = null;
        while (it.hasNext()) {
            MediaModel next = (MediaModel) it.next();
            if (next.type == 4) {
                mediaModel2 = next;
                break;
            }
        }
        if (mediaModel2 != null) {
            if (FeatureGate35.isEnabled()) {
                VideoFileInfoLoader videoFileInfoLoader2 = VideoFileInfoLoader.instance;
                String filePath2 = mediaModel2.getFilePath();
                videoFileInfoLoader2.getClass();
                firstVideoInfo = VideoFileInfoLoader.load(filePath2);
            } else {
                firstVideoInfo = VEUtils.getVideoFileInfo(mediaModel2.getFilePath());
            }
        }
        TraceLogger.end("VideoChosenResultLogger@55cc.mobUploadEvent$1");
        return firstVideoInfo;
    }

    /**
     * Applies the page config to the current scene, then reads the scene again before refreshing.
     * It returns Unit only if that second read is non-null.
     */
    public static final Object checkCurrentItemState(ACallableS243S0200000_14_I1 task) {
        TraceLogger.begin("PreviewRootScene@2e13.checkCurrentItemState$1$1");
        PreviewVideoScene currentPreviewScene = ((AutoPickPreviewFragment) task.first).getCurrentPreviewScene();
        if (currentPreviewScene != null) {
            currentPreviewScene.applyPageConfig((Pair) task.second);
        }
        PreviewVideoScene currentPreviewScene2 = ((AutoPickPreviewFragment) task.first).getCurrentPreviewScene();
        Unit unit = null;
        if (currentPreviewScene2 != null) {
            currentPreviewScene2.refreshState();
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("PreviewRootScene@2e13.checkCurrentItemState$1$1");
        return unit;
    }

    public static final Object getVideoFileInfo(ACallableS243S0200000_14_I1 task) throws JSONException {
        TraceLogger.begin("LocalVideoLegalChecker@3c01.getVideoFileInfo$1");
        // readSize fills this array. Only indexes 0, 1 and 8 are read below, and only when it
        // returns 0.
        int[] iArr = new int[10];
        long currentTimeMillis = System.currentTimeMillis();
        int readSize = ImageSizeReader.readSize(((MediaModel) task.first).getFilePath(), iArr);
        long currentTimeMillis2 = System.currentTimeMillis();
        // Elapsed milliseconds are cast to int and logged as the duration, whether the read
        // succeeded or not.
        int i = (int) (currentTimeMillis2 - currentTimeMillis);
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("duration", i);
        ImageClipMonitor.logEvent("ve_get_video_info_consume_monitor", jSONObject, new EventParamsBuilder2().build());
        // A return of 0 is treated as success: width and height go to the model and index 8 to the
        // IntRef. Any other code leaves them unchanged and is returned as is.
        if (readSize == 0) {
            ((MediaModel) task.first).width = iArr[0];
            ((MediaModel) task.first).height = iArr[1];
            ((IntRef) task.second).element = iArr[8];
        }
        Integer valueOf = Integer.valueOf(readSize);
        TraceLogger.end("LocalVideoLegalChecker@3c01.getVideoFileInfo$1");
        return valueOf;
    }

    /**
     * Expects a Share2GifEditHolder in first and an AsyncAVService in second. It replaces the
     * container R.id.ik2 with a video-to-GIF fragment for the holder's source video, commits, and
     * returns null.
     */
    public static final Object addContentFragment(ACallableS243S0200000_14_I1 task) {
        Share2GifEditHolder share2GifEditHolder = (Share2GifEditHolder) task.first;
        AsyncAVService asyncAVService = (AsyncAVService) task.second;
        share2GifEditHolder.getClass();
        TraceLogger.begin("VideoShare2GifEditActivity@c1c3.addContentFragment$1$onLoad$1L");
        FragmentTransaction transaction = share2GifEditHolder.activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ik2, asyncAVService.uiService().abilityUiService().video2GifFragment(share2GifEditHolder.activity.sourceVideo));
        transaction.commit();
        TraceLogger.end("VideoShare2GifEditActivity@c1c3.addContentFragment$1$onLoad$1L");
        return null;
    }

    /**
     * Same copy as copyDownloadedFileToGallery, with the same null and Unit results; only the
     * trace label differs.
     */
    public static final Object copySavedImageToGallery(ACallableS243S0200000_14_I1 task) {
        Unit unit;
        TraceLogger.begin("ImageSaveAction@86a6.copyImageToGallery$1");
        try {
            ParcelFileDescriptor openFileDescriptor = ContentResolverUtils.openFileDescriptor(AppContextHolder3.getContext().getContentResolver(), (Uri) ((ObjectRef) task.first).element, "w");
            if (openFileDescriptor != null) {
                File source = (File) task.second;
                FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
                FileCopier.copy(source, new FileOutputStreamWrapper(fileDescriptor));
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
        } catch (Exception unused) {
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("ImageSaveAction@86a6.copyImageToGallery$1");
        return unit;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws JSONException {
        switch (this.type) {
            case 0:
                return copyDownloadedFileToGallery(this);
            case 1:
                return mobUploadEvent(this);
            case 2:
                return checkCurrentItemState(this);
            case 3:
                return getVideoFileInfo(this);
            case 4:
                return addContentFragment(this);
            case 5:
                return copySavedImageToGallery(this);
            default:
                return null;
        }
    }
}
