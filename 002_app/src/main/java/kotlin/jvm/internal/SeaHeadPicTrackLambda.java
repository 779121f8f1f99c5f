/*
 * Holds two unrelated callbacks that share slots. Kind 0 fills a LaneParams record for a product
 * page's header picture, and kind 1 consumes a template when it receives true. Kind 0 pairs with
 * the SeaGodaV1TrackHelper constructor and reads the helper's params context, view model detail
 * data and list helper. Kind 1 pairs with the TemplateFeedUIComponent constructor and forwards its
 * captured values to consumeTemplate.
 */
package kotlin.jvm.internal;

import app.ui.CardNode;
import app.LambdaBase;
import app.ui.MixAsset;
import app.ParamMaps;
import app.ui.ParamsHelper;
import app.ui.TemplateFeedUIComponent;

import com.ss.android.ugc.aweme.api.pipeline.ITemplateConsumeService;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.list.ISeaListHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.track.SeaGodaV1TrackHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.CommonParamsContext;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SeaHeadPicTrackLambda extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int kind;
    public Object firstRef;
    public int position;
    public Object secondRef;
    public Object thirdRef;
    public Object fourthRef;
    public boolean flag;

    public SeaHeadPicTrackLambda(TemplateFeedUIComponent component, int position, MixAsset asset, CutsameDataItem item, boolean flag, ITemplateConsumeService service, int kind) {
        super(1);
        this.kind = kind;
        this.firstRef = component;
        this.position = position;
        this.secondRef = asset;
        this.thirdRef = item;
        this.flag = flag;
        this.fourthRef = service;
    }

    /**
     * shownIndex is stored boxed in secondRef and may be null. fullScreen is stored in flag and
     * chooses page_show_type.
     */
    public SeaHeadPicTrackLambda(SeaGodaV1TrackHelper helper, Integer shownIndex, int position, boolean fullScreen, CardNode card, Map extraParams, int kind) {
        super(1);
        this.kind = kind;
        this.firstRef = helper;
        this.position = position;
        this.flag = fullScreen;
        this.secondRef = shownIndex;
        this.thirdRef = card;
        this.fourthRef = extraParams;
    }

    @Override
    public final Object invoke(Object arg) {
        switch(this.kind) {
            case 0:
                LaneParams params = (LaneParams)arg;
                CommonParamsContext context = ((SeaGodaV1TrackHelper)this.firstRef).getParamsContext();
                // Without a params context the group step is skipped, and the record still
                // receives the remaining parameters.
                if (context != null) {
                    Map paramsGroup = ParamMaps.toMap(context.trackParams);
                    if (paramsGroup != null) {
                        params.withParamsGroup(paramsGroup);
                    }
                }

                ProductPackStruct detailData = ((SeaGodaV1TrackHelper)this.firstRef).viewModel.detailData;
                ProductBase baseInfo;
                String headerImageDaInfo;
                if (detailData != null && (baseInfo = detailData.baseInfo) != null) {
                    headerImageDaInfo = baseInfo.headerImageDaInfo;
                } else {
                    headerImageDaInfo = null;
                }

                // headerImageDaInfo is null when the detail data or its base info is missing, and
                // in that case it is passed on as null.
                ParamsHelper.applyDaInfo(params, headerImageDaInfo);
                Integer shownIndex = (Integer)this.secondRef;
                ISeaListHelper listHelper = ((SeaGodaV1TrackHelper)this.firstRef).getListHelper();
                // Intrinsics.areEqual treats two nulls as equal, so a null shownIndex with no list
                // helper gives "1". For example, a shownIndex of 2 with current index 2 gives "1",
                // and with current index 3 gives "0".
                params.plusAssign("is_first_show", Intrinsics.areEqual(shownIndex, listHelper != null ? Integer.valueOf(listHelper.getCurrentIndex()) : null) ? "1" : "0");
                params.plusAssign("position_rank", this.position);
                params.plusAssign("page_name", "product_detail");
                params.plusAssign("module_name", "head_pic");
                params.plusAssign("page_show_type", this.flag ? "full_screen" : "half_screen");
                // The card and its style must be non-null here, or this line throws
                // NullPointerException. is_video is "1" only when styleType equals "video_style".
                params.put("is_video", !Intrinsics.areEqual(((CardNode)this.thirdRef).style.styleType, "video_style") ? "0" : "1");
                // detailData is read again here. first_category_id is added only when the detail
                // data, its base info and the category id are all non-null.
                ProductPackStruct categoryData = ((SeaGodaV1TrackHelper)this.firstRef).viewModel.detailData;
                if (categoryData != null) {
                    ProductBase categoryBaseInfo = categoryData.baseInfo;
                    if (categoryBaseInfo != null) {
                        String categoryId = categoryBaseInfo.categoryId;
                        if (categoryId != null) {
                            params.plusAssign("first_category_id", categoryId);
                        }
                    }
                }

                Map extraParams = (Map)this.fourthRef;
                // When extraParams is null, nothing extra is added.
                if (extraParams != null) {
                    params.withNotCheckParams(extraParams);
                }

                return Unit.INSTANCE;
            case 1:
                // The argument must be a Boolean. On false nothing happens, and Unit.INSTANCE is
                // still returned.
                if (((Boolean)arg).booleanValue()) {
                    TemplateFeedUIComponent.consumeTemplate((TemplateFeedUIComponent)this.firstRef, this.position, (MixAsset)this.secondRef, (CutsameDataItem)this.thirdRef, this.flag, (ITemplateConsumeService)this.fourthRef);
                }

                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
