/*
 * Shows the go-live entry in the skylight list. On each bind it sets the current user's avatar,
 * attaches a click listener and reports a show event. When its view is created, it registers the
 * avatar, title and icon views for impression tracking. Those three views are created lazily on
 * first use. The list ability supplies the tab index, first-screen state and title binding. It
 * comes either from a lazy factory or from the hosting fragment, and a feature flag value read
 * once in the constructor picks which.
 */
package com.ss.android.ugc.aweme.business.live.cell;

import app.ui.AbilityFactory;
import app.ui.AbilityLocator;
import app.ui.AvatarView3;
import app.ui.AvatarViewFactory;
import app.ui.EntranceClickListener;
import app.ui.EventReporter12;
import app.ui.FeatureFlags52;
import app.ui.FragmentTabResolver;
import app.ui.FragmentUtils2;
import app.ui.GoLiveSkylightItem;
import app.ui.IconViewFactory;
import app.ui.ImpressionManager;
import app.ui.ImpressionParams;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListItem2;
import app.ui.MapUtils2;
import app.ui.MenuType;
import app.ui.ShowEventParams;
import app.ui.SkylightCellHost;
import app.ui.SkylightHelper;
import app.ui.SkylightScene;
import app.ui.TitleViewFactory;
import app.ui.UrlModelConverter;
import app.ui.ViewUtils;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.ability.ISkylightListAbility;
import com.ss.android.ugc.aweme.base.ui.cell.BaseSkylightCell;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;

import kotlin.Pair;

public final class GoLiveSkylightCell extends BaseSkylightCell implements SkylightCellHost {
    public ISkylightListAbility ability;
    /**
     * Flag value read at construction. A negative value selects the lazy ability factory; any
     * other value makes getAbility look the ability up from the hosting fragment.
     */
    public final int mode;
    public final LazyValue avatarView;
    public final LazyValue titleView;
    public final LazyValue iconView;
    public final LazyValue abilityLazy;

    public GoLiveSkylightCell() {
        mode = FeatureFlags52.VALUE;
        avatarView = LazyFactory.lazy(new AvatarViewFactory(this));
        titleView = LazyFactory.lazy(new TitleViewFactory(this));
        iconView = LazyFactory.lazy(new IconViewFactory(this));
        // abilityLazy stays null when mode is not negative, and getAbility reads it only in the
        // negative case.
        abilityLazy = mode < 0 ? LazyFactory.lazy(new AbilityFactory(this)) : null;
    }

    @Override
    public final MenuType getSourceType() {
        return MenuType.GO_LIVE;
    }

    @Override
    public final View getItemView() {
        return itemView;
    }

    @Override
    public final User getUser() {
        // A null item gives a null user instead of throwing.
        GoLiveSkylightItem item = (GoLiveSkylightItem) getItem();
        if (item != null) {
            return item.curUser;
        }
        return null;
    }

    @Override
    public final Map<String, String> getTrackParams() {
        return MapUtils2.mapOf(new Pair<>("enter_from", "homepage_follow"), new Pair<>("head_type", "go_live"));
    }

    @Override
    public final View getRootView() {
        return itemView;
    }

    @Override
    public final String getEnterFrom() {
        ISkylightListAbility ability = getAbility();
        // Without an ability, the tab index defaults to 2 when the enter-from value is resolved.
        return FragmentTabResolver.fromTab(ability != null ? ability.getTabIndex() : 2);
    }

    // Resolves the list ability lazily or from the hosting fragment, caching the latter.
    public final ISkylightListAbility getAbility() {
        if (mode < 0) {
            return (ISkylightListAbility) abilityLazy.getValue();
        }
        ISkylightListAbility ability = this.ability;
        // Storing a null result does not stop later calls from searching again, so the fragment
        // lookup repeats until it finds the ability.
        if (ability == null) {
            LifecycleOwner parent = getParent();
            ability = null;
            if (parent != null) {
                Fragment fragment = FragmentTabResolver.findFragment(parent);
                if (fragment != null) {
                    ability = AbilityLocator.locate(FragmentUtils2.getHost(fragment, null), ISkylightListAbility.class, null);
                }
            }
            this.ability = ability;
        }
        return ability;
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        // If no ability is found, the title view is left unbound.
        ISkylightListAbility ability = getAbility();
        if (ability != null) {
            ability.bindTitle((TuxTextView) titleView.getValue());
        }
        SkylightHelper.bind(this, this);
        // Registration reads the avatar, title and icon lazy values, so all three views are
        // created here if they were not already.
        ImpressionManager.INSTANCE.register(SkylightScene.FYP_SKYLIGHT,
                new ImpressionParams(itemView, null, (View) avatarView.getValue(), (View) titleView.getValue(),
                (TuxIconView) iconView.getValue(), 34), false);
    }

    @Override
    public final View getAnchorView() {
        return (View) avatarView.getValue();
    }

    public final void reportShow(String s) {
        ISkylightListAbility ability = getAbility();
        // The event is tagged first_screen only when an ability exists and reports the first
        // screen; otherwise it is tagged slide_into_screen.
        String s1 = ability != null && ability.isFirstScreen() ? "first_screen" : "slide_into_screen";
        EventReporter12.report(s, new ShowEventParams(s1, this, s));
    }

    @Override
    public final void onBindItemView(ListItem2 u) {
        GoLiveSkylightItem wx = (GoLiveSkylightItem) u;
        // After the superclass bind, the avatar, the click listener and the show report are all
        // redone on every bind, so each bind reports livesdk_live_entrance_show again.
        super.onBindItemView(wx);
        AvatarView3.setAvatar((AvatarView3) avatarView.getValue(), UrlModelConverter.convert(wx.curUser.getAvatarThumb()), false, null, null, false, false,
                null, null, false, null, 1022);
        ViewUtils.bindClickListener(new EntranceClickListener(this), itemView);
        reportShow("livesdk_live_entrance_show");
    }

    @Override
    public final String getAuthorId() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return 2131625897;
    }
}
