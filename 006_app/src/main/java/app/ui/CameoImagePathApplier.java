/*
 * Copies a cameo record's image path onto a generation model, but only when that model is the
 * theater kind; it is used as a one-argument function returning Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCGenerationModel;
import com.ss.android.ugc.aweme.theater.model.WritableAITheaterGenerationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 将 cameo 记录的图片路径写入可写生成模型，路径为空时写入 null。
public final class CameoImagePathApplier extends LambdaBase implements Function1<WritableAIGCGenerationModel, Unit> {
    public final CameoInfo cameoInfo;

    public CameoImagePathApplier(CameoInfo cameoInfo) {
        super(1);
        this.cameoInfo = cameoInfo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str;
        WritableAIGCGenerationModel writableAIGCGenerationModel = (WritableAIGCGenerationModel) obj;
        // Models of any other kind are left untouched, and the call still returns Unit.
        if (writableAIGCGenerationModel instanceof WritableAITheaterGenerationModel) {
            WritableAITheaterGenerationModel writableAITheaterGenerationModel = (WritableAITheaterGenerationModel) writableAIGCGenerationModel;
            String str2 = cameoInfo.imagePath;
            // Only a non-empty path is copied; a null or zero-length path clears the model field
            // to null.
            if (str2 == null || str2.length() <= 0) {
                str = null;
            } else {
                str = str2;
            }
            if (writableAITheaterGenerationModel != null) {
                writableAITheaterGenerationModel.cameoRecordImagePath = str;
            }
        }
        return Unit.INSTANCE;
    }
}
