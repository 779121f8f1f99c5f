/*
 * Supplier that builds a new DraftSaveController bound to the stored TTNewCreatorFragment on every
 * invoke; any caching is left to the caller.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment;

import kotlin.jvm.functions.Function0;

public final class CreatorHelperProvider extends LambdaBase implements Function0<DraftSaveController> {
    public final TTNewCreatorFragment fragment;

    @Override
    public final Object invoke() {
        return new DraftSaveController(this.fragment);
    }

    public CreatorHelperProvider(TTNewCreatorFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
