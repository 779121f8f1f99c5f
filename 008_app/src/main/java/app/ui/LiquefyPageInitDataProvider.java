/*
 * Lazily fetches the liquefy page fragment's init data when invoked, not when constructed.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.data.LiquefyV2PageFragmentInitData;
import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.LiquefyV2PageFragment;

import kotlin.jvm.functions.Function0;

public final class LiquefyPageInitDataProvider extends Lambda implements Function0<LiquefyV2PageFragmentInitData> {
    public final LiquefyV2PageFragment fragment;

    public LiquefyPageInitDataProvider(LiquefyV2PageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final LiquefyV2PageFragmentInitData invoke() {
        LiquefyV2PageFragment fragment = this.fragment;
        // This uses requireInitData, while the tag provider uses getInitData and handles null
        // itself.
        LiquefyV2PageFragmentInitData data = fragment.requireInitData();
        return data;
    }
}
