/*
 * Handles a BubbleViewState change for a Now post image cell. It loads the front and back images,
 * each with a thumbnail fallback, and then rewrites the view model's image models through
 * UrlModelPairCopier. Next it updates the flip state stored in the feed extras and sends a
 * change_front_now_position event. The loads use the models taken from the incoming state, so the
 * view-model update that follows does not change what was just requested.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.nows.feed.ui.NowPostImageAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.NowPostTypeAssem;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NowPostImageFlipHandler extends LambdaBase implements Function1<BubbleViewState, Unit> {
    public final NowPostImageAssem assem;

    @Override
    public Object invoke(Object obj) {
        NowPostImageModels models = ((BubbleViewState) obj).models;
        NowPostImageAssem nowPostImageAssem = this.assem;
        SmartImageView smartImageView = nowPostImageAssem.frontImageView;
        if (smartImageView == null) {
            smartImageView = null;
        }
        AssemItemHolder itemHolder = ((ReusedAssem) nowPostImageAssem).itemHolder;
        // The fallback NowPostFrontImageLoader puts the back thumbnail into this front view.
        BlueVUtils.loadImage$default(smartImageView, (BubbleItem) (itemHolder != null ? ((AssemHolder) (Object) itemHolder).item : null), 1, models.frontImage, null, new NowPostFrontImageLoader(nowPostImageAssem, models), 16);
        smartImageView = nowPostImageAssem.backImageView;
        if (smartImageView == null) {
            smartImageView = null;
        }
        itemHolder = ((ReusedAssem) nowPostImageAssem).itemHolder;
        // In the same way, the back view's fallback loads the front thumbnail.
        BlueVUtils.loadImage$default(smartImageView, (BubbleItem) (itemHolder != null ? ((AssemHolder) (Object) itemHolder).item : null), 1, models.backImage, null, new NowPostBackImageLoader(nowPostImageAssem, models), 16);
        AssemViewModel viewModel = ((NowPostTypeAssem) this.assem).getViewModel();
        UrlModelPairCopier copier = new UrlModelPairCopier();
        // The reducer receives the copier, which rebuilds NowPostImageModels from the current
        // fields in a new order.
        viewModel.setState(new TransformStateReducer(copier));
        Bundle extras = this.assem.getNowFeedData().extras;
        NowPostImageAssem nowPostImageAssem2 = this.assem;
        String flipStateKey = nowPostImageAssem2.getFlipStateKey();
        // Reads back the stored flip state; a value of any other type is treated as absent.
        Serializable serializable = nowPostImageAssem2.getNowFeedData().extras.getSerializable(flipStateKey);
        if (!(serializable instanceof ImageTypePair)) {
            serializable = null;
        }
        ImageTypePair imageTypePair = (ImageTypePair) serializable;
        if (imageTypePair == null) {
            // With no stored state, the default pair is the back image as the large image and the
            // front thumbnail as the small one.
            imageTypePair = new ImageTypePair(ImageType.BACK_IMAGE, ImageType.FRONT_IMAGE_THUMBNAIL);
        }
        // Each image type is passed through ImageUrlResolver.resolve and the new pair is written
        // under the same key, replacing the old one.
        ViewUtils.putImageModels(extras, flipStateKey, new ImageTypePair(ImageUrlResolver.resolve(imageTypePair.largeImage), ImageUrlResolver.resolve(imageTypePair.smallImage)));
        NowCellItem nowCellItem = (NowCellItem) ItemParamsHolder2.resolve(this.assem);
        // A memories source always reports now_memories; any other source derives enter_from from
        // the feed params and the current item.
        String enterFrom = this.assem.getNowFeedData().source instanceof MemoriesSource
                ? "now_memories"
                : NowEventParams.getEnterFrom(this.assem.getNowFeedData().params, (BubbleItem) ItemParamsHolder2.resolve(this.assem));
        NowEventParams.sendEvent("change_front_now_position", new NowChangeFrontEvent(nowCellItem, "click_front", "front_back_exchange", enterFrom));
        return Unit.INSTANCE;
    }

    public NowPostImageFlipHandler(NowPostImageAssem assem) {
        super(1);
        this.assem = assem;
    }
}
