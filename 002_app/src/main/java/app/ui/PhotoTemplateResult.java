/*
 * Immutable record of one applied template: the asset, the processor that handled it and the
 * resulting model. CompositeApplyConsumer builds one from a deep-cloned node.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;

public final class PhotoTemplateResult {
    public final PhotoTemplateAsset asset;
    public final PhotoTemplateProcessor processor;
    public final NLEModel model;

    public PhotoTemplateResult(PhotoTemplateAsset photoAsset, PhotoTemplateProcessor photoProcessor, NLEModel nleModel) {
        this.asset = photoAsset;
        this.processor = photoProcessor;
        this.model = nleModel;
    }
}
