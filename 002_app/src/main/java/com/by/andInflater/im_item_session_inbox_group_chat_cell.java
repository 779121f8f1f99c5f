/*
 * Builds, in code, the view tree for one group chat row: a MultiSelectConstraintLayout root
 * holding a checkbox, a starred icon, an avatar slot, a title row and a message row split by a
 * horizontal guideline, and an action column on the end edge. createView creates each view, sets
 * its id, size, gravity and constraints, and adds it to its container behind a parent-null guard.
 * Every container is filled before it is added to its own parent. Siblings locate each other only
 * through ids (avatar_container, action_container, center_guideline, cell_root), so those ids are
 * shared state between the views that carry them and the constraints that name them. The root gets
 * its layout params last and joins the parent only when attached is true and parent is non-null.
 */
package com.by.andInflater;

import app.ui.ConstraintGuideline;
import ui.ConstraintLayoutParams;
import app.ui.GravityFrameLayout;
import ui.SwipeActionView;
import app.ui.ViewFactory;
import ui.ViewUtils;
import app.ui.CheckableView2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.notice.api.view.MultiSelectConstraintLayout;

import binder.FontAttrBinder;
import binder.IconAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

/**
 * Builds the view tree of a group chat cell in the inbox session list in code.
 */
public class im_item_session_inbox_group_chat_cell implements ViewFactory {

    /**
     * Returns the root in both modes; with attached false the caller gets a detached root that
     * already carries params built against parent, so it can be added later as it is.
     */
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attached) {
        Resources resources = context.getResources();
        // The id cell_root set next is also the anchor the action container uses for its top,
        // bottom and end constraints further down, so changing it moves that column.
        MultiSelectConstraintLayout root = new MultiSelectConstraintLayout(context, null);
        root.setId(R.id.cell_root);
        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, so the cell spans
        // the parent's width and takes its height from its content. These params are built now but
        // set on the root only at the end, after every child is in place.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1,-2, parent);

        View checkbox = new CheckableView2(context);
        checkbox.setId(R.id.cell_checkbox);
        // Passes 8, View.GONE's value, so the checkbox starts out taking no space. The avatar is
        // pinned to the parent start on its own, not to the checkbox.
        ViewUtils.setVisibility(8, checkbox);
        ViewGroup.MarginLayoutParams checkboxParams = ViewHelper.createLayoutParams(-2,-2, root);
        // Each isInstance check guards a cast, because the constraint fields exist only on
        // ConstraintLayoutParams and createLayoutParams returns a MarginLayoutParams shaped by
        // root. Here 0 is ConstraintLayout's parent id, and top-to-top plus bottom-to-bottom on
        // the parent centers the checkbox vertically.
        if(ConstraintLayoutParams.class.isInstance(checkboxParams)) {
            ((ConstraintLayoutParams) checkboxParams).topToTop = 0;
        }
        if(ConstraintLayoutParams.class.isInstance(checkboxParams)) {
            ((ConstraintLayoutParams) checkboxParams).bottomToBottom = 0;
        }
        if(ConstraintLayoutParams.class.isInstance(checkboxParams)) {
            ((ConstraintLayoutParams) checkboxParams).startToStart = 0;
        }
        if(ViewGroup.MarginLayoutParams.class.isInstance(checkboxParams)) {
            // getDimension already returns scaled pixels as a float; the int cast truncates, so
            // 16.5px becomes 16.
            checkboxParams.setMarginStart((int) resources.getDimension(R.dimen.checkbox_margin_start));
        }
        ViewHelper.prepareView(checkbox);
        // ViewGroup.addView throws IllegalStateException for a child that already has a parent;
        // the same guard is repeated before every addView below.
        if(checkbox.getParent() == null) {
            root.addView(checkbox, checkboxParams);
        }

        TuxIconView starredIcon = new TuxIconView(context);
        starredIcon.setId(R.id.starred_icon);
        ViewUtils.setViewVisibility(starredIcon, 8);
        starredIcon.setContentDescription("starred icon for starred chat cell");
        // Both sides come from dimension resources and are truncated to whole pixels, like the
        // checkbox margin.
        ViewGroup.MarginLayoutParams starredParams = ViewHelper.createLayoutParams((int) resources.getDimension(R.dimen.starred_icon_width),(int) resources.getDimension(R.dimen.starred_icon_height), root);
        if(ConstraintLayoutParams.class.isInstance(starredParams)) {
            ((ConstraintLayoutParams) starredParams).bottomToBottom = 0;
        }
        if(ConstraintLayoutParams.class.isInstance(starredParams)) {
            ((ConstraintLayoutParams) starredParams).topToTop = 0;
        }
        if(ConstraintLayoutParams.class.isInstance(starredParams)) {
            ((ConstraintLayoutParams) starredParams).endToStart = R.id.avatar_container;
        }
        new IconAttrBinder();
        // Icon and tint are handed over as resource values in string form with a type tag, "raw"
        // for the icon and "attr" for the theme tint; the same pair of binds recurs for every
        // TuxIconView in the cell.
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774794", "raw"), starredIcon);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100337", "attr"), starredIcon);
        ViewHelper.prepareView(starredIcon);
        if(starredIcon.getParent() == null) {
            root.addView(starredIcon, starredParams);
        }

        FrameLayout container = new FrameLayout(context);
        container.setId(R.id.avatar_container);
        // container is a FrameLayout, not a TextView, so the else branch runs and
        // View.setMinimumWidth applies. applyDimension with unit 1 (COMPLEX_UNIT_DIP) multiplies
        // by density: 64dp at density 2.75 is 176px.
        if(TextView.class.isInstance(container)) {
            ViewHelper.setMinWidth((int) TypedValue.applyDimension(1, 64.0F, resources.getDisplayMetrics()), container);
        } else {
            container.setMinimumWidth((int) TypedValue.applyDimension(1, 64.0F, resources.getDisplayMetrics()));
        }
        if(TextView.class.isInstance(container)) {
            ViewHelper.setMinHeight((int) TypedValue.applyDimension(1, 64.0F, resources.getDisplayMetrics()), container);
        } else {
            container.setMinimumHeight((int) TypedValue.applyDimension(1, 64.0F, resources.getDisplayMetrics()));
        }
        // Lets children of the avatar slot draw beyond its 64dp bounds instead of being cut at its
        // edges.
        container.setClipChildren(false);
        ViewGroup.MarginLayoutParams containerParams = ViewHelper.createLayoutParams(-2,-2, root);
        // Like the checkbox, the avatar is tied to parent top, bottom and start, so it is
        // vertically centered; its start margin comes from a dimension resource.
        if(ViewGroup.MarginLayoutParams.class.isInstance(containerParams)) {
            containerParams.setMarginStart((int) resources.getDimension(R.dimen.avatar_margin_start));
        }
        if(ConstraintLayoutParams.class.isInstance(containerParams)) {
            ((ConstraintLayoutParams) containerParams).topToTop = 0;
        }
        if(ConstraintLayoutParams.class.isInstance(containerParams)) {
            ((ConstraintLayoutParams) containerParams).bottomToBottom = 0;
        }
        if(ConstraintLayoutParams.class.isInstance(containerParams)) {
            ((ConstraintLayoutParams) containerParams).startToStart = 0;
        }
        ViewHelper.prepareView(container);
        if(container.getParent() == null) {
            root.addView(container, containerParams);
        }

        SwipeActionView contentLayout = new SwipeActionView(context);
        contentLayout.setId(R.id.title_row);
        // Gravity 16 is Gravity.CENTER_VERTICAL and orientation 0 is HORIZONTAL, so the name and
        // the status block sit side by side on a shared vertical center.
        contentLayout.setGravity(16);
        contentLayout.setOrientation(0);
        // Width 0 with both start and end constrained is ConstraintLayout's match-constraint, so
        // the row fills the gap between the avatar's end and action_container's start. 0dp is 0px
        // at every density.
        ViewGroup.MarginLayoutParams contentParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 0.0F, resources.getDisplayMetrics()),-2, root);
        if(ViewGroup.MarginLayoutParams.class.isInstance(contentParams)) {
            contentParams.setMarginStart((int) TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics()));
        }
        if(ConstraintLayoutParams.class.isInstance(contentParams)) {
            ((ConstraintLayoutParams) contentParams).startToEnd = R.id.avatar_container;
        }
        // Only the bottom is anchored, to center_guideline at half height, so the title row sits
        // in the upper half with its bottom on the midline; the message row below mirrors this
        // from the top.
        if(ConstraintLayoutParams.class.isInstance(contentParams)) {
            ((ConstraintLayoutParams) contentParams).bottomToBottom = R.id.center_guideline;
        }
        if(ConstraintLayoutParams.class.isInstance(contentParams)) {
            ((ConstraintLayoutParams) contentParams).endToStart = R.id.action_container;
        }

        TuxTextView titleView = new TuxTextView(context);
        titleView.setId(R.id.user_name);
        if(TextView.class.isInstance(titleView)) {
            ViewHelper.setMinHeight((int) TypedValue.applyDimension(1, 20.0F, resources.getDisplayMetrics()), titleView);
        } else {
            titleView.setMinimumHeight((int) TypedValue.applyDimension(1, 20.0F, resources.getDisplayMetrics()));
        }
        // With one line and an end ellipsis, a long group name is cut off, as in "Weekend hiking
        // gr…", instead of wrapping into the message row.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(1);
        int[] titleColorAttrs = new int[] {R.attr.title_text_color};
        // The color is read from the current theme's title_text_color attribute. getColor(0, 0)
        // falls back to 0, a fully transparent color, if the theme does not resolve it. The
        // TypedArray is pooled and must be recycled after reading; each themed text color below
        // follows the same steps.
        TypedArray titleColorArray = context.getTheme().obtainStyledAttributes(titleColorAttrs);
        titleView.setTextColor(titleColorArray.getColor(0, 0));
        titleColorArray.recycle();
        ViewGroup.MarginLayoutParams titleParams = ViewHelper.createLayoutParams(-2,-2, contentLayout);
        new FontAttrBinder();
        // The font is given as a named token that FontAttrBinder applies to the view.
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P1_Semibold"), titleView);
        FontAttrBinder.bind("android:labelFor", new AttrValue.ResourceValue("null", "+id"), titleView);
        ViewHelper.prepareView(titleView);
        if(titleView.getParent() == null) {
            contentLayout.addView(titleView, titleParams);
        }

        // statusLayout keeps LinearLayout's default horizontal orientation. Its 20dp minimum
        // height equals the title's, so the two children of the title row share a baseline height.
        LinearLayout statusLayout = new LinearLayout(context);
        statusLayout.setId(R.id.status_layout);
        statusLayout.setGravity(16);
        if(TextView.class.isInstance(statusLayout)) {
            ViewHelper.setMinHeight((int) TypedValue.applyDimension(1, 20.0F, resources.getDisplayMetrics()), statusLayout);
        } else {
            statusLayout.setMinimumHeight((int) TypedValue.applyDimension(1, 20.0F, resources.getDisplayMetrics()));
        }
        ViewGroup.MarginLayoutParams statusParams = ViewHelper.createLayoutParams(-2,-2, contentLayout);
        // An empty FrameLayout with wrap-content size measures 0 by 0 until content is put into
        // status_slot, so it takes no room in the status block by default.
        FrameLayout spacer = new FrameLayout(context);
        spacer.setId(R.id.status_slot);
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(-2,-2);
        ViewHelper.prepareView(spacer);
        if(spacer.getParent() == null) {
            statusLayout.addView(spacer, spacerParams);
        }

        TuxTextView statusText = new TuxTextView(context);
        statusText.setId(R.id.status_tag);
        statusText.setBackgroundResource(R.drawable.status_tag_background);
        // Not clickable and not focusable, so the tag does not claim taps or focus.
        statusText.setClickable(false);
        statusText.setFocusable(false);
        statusText.setGravity(17);
        // The first call replaces only the left padding and the second only the right, each
        // reading the other sides back from the view; at density 2 both become 12px, and top and
        // bottom keep their existing values.
        statusText.setPadding((int) TypedValue.applyDimension(1, 6.0F, resources.getDisplayMetrics()), statusText.getPaddingTop(), statusText.getPaddingRight(), statusText.getPaddingBottom());
        statusText.setPadding(statusText.getPaddingLeft(), statusText.getPaddingTop(), (int) TypedValue.applyDimension(1, 6.0F, resources.getDisplayMetrics()), statusText.getPaddingBottom());
        // The text is set from a string resource id given as a literal; the tag then starts hidden
        // with 8, View.GONE's value.
        statusText.setText(2131832647);
        int[] statusColorAttrs = new int[] {R.attr.status_tag_text_color};
        TypedArray statusColorArray = context.getTheme().obtainStyledAttributes(statusColorAttrs);
        statusText.setTextColor(statusColorArray.getColor(0, 0));
        statusColorArray.recycle();
        ViewUtils.setVisibility(8, statusText);
        // Fixed height of 16dp with wrapped width. Gravity 16 on the LinearLayout params centers
        // it vertically in statusLayout's 20dp minimum: at density 2 a 32px tag in a 40px row
        // leaves 4px above and below.
        LinearLayout.LayoutParams statusTextParams = new LinearLayout.LayoutParams(-2, (int) TypedValue.applyDimension(1, 16.0F, resources.getDisplayMetrics()));
        // The params are LinearLayout.LayoutParams, so of these type checks only this first one
        // matches and sets the gravity.
        if(LinearLayout.LayoutParams.class.isInstance(statusTextParams)) {
            ((LinearLayout.LayoutParams) statusTextParams).gravity = 16;
        }
        if(FrameLayout.LayoutParams.class.isInstance(statusTextParams)) {
            ((FrameLayout.LayoutParams) (Object) statusTextParams).gravity = 16;
        }
        if(GravityFrameLayout.LayoutParams.class.isInstance(statusTextParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) statusTextParams).gravity = 16;
        }
        // The start margin from a dimension resource is the gap between status_slot and the tag.
        if(ViewGroup.MarginLayoutParams.class.isInstance(statusTextParams)) {
            ((ViewGroup.MarginLayoutParams) statusTextParams).setMarginStart((int) resources.getDimension(R.dimen.status_tag_margin_start));
        }
        new FontAttrBinder();
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("SmallText2_Semibold"), statusText);
        ViewHelper.prepareView(statusText);
        if(statusText.getParent() == null) {
            statusLayout.addView(statusText, statusTextParams);
        }

        // pinLayout holds only the pin icon; horizontal, vertically centered.
        LinearLayout pinLayout = new LinearLayout(context);
        pinLayout.setId(R.id.pin_layout);
        pinLayout.setGravity(16);
        pinLayout.setOrientation(0);
        LinearLayout.LayoutParams pinLayoutParams = new LinearLayout.LayoutParams(-2,-2);
        TuxIconView pinIcon = new TuxIconView(context);
        pinIcon.setId(R.id.pin_icon);
        pinIcon.setContentDescription("pin icon for the chat which is pinned");
        ViewUtils.setViewVisibility(pinIcon, 8);
        // A 12dp square with a 4dp start margin: at density 3 that is a 36px icon 12px away from
        // the tag.
        LinearLayout.LayoutParams pinIconParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics()));
        if(ViewGroup.MarginLayoutParams.class.isInstance(pinIconParams)) {
            pinIconParams.setMarginStart((int) TypedValue.applyDimension(1, 4.0F, resources.getDisplayMetrics()));
        }
        new IconAttrBinder();
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774528", "raw"), pinIcon);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100655", "attr"), pinIcon);
        ViewHelper.prepareView(pinIcon);
        if(pinIcon.getParent() == null) {
            pinLayout.addView(pinIcon, pinIconParams);
        }
        // Children join statusLayout in creation order, so its contents run slot, tag, pin;
        // statusLayout then follows the name inside the title row, and the whole row is added to
        // the root last.
        ViewHelper.prepareView(pinLayout);
        if(pinLayout.getParent() == null) {
            statusLayout.addView(pinLayout, pinLayoutParams);
        }
        ViewHelper.prepareView(statusLayout);
        if(statusLayout.getParent() == null) {
            contentLayout.addView(statusLayout, statusParams);
        }
        ViewHelper.prepareView(contentLayout);
        if(contentLayout.getParent() == null) {
            root.addView(contentLayout, contentParams);
        }

        LinearLayout messageLayout = new LinearLayout(context);
        messageLayout.setId(R.id.message_layout);
        messageLayout.setGravity(16);
        messageLayout.setOrientation(0);
        // The message row mirrors the title row: 0 width stretched between the avatar and the
        // action column, the same 8dp start margin, but its top is tied to center_guideline so it
        // fills the lower half.
        ViewGroup.MarginLayoutParams messageParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 0.0F, resources.getDisplayMetrics()),-2, root);
        if(ViewGroup.MarginLayoutParams.class.isInstance(messageParams)) {
            messageParams.setMarginStart((int) TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics()));
        }
        if(ConstraintLayoutParams.class.isInstance(messageParams)) {
            ((ConstraintLayoutParams) messageParams).topToTop = R.id.center_guideline;
        }
        if(ConstraintLayoutParams.class.isInstance(messageParams)) {
            ((ConstraintLayoutParams) messageParams).startToEnd = R.id.avatar_container;
        }
        if(ConstraintLayoutParams.class.isInstance(messageParams)) {
            ((ConstraintLayoutParams) messageParams).endToStart = R.id.action_container;
        }

        TuxIconView participantIcon = new TuxIconView(context);
        participantIcon.setId(R.id.message_icon);
        ViewUtils.setViewVisibility(participantIcon, 8);
        // A 16dp square with a 4dp end margin, so the text starts 4dp after the icon; hidden at
        // first like the other state icons.
        LinearLayout.LayoutParams participantIconParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 16.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 16.0F, resources.getDisplayMetrics()));
        if(ViewGroup.MarginLayoutParams.class.isInstance(participantIconParams)) {
            participantIconParams.setMarginEnd((int) TypedValue.applyDimension(1, 4.0F, resources.getDisplayMetrics()));
        }
        ViewHelper.prepareView(participantIcon);
        if(participantIcon.getParent() == null) {
            messageLayout.addView(participantIcon, participantIconParams);
        }

        SwipeActionView messageContent = new SwipeActionView(context);
        messageContent.setId(R.id.message_content);
        messageContent.setGravity(16);
        messageContent.setOrientation(0);
        // Width -1 (MATCH_PARENT) inside the horizontal messageLayout gives the message content
        // the width left over after the participant icon.
        LinearLayout.LayoutParams messageContentParams = new LinearLayout.LayoutParams(-1,-2);
        TuxTextView messageText = new TuxTextView(context);
        messageText.setId(R.id.message_text);
        messageText.setGravity(16);
        if(TextView.class.isInstance(messageText)) {
            ViewHelper.setMinHeight((int) TypedValue.applyDimension(1, 20.0F, resources.getDisplayMetrics()), messageText);
        } else {
            messageText.setMinimumHeight((int) TypedValue.applyDimension(1, 20.0F, resources.getDisplayMetrics()));
        }
        messageText.setEllipsize(TextUtils.TruncateAt.END);
        messageText.setMaxLines(1);
        // setSingleLine applies a single-line transformation that shows line breaks in the preview
        // as spaces, so even a multi-line message renders as one ellipsized line.
        messageText.setSingleLine(true);
        int[] messageColorAttrs = new int[] {R.attr.message_text_color};
        TypedArray messageColorArray = context.getTheme().obtainStyledAttributes(messageColorAttrs);
        messageText.setTextColor(messageColorArray.getColor(0, 0));
        messageColorArray.recycle();
        ViewGroup.MarginLayoutParams messageTextParams = ViewHelper.createLayoutParams(-2,-2, messageContent);
        new FontAttrBinder();
        // Asks for the spannable buffer type through the same binder that sets the font, before
        // the font token.
        FontAttrBinder.bind("android:bufferType", new AttrValue.StringValue("spannable"), messageText);
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Regular"), messageText);
        ViewHelper.prepareView(messageText);
        if(messageText.getParent() == null) {
            messageContent.addView(messageText, messageTextParams);
        }

        // muteLayout comes after the message text in messageContent, so the mute label and icon
        // trail the preview on the same line.
        LinearLayout muteLayout = new LinearLayout(context);
        muteLayout.setId(R.id.mute_layout);
        muteLayout.setGravity(16);
        ViewGroup.MarginLayoutParams muteLayoutParams = ViewHelper.createLayoutParams(-2,-2, messageContent);
        TuxTextView muteLabel = new TuxTextView(context);
        muteLabel.setId(R.id.mute_label);
        muteLabel.setGravity(16);
        if(TextView.class.isInstance(muteLabel)) {
            ViewHelper.setMinHeight((int) TypedValue.applyDimension(1, 20.0F, resources.getDisplayMetrics()), muteLabel);
        } else {
            muteLabel.setMinimumHeight((int) TypedValue.applyDimension(1, 20.0F, resources.getDisplayMetrics()));
        }
        // Uses the same message_text_color attribute as the message text, so the label and the
        // preview share one color.
        int[] muteLabelColorAttrs = new int[] {R.attr.message_text_color};
        TypedArray muteLabelColorArray = context.getTheme().obtainStyledAttributes(muteLabelColorAttrs);
        muteLabel.setTextColor(muteLabelColorArray.getColor(0, 0));
        muteLabelColorArray.recycle();
        ViewUtils.setVisibility(8, muteLabel);
        LinearLayout.LayoutParams muteLabelParams = new LinearLayout.LayoutParams(-2,-2);
        new FontAttrBinder();
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Regular"), muteLabel);
        ViewHelper.prepareView(muteLabel);
        if(muteLabel.getParent() == null) {
            muteLayout.addView(muteLabel, muteLabelParams);
        }

        TuxIconView muteIcon = new TuxIconView(context);
        muteIcon.setId(R.id.mute_icon);
        muteIcon.setContentDescription("mute icon alongside the content");
        ViewUtils.setViewVisibility(muteIcon, 8);
        // A 12dp square with a 4dp start margin, and its tint value string is the same one the pin
        // icon uses.
        LinearLayout.LayoutParams muteIconParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics()));
        if(ViewGroup.MarginLayoutParams.class.isInstance(muteIconParams)) {
            muteIconParams.setMarginStart((int) TypedValue.applyDimension(1, 4.0F, resources.getDisplayMetrics()));
        }
        new IconAttrBinder();
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772555", "raw"), muteIcon);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100655", "attr"), muteIcon);
        ViewHelper.prepareView(muteIcon);
        if(muteIcon.getParent() == null) {
            muteLayout.addView(muteIcon, muteIconParams);
        }
        ViewHelper.prepareView(muteLayout);
        if(muteLayout.getParent() == null) {
            messageContent.addView(muteLayout, muteLayoutParams);
        }
        ViewHelper.prepareView(messageContent);
        if(messageContent.getParent() == null) {
            messageLayout.addView(messageContent, messageContentParams);
        }
        ViewHelper.prepareView(messageLayout);
        if(messageLayout.getParent() == null) {
            root.addView(messageLayout, messageParams);
        }

        LinearLayout actionContainer = new LinearLayout(context);
        actionContainer.setId(R.id.action_container);
        if(TextView.class.isInstance(actionContainer)) {
            ViewHelper.setMinWidth((int) TypedValue.applyDimension(1, 60.0F, resources.getDisplayMetrics()), actionContainer);
        } else {
            // LinearLayout is not a TextView, so setMinimumWidth applies: at density 2 the column
            // is at least 120px wide. The title and message rows end at this column's start, so
            // its width decides how much room the text gets.
            actionContainer.setMinimumWidth((int) TypedValue.applyDimension(1, 60.0F, resources.getDisplayMetrics()));
        }
        // Left padding becomes 12dp and right padding 8dp, each call keeping the other sides read
        // back from the view.
        actionContainer.setPadding((int) TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics()), actionContainer.getPaddingTop(), actionContainer.getPaddingRight(), actionContainer.getPaddingBottom());
        actionContainer.setPadding(actionContainer.getPaddingLeft(), actionContainer.getPaddingTop(), (int) TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics()), actionContainer.getPaddingBottom());
        actionContainer.setGravity(16);
        // Height is fixed at 72dp while width wraps its content. Top and bottom are both tied to
        // cell_root, which centers the column vertically, and end is tied to it so the column hugs
        // the end edge.
        ViewGroup.MarginLayoutParams actionContainerParams = ViewHelper.createLayoutParams(-2,(int) TypedValue.applyDimension(1, 72.0F, resources.getDisplayMetrics()), root);
        if(ConstraintLayoutParams.class.isInstance(actionContainerParams)) {
            ((ConstraintLayoutParams) actionContainerParams).topToTop = R.id.cell_root;
        }
        if(ConstraintLayoutParams.class.isInstance(actionContainerParams)) {
            ((ConstraintLayoutParams) actionContainerParams).bottomToBottom = R.id.cell_root;
        }
        if(ConstraintLayoutParams.class.isInstance(actionContainerParams)) {
            ((ConstraintLayoutParams) actionContainerParams).endToEnd = R.id.cell_root;
        }

        TuxIconView arrowIcon = new TuxIconView(context);
        arrowIcon.setId(R.id.arrow_icon);
        ViewUtils.setViewVisibility(arrowIcon, 8);
        // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the arrow; together
        // with setFocusable(false) it is left out of accessibility and focus navigation.
        arrowIcon.setImportantForAccessibility(2);
        arrowIcon.setFocusable(false);
        LinearLayout.LayoutParams arrowIconParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 16.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 16.0F, resources.getDisplayMetrics()));
        new IconAttrBinder();
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772507", "raw"), arrowIcon);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100595", "attr"), arrowIcon);
        ViewHelper.prepareView(arrowIcon);
        if(arrowIcon.getParent() == null) {
            actionContainer.addView(arrowIcon, arrowIconParams);
        }

        LinearLayout iconLayout = new LinearLayout(context);
        iconLayout.setId(R.id.icon_layout);
        // Gravity 17 is Gravity.CENTER, so whatever ends up in the two slots is centered in a
        // fixed 42dp square.
        iconLayout.setGravity(17);
        iconLayout.setOrientation(0);
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 42.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 42.0F, resources.getDisplayMetrics()));
        // Both slots are empty wrap-content FrameLayouts, so each measures 0 by 0 until content is
        // put into it; main_icon_container comes before start_icon_container in the row.
        FrameLayout mainIconContainer = new FrameLayout(context);
        mainIconContainer.setId(R.id.main_icon_container);
        LinearLayout.LayoutParams mainIconContainerParams = new LinearLayout.LayoutParams(-2,-2);
        ViewHelper.prepareView(mainIconContainer);
        if(mainIconContainer.getParent() == null) {
            iconLayout.addView(mainIconContainer, mainIconContainerParams);
        }

        FrameLayout startIconContainer = new FrameLayout(context);
        startIconContainer.setId(R.id.start_icon_container);
        LinearLayout.LayoutParams startIconContainerParams = new LinearLayout.LayoutParams(-2,-2);
        ViewHelper.prepareView(startIconContainer);
        if(startIconContainer.getParent() == null) {
            iconLayout.addView(startIconContainer, startIconContainerParams);
        }
        ViewHelper.prepareView(iconLayout);
        if(iconLayout.getParent() == null) {
            actionContainer.addView(iconLayout, iconLayoutParams);
        }
        ViewHelper.prepareView(actionContainer);
        if(actionContainer.getParent() == null) {
            root.addView(actionContainer, actionContainerParams);
        }

        // Vertical guideline 56dp from the end edge
        View leftGuideline = new ConstraintGuideline(context);
        leftGuideline.setId(R.id.vertical_guide_line);
        ViewGroup.MarginLayoutParams leftGuidelineParams = ViewHelper.createLayoutParams(-2,-2, root);
        if(ConstraintLayoutParams.class.isInstance(leftGuidelineParams)) {
            ((ConstraintLayoutParams) leftGuidelineParams).orientation = 1;
        }
        // guideEnd takes pixels, so 56dp is converted first: at density 3 the guideline sits 168px
        // in from the end edge.
        if(ConstraintLayoutParams.class.isInstance(leftGuidelineParams)) {
            ((ConstraintLayoutParams) leftGuidelineParams).guideEnd = (int) TypedValue.applyDimension(1, 56.0F, resources.getDisplayMetrics());
        }
        ViewHelper.prepareView(leftGuideline);
        if(leftGuideline.getParent() == null) {
            root.addView(leftGuideline, leftGuidelineParams);
        }

        // Horizontal guideline at half height, splitting the title row from the message row
        View topGuideline = new ConstraintGuideline(context);
        topGuideline.setId(R.id.center_guideline);
        ViewGroup.MarginLayoutParams topGuidelineParams = ViewHelper.createLayoutParams(-2,-2, root);
        if(ConstraintLayoutParams.class.isInstance(topGuidelineParams)) {
            ((ConstraintLayoutParams) topGuidelineParams).orientation = 0;
        }
        // guidePercent is a fraction of the root's height: if the cell measures 144px tall, the
        // line sits at 72px, where the title row ends and the message row begins. Changing the
        // fraction moves both rows together.
        if(ConstraintLayoutParams.class.isInstance(topGuidelineParams)) {
            ((ConstraintLayoutParams) topGuidelineParams).guidePercent = 0.5F;
        }
        ViewHelper.prepareView(topGuideline);
        if(topGuideline.getParent() == null) {
            root.addView(topGuideline, topGuidelineParams);
        }
        ViewHelper.prepareView(root);
        // The params built at the start are applied only now, after every child has been added.
        ViewUtils.setLayoutParams(root, rootParams);
        // attached matters only with a non-null parent; with parent null the root is returned
        // unattached even if attached is true. addView then uses the params already set on the
        // root.
        if(parent != null && attached) {
            parent.addView(root);
        }
        return root;
    }
}
