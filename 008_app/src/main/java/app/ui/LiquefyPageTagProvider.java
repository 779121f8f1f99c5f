/*
 * Builds the tag string that names a liquefy page fragment by its position in the init data.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.data.LiquefyV2PageFragmentInitData;
import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.LiquefyV2PageFragment;

import kotlin.jvm.functions.Function0;

public final class LiquefyPageTagProvider extends Lambda implements Function0<String> {
    public final LiquefyV2PageFragment fragment;

    public LiquefyPageTagProvider(LiquefyV2PageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final String invoke() {
        LiquefyV2PageFragment fragment = this.fragment;
        // The builder comes from a shared pool, and recycle hands back the built string.
        StringBuilder builder = StringBuilderPool.get();
        StringBuilder append = builder.append("LiquefyV2PageFragment-");
        LiquefyV2PageFragmentInitData data = fragment.getInitData();
        // With no init data the position is null, so the tag ends in "null". For example, position
        // 2 gives "LiquefyV2PageFragment-2", and no init data gives "LiquefyV2PageFragment-null".
        Integer position = data != null ? Integer.valueOf(data.position) : null;
        return StringBuilderPool.recycle(append.append(position));
    }
}
