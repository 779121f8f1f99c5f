/*
 * Provides three single-argument actions, each pairing an owner object with one boolean flag and
 * selected by the variant integer. One refreshes a comment holder's text and fold handler, one
 * rebinds the top and bottom constraints of a landscape layout item, and one sets the state of a
 * message list view model. Each case casts owner to the type its matching constructor stored.
 * Unknown variants return null.
 */
package kotlin.jvm.internal;

import app.ui.CommentViewHolder;
import app.ui.ConstraintFadeAnimator;
import app.ui.FoldController;
import app.ui.LambdaBase;
import app.ui.LandscapeHost2;

import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.ss.android.ugc.aweme.vibefeed.feed.interact.msg.VibeMessageListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class VibeMessageLambda extends LambdaBase implements Function1 {
    public final int variant;
    public Object owner;
    public boolean enabled;

    /**
     * The disconnect argument is stored in enabled, which variant 0 later passes to
     * onExpandChanged.
     */
    public VibeMessageLambda(CommentViewHolder holder, boolean disconnect, int variant) {
        super(1);
        this.variant = variant;
        owner = holder;
        enabled = disconnect;
    }

    public VibeMessageLambda(VibeMessageListViewModel model, boolean enabled, int variant) {
        super(1);
        this.variant = variant;
        owner = model;
        this.enabled = enabled;
    }

    public VibeMessageLambda(boolean anchor, LandscapeHost2 host, int variant) {
        super(1);
        this.variant = variant;
        enabled = anchor;
        owner = host;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (variant) {
            case 0: {
                CharSequence text = (CharSequence) arg;
                CommentViewHolder holder = (CommentViewHolder) owner;
                // After the text update, the fold controller's click handler is replaced with a
                // new CommentHolderLambda (variant 9) on each call, and then the expand state is
                // applied from enabled.
                holder.updateText(text);
                ((FoldController) holder.suffixHelper.getValue()).onClick = new CommentHolderLambda(
                        (CommentViewHolder) owner, 9);
                ((CommentViewHolder) owner).onExpandChanged(enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                // 横屏自适应时先按容器高度设置初始状态,再把上下约束接到 upq 视图
                ConstraintProperty p = (ConstraintProperty) arg;
                // The initial state is applied only when the landscape experiment is on, enabled
                // is true and the surface is adaptive; the container height is read at call time.
                if (GameLandscapeExperienceConfigSetting.isLandMainUiExp() && enabled) {
                    if (GameLandscapeExperienceConfigSetting.isLandVideoSurfaceSizeAdaptive()) {
                        int navHeight = ((LandscapeHost2) owner).getContainer().getHeight();
                        ConstraintFadeAnimator.setInitialState(p, true, navHeight);
                    }
                }
                // Removing the existing links first leaves only the new zero-margin connections to
                // upq.
                p.removeConstraints(3);
                p.removeConstraints(4);
                p.connect(3, R.id.upq, 3, 0);
                p.connect(4, R.id.upq, 4, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                ((VibeMessageListViewModel) owner).setState(new VibeStateLambda(enabled, 3));
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
