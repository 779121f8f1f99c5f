/*
 * Holds two no-argument callbacks chosen by tag; owner, target and enabled mean different things
 * depending on which constructor filled them. Tag 0 passes the prompt to the view model's
 * handlePrompt, but only when enabled is true. Tag 1 hides four views of a FollowPromptHolder,
 * shows its diContainer and sets that view's text from the subscription product and its template
 * info, passing enabled to the formatter.
 */
package kotlin.jvm.internal;

import app.ui.EnigmaHolder;
import app.ui.FollowPromptHolder;
import app.ui.FollowPromptTextFormatter;
import app.ui.InfoHelper;
import app.ui.LambdaBase;
import app.ui.PackageUtils;
import app.ui.ViewVisibilityUtils2;

import com.bytedance.android.live.liveinteract.multihost.biz.link.features.followprompt.MultiCoHostFollowPromptViewModel;
import com.ss.android.ugc.aweme.subscription.pgc.api.PGCSubscriptionProductDetailWithTemplateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FollowPromptLambda extends LambdaBase implements Function0 {
    // Selects which of the merged lambda bodies runs in invoke.
    public final int tag;
    public Object owner;
    public Object target;
    public boolean enabled;

    public FollowPromptLambda(boolean enabled, MultiCoHostFollowPromptViewModel viewModel, EnigmaHolder prompt, int tag) {
        super(0);
        this.tag = tag;
        this.enabled = enabled;
        this.owner = viewModel;
        this.target = prompt;
    }

    /**
     * Argument order differs from field order: holder goes to owner and info goes to target, which
     * the casts in tag 1 depend on.
     */
    public FollowPromptLambda(PGCSubscriptionProductDetailWithTemplateInfo info, FollowPromptHolder holder, boolean enabled, int tag) {
        super(0);
        this.tag = tag;
        this.owner = holder;
        this.target = info;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch(this.tag) {
            case 0: {
                if (this.enabled) {
                    ((MultiCoHostFollowPromptViewModel)this.owner).handlePrompt((EnigmaHolder)this.target);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ViewVisibilityUtils2.hide(((FollowPromptHolder)this.owner).editExitApi);
                ViewVisibilityUtils2.hide(((FollowPromptHolder)this.owner).editPreviewApi);
                ViewVisibilityUtils2.hide(((FollowPromptHolder)this.owner).avatarView);
                ViewVisibilityUtils2.hide(((FollowPromptHolder)this.owner).editStickerScene);
                // diContainer is shown before its text is set; the text combines the product text
                // and the template text taken from the same info object.
                ViewVisibilityUtils2.show(((FollowPromptHolder)this.owner).diContainer);
                ((FollowPromptHolder)this.owner).diContainer.setText(FollowPromptTextFormatter.format(((FollowPromptHolder)this.owner).diContainer, InfoHelper.getProductText((PGCSubscriptionProductDetailWithTemplateInfo)this.target), PackageUtils.getTemplateText(((PGCSubscriptionProductDetailWithTemplateInfo)this.target).getTemplateInfo()), this.enabled));
                return Unit.INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
