/*
 * Packs eight one-argument callbacks for relation and suggested-account pages into one Function1
 * class. Most bodies take a mutable config object as the argument, fill its fields from the
 * captured page object and the flag, and return Unit; the others return TRUE or a new icon view.
 * configureSuggestChunks reuses bodies 5 and 6 of this class on parts of a chunk builder, so any
 * change to those two bodies also changes chunk setup. The type of target depends on the
 * constructor and each body casts it, so every kind needs its matching constructor.
 */
package kotlin.jvm.internal;

import app.ui.ApiConfig2;
import app.ui.ApiConfigMode;
import app.ui.ButtonClickConfig;
import app.ui.ButtonStyleConfig;
import app.ui.CardVariant;
import app.ui.ChatSourceProvider;
import app.ui.ChunkBuilder;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.DrawableBuilder;
import app.ui.EventParams10;
import app.ui.ExperimentChecker2;
import app.ui.ExperimentKey;
import app.ui.ExposeStats;
import app.ui.ExposeType;
import app.ui.FFPAggregateEntranceExperiment;
import app.ui.HeaderUserState;
import app.ui.LambdaBase;
import app.ui.ListController;
import app.ui.MufRelationType;
import app.ui.AppSettings;
import app.ui.StatusModel;
import app.ui.TextBinder;
import app.ui.ViewUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;
import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageFragment;
import com.ss.android.ugc.profile.business.ur.UserProfileUserCardVM;
import com.ss.android.ugc.profile.business.ur.following.ui.SuggestRelationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged single-argument lambdas; {@code kind} selects the body that runs.
 */
public class RelationPageFunction extends LambdaBase implements Function1 {
    /**
     * Body selector. For values outside 0 to 7, invoke returns null.
     */
    public final int kind;
    public Object target;
    public boolean flag;

    public static final Object configureFriendsList(RelationPageFunction self, Object arg) {
        ApiConfig2 ApiConfig2 = (ApiConfig2) arg;
        MufListPageFragment fragment = (MufListPageFragment) self.target;
        // The friends-list scene is used only when the page was entered from the relation tab and
        // its relation type is the relation page. Otherwise the fragment's own scene is used.
        boolean fromRelationTab = Intrinsics.areEqual(fragment.getEnterFrom(), "relation_tab");
        int defaultCount = 0;
        ApiConfig2.scene = fromRelationTab && fragment.getRelationType() == MufRelationType.TT_RELATION_PAGE ? ExperimentKey.TT_PERSONAL_PAGE_FRIENDS_LIST
                : ((MufListPageFragment) self.target).getScene();
        ApiConfig2.optionalFlag = Boolean.FALSE;
        // With flag set, the scene chosen above is overwritten by the entrance scene. The limit
        // then follows the exposure state: an active but not expanded exposure gives 0. Otherwise
        // the limit is the experiment's default count, or 0 when that value is null.
        if (self.flag) {
            ExperimentKey entrance = ApiConfig2.scene = ExperimentKey.FFP_ENTRANCE_FRIEND_LIST;
            ExposeStats.INSTANCE.getClass();
            ExposeType exposeType = ExposeStats.getExposeType(entrance);
            if (ExposeStats.isActive(exposeType) && !ExposeStats.isExpanded(exposeType)) {
                ApiConfig2.limitCount = 0;
            } else {
                Integer value = (Integer) FFPAggregateEntranceExperiment.defaultCount.getValue();
                ApiConfig2.limitCount = value != null ? value.intValue() : defaultCount;
            }
            ApiConfig2.mode = ApiConfigMode.UNKNOWN;
        }
        return Unit.INSTANCE;
    }

    public static final Object configureSuggestCard(RelationPageFunction self, Object arg) {
        CardVariant card = (CardVariant) arg;
        card.cardType = 101;
        card.itemSpacing = DimenUtils.round(DpConverter.toPx(8));
        card.footerType = 202;
        boolean enabled = self.flag;
        boolean isPage = false;
        // flag picks the button style. True adds a click config and the icon-tint style; false
        // leaves the click config unset and uses the plain style.
        if (enabled) {
            card.clickConfig = new ButtonClickConfig(0);
            card.buttonStyle = new ButtonStyleConfig(2131836918, online.lihon.tiktok.R.attr.suggestButtonIconTint, 43, 0, 0, 0, 0, 0, false, null, false, 8184);
        } else {
            isPage = false;
            card.buttonStyle = new ButtonStyleConfig(2131847305, 0, 0, 0, 0, 0, 0, 0, false, null, false, 8190);
        }
        card.sourceConfig = AppSettings.INSTANCE.getService().getSourceConfig(ChatSourceProvider.INBOX_SUGGESTED_ACCOUNT);
        ExperimentKey page = ((MufListPageFragment) self.target).getScene();
        // featureEnabled is true only for the four listed scenes. isPage stays false on both
        // branches, so every other scene gives false.
        card.featureEnabled = page == ExperimentKey.FIND_FRIENDS || page == ExperimentKey.VERSION_UPDATE || page == ExperimentKey.SUGGESTED_TAB_PAGE
                || page == ExperimentKey.FRIENDS_TAB_EMPTY ? true : isPage;
        return Unit.INSTANCE;
    }

    public static final Object updateRelationButton(RelationPageFunction self, Object arg) {
        // Padding is applied only when flag is set, and TRUE is returned either way.
        if (self.flag) {
            RelationButton button = (RelationButton) self.target;
            TextBinder.applyPadding(DimenUtils.round(DpConverter.toPx(8)), button);
        }
        return Boolean.TRUE;
    }

    public static final Object applyUserCardState(RelationPageFunction self, Object arg) {
        boolean current = ((HeaderUserState) arg).expanded;
        boolean next = self.flag;
        // Nothing happens when the header's expanded value already equals flag. On a change to
        // false, the list controller, if present, is reset before the new state is set. For
        // example, expanded true with flag false resets and then sets, while expanded false with
        // flag true only sets.
        if (current != next) {
            if (!next) {
                ListController listController = ((UserProfileUserCardVM) self.target).listController;
                if (listController != null) {
                    listController.reset();
                }
            }
            ((UserProfileUserCardVM) self.target).setState(new FlagStateFunction(self.flag, 6));
        }
        return Unit.INSTANCE;
    }

    public static Object createEditIcon(RelationPageFunction self, Object arg) {
        // target must be a Context here. The icon is 20dp square, rounded to whole pixels, and
        // flag picks the active or the inactive tint.
        TuxIconView view = new TuxIconView((Context) self.target, null, 0, 6, null);
        boolean enabled = self.flag;
        int size = DimenUtils.round(DpConverter.toPx(20));
        ViewUtils.applyLayoutParams(view, new LinearLayout.LayoutParams(size, size));
        view.setIconRes(online.lihon.tiktok.R.raw.icon_pen_fill);
        view.setTintColorRes(enabled ? online.lihon.tiktok.R.attr.editIconTintActive : online.lihon.tiktok.R.attr.editIconTintInactive);
        return view;
    }

    public static final Object fillSuggestParams(RelationPageFunction self, Object arg) {
        EventParams10 params = (EventParams10) arg;
        ((SuggestRelationFragment) self.target).getClass();
        params.pageType = "suggested_list";
        params.previousPage = ((SuggestRelationFragment) self.target).getPreviousPage();
        String pageName;
        // The enter method becomes an empty string when the fragment says to clear it or none is
        // stored, so params never gets null here.
        if (((SuggestRelationFragment) self.target).shouldClearEnterMethod() || (pageName = ((SuggestRelationFragment) self.target).enterMethod) == null) {
            pageName = "";
        }
        params.enterMethod = pageName;
        params.section = "suggested_account";
        params.tabName = "suggested_tab";
        // The scene value is written only when flag is set. Otherwise the field keeps the value it
        // came in with.
        if (self.flag) {
            params.sceneValue = ExperimentKey.SUGGESTED_TAB_PAGE.getValue();
        }
        return Unit.INSTANCE;
    }

    public static final Object configureSuggestHeader(RelationPageFunction self, Object arg) {
        CardVariant card = (CardVariant) arg;
        ((SuggestRelationFragment) self.target).getClass();
        // The button style is null unless the experiment check passes.
        card.buttonStyle = ExperimentChecker2.isEnabled() ? new ButtonStyleConfig(2131846831, 0, 0, 0, 0, 0, 0, 0, false, null, false, 8190) : null;
        Fragment fragment = (SuggestRelationFragment) self.target;
        fragment.getClass();
        StatusModel status = new StatusModel();
        DrawableBuilder iconBuilder = new DrawableBuilder();
        iconBuilder.iconRes = online.lihon.tiktok.R.drawable.suggest_empty_icon;
        // requireContext throws IllegalStateException when the fragment has no context, so this
        // body must run while the fragment is attached.
        Drawable drawable = iconBuilder.build(fragment.requireContext());
        status.style = 2;
        status.icon = drawable;
        status.title = fragment.getString(2131850986);
        status.message = fragment.getText(2131846832);
        card.emptyStatus = status;
        // The same list config getter feeds both the primary slot and the secondary slot.
        card.primaryListConfig = ((SuggestRelationFragment) self.target).getListConfig();
        card.secondaryListConfig = ((SuggestRelationFragment) self.target).getListConfig();
        card.onPrimaryAction = new SuggestFragmentAction((SuggestRelationFragment) self.target, 37);
        card.onSecondaryAction = new SuggestFragmentAction((SuggestRelationFragment) self.target, 38);
        card.sourceConfig = AppSettings.INSTANCE.getService().getSourceConfig(ChatSourceProvider.INBOX_SUGGESTED_ACCOUNT);
        card.featureEnabled = true;
        // flag switches the card to the custom layout and footer with the suggest item layout.
        // Without flag, the values set above stay.
        if (self.flag) {
            card.cardType = 106;
            card.useCustomLayout = true;
            card.useCustomFooter = true;
            card.layoutType = 301;
            card.layoutRes = online.lihon.tiktok.R.layout.suggest_account_item;
        }
        return Unit.INSTANCE;
    }

    public static final Object configureSuggestChunks(RelationPageFunction self, Object arg) {
        ChunkBuilder chunk = (ChunkBuilder) arg;
        // Runs bodies 5 and 6 of this class with the same fragment and flag on the chunk's event
        // params and card config, so the rules of those bodies apply here too.
        new RelationPageFunction((SuggestRelationFragment) self.target, self.flag, 5).invoke(chunk.eventParams);
        new RelationPageFunction((SuggestRelationFragment) self.target, self.flag, 6).invoke(chunk.cardConfig);
        new ProfileActionLambda((SuggestRelationFragment) self.target, 188).invoke(chunk.actionConfig);
        chunk.setItemProvider(ArgArray.forKind(131));
        return Unit.INSTANCE;
    }

    public RelationPageFunction(MufListPageFragment fragment, boolean flag, int kind) {
        super(1); // arity 1
        this.kind = kind;
        if (kind != 0) {
            this.flag = flag;
            this.target = fragment;
        } else {
            this.target = fragment;
            this.flag = flag;
        }
    }

    public RelationPageFunction(Context context, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.target = context;
        this.flag = flag;
    }

    public RelationPageFunction(RelationButton button, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.flag = flag;
        this.target = button;
    }

    // Fragment-based constructor
    public RelationPageFunction(SuggestRelationFragment fragment, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.target = fragment;
        this.flag = flag;
    }

    // ViewModel+boolean
    public RelationPageFunction(boolean flag, UserProfileUserCardVM vm, int kind) {
        super(1);
        this.kind = kind;
        this.flag = flag;
        this.target = vm;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: return configureFriendsList(this, arg);
            case 1: return configureSuggestCard(this, arg);
            case 2: return updateRelationButton(this, arg);
            case 3: return applyUserCardState(this, arg);
            case 4: return createEditIcon(this, arg);
            case 5: return fillSuggestParams(this, arg);
            case 6: return configureSuggestHeader(this, arg);
            case 7: return configureSuggestChunks(this, arg);
            default: return null;
        }
    }
}
