/*
 * Shows the live widget tutorial tile in the follow skylight list. When its view is created, it
 * resolves the list ability, binds the title to it and registers its views for impression tracking
 * under FOLLOW_SKYLIGHT. Each attach logs a tutorial show event. Each bind styles the tile,
 * attaches the tutorial click listener, notifies the live widget manager and can add a margin to
 * the content. Views are built lazily, and a feature flag value read in the constructor picks
 * whether the ability comes from a lazy factory or from the hosting fragment.
 */
package com.ss.android.ugc.aweme.business.live.cell;

import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.EventLogger2;
import app.ui.FeatureFlags52;
import app.ui.FragmentTabResolver;
import app.ui.FragmentUtils2;
import app.ui.GestureViewTags;
import app.ui.GradientDrawableBuilder;
import app.ui.ImpressionManager;
import app.ui.ImpressionParams;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.LiveEventLogger;
import app.ui.ListItem2;
import app.ui.MarginHelper;
import app.ui.SkylightCellHost;
import app.ui.SkylightScene;
import app.ui.StringResolver2;
import app.ui.ThemeHolder2;
import app.ui.TutorialClickListener;
import app.ui.ViewUtils;
import app.ui.WidgetAbilityFactory;
import app.ui.WidgetContentViewFactory;
import app.ui.WidgetIconViewFactory;
import app.ui.WidgetItem;
import app.ui.WidgetTitleViewFactory;
import app.ui.AbilityLocator;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.ability.ISkylightListAbility;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import java.util.HashMap;

public final class LiveSkylightWidgetCell extends PowerCell implements SkylightCellHost {
    public ISkylightListAbility ability;
    public final int mode;
    public final LazyValue abilityLazy;
    public final LazyValue contentView;
    public final LazyValue titleView;
    public final LazyValue iconView;

    public LiveSkylightWidgetCell() {
        mode = FeatureFlags52.VALUE;
        // Only a negative mode creates the lazy ability factory; otherwise abilityLazy is null and
        // the fragment lookup is used instead.
        abilityLazy = mode < 0 ? LazyFactory.lazy(new WidgetAbilityFactory(this)) : null;
        contentView = LazyFactory.lazy(new WidgetContentViewFactory(this));
        titleView = LazyFactory.lazy(new WidgetTitleViewFactory(this));
        iconView = LazyFactory.lazy(new WidgetIconViewFactory(this));
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        // Resolve the list ability (cached when found via the hosting fragment) and bind the title to it.
        l1: {
            ISkylightListAbility value;
            // Both paths bind the title when an ability is available, and the cached path leaves
            // the labelled block early once it has bound the title.
            if (mode < 0) {
                value = (ISkylightListAbility) abilityLazy.getValue();
            } else {
                value = ability;
                if (value != null) {
                    value.bindTitle((TuxTextView) titleView.getValue());
                    break l1;
                }
                LifecycleOwner parent = getParent();
                value = null;
                if (parent != null) {
                    Fragment fragment = FragmentTabResolver.findFragment(parent);
                    if (fragment != null) {
                        value = AbilityLocator.locate(FragmentUtils2.getHost(fragment, null), ISkylightListAbility.class, null);
                    }
                }
                // A null lookup result is stored too, so the next view creation searches the
                // fragment again.
                ability = value;
            }
            if (value != null) {
                value.bindTitle((TuxTextView) titleView.getValue());
            }
        }
        View itemView;
        // The second view passed is found by id inside the item view, and findViewById gives null
        // if the layout lacks that id.
        ImpressionManager.INSTANCE.registerImpression(SkylightScene.FOLLOW_SKYLIGHT,
                new ImpressionParams(itemView = this.itemView, itemView.findViewById(2131364405),
                (View) iconView.getValue(), (View) titleView.getValue(), null, 48), false);
    }

    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        boolean enabled = LiveEventLogger.enabled;
        // The tutorial show event is logged each time the view is attached, not once per bind.
        HashMap map = new HashMap<>();
        map.put("position", "follow_tab_cover");
        EventLogger2.logEvent("livesdk_widget_tutorial_show", map);
    }

    @Override
    public final void onBindItemView(ListItem2 u) {
        WidgetItem wp = (WidgetItem) u;
        super.onBindItemView(wp);
        GestureViewTags.setGestureTag((View) contentView.getValue(), ThemeHolder2.get());
        ViewUtils.bindClickListener(new TutorialClickListener(this), (View) contentView.getValue());
        ((TextView) titleView.getValue()).setText(StringResolver2.getString(2131850807));
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.backgroundAttr = 2130968610;
        // A corner radius of Float.MAX_VALUE asks for the largest possible rounding, which gives
        // the icon background fully rounded ends at any size.
        builder.cornerRadius = Float.MAX_VALUE;
        ((View) iconView.getValue()).setBackground(builder.build(itemView.getContext()));
        // The live widget manager is notified on every bind, not only the first one.
        ServiceManager.get().getService(ILiveOuterService.class).getWidgetManager().onCellBound();
        // Only items with needsMargin set get a 54 dp margin, converted to pixels, on the content
        // view.
        if (wp.needsMargin) {
            MarginHelper.applyMargin(DimenUtils.toPx(DpConverter.dp(54)), (View) contentView.getValue());
        }
    }

    @Override
    public final String getAuthorId() {
        return null;
    }

    @Override
    public final String getEnterFrom() {
        // Unlike the go-live cell, which derives its enter-from value from the ability's tab, this
        // cell always returns the same value.
        return "homepage_follow";
    }

    @Override
    public final int getLayoutId() {
        return 2131625913;
    }
}
