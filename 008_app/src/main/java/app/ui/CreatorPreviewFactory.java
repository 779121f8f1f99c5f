/*
 * Supplier that returns a new CreatorPreviewPresenter as the CreatorPreviewHelper on every invoke;
 * the stored fragment is kept but not passed to it.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment;

import kotlin.jvm.functions.Function0;

public final class CreatorPreviewFactory extends LambdaBase implements Function0<CreatorPreviewHelper> {
    public final TTNewCreatorFragment fragment;

    @Override
    public final Object invoke() {
        return new CreatorPreviewPresenter();
    }

    public CreatorPreviewFactory(TTNewCreatorFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
