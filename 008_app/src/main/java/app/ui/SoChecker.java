/*
 * Static holder for native-library state plus a diagnostic helper. logSoStatus locates
 * lib<name>.so under the app's native library directory and describes its path, existence, size
 * and modification time, then describes the application's source directory; apart from appContext,
 * the shown method reads none of the other static fields.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ilasdk.jni.BaseConfig;
import com.bytedance.ilasdk.jni.ITMScan;
import com.bytedance.ilasdk.jni.LoggerDelegate;

import java.io.File;

public final class SoChecker {
   public static Context appContext;
   public static DecodeAssetDelegateImpl soLoaderListener;
   public static final String[] libraryNames = new String[]{"ILAMaterialSDK"};
   public static DownloadState5 soErrorListener;
   public static final SoChecker INSTANCE = new SoChecker();
   public static LoggerDelegate logger;
   public static final Object lock = new Object();
   public static ITMScan scanner;
   public static BaseConfig config;
   public static String libraryPath;

   // Builds diagnostic descriptions of the native library file; any failure is ignored.
   public static void logSoStatus(String libraryName) {
      try {
         Context context = appContext;
         // appContext must be set before the call; until then the method returns without touching
         // the file system.
         if (context == null) {
            return;
         }
         String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
         // For a library named foo, the file checked is nativeLibraryDir/libfoo.so.
         File libraryFile = new TrackedFile(nativeLibraryDir,
               StringBuilderUtils.release(StringBuilderUtils.acquire().append("lib").append(libraryName).append(".so")));
         // Size and last-modified time are reported as -1 when the file is absent, so a missing
         // file is told apart from an empty one.
         StringBuilderUtils.release(StringBuilderUtils.acquire().append("[Thermal][SoCheck] path=").append(libraryFile.getAbsolutePath())
               .append(" exists=").append(libraryFile.exists())
               .append(" size=").append(libraryFile.exists() ? libraryFile.length() : -1L)
               .append(" lastModified=").append(libraryFile.exists() ? libraryFile.lastModified() : -1L));
         String sourceDir = context.getApplicationInfo().sourceDir;
         if (sourceDir != null) {
            StringBuilderUtils.release(StringBuilderUtils.acquire().append("[Thermal][SoCheck] sourceDir=").append(sourceDir));
            return;
         }
      } catch (Throwable e) {
      }
   }
}
