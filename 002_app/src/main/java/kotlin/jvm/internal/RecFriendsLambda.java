/*
 * Provides six single-argument actions for friend recommendation cards and profile header UI,
 * selected by the variant integer. Each constructor stores one owner object (carousel controller,
 * fragment, header button component, cell holder, user or user card view model) together with an
 * int mode. Each case casts owner to the type its matching constructor stored, so variant and
 * constructor must agree or the cast fails. The cases configure a recommendation card, update a
 * header icon, forward mode to a carousel, build a new HeaderUserState, or emit a UserCardEvent.
 * Unknown variants return null.
 */
package kotlin.jvm.internal;

import app.ui.AppSettings;
import app.ui.AuthCellHolder;
import app.ui.ButtonStyleConfig;
import app.ui.CardVariant;
import app.ui.CarouselController;
import app.ui.ChatSourceProvider;
import app.ui.ErrorResult;
import app.ui.EventCollector;
import app.ui.ExperimentValueHolder;
import app.ui.FeatureFlags25;
import app.ui.FriendRecListExperiment;
import app.ui.HeaderUserState;
import app.ui.LambdaBase;
import app.ui.RingStatusSets;
import app.ui.ShopRelationType;
import app.ui.SuggestionDecorator;
import app.ui.UserCardEvent;
import app.ui.ValueHolder5;
import app.ui.ViewUtils;

import android.view.animation.RotateAnimation;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.ffp.ui.RecFriendsFragment;
import com.ss.android.ugc.profile.business.ur.UserProfileUserCardVM;
import com.ss.android.ugc.profile.business.ur.platform.recommendbutton.HeaderCTARecommendButtonComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class RecFriendsLambda extends LambdaBase implements Function1 {
    public final int variant;
    /**
     * The meaning of mode depends on the variant: card mode, icon state, carousel state, a header
     * state field, or the event state.
     */
    public int mode;
    public Object owner;

    /**
     * This constructor always sets mode to 0, so variant 2 built through it always calls
     * update(0).
     */
    public RecFriendsLambda(CarouselController controller, int variant) {
        super(1);
        this.variant = variant;
        owner = controller;
        mode = 0;
    }

    public RecFriendsLambda(int mode, RecFriendsFragment fragment, int variant) {
        super(1);
        this.variant = variant;
        this.mode = mode;
        owner = fragment;
    }

    public RecFriendsLambda(int mode, HeaderCTARecommendButtonComponent component, int variant) {
        super(1);
        this.variant = variant;
        this.mode = mode;
        owner = component;
    }

    public RecFriendsLambda(AuthCellHolder holder, int mode, int variant) {
        super(1);
        this.variant = variant;
        owner = holder;
        this.mode = mode;
    }

    public RecFriendsLambda(User user, int mode, int variant) {
        super(1);
        this.variant = variant;
        owner = user;
        this.mode = mode;
    }

    public RecFriendsLambda(UserProfileUserCardVM vm, int mode, int variant) {
        super(1);
        this.variant = variant;
        owner = vm;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (variant) {
            case 0: {
                // 变体0: 配置推荐好友卡片
                CardVariant card = (CardVariant) arg;
                card.mode = mode;
                RecFriendsFragment.Companion.getClass();
                card.enterScene = RecFriendsFragment.ENTER_SCENE;

                // The experiment counts as enabled only when the cached value is exactly 1; any
                // other value leaves it off.
                card.experimentEnabled = ((Number) ExperimentValueHolder.lazyValue.getValue()).intValue() == 1;
                ButtonStyleConfig btnConfig;
                // useSecondaryStyle is read twice, here for the button config and again for
                // secondaryStyle, so both follow the same fragment flag.
                if (((RecFriendsFragment) owner).useSecondaryStyle()) {
                    btnConfig = new ButtonStyleConfig(2131836918, R.attr.a2a, 43, 0, 0, 0, 0, 0, false, null, false, 8184);
                } else {
                    btnConfig = new ButtonStyleConfig(2131835485, 0, 0, 0, 0, 0, 0, 0, false, null, false, 8190);
                }
                card.buttonStyle = btnConfig;
                card.decorator = new SuggestionDecorator(0);
                card.newSuggestArea = ((RecFriendsFragment) owner).getRecFriendsConfig().getNewSuggestArea();
                AppSettings appSettings = AppSettings.INSTANCE;
                card.suggestedAccountConfig = appSettings.getConfig().getForSource(ChatSourceProvider.INBOX_SUGGESTED_ACCOUNT);
                card.enableRecFriendsOption = true;
                card.enableRecFriendsLayout = true;
                card.secondaryStyle = ((RecFriendsFragment) owner).useSecondaryStyle();
                RingStatusSets liveRingStyle = RingStatusSets.get();
                card.liveRingStyle = liveRingStyle;
                // 模式小于 0 时使用默认值,否则使用缓存的实验结果
                boolean enableMutualFriendInfo;
                RecFriendsFragment fragment = (RecFriendsFragment) owner;
                // Example: with customCoverMode 0 and customCoverEnabled still null, the first
                // call reads the experiment and caches it on the fragment, and later calls reuse
                // that cached value.
                if (fragment.customCoverMode < 0) {
                    enableMutualFriendInfo = (Boolean) fragment.customCoverDefault.getValue();
                } else {
                    if (fragment.customCoverEnabled == null) {
                        fragment.customCoverEnabled = FriendRecListExperiment.isEnabled();
                    }
                    enableMutualFriendInfo = fragment.customCoverEnabled;
                }
                // coverType is set only when the flag is true; otherwise the card keeps its
                // previous coverType, and both paths return Unit.
                if (enableMutualFriendInfo) {
                    card.coverType = ShopRelationType.CUSTOM_VIDEO_COVER;
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // 变体1: 按状态更新头部图标,状态 2 时显示旋转加载动画
                HeaderCTARecommendButtonComponent view = (HeaderCTARecommendButtonComponent) owner;
                int state = mode;
                TuxIconView iconView = (TuxIconView) arg;
                // States other than 0, 1 and 2 leave the icon unchanged.
                switch (state) {
                    case 0:
                        view.updateIcon(iconView, true);
                        break;
                    case 1:
                        view.updateIcon(iconView, false);
                        break;
                    case 2:
                        view.getClass();
                        iconView.setIconRes(R.raw.icon_spinner_normal);
                        // Clearing first keeps a previous animation from running alongside the new
                        // spinner.
                        iconView.clearAnimation();
                        if (!FeatureFlags25.isEnabled()) {
                            ViewUtils.rotate(iconView, 180.0F);
                        }
                        // Rotates 0 to 360 degrees around the view's centre (pivot type 1 is
                        // RELATIVE_TO_SELF at 0.5), repeating without end (-1 is INFINITE) in
                        // restart mode, one turn per 600 ms.
                        RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
                        rotateAnimation.setRepeatCount(-1);
                        rotateAnimation.setRepeatMode(1);
                        rotateAnimation.setDuration(600L);
                        iconView.startAnimation(rotateAnimation);
                        break;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // 变体2: 将 mode 传给轮播控制器
                CarouselController controller = (CarouselController) owner;
                int state = mode;
                controller.update(state);
                return Unit.INSTANCE;
            }
            case 3: {
                // 变体3: 用 User 更新状态中的 headerCtaInfo
                HeaderUserState state = (HeaderUserState) arg;
                User user = (User) owner;
                ValueHolder5<User> headerCtaInfo = new ValueHolder5<>(user);
                // Returns a new HeaderUserState instead of Unit, holding mode and the owner user
                // wrapped in a ValueHolder5.
                return HeaderUserState.copy(state, false, mode, 0, false, null, null, headerCtaInfo, null, false, false, 0x3BD);
            }
            case 4: {
                // 变体4: 设置加载失败状态,mode 为 0 时附带提示文案
                HeaderUserState state = (HeaderUserState) arg;
                // A new exception is built on every call as the failure cause, so the error state
                // carries only the fixed "load fail!" message.
                Exception exception = new Exception("load fail!");
                ErrorResult errorResult = new ErrorResult<>(exception);
                UserProfileUserCardVM self = (UserProfileUserCardVM) owner;
                int mode = this.mode;

                self.getClass();

                ValueHolder5<Integer> recInfoMsg2 = null;
                // Example: mode 0 attaches the message holder; mode 1 passes null for it.
                if (mode == 0) {

                    recInfoMsg2 = new ValueHolder5<>(2131852233);
                }
                return HeaderUserState.copy(state, false, 0, 0, false, errorResult, recInfoMsg2, null, null, false, false, 0x3CA);
            }
            case 5: {
                // 变体5: 发出用户卡片事件
                EventCollector emitter = (EventCollector) arg;
                AuthCellHolder holder = (AuthCellHolder) owner;
                int state = mode;
                // The event carries the current mode and the owning holder to the collector.
                emitter.emit(new UserCardEvent(state, holder));
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
