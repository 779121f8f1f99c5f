/*
 * Writes a bitmap as a PNG into a share folder under the cache directory and returns a content URI
 * for it from the app's file provider. It returns null when the bitmap is recycled, the folder
 * can't be made, compression fails or the URI lookup fails. The compression and URI failure paths
 * delete the file written so far, so it isn't left behind.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class BitmapFileUriSaver {
   public static final BitmapFileUriSaver INSTANCE = new BitmapFileUriSaver();

   public static Uri saveBitmapToUri(Context context, Bitmap bitmap) {
      // checked exceptions, e.g. from opening the output file, reach the caller undeclared
      try {
         if (bitmap.isRecycled()) {
            return null;
         } else {
            // The folder is created on demand. If it is missing and mkdirs fails, the method gives
            // up with null before any file is opened.
            File dir = new LocalFile(ViewUtils.getCacheDir(context), "tako_share");
            if (!dir.exists() && !dir.mkdirs()) {
               return null;
            } else {
               // The name embeds the current wall-clock milliseconds, e.g.
               // tako_share_long_12345.png. Two saves in the same millisecond would therefore
               // target the same file.
               File file = new LocalFile(dir, StringBuilderUtils.toStringOf(StringBuilderUtils.newStringBuilder().append("tako_share_long_").append(System.currentTimeMillis()).append(".png")));
               FileOutputStreamWrapper out = new FileOutputStreamWrapper(file);
               compressed: {
                  try {
                     // The quality 100 does not matter for lossless PNG. Only a true return skips
                     // ahead; a false return deletes the file, closes the stream and yields null.
                     if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        break compressed;
                     }

                     file.delete();
                  } catch (Throwable e) {
                     // When compress throws, the stream is closed with the error passed along, and
                     // then the same error is rethrown.
                     try {
                        throw e;
                     } finally {
                        CloseUtils.closeQuietly(out, e);
                     }
                  }

                  CloseUtils.closeQuietly(out, null);
                  return null;
               }

               // The stream is closed before the URI is requested, so the file is complete when it
               // is shared.
               CloseUtils.closeQuietly(out, null);

               Object uriResult;
               try {
                  // The authority is the package name plus ".fileprovider". The file provider only
                  // resolves files under paths configured for that authority.
                  uriResult = FileProvider.androidx_core_content_FileProvider_com_ss_android_ugc_aweme_lancet_FileProviderLancet_getUriForFile(context, StringBuilderUtils.toStringOf(StringBuilderUtils.newStringBuilder().append(context.getPackageName()).append(".fileprovider")), file);
                  Result.constructor_impl(uriResult);
               } catch (Throwable e) {
                  uriResult = new ResultFailure(e);
                  Result.constructor_impl(uriResult);
               }

               // A failed lookup deletes the PNG so no unreachable file stays in the cache, and
               // the method then returns null.
               if (Result.exceptionOrNull_impl(uriResult) != null) {
                  file.delete();
               }

               Uri uri;
               if (!Result.isFailure_impl(uriResult)) {
                  uri = (Uri)uriResult;
               } else {
                  uri = null;
               }

               return uri;
            }
         }
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
