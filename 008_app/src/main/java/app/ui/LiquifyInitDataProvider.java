/*
 * Lazily supplies the liquify fragment's init data, read at invoke time through requireInitData.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.TTLiquifyFragmentV2;
import com.bytedance.effectcreatormobile.creatortiktok.liquify.data.LiquefyFragmentV2InitData;

import kotlin.jvm.functions.Function0;

public final class LiquifyInitDataProvider extends Lambda implements Function0<LiquefyFragmentV2InitData> {
    public final TTLiquifyFragmentV2 fragment;

    public LiquifyInitDataProvider(TTLiquifyFragmentV2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final LiquefyFragmentV2InitData invoke() {
        TTLiquifyFragmentV2 fragment = this.fragment;

        // This uses requireInitData, whereas other providers call getInitData and handle null.
        return fragment.requireInitData();
    }
}
