/*
 * Fallback callback that loads the post's front thumbnail into the back image view of a
 * NowPostImageAssem. NowPostImageFlipHandler passes it with the full back-image load, built from
 * the same models. The item attached to the load is the reused assem's holder item, or null when
 * no holder is bound.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.nows.feed.ui.NowPostImageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NowPostBackImageLoader extends LambdaBase implements Function0<Unit> {
    public final NowPostImageAssem assem;
    public final NowPostImageModels models;

    @Override
    public final Object invoke() {
        NowPostImageAssem nowPostImageAssem = this.assem;
        SmartImageView smartImageView = nowPostImageAssem.backImageView;
        if (smartImageView == null) {
            smartImageView = null;
        }
        AssemItemHolder itemHolder = ((ReusedAssem) nowPostImageAssem).itemHolder;
        BlueVUtils.loadImage$default(smartImageView, (BubbleItem) (itemHolder != null ? ((AssemHolder) (Object) itemHolder).item : null), 1, this.models.frontThumb, null, null, 56);
        return Unit.INSTANCE;
    }

    public NowPostBackImageLoader(NowPostImageAssem assem, NowPostImageModels models) {
        super(0);
        this.assem = assem;
        this.models = models;
    }
}
