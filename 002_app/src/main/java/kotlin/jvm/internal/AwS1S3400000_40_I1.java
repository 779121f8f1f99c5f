/*
 * Fills tracking parameters on a ParamBuilder, either for ad anchors (branches 0 and 1, which do
 * the same work) or for an ad component (branch 2), chosen by the tag that invoke dispatches on.
 * Each constructor fills the shared slots with the types its branches cast: the Aweme constructor
 * fits branches 0 and 1, and the AnoleComponentModel constructor fits branch 2. Pairing a tag with
 * the other constructor fails with ClassCastException when the callback runs, since awemeOrModel,
 * mapExtra and rawAd hold different types in the two layouts.
 */
package kotlin.jvm.internal;

import app.ui.AnchorEventParams;
import app.ui.AnoleComponentHost;
import app.ui.AnoleEventParams;
import app.ui.AnoleRenderModeResolver;
import app.ui.LambdaBase;
import app.ui.ParamBuilder;

import com.ss.android.ugc.aweme.commercialize.anchor.model.MapExtra;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS1S3400000_40_I1 extends LambdaBase implements Function1 {
    public final int tag;
    public Object awemeOrModel;
    public Object anchorStruct;
    public String adParamOne;
    /**
     * Holds a MapExtra for branches 0 and 1, and the Integer interactive count for branch 2.
     */
    public Object mapExtra;
    public String adParamTwo;
    public String adParamThree;
    /**
     * Holds an Integer for branches 0 and 1, written as AD_INT_PARAM, and an AwemeRawAd for branch
     * 2, read only for its creative id.
     */
    public Object rawAd;

    public static final Object invoke$0(AwS1S3400000_40_I1 self, Object obj) {
        ParamBuilder builder = (ParamBuilder) obj;
        // The three context objects are attached before any of the individual params.
        builder.withContext((Aweme) self.awemeOrModel);
        builder.withContext((AnchorCommonStruct) self.anchorStruct);
        builder.withContext((MapExtra) self.mapExtra);

        AnchorEventParams.Companion.getClass();
        builder.withParam(AnchorEventParams.AD_PARAM_ONE, self.adParamOne);
        builder.withParam(AnchorEventParams.AD_PARAM_TWO, self.adParamTwo);
        builder.withParam(AnchorEventParams.AD_INT_PARAM, (Integer) self.rawAd);
        builder.withParam(AnchorEventParams.AD_PARAM_THREE, self.adParamThree);

        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS1S3400000_40_I1 self, Object obj) {
        ParamBuilder builder = (ParamBuilder) obj;
        builder.withContext((Aweme) self.awemeOrModel);
        builder.withContext((AnchorCommonStruct) self.anchorStruct);
        builder.withContext((MapExtra) self.mapExtra);

        AnchorEventParams.Companion.getClass();
        builder.withParam(AnchorEventParams.AD_PARAM_ONE, self.adParamOne);
        builder.withParam(AnchorEventParams.AD_PARAM_TWO, self.adParamTwo);
        builder.withParam(AnchorEventParams.AD_INT_PARAM, (Integer) self.rawAd);
        builder.withParam(AnchorEventParams.AD_PARAM_THREE, self.adParamThree);

        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS1S3400000_40_I1 self, Object obj) {
        ParamBuilder builder = (ParamBuilder) obj;

        AnoleEventParams.Companion.getClass();
        // The component model is read from awemeOrModel, which must hold an AnoleComponentModel in
        // this layout.
        builder.withParam(AnoleEventParams.COMPONENT_ID, ((AnoleComponentModel) self.awemeOrModel).getID());

        builder.withParam(AnoleEventParams.COMPONENT_TYPE, ((AnoleComponentModel) self.awemeOrModel).type);
        builder.withParam(AnoleEventParams.COMPONENT_KEY, AnoleComponentHost.getComponentKey((AnoleComponentModel) self.awemeOrModel));
        builder.withParam(AnoleEventParams.AD_PARAM_ONE, self.adParamOne);

        Integer mapExtraInt = (Integer) self.mapExtra;
        // The Integer is widened to Long; a null count stays null rather than becoming 0.
        Long interactiveCount = mapExtraInt != null ? Long.valueOf(mapExtraInt.intValue()) : null;
        builder.withParam(AnoleEventParams.INTERACTIVE_COUNT, interactiveCount);

        builder.withParam(AnoleEventParams.AD_PARAM_TWO, self.adParamTwo);
        builder.withParam(AnoleEventParams.AD_PARAM_THREE, self.adParamThree);

        AnoleRenderModeResolver renderer = AnoleRenderModeResolver.INSTANCE;
        AwemeRawAd rawAd = (AwemeRawAd) self.rawAd;
        // creativeId stays "" when rawAd or its creative id is missing; for example, a creative id
        // of 42 gives "42".
        String creativeId = "";
        if (rawAd != null) {
            Long cid = rawAd.getCreativeId();
            if (cid != null) {
                String cidString = cid.toString();
                if (cidString != null) {
                    creativeId = cidString;
                }
            }
        }

        String type = ((AnoleComponentModel) self.awemeOrModel).type;

        renderer.getClass();
        // The fallback flag comes from resolving the creative id string together with the
        // component type.
        boolean isFallback = AnoleRenderModeResolver.resolve(creativeId, type).isFallBackRendering;
        builder.withParam(AnoleEventParams.IS_FALLBACK_RENDERING, isFallback);
        builder.withParam(AnoleEventParams.CONTAINER_TYPE, ((AnoleComponentModel) self.awemeOrModel).containerType);

        return Unit.INSTANCE;
    }

    public AwS1S3400000_40_I1(AnoleComponentModel model, AnoleComponentHost anchorStruct, String adParam1, Integer mapExtra, String adParam2, String adParam3, AwemeRawAd rawAd, int branch) {
        super(1);
        this.tag = branch;

        this.awemeOrModel = model;
        this.anchorStruct = anchorStruct;
        this.adParamOne = adParam1;
        this.mapExtra = mapExtra;
        this.adParamTwo = adParam2;
        this.adParamThree = adParam3;
        this.rawAd = rawAd;
    }

    /**
     * Builds the layout for branches 0 and 1; the Integer argument is stored in rawAd and written
     * out as AD_INT_PARAM.
     */
    public AwS1S3400000_40_I1(Aweme aweme, AnchorCommonStruct anchorStruct, MapExtra mapExtra, String adParam1, String adParam2, Integer rawAd, String adParam3, int branch) {
        super(1);
        this.tag = branch;

        this.awemeOrModel = aweme;
        this.anchorStruct = anchorStruct;
        this.mapExtra = mapExtra;
        this.adParamOne = adParam1;
        this.adParamTwo = adParam2;
        this.rawAd = rawAd;
        this.adParamThree = adParam3;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only tags 0 to 2 do any work; any other tag returns null and leaves the builder
        // unchanged.
        switch (this.tag) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            default:
                return null;
        }
    }
}
