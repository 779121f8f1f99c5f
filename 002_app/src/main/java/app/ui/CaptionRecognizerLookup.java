/*
 * Turns a CaptionRecognizerHost into a two-argument callable. Given an edit model and a Boolean,
 * it returns whatever getCaptionRecognizePresenter returns for them.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function2;

public final class CaptionRecognizerLookup extends FunctionReferenceBase implements Function2<VideoPublishEditModel, Boolean, Object> {

    public CaptionRecognizerLookup(CaptionRecognizerHost captionRecognizerHost) {
        super(2, captionRecognizerHost, CaptionRecognizerHost.class,
                "getCaptionRecognizePresenter",
                "getCaptionRecognizePresenter(Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;Z)Lcom/ss/android/ugc/aweme/shortvideo/subtitle/BaseRecognizeCaptionPresenter;", 0);
    }

    public Object invoke(VideoPublishEditModel editModel, Boolean duetMode) {
        // The Boolean is unboxed with booleanValue(), so a null second argument throws
        // NullPointerException before the host is reached.
        return ((CaptionRecognizerHost) this.receiver).getCaptionRecognizePresenter(editModel, duetMode.booleanValue());
    }
}
