/*
 * Renders a group header row in a reused list slot. When the view is created it caches the title
 * and icon views and attaches a click handler to the whole row. Each bind then stores the
 * GroupItemModel, shows its title and picks a chevron from its expanded flag.
 */
package com.ss.android.ugc.aweme.tako.multiconversation;

import app.ui.click.ClickHandler2;
import common.AssemBindable;
import common.AttrResolver;
import common.GroupItemModel;
import common.IconDrawableBuilder;
import common.PowerItemHolder;
import common.ViewUtils;

import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import online.lihon.tiktok.R;

public final class TakoSubConversationGroupItemAssem extends ReusedUISlotAssem<TakoSubConversationGroupItemAssem> implements AssemBindable {
    public View rootView;
    public TuxTextView titleView;
    public TuxIconView iconView;
    /**
     * Holds the item from the latest onBind and is replaced on each bind.
     */
    public GroupItemModel model;

    @Override
    public final boolean acceptsData(Object obj) {
        return true;
    }

    @Override
    public final void bindWithPayloads(PowerItemHolder holder, List list) {
        onBind(holder);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fuq;
    }

    @Override
    public final void onBind(Object obj) {
        IconDrawableBuilder icon;
        // The cast assumes a GroupItemModel. The title is set before the icon null check, so the
        // text still updates when the icon view is missing.
        GroupItemModel item = (GroupItemModel) obj;
        this.model = item;
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(item.title);
        }
        TuxIconView tuxIconView = this.iconView;
        if (tuxIconView == null) {
            return;
        }
        // Collapsed groups show a downward chevron and expanded groups an upward one. Both use the
        // same tint attribute, resolved against the icon view's context, so the tint follows that
        // context's theme.
        if (!item.expanded) {
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.iconRes = R.raw.icon_chevron_down_fill;
            iconDrawableBuilder.tintColorAttr = R.attr.a2d;
            iconDrawableBuilder.tintColor = AttrResolver.resolveColor(R.attr.a2d, tuxIconView.getContext());
            icon = iconDrawableBuilder;
        } else {
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.iconRes = R.raw.icon_chevron_up_fill;
            iconDrawableBuilder.tintColorAttr = R.attr.a2d;
            iconDrawableBuilder.tintColor = AttrResolver.resolveColor(R.attr.a2d, tuxIconView.getContext());
            icon = iconDrawableBuilder;
        }
        tuxIconView.setTuxIcon(icon);
    }

    @Override
    public final void onDataChanged(Object obj) {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onViewCreated(View view) {
        // These lookups run before any bind. If the layout lacks either id, onBind simply skips
        // that view.
        this.titleView = (TuxTextView) view.findViewById(R.id.xjl);
        this.iconView = (TuxIconView) view.findViewById(R.id.xjk);
        this.rootView = view;
        ViewUtils.bindClickListener(new ClickHandler2(this, 10), view);
    }

    @Override
    public final void unBind() {
    }
}
