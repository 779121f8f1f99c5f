/*
 * Builds the assembly configuration of the music detail page in three nested steps that share one
 * set of captured values. Kind 2 binds three configurations to the captured fragment, and the
 * first of them is a new kind 1 instance built from its own fields. Kind 1 fills the page
 * container config and adds a header child, which is a new kind 0 instance. Kind 0 fills the
 * header config with info sections and buttons. The detail, fragment, buttons state and four flags
 * are passed unchanged from each level to the next.
 */
package kotlin.jvm.internal;

import app.ui.AssemBinder2;
import app.ui.AssemConfig2;
import app.ui.AssemDefaultPolicy;
import app.AssemUtils;
import app.ButtonsState;
import app.FeatureFlags8;
import app.LambdaBase;
import app.MusicDetailButtonsAssem;
import app.ClassRefs;

import com.ss.android.ugc.aweme.detail.prefab.DetailHeaderAssem;
import com.ss.android.ugc.aweme.detail.prefab.DetailPageContainerAssem;
import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.music.v2.MusicDetailFragment;
import com.ss.android.ugc.aweme.services.StudioMusicExService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MusicDetailConfigLambda extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int kind;
    /**
     * firstRef and secondRef hold the detail and the fragment in an order that depends on kind.
     * The constructor sets that order.
     */
    public Object firstRef;
    public Object secondRef;
    public boolean firstFlag;
    public boolean secondFlag;
    public Object thirdRef;
    public boolean thirdFlag;
    public boolean fourthFlag;

    public MusicDetailConfigLambda(MusicDetail detail, MusicDetailFragment fragment, ButtonsState buttonsState, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, int kind) {
        super(1);
        this.kind = kind;
        // Kinds 0 and 1 store the detail first and the fragment second. Kind 2 and any other value
        // store them the other way round. The casts in invoke rely on this, and case 2 restores
        // the detail-first order when it builds its kind 1 child.
        switch(this.kind) {
            case 0:
            case 1:
                this.firstRef = detail;
                this.secondRef = fragment;
                this.firstFlag = firstFlag;
                this.secondFlag = secondFlag;
                this.thirdRef = buttonsState;
                this.thirdFlag = thirdFlag;
                this.fourthFlag = fourthFlag;
                break;
            case 2:
            default:
                this.firstRef = fragment;
                this.secondRef = detail;
                this.firstFlag = firstFlag;
                this.secondFlag = secondFlag;
                this.thirdRef = buttonsState;
                this.thirdFlag = thirdFlag;
                this.fourthFlag = fourthFlag;
        }
    }

    @Override
    public final Object invoke(Object arg) {
        switch(this.kind) {
            case 0:
                AssemConfig2 headerConfig = (AssemConfig2)arg;
                headerConfig.assemClass = ClassRefs.of(DetailHeaderAssem.class);
                headerConfig.policy = AssemDefaultPolicy.DEFAULT;
                MusicDetail detail = (MusicDetail)this.firstRef;
                // basic_info is added regardless of the share setting. The next three children are
                // added only when StudioMusicExService reports that sharing is enabled.
                headerConfig.addChild("basic_info", new ActionFunction(detail, 579));
                if (StudioMusicExService.INSTANCE.enableShare()) {
                    headerConfig.addChild("advanced_info", new DispatchLambda7((MusicDetail)this.firstRef, (MusicDetailFragment)this.secondRef, 137));
                    headerConfig.addChild("buttons", new MusicDetailButtonsAssem(this.firstFlag, this.secondFlag, (ButtonsState)this.thirdRef, this.thirdFlag, this.fourthFlag, (MusicDetailFragment)this.secondRef));
                    headerConfig.addChild("custom1", new DispatchLambda7((MusicDetail)this.firstRef, (MusicDetailFragment)this.secondRef, 133));
                }

                // These three calls come after the optional block, so they run whether or not the
                // children above were added.
                AssemUtils.configureChild(headerConfig, "advanced_info");
                AssemUtils.configureChild(headerConfig, "buttons");
                AssemUtils.configureChild(headerConfig, "custom1");
                return Unit.INSTANCE;
            case 1:
                AssemConfig2 pageConfig = (AssemConfig2)arg;
                pageConfig.assemClass = ClassRefs.of(DetailPageContainerAssem.class);
                pageConfig.containerId = online.lihon.tiktok.R.id.detail_page_container;
                pageConfig.policy = AssemDefaultPolicy.DEFAULT;
                pageConfig.addChild("navbar", LambdaDispatcher2.get(523));
                pageConfig.addChild("content", LambdaDispatcher2.get(525));
                // The header child is a fresh kind 0 instance carrying the same captured values,
                // so the header is configured by case 0 of this class.
                pageConfig.addChild("header", new MusicDetailConfigLambda((MusicDetail)this.firstRef, (MusicDetailFragment)this.secondRef, (ButtonsState)this.thirdRef, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, 0));
                pageConfig.addChild("status", new ActionFunction((MusicDetailFragment)this.secondRef, 580));
                pageConfig.addChild("record", new ActionFunction((MusicDetailFragment)this.secondRef, 581));
                if (FeatureFlags8.isEnabled()) {
                    // bottom_mask_view is added only when FeatureFlags8.isEnabled() returns true
                    // at the moment this config runs.
                    pageConfig.addChild("bottom_mask_view", LambdaDispatcher2.get(484));
                }

                return Unit.INSTANCE;
            case 2:
                // The page config that carries the data is bound first, before the two configs
                // taken from LambdaDispatcher2. In this kind, firstRef is the fragment and
                // secondRef is the detail.
                AssemBinder2.bind((MusicDetailFragment)this.firstRef, new MusicDetailConfigLambda((MusicDetail)this.secondRef, (MusicDetailFragment)this.firstRef, (ButtonsState)this.thirdRef, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, 1));
                AssemBinder2.bind((MusicDetailFragment)this.firstRef, LambdaDispatcher2.get(491));
                AssemBinder2.bind((MusicDetailFragment)this.firstRef, LambdaDispatcher2.get(494));
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
