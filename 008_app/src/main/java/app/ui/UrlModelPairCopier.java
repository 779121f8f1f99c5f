/*
 * State transform that NowPostImageFlipHandler hands to TransformStateReducer; it builds a new
 * NowPostImageModels from an existing one.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import kotlin.jvm.functions.Function1;

public final class UrlModelPairCopier extends LambdaBase implements Function1<NowPostImageModels, NowPostImageModels> {
    @Override
    public final Object invoke(Object obj) {
        NowPostImageModels it = (NowPostImageModels) obj;
        UrlModel urlModel = it.frontImage;
        UrlModel urlModel2 = it.frontThumb;
        UrlModel urlModel3 = it.backImage;
        UrlModel urlModel4 = it.backThumb;
        // Arguments are passed in the order front thumb, back thumb, front image, back image; the
        // input object is not modified.
        return new NowPostImageModels(urlModel2, urlModel4, urlModel, urlModel3);
    }

    public UrlModelPairCopier() {
        super(1);
    }
}
