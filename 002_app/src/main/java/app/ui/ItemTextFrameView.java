/*
 * Frame view that inflates a text row for a drawer item and fills it from that item. The text
 * comes from the string resource whose id is the item's priority when that is set, otherwise from
 * the item's plain text.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import online.lihon.tiktok.R;

public final class ItemTextFrameView extends FrameLayout {
    public final DrawerPanelRequest itemModule;
    public final Integer startAttr;
    public final Integer endAttr;
    public TextView content;
    public Boolean pendingFlag;
    
    public ItemTextFrameView(DrawerPanelRequest drawerItem, Context context) {
        super(context, null, 0);
        itemModule = drawerItem;
        startAttr = AttrResolver.resolve(R.attr.er, context);
        endAttr = AttrResolver.resolve(R.attr.eu, context);
        View inflated = ViewUtils.inflate(R.layout.dg6, ViewUtils.from(context), this);
        content = (TextView) inflated.findViewById(R.id.ckd);
        Integer priority = drawerItem.priority;
        String text;
        // priority is used as a string resource id; null falls back to drawerItem.text, while an
        // id with no resource makes getString throw.
        if (priority == null || (text = context.getString(priority.intValue())) == null) {
            text = drawerItem.text;
        }
        // The text view may be absent from the layout, in which case no text is set and getContent
        // returns null.
        if (content != null) {
            content.setText(text);
        }
    }

    public final TextView getContent() {
        return content;
    }

    public final DrawerPanelRequest getItemModule() {
        return itemModule;
    }

    public final void setContent(TextView content) {
        this.content = content;
    }
}
