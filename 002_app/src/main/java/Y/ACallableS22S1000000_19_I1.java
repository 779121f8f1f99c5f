/*
 * A Callable whose call() runs one of five static tasks, chosen by type; every task reads the
 * single String in value. The tasks unzip a language package, add a path to a cache, load a Lottie
 * image directory, check cookies for a web URL, or open a permission screen on the top activity.
 * Each task wraps its work in TraceLogger.begin/end calls with the same label, and ends the trace
 * on every return path. Results are a Boolean, a LottieImageResult, Unit or null, depending on the
 * task.
 */
package Y;

import X.TraceLogger;
import X.ViewUtils;
import X.IntentLauncher;
import X.LocalFile;
import X.FileAnimationSource;
import X.AppContextHolder3;
import X.EncodedText;
import X.EditTextUtils;
import X.LanguageConfig;
import X.FileUtils2;
import X.CookieStoreProvider;
import X.CookieHelper;
import X.LottieResourceUtils;
import X.LottieImageResult;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.CookieManager;

import com.bytedance.keva.Keva;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.ugc.aweme.aabplugin.core.base.view.DFInstallBlankActivity;
import com.ss.android.ugc.aweme.utils.ActivityStack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public class ACallableS22S1000000_19_I1 implements Callable {
    /**
     * Selects the task that call() runs, 0 to 4; any other value makes call() return null without
     * doing anything.
     */
    public final int type;
    /**
     * The one input every task reads: a file path for types 0 to 2, a URL for type 3 and a module
     * name for type 4.
     */
    public String value;

    public ACallableS22S1000000_19_I1(String value, int type) {
        this.type = type;
        this.value = value;
    }

    /**
     * Returns the Boolean that LanguageConfig.unzipLanguageApk gives for this path, called with
     * the application context and false as its last argument.
     */
    public static final Object unCompressLanguageApkFile(ACallableS22S1000000_19_I1 task) {
        String str = task.value;
        TraceLogger.begin("DynamicLanguageInstaller@1504.unCompressLanguageApkFile$1L");
        Keva keva = LanguageConfig.keva;
        Boolean unzipLanguageApk = LanguageConfig.unzipLanguageApk(AppContextHolder3.getContext(), str, false);
        TraceLogger.end("DynamicLanguageInstaller@1504.unCompressLanguageApkFile$1L");
        return unzipLanguageApk;
    }

    /**
     * Hands the path to FileUtils2.addToCache and always returns null.
     */
    public static final Object addLocalVideoCache(ACallableS22S1000000_19_I1 task) {
        String str = task.value;
        TraceLogger.begin("AwemePublishCallback@8484.addLocalVideoCache$2L$1L");
        FileUtils2.addToCache(str);
        TraceLogger.end("AwemePublishCallback@8484.addLocalVideoCache$2L$1L");
        return null;
    }

    /**
     * Returns null when the path is missing, is a plain file or cannot be listed. It also returns
     * null when the single-entry copy throws. Otherwise it returns a LottieImageResult, even if no
     * JSON or PNG was found.
     */
    public static final Object loadLocalLottieImage(ACallableS22S1000000_19_I1 task) {
        String path = task.value;
        TraceLogger.begin("LocalLottieUtils@f96a.loadLocalLottieImage$1");
        File file = new LocalFile(path);
        // Lists entries only for an existing path that is not a regular file; listFiles itself
        // returns null if the listing fails.
        File[] listFiles = file.exists() && !file.isFile() ? file.listFiles() : null;
        Object lottieImageResult = null;
        if (listFiles != null) {
            // With exactly one entry, that entry's path and the directory path go to
            // copyLottieFile. The loop below still walks the array read before the copy, so it
            // sees only that one entry.
            if (listFiles.length == 1) {
                try {
                    LottieResourceUtils.copyLottieFile(listFiles[0].getPath(), path);
                } catch (Exception unused) {
                    // The trace must be closed here because this path returns early;
                    // lottieImageResult is still null at this point.
                    TraceLogger.end("LocalLottieUtils@f96a.loadLocalLottieImage$1");
                    return lottieImageResult;
                }
            }
            HashMap<String, Bitmap> hashMap = new HashMap<>();
            boolean jsonLoaded = false;
            String jsonText = "";
            JSONObject jSONObject = null;
            // Subdirectories supply images one level deep. Top-level entries supply JSON, and the
            // first .json file that parses wins. For example, if a.json fails to parse and b.json
            // parses, b.json is used, in whatever order listFiles returns them.
            for (File file2 : listFiles) {
                String name = file2.getName();
                if (file2.isDirectory()) {
                    File[] listFiles2 = file2.listFiles();
                    int length = listFiles2.length;
                    int i = 0;
                    while (i < length) {
                        File file3 = listFiles2[i];
                        String name2 = file3.getName();
                        // contains() matches ".png" anywhere in the name, so "x.png.bak" is
                        // decoded too. A failed decode stores a null Bitmap under that name.
                        if (name2.contains(".png")) {
                            hashMap.put(name2, BitmapFactory.decodeFile(file3.getAbsolutePath()));
                        }
                        i++;
                    }
                } else if (name.contains(".json") && !jsonLoaded) {
                    try {
                        FileInputStream fileInputStream = new FileAnimationSource(file2);
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                        StringBuilder sb = new StringBuilder();
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            sb.append(readLine);
                        }
                        bufferedReader.close();
                        fileInputStream.close();
                        // jsonText is set before parsing, so a file that fails to parse leaves its
                        // text here while json keeps its earlier value.
                        jsonText = sb.toString();
                        jSONObject = new JSONObject(sb.toString());
                        lottieImageResult = jSONObject;
                        jsonLoaded = true;
                    } catch (Exception unused2) {
                    }
                }
            }
            // The result replaces the JSONObject stored in lottieImageResult above. json may be
            // null and jsonString empty when no .json file parsed.
            LottieImageResult lottieImageResult2 = new LottieImageResult();
            lottieImageResult2.path = path;
            lottieImageResult2.json = jSONObject;
            lottieImageResult2.jsonString = jsonText;
            lottieImageResult2.images = hashMap;
            lottieImageResult = lottieImageResult2;
        }
        TraceLogger.end("LocalLottieUtils@f96a.loadLocalLottieImage$1");
        return lottieImageResult;
    }

    /**
     * Always returns null; the work is the side effect of syncing cookies or resetting them.
     */
    public static final Object checkCookie(ACallableS22S1000000_19_I1 task) {
        TraceLogger.begin("CookieMonitor@73a5.checkCookie$1");
        String str = task.value;
        if (str == null || !StringsKt.startsWith(str, "http://", false)) {
            String str2 = task.value;
            if (str2 == null || !StringsKt.startsWith(str2, "https://", false)) {
                TraceLogger.end("CookieMonitor@73a5.checkCookie$1");
                return null;
            }
        }
        boolean enabled = CookieHelper.enabled;
        List<String> cookies;
        try {
            // A failed lookup counts as no cookies and goes to the reset path below.
            cookies = CookieStoreProvider.forContext(AppContextHolder3.getContext()).getCookies(NetworkUtils.getShareCookieHost());
        } catch (Exception unused) {
            cookies = null;
        }
        if (cookies != null) {
            // The cast requires the cookie store to return a CopyOnWriteArrayList; any other list
            // type throws ClassCastException.
            CopyOnWriteArrayList<String> cookieList = (CopyOnWriteArrayList<String>) cookies;
            if (!cookieList.isEmpty()) {
                URI create = URI.create(task.value);
                String cookieDomain = CookieHelper.getCookieDomain(create.getHost());
                // Syncs only when the host maps to a cookie domain that appears in the shared
                // list. Either way, a non-empty list ends the task here without the reset.
                if (cookieDomain != null && cookieList.contains(cookieDomain)) {
                    CookieHelper.syncCookies(create, cookies, EditTextUtils.getCookieValue(CookieManager.getInstance(), create.getHost(), new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOapbZzLyHyz5tMRGHPcDmMRzptrEI9h6C0U0bY5U6AwU4XQoOPUdTvQDC8kGB4EofeOv33/FQ==", null)));
                }
                TraceLogger.end("CookieMonitor@73a5.checkCookie$1");
                return null;
            }
        }
        // no shared cookies available: reset and store what was read
        CookieHelper.clearCookies();
        // The store key is derived from the URL itself. The cookies passed are null or empty,
        // because only that case reaches this line.
        CookieHelper.storeCookies(CookieHelper.getCookieKey(task.value), null, cookies);
        TraceLogger.end("CookieMonitor@73a5.checkCookie$1");
        return null;
    }

    /**
     * Returns Unit when a valid top activity exists and null otherwise, in which case nothing is
     * shown.
     */
    public static final Object showPermissionDialog(ACallableS22S1000000_19_I1 task) {
        TraceLogger.begin("DynamicModuleStateListener@72c0.showPermissionDialog$1");
        Unit unit = null;
        Activity validTopActivity = ActivityStack.getValidTopActivity();
        if (validTopActivity != null) {
            Intent intent = new Intent(validTopActivity, DFInstallBlankActivity.class);
            // The module name and the hold flag travel as extras to the blank install activity.
            intent.putExtra("module_name", task.value);
            intent.putExtra("is_hold_permission_dialog", true);
            // The router monitor is told about the launch first. The intent is then prepared and
            // handed, together with the activity, to EditTextUtils.showPermissionDialog.
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(validTopActivity, intent, "Context_startActivity_1");
            IntentLauncher.prepare(intent, validTopActivity);
            EditTextUtils.showPermissionDialog(validTopActivity, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOupYY/CyTWLEHdFYsp1PwXSO2QIJWfh3CV8oeJyAVQQu3DQSH1mUBloojmr8v12PUEi3VcF+bu8/KgFSROndk93o6OmHTkUNFELcq/JvSMw58BfW1IdJjGwD6UV4AwSYGv7IYnkE9fM8foly5Uk0s21nNv/XZTNSGcdxnkrkLDTQkgs7RpgHKEq01C6uh4wxaLBO2jxJ490C1xYkDXMJtjvJBSzXEXrJPpSkqnznI48qSUkxOZCerKf9L5HiRo1bLC956yKfnF/+LWjbxQdKMlzfgUUQX2rhjXu2pH/947jE4N125M1c78BrAFrUpsUtRNCxiM6bKMud6cILZkn5hoI7Xh6ni6cIK9zWlgorg==", null));
            ViewUtils.showMessage(0, validTopActivity, 0);
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("DynamicModuleStateListener@72c0.showPermissionDialog$1");
        return unit;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Each case passes this instance, so the static task reads type-specific input from value.
        switch (this.type) {
            case 0:
                return unCompressLanguageApkFile(this);
            case 1:
                return addLocalVideoCache(this);
            case 2:
                return loadLocalLottieImage(this);
            case 3:
                return checkCookie(this);
            case 4:
                return showPermissionDialog(this);
            default:
                return null;
        }
    }
}
