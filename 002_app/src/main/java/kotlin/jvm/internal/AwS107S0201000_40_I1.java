/*
 * Provides the two callbacks for a usage upload in DwUploader: id 0 handles a
 * DwScreenTimeUploadResponse and id 1 handles a Throwable. Both first set the uploader's
 * uploadInFlight flag to false, and both end by logging a line under the "DwUploader" tag. That
 * line contains the ExitState name and usageSeconds captured when the instance was built.
 */
package kotlin.jvm.internal;

import app.ui.AppLogger5;
import app.ui.DwUploader;
import app.ui.ExitState;
import app.ui.LambdaBase;
import app.ui.StringBuilderUtils;

import com.ss.android.ugc.aweme.digitalwellbeing.sdk.api.DwInlineActionHandler;
import com.ss.android.ugc.aweme.digitalwellbeing.sdk.network.model.DwScreenTimeUploadResponse;
import com.ss.android.ugc.aweme.digitalwellbeing.sdk.network.model.DwUploadResponseExtra;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public class AwS107S0201000_40_I1 extends LambdaBase implements Function1 {
    public final int $id;
    public Object target;
    /**
     * Seconds of usage for this upload; in these callbacks it appears only in the log lines.
     */
    public int usageSeconds;
    public Object uploadType;

    public AwS107S0201000_40_I1(DwUploader target2, ExitState uploadType2, int i, int i2) {
        super(1);
        this.$id = i2;
        this.target = target2;
        this.uploadType = uploadType2;
        this.usageSeconds = i;
    }

    /**
     * On status 0, refreshes the status and may pass the response's stmActionParams to the inline
     * handler. This needs the handler to be available, the params to be non-null and b0.LJJJJIZL
     * to return false for them. The extra's logId goes along, or null when there is no extra.
     */
    public static final Object onUploadSuccess(AwS107S0201000_40_I1 self, Object obj) {
        DwScreenTimeUploadResponse it = (DwScreenTimeUploadResponse) obj;
        ((DwUploader) self.target).uploadInFlight.set(false);
        if (it.statusCode == 0) {
            ((DwUploader) self.target).statusRefresher.refresh();
            DwUploader dwUploader = (DwUploader) self.target;
            DwInlineActionHandler inlineHandler = dwUploader.getInlineHandler();
            if (inlineHandler != null && inlineHandler.isAvailable()) {
                String str = it.stmActionParams;
                if (str != null && !b0.LJJJJIZL(str)) {
                    DwInlineActionHandler inlineHandler2 = dwUploader.getInlineHandler();
                    if (inlineHandler2 != null) {
                        DwUploadResponseExtra extra = it.extra;
                        inlineHandler2.handle(str, extra != null ? extra.logId : null);
                    }
                }
            }
        }
        // For example, an ExitState named A, status 0 and 120 seconds produce "usage upload type=A
        // status=0 usageSec=120".
        String text = StringBuilderUtils.toText(StringBuilderUtils.create().append("usage upload type=").append(((ExitState) self.uploadType).name()).append(" status=")
                .append(it.statusCode).append(" usageSec=").append(self.usageSeconds));
        AppLogger5.log("DwUploader", text);
        return Unit.INSTANCE;
    }

    /**
     * Clears the flag the same way as the success path, then logs the type, the usage seconds and
     * the error's message.
     */
    public static final Object onUploadFailure(AwS107S0201000_40_I1 self, Object obj) {
        Throwable error = (Throwable) obj;
        ((DwUploader) self.target).uploadInFlight.set(false);
        String text = StringBuilderUtils.toText(StringBuilderUtils.create().append("usage upload failed type=").append(((ExitState) self.uploadType).name())
                .append(" usageSec=").append(self.usageSeconds).append(" error=").append(error.getMessage()));
        AppLogger5.log("DwUploader", text);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 is the success callback and id 1 the failure callback; other ids return null.
        switch (this.$id) {
            case 0:
                return onUploadSuccess(this, obj);
            case 1:
                return onUploadFailure(this, obj);
            default:
                return null;
        }
    }
}
