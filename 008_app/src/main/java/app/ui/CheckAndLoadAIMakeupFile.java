/*
 * Rebuilds the in-memory list of AI makeup items by scanning the repository folder on disk. It
 * returns TRUE when the folder could be listed and FALSE otherwise. invokeSuspend first clears
 * RepoState.items, makes sure the folder is present, then visits each subdirectory in
 * FileOrderComparator order. For each one it builds an AIMakeupItem from the directory name, an
 * extra.json params file, an icon.png and an assets folder. It adds the item only when both the
 * assets path and the params map are non-empty. Per-file read errors are logged and do not stop
 * the scan.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.aimakeup.AIMakeupExtraInfo;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.text.TextSplitter;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.makeup.aimakeup.AIMakeupRepo$checkAndLoadAIMakeupFile$2", f = "AIMakeupRepo.kt", l = {}, m = "invokeSuspend")
public final class CheckAndLoadAIMakeupFile extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final RepoState $state;

    public CheckAndLoadAIMakeupFile(RepoState repoState, Continuation<? super CheckAndLoadAIMakeupFile> continuation) {
        super(2, (Continuation) continuation);
        this.$state = repoState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new CheckAndLoadAIMakeupFile(this.$state, (Continuation<? super CheckAndLoadAIMakeupFile>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CheckAndLoadAIMakeupFile) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean bool;
        TraceLogger.begin("AIMakeupRepo@5ae4.checkAndLoadAIMakeupFile$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Clearing first means a FALSE result leaves the list empty rather than holding items from
        // an earlier scan.
        this.$state.items.clear();
        // A null from createFile for the state path ends the method with FALSE before any listing
        // is attempted.
        if (FileCopier.INSTANCE.createFile(this.$state.path) == null) {
            LogUtils.e("AIMakeupRepo", "rebuildManifest createFile failed");
            bool = Boolean.FALSE;
            TraceLogger.end("AIMakeupRepo@5ae4.checkAndLoadAIMakeupFile$2");
            return bool;
        }
        File[] listFiles = new FileWrapper(this.$state.path).listFiles();
        // A null listing skips all parsing and falls through to the FALSE return at the end.
        if (listFiles != null) {
            ArrayList arrayList = new ArrayList();
            for (File file : listFiles) {
                if (file.isDirectory()) {
                    arrayList.add(file);
                }
            }
            // Only directories take part; plain files at the top level are ignored. A null sort
            // result also ends in FALSE.
            List sortWith = ListUtils3.sortWith(new FileOrderComparator<>(), arrayList);
            if (sortWith != null) {
                RepoState repoState = this.$state;
                Iterator it = sortWith.iterator();
                while (it.hasNext()) {
                    File file2 = (File) it.next();
                    LogUtils.d("AIMakeupRepo", "parseAIMakeupFileDir readFileDir" + " name:" + file2.getName() + ", path:" + file2.getPath());
                    AIMakeupItem aIMakeupItem = new AIMakeupItem(null, null, null, null, 63);
                    aIMakeupItem.path = file2.getPath();
                    aIMakeupItem.name = file2.getName();
                    // The name is split on underscores and the second piece becomes the tag. For
                    // example, a directory named lip_red_v2 gets tag red. A name with no
                    // underscore gives a single piece and leaves tag unset.
                    List split = TextSplitter.splitBy(file2.getName(), new String[]{"_"}, 0, 6);
                    List list2 = null;
                    if (split.size() > 1) {
                        list2 = split;
                    }
                    if (list2 != null) {
                        aIMakeupItem.tag = (String) ListProtector.get(list2, 1);
                    }
                    // objectRef carries the assets directory path found while scanning the
                    // children. It starts empty, so an item without an assets folder is skipped
                    // later.
                    ObjectRef objectRef = new ObjectRef();
                    objectRef.element = "";
                    File[] listFiles2 = file2.listFiles();
                    if (listFiles2 != null) {
                        for (File file3 : listFiles2) {
                            LogUtils.d("AIMakeupRepo", "parseAIMakeupFileDir contentFile" + " name:" + file3.getName() + ", path:" + file3.getPath());
                            // endsWith is matched case-sensitively against the whole path, so any
                            // file whose path ends in extra.json counts, not only one named
                            // exactly that.
                            if (file3.isFile() && StringsKt.endsWith(file3.getPath(), "extra.json", false)) {
                                try {
                                    // The read is wrapped so that an exception becomes a failure
                                    // value instead of aborting the scan. The failure is logged
                                    // below and replaced by an empty string.
                                    obj = FileCopier.readText(new FileWrapper(file3.getPath()), "UTF-8");
                                    Result2.constructor_impl(obj);
                                } catch (Throwable error) {
                                    obj = new ResultFailure(error);
                                    Result2.constructor_impl(obj);
                                }
                                Throwable exceptionOrNull = Result2.exceptionOrNull_impl(obj);
                                if (exceptionOrNull != null) {
                                    LogUtils.e("AIMakeupRepo", "parseAIMakeupFileDir" + " read extra file error" + " msg:" + exceptionOrNull.getMessage());
                                }
                                if (Result2.isFailure_impl(obj)) {
                                    obj = "";
                                }
                                String str = (String) obj;
                                boolean empty = false;
                                // An empty or failed read only logs an error and leaves params
                                // unchanged.
                                if (str == null || str.length() == 0) {
                                    empty = true;
                                }
                                if (empty) {
                                    LogUtils.e("AIMakeupRepo", "parseAIMakeupFileDir" + " loadManifest readFile failed");
                                } else {
                                    LogUtils.i("AIMakeupRepo", "parseAIMakeupFileDir load json str successful:" + str);
                                    // Only the params object of the JSON is parsed; a null result
                                    // keeps whatever params the item already had.
                                    LinkedHashMap<String, AIMakeupExtraInfo> paramsMap = AIMakeupJsonParser.parseMap(str, "params");
                                    if (paramsMap != null) {
                                        aIMakeupItem.params = paramsMap;
                                    }
                                }
                            }
                            if (file3.isFile() && StringsKt.endsWith(file3.getPath(), "icon.png", false)) {
                                aIMakeupItem.iconPath = file3.getPath();
                            }
                            // If several children end in assets, the last one listed wins.
                            if (file3.isDirectory() && StringsKt.endsWith(file3.getPath(), "assets", false)) {
                                objectRef.element = file3.getPath();
                            }
                        }
                        LinkedHashMap<String, AIMakeupExtraInfo> linkedHashMap = aIMakeupItem.params;
                        boolean paramsEmpty = linkedHashMap == null || linkedHashMap.isEmpty();
                        LogUtils.i("AIMakeupRepo", "parseAIMakeupFileDir assesDir:" + ((String) objectRef.element) + ", " + "assetsDecMap is empty:" + paramsEmpty);
                        // An item needs both an assets folder and at least one param; otherwise it
                        // is dropped, with only the log line above to show it.
                        if (!(((CharSequence) objectRef.element).length() == 0) && !paramsEmpty) {
                            LinkedHashMap<String, AIMakeupExtraInfo> linkedHashMap2 = linkedHashMap;
                            int size = linkedHashMap2.size();
                            // There is one slot per param, each starting as an empty string, so a
                            // slot with no matching image stays empty in assetPaths.
                            ArrayList arrayList2 = new ArrayList(size);
                            for (int i = 0; i < size; i++) {
                                arrayList2.add("");
                            }
                            Object[] array = arrayList2.toArray(new String[0]);
                            // Each asset image is placed at the slot given by its imageIndex.
                            for (Map.Entry<String, AIMakeupExtraInfo> entry : linkedHashMap2.entrySet()) {
                                String key = entry.getKey();
                                AIMakeupExtraInfo value = entry.getValue();
                                String str2 = key + ".png";
                                String assetPath = FilePathHelper.joinPath((String) objectRef.element, str2);
                                // Example: with params eye and lip, where lip has imageIndex 0 and
                                // eye has 1, and only assets/lip.png present, assetPaths becomes
                                // [assets/lip.png, ""]. An index outside 0..size-1 is ignored. If
                                // two params share an index, the later one keeps the slot.
                                if (FileDeleter.exists(assetPath)) {
                                    LogUtils.d("AIMakeupRepo", "parseAIMakeupFileDir assetPath:" + assetPath);
                                    int i2 = value.imageIndex;
                                    if (i2 >= 0 && i2 < size) {
                                        array[i2] = assetPath;
                                    }
                                }
                            }
                            aIMakeupItem.assetPaths = ArrayUtils.toList((String[]) array);
                            // The item is added even if every slot stayed empty, as long as the
                            // two checks above passed.
                            repoState.items.add(aIMakeupItem);
                        }
                    }
                }
                // TRUE means the listing succeeded, even if no item was added.
                bool = Boolean.TRUE;
                TraceLogger.end("AIMakeupRepo@5ae4.checkAndLoadAIMakeupFile$2");
                return bool;
            }
        }
        bool = Boolean.FALSE;
        TraceLogger.end("AIMakeupRepo@5ae4.checkAndLoadAIMakeupFile$2");
        return bool;
    }
}
