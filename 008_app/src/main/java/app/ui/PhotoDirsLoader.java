/*
 * Queries the device media store and groups the returned images and videos into per-directory
 * IconItem lists. It builds a selection string from the filter options and runs the query through
 * ContentResolverProxy. Each row becomes a MediaItem, filed into a directory by
 * PhotoStoreHelper.getOrCreateDir and also collected in one flat list. The flat list becomes an
 * "ALL" entry placed first, directories with no items are dropped, and the list is returned. A
 * null cursor, or an exception while reading, returns null.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;
import kotlin.text.v;

import coroutines.BaseContinuationImpl;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.utils.media.PhotoStoreHelper$getPhotoDirs$2", f = "PhotoStoreHelper.kt", l = {}, m = "invokeSuspend")
public final class PhotoDirsLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends IconItem>>, Object> {
    public final Context $context;
    // Supplies includeGif, includeVideo and excludedFormats, which shape the query and the per-row
    // filter.
    public final PhotoFilterOptions $filterOptions;

    public PhotoDirsLoader(Context context, PhotoFilterOptions filterOptions, Continuation<? super PhotoDirsLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$filterOptions = filterOptions;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PhotoDirsLoader(this.$context, this.$filterOptions, (Continuation<? super PhotoDirsLoader>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super List<? extends IconItem>> continuation) {
        return ((BaseContinuationImpl) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("PhotoStoreHelper@25da.getPhotoDirs$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Uri uri = PhotoStoreHelper.MEDIA_URI;
        Context context = this.$context;
        PhotoFilterOptions options = this.$filterOptions;
        ArrayList<IconItem> dirs = new ArrayList<>();
        ArrayList<MediaItem> allMedia = new ArrayList<>();
        // Both lower bounds are Math.max(0, 0) = 0, so the operator string is empty. The clause
        // reads "((duration is NULL) OR (0 < duration and duration <= 9223372036854775807))". It
        // keeps rows with no duration or a positive one.
        String durationClause = new StringBuilder("((duration is NULL) OR ")
                .append(CommonUtils.formatWithLocale(Locale.CHINA, "(%d <%s duration and duration <= %d)",
                Arrays.copyOf(new Object[]{Long.valueOf(Math.max(0L, 0L)), Math.max(0L, 0L) == 0L ? "" : "=",
                Long.valueOf(Long.MAX_VALUE)}, 3))).append(")").toString();
        boolean includeGif = options.includeGif;
        // With includeGif false, the selection is "(media_type=? AND mime_type!='image/gif' OR
        // media_type=? AND <duration clause>) AND _size>0". In SQL, AND binds tighter than OR, so
        // the GIF rule applies only to the first media type and the duration rule only to the
        // second. Zero-size rows are always excluded.
        String selection = RampUtils.build(RampUtils.newBuilder().append("(media_type=?").append(includeGif ? "" : " AND mime_type!='image/gif'")
                .append(" OR media_type=? AND ").append(durationClause).append(") AND _size>0"));
        // includeVideo picks which argument array fills the two placeholders. Rows come newest
        // first by descending _id.
        Cursor cursor = ContentResolverProxy.query(CommonUtils.resolveContext(context).getContentResolver(), PhotoStoreHelper.MEDIA_URI, PhotoStoreHelper.PROJECTION, selection,
                options.includeVideo ? PhotoStoreHelper.SELECTION_ARGS_WITH_VIDEO : PhotoStoreHelper.SELECTION_ARGS_IMAGE_ONLY, "_id DESC",
                new PrivacyToken("dzBzEgAjS8/YVFkiQFyBYEX3a2w90uwm6aLMSbFiJWE1Uv4kGAInTWXnLhTSxP6VpJ/XC22h2D1ayOnnr0xjyaCL1kHmW1rIYqhaZyRHczdCKR+hrgSuR281DSwund6xmgML+zX/wKjtzS1gl2TjI/mzg74TgCNG2QtCG4cqIyELJrJz4doXfb33KaD47yXOhIKMDNzKYO92NU4tqUMMUXbDScgB5DxTuXlc2LmZ4o4ye3j8kz8f0D/0Aoziheb5UzOpTiHXs5uIogCAY+cIlGTcxNxhsWXRDdM=",
                null));
        ArrayList<IconItem> result;
        if (cursor != null) {
            loaded: {
                try {
                    Logger.info("PhotoStoreHelper",
                            RampUtils.build(RampUtils.newBuilder().append("total count: ").append(cursor.getCount())));
                    cursor.moveToFirst();
                    do {
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                        // A null mime type becomes empty, so the checks below never see null and
                        // such a row is not a video.
                        if (mimeType == null) {
                            mimeType = "";
                        }
                        int width = cursor.getInt(cursor.getColumnIndexOrThrow("width"));
                        int height = cursor.getInt(cursor.getColumnIndexOrThrow("height"));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                        int duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
                        boolean isVideo;
                        // isVideo is true only for a non-empty mime type that passes the v.LJJIIZI
                        // test with "video".
                        if (!TextUtils.isEmpty(mimeType) && v.LJJIIZI(mimeType, "video", false)) {
                            isVideo = true;
                        } else {
                            isVideo = false;
                        }
                        String subtype = b0.LJJZ(mimeType, "image/", mimeType);
                        String extension = b0.LJJZZI('.', path, path);
                        // For a video the path is passed twice. For any other item that slot gets
                        // an empty string.
                        MediaItem item = new MediaItem(String.valueOf(id), path, mimeType, duration, width, height, size, isVideo,
                                isVideo ? path : "", path, null, 35041);
                        // Skip media whose subtype or file extension is excluded
                        if (!options.excludedFormats.contains(subtype) && !options.excludedFormats.contains(extension)) {
                            // Each kept item goes into its directory and into allMedia in the same
                            // step, so the flat list holds every kept item exactly once.
                            PhotoStoreHelper.getOrCreateDir(path, dirs).items.add(item);
                            allMedia.add(item);
                        } else {
                            Logger.debug("PhotoStoreHelper",
                                    RampUtils.build(RampUtils.newBuilder().append("filter image: ").append(item.path)));
                        }
                    } while (!cursor.isClosed() && cursor.moveToNext());
                } catch (Exception e) {
                    // Any exception while reading is logged. The break then leaves the labelled
                    // block, so directories built so far are dropped and null is returned.
                    Logger.error("PhotoStoreHelper",
                            RampUtils.build(RampUtils.newBuilder().append("loading media data error: ").append(e.getMessage())));
                    break loaded;
                } finally {
                    // The cursor is closed on both the normal and the exception path, before the
                    // break takes effect.
                    cursor.close();
                }
                // Put an "ALL" entry holding every media item in front of the directories
                IconItem allDir = new IconItem(null);
                // With no kept items, no "ALL" entry is added. Any empty directories are still
                // removed below.
                if (!allMedia.isEmpty()) {
                    // Rows are sorted by descending _id, so the first kept item becomes the cover.
                    allDir.coverPath = ((MediaItem) ListProtector.get(allMedia, 0)).path;
                    allDir.items = CollectionUtils.toMutableList(allMedia);
                    allDir.key = "ALL";
                    allDir.title = context.getString(R.string.common_all_photos);
                    // Inserted at index 0 so "ALL" comes before every directory entry.
                    ListProtector.add(dirs, 0, allDir);
                    Logger.info("PhotoStoreHelper",
                            RampUtils.build(RampUtils.newBuilder().append("result count: ").append(allMedia.size())));
                }
                // Removes directories whose item list is empty. The iterator's remove avoids a
                // ConcurrentModificationException during the loop.
                Iterator<IconItem> iterator = dirs.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().items.isEmpty()) {
                        iterator.remove();
                    }
                }
                TraceLogger.exit("PhotoStoreHelper@25da.getPhotoDirs$2");
                return dirs;
            }
        }
        // Reached when the cursor is null, or after the exception break above.
        result = null;
        TraceLogger.exit("PhotoStoreHelper@25da.getPhotoDirs$2");
        return result;
    }
}
