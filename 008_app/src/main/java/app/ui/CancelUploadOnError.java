/*
 * Cleanup that runs with a throwable. If an uploader is held, it is cancelled and closed, and the
 * holder's reference is cleared in either case.
 */
package app.ui;

import com.ss.bduploader.BDVideoUploader;
import com.ss.bduploader.BDVideoUploaderBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelUploadOnError extends BaseLambda implements Function1<Throwable, Unit> {
   public final UploadHolder state;

   public CancelUploadOnError(UploadHolder state) {
      super(1);
      this.state = state;
   }

   @Override
   public final Unit invoke(Throwable cause) {
      UploadHolder holder = this.state;
      BDVideoUploader uploader = holder.uploader;
      if (uploader != null) {
         uploader.cancelUpload();
         ((BDVideoUploaderBase) uploader).close();
      }

      // Cleared even when no uploader was present, so a repeated call finds null and does nothing.
      holder.uploader = null;
      return Unit.INSTANCE;
   }
}
