/*
 * Derives a cache key for an image-to-video task from its slot's media file, and looks up a cached
 * output path stored under such a key. genCacheKey walks from the task's editor through the model,
 * the slot, the main segment and the resource to a file path. It resolves that path through the
 * app context, hashes the file, and hashes that result together with the effect resource id and
 * the creation id. getCachedPath reads the shared repo and returns a path only while that file
 * still exists. Both methods answer null when any link in the chain is missing.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.aigc.asynctask.I2VTaskInput;

import unnamed.TrackSlotUtils;

public final class AigcCacheUtils {

    /**
     * Shared string store named "repo_creation_async_task", opened once when the class loads;
     * getCachedPath reads it by key.
     */
    public static final Keva repo;

    static {
        repo = Keva.getRepo("repo_creation_async_task");
    }

    // Key is a hash of the slot's resource file hash, the effect resource id and the creation id.
    public static String genCacheKey(I2VTaskInput i2vTaskInput) {
        NLEModel model;
        NLEResourceNode resourceNode;
        // A null input has no key, and callers get null in the same way as for every other missing
        // link below.
        if (i2vTaskInput == null) {
            return null;
        }
        NLEEditor editor = i2vTaskInput.editor;
        // Without an editor or a model there is no slot to read, so no key is made.
        if (editor != null && (model = editor.getModel()) != null) {
            NLETrackSlot trackSlot = TrackSlotUtils.findSlot(model, i2vTaskInput.slotId);
            if (trackSlot == null) {
                return null;
            }
            // A locked slot never gets a key, so no cached result can be found for it.
            if (SlotLockHelper.isLocked(trackSlot)) {
                return null;
            }
            NLESegment mainSegment = trackSlot.getMainSegment();
            if (mainSegment != null && (resourceNode = mainSegment.getResource()) != null) {
                String resourceFile = resourceNode.getResourceFile();
                if (resourceFile != null) {
                    // The stored resource file may be a URI string, so it is resolved to a local
                    // path before the file is hashed.
                    String resolvedPath = UriPathResolver.resolve(ServiceLocator5.appContext, UriProtector.parse(resourceFile));
                    LocalFile localFile = new LocalFile(resolvedPath);
                    String fileHash = HashUtils.hashFile(localFile);
                    String str = i2vTaskInput.effectResourceId;
                    // Logs the raw and resolved paths, the file hash, the effect id and the
                    // creative info that go into the key.
                    StringBuilder sbAppend = StringBuilderUtils.create().append("genCacheKey: ");
                    sbAppend.append(resourceFile);
                    sbAppend.append(", ");
                    sbAppend.append(resolvedPath);
                    sbAppend.append(' ');
                    sbAppend.append(fileHash);
                    sbAppend.append(' ');
                    sbAppend.append(str);
                    sbAppend.append(' ');
                    sbAppend.append(i2vTaskInput.creativeInfo);
                    AigcLogger.log(StringBuilderUtils.build(sbAppend));
                    // The key text is the three parts joined with no separator and then hashed.
                    // For example, hash "f1", effect id "e9" and creation id "c3" give "f1e9c3". A
                    // null effect id is appended as the text null.
                    StringBuilder sbAppend2 = StringBuilderUtils.create().append(fileHash).append(str);
                    sbAppend2.append(i2vTaskInput.creativeInfo.getCreationId());
                    return HashUtils.hashString(StringBuilderUtils.build(sbAppend2));
                }
            }
        }
        return null;
    }

    // Returns the path stored under the key, only while that file still exists.
    public static String getCachedPath(String str) {
        // A null key always misses.
        if (str != null) {
            String string = repo.getString(str, (String) null);
            // An empty stored value is treated the same as an absent one.
            if (string != null && string.length() != 0) {
                // A stale entry whose file is gone yields null but is left in the repo.
                return !new LocalFile(string).exists() ? null : string;
            }
        }
        return null;
    }
}
