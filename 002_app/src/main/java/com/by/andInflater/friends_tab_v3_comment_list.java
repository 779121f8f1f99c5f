/*
 * Creates a FrameLayout in code that is full width and wraps its height. Its start is inset by
 * 68dp and its end by a dimension resource. It holds a single PowerListView that fills the frame
 * and does not clip to its padding. The root's params get both margins before being applied after
 * the list is added, and the root is attached to viewGroup only when attachToRoot is set.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;
import app.ui.PowerListView;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import helper.ViewHelper;

import online.lihon.tiktok.R;

// Builds the frame holding the comment list in code.
public class friends_tab_v3_comment_list implements ViewFactory {


    @Override

    public final View createView(Context ctx, ViewGroup viewGroup, boolean attachToRoot) {

        Resources res = ctx.getResources();

        FrameLayout root = new FrameLayout(ctx);

        root.setId(R.id.ehx);

        

        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, -2, viewGroup);

        if (ViewGroup.MarginLayoutParams.class.isInstance(rootParams)){

            // The start margin is 68dp, for example 204 pixels at density 3; setMarginStart
            // follows the layout direction, so in right-to-left layouts the margin is on the
            // right.
            rootParams.setMarginStart((int) TypedValue.applyDimension(1, 68.0f, res.getDisplayMetrics()));

        }

        if (ViewGroup.MarginLayoutParams.class.isInstance(rootParams)){

            rootParams.setMarginEnd((int) res.getDimension(R.dimen.u5));

        }

        

        // The list is created with a null AttributeSet, and its MATCH_PARENT params in both
        // directions make it fill the frame.
        PowerListView listView = new PowerListView(ctx, null);

        listView.setId(R.id.j40);

        listView.setClipToPadding(false);

 

        FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams (-1 ,-1 );

        ViewHelper.bind(listView);

        if (listView.getParent() == null) {

            root.addView(listView, listParams);

        }

        

        ViewHelper.bind(root);

        ViewUtils.applyLayoutParams(root, rootParams);

        // When viewGroup is null or attachToRoot is false, the frame is returned without being
        // added anywhere.
        if (viewGroup != null && attachToRoot) {

            viewGroup.addView(root);

        }

        

        return root;

    }

}
