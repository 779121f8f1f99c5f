/*
 * Builds a card row by inflating a layout into itself and giving the inflated content a rounded
 * background whose color comes from a theme attribute. It then wires one click listener to the
 * root row and another to its icon.
 */
package app.ui;

import app.listener.ContextClickListener;
import app.listener.ViewClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

/**
 * 卡片布局，包含可点击的行与图标。
 */
public final class ActionRowView extends LinearLayout {

    public ActionRowView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // With this view passed as root, inflate attaches the layout and returns this same view,
        // so the background below is set on the row itself.
        View contentView = LinearLayout.inflate(context, R.layout.fzc, this);
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.cornerRadius = DpExtensionsKt.dp(16);
        builder.backgroundAttr = R.attr.a04;
        contentView.setBackground(builder.build(context));

        LinearLayout rootLayout = findViewById(R.id.yda);
        Holder.setClickListener(rootLayout, new ContextClickListener(context, 263));

        TuxIconView iconView = findViewById(R.id.ydd);
        Holder.bindClickListener(iconView, new ViewClickListener(context, iconView, 62));
    }
}
