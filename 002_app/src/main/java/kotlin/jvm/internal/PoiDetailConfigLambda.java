/*
 * Wraps one boolean flag into many small one-argument callbacks, with the kind value picking the
 * body. Some kinds set up a view binding, where the flag chooses both a view id and the class
 * bound to it. Others return a copy of an incoming state object with just one field set to the
 * flag, record the flag on a data sink, or build a new holder from the flag. The one-argument
 * constructor fixes the flag to true. An unknown kind returns null.
 */
package kotlin.jvm.internal;

import app.ui.AwemeState;
import app.ui.AssemBinding;
import app.ui.BaseModelCopier;
import app.ui.ButtonKey;
import app.ui.ClassReferences;
import app.ui.CreatorConfigState;
import app.ui.DataEventSink;
import app.ui.FragmentUtils4;
import app.ui.LambdaBase;
import app.ui.LocationServicesState;
import app.ui.PairHolder2;
import app.ui.PoiOrderSubmitState;
import app.ui.PoiStateReducer;
import app.ui.ResultHolder;
import app.ui.ValueHolder5;
import app.ui.VisibilityHolder;

import com.ss.android.ugc.aweme.poi.detail.post.assem.PoiPostPageNewTagAssem;
import com.ss.android.ugc.aweme.poi.detail.post.assem.PoiPostPageTagAssem;
import com.ss.android.ugc.aweme.poi.detail.postcard.assem.PoiDetailLimitedPostNewTagAssem;
import com.ss.android.ugc.aweme.poi.detail.postcard.assem.PoiDetailLimitedPostTagAssem;
import com.ss.android.ugc.aweme.poi.videopublish.PoiPublishStateUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class PoiDetailConfigLambda extends LambdaBase implements Function1 {
    public final int kind;
    /**
     * Set once by a constructor and read by every branch; it is true unless the two-argument
     * constructor passes false.
     */
    public boolean enabled;

    public PoiDetailConfigLambda(int i) {
        super(1);
        this.kind = i;
        this.enabled = true;
    }

    public PoiDetailConfigLambda(boolean z, int i) {
        super(1);
        this.kind = i;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each kind is a separate lambda body merged into this class.
        switch (this.kind) {
            case 0:
                AssemBinding assemBinding = (AssemBinding) obj;
                // The id and the class are picked by the same flag, so they always change
                // together.
                assemBinding.viewId = this.enabled ? R.id.s3m : R.id.s3e;
                assemBinding.assemClass = ClassReferences.create(this.enabled ? PoiPostPageNewTagAssem.class : PoiPostPageTagAssem.class);
                return Unit.INSTANCE;
            case 1:
                BaseModelCopier baseModelCopier = (BaseModelCopier) obj;
                // Under the Kotlin copy$default convention, mask 2 (binary 10) keeps the default
                // for the second argument and applies only the flag.
                return BaseModelCopier.copy$default(baseModelCopier, this.enabled, null, 2);
            case 2:
                AssemBinding assemBinding2 = (AssemBinding) obj;
                // Same idea as kind 0, for a different pair of classes and view ids.
                assemBinding2.assemClass = ClassReferences.create(this.enabled ? PoiDetailLimitedPostNewTagAssem.class : PoiDetailLimitedPostTagAssem.class);
                assemBinding2.viewId = this.enabled ? R.id.s08 : R.id.rzy;
                return Unit.INSTANCE;
            case 3:
                PoiPublishStateUpdater poiPublishStateUpdater = (PoiPublishStateUpdater) obj;
                // Mask 3583 has only bit 9 clear, so the tenth argument, the flag wrapped in a
                // value holder, is the only one that replaces a field.
                return PoiPublishStateUpdater.copy$default(poiPublishStateUpdater, null, null, false, null, null, null, null, null, null, new ValueHolder5(this.enabled), null, 3583);
            case 4:
                PoiPublishStateUpdater poiPublishStateUpdater2 = (PoiPublishStateUpdater) obj;
                // Mask 4031 has only bit 6 clear, so only the seventh argument, the wrapped flag,
                // is applied.
                return PoiPublishStateUpdater.copy$default(poiPublishStateUpdater2, null, null, false, null, null, null, new ValueHolder5(this.enabled), null, null, null, null, 4031);
            case 5:
                AwemeState awemeState = (AwemeState) obj;
                // Mask 1983 leaves bit 6 clear, so the copy differs from the input only in its
                // seventh field, which is set to the raw flag.
                return AwemeState.copy$default(awemeState, null, null, 0, null, null, 0L, this.enabled, 0, 0L, null, null, 1983);
            case 6:
                ResultHolder resultHolder = (ResultHolder) obj;
                // Builds a fixed button key carrying the flag and names the hierarchy entry it
                // belongs to.
                resultHolder.button = new ButtonKey("bottom_operate_btn", this.enabled);
                resultHolder.hierarchyName = "PoiShareButtonHierarchyData";
                return Unit.INSTANCE;
            case 7:
                CreatorConfigState creatorConfigState = (CreatorConfigState) obj;
                // Mask 16351 clears only bit 5, so the wrapped flag goes into the sixth field.
                return CreatorConfigState.copy$default(creatorConfigState, false, null, false, false, 0, new ValueHolder5(this.enabled), null, null, null, null, null, null, null, null, 16351);
            case 8:
                // The input is ignored here and in kind 9; a new holder is built from the flag
                // alone.
                return new LocationServicesState(this.enabled);
            case 9:
                return new VisibilityHolder(this.enabled);
            case 10:
                ((DataEventSink) obj).record(FragmentUtils4.wrap(this.enabled), "is chunk work");
                return Unit.INSTANCE;
            case 11:
                DataEventSink dataEventSink = (DataEventSink) obj;
                // Writes one fixed text entry, then records the same wrapped flag twice under two
                // labels, once through record and once through recordFlag.
                dataEventSink.recordText("Map Types.", "google");
                dataEventSink.record(FragmentUtils4.wrap(this.enabled), "Can the map be interactive?");
                dataEventSink.recordFlag(FragmentUtils4.wrap(this.enabled), "Dynamic map or static photo");
                return Unit.INSTANCE;
            case 12:
                ((DataEventSink) obj).record(this.enabled ? 1 : 0, "active");
                return Unit.INSTANCE;
            case 13:
                // Mask 27 (binary 11011) leaves bit 2 clear, so the flag replaces the third field.
                return PoiOrderSubmitState.copy$default((PoiOrderSubmitState) obj, null, null, this.enabled, null, false, 27);
            case 14:
                // Mask 15 (binary 01111) leaves bit 4 clear, so the flag replaces the fifth field.
                return PoiOrderSubmitState.copy$default((PoiOrderSubmitState) obj, null, null, null, null, this.enabled, 15);
            case 15:
                // The first element is an empty value holder when the flag is true and null when
                // it is false.
                ValueHolder5 valueHolder5 = this.enabled ? new ValueHolder5(null) : null;
                // Calling getClass throws NullPointerException on a null input, even though the
                // input is not otherwise used.
                obj.getClass();
                return new PairHolder2(valueHolder5, null);
            case 16:
                // Mask 7 (binary 0111) leaves bit 3 clear, so the flag replaces the fourth field.
                return PoiStateReducer.copy$default((PoiStateReducer) obj, null, false, null, this.enabled, 7);
            default:
                return null;
        }
    }
}
