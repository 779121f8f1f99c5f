/*
 * Builds a vertical column that frames reposted content: a rounded RadiusLayout holding an author
 * row, a content frame and an extra frame, followed by a separately inflated layout. Views are
 * built depth first. Each is configured, prepared with ViewHelper.prepareView and added to its
 * parent only after its own children. The frames with ids ub6 and dm_ are left empty here. The
 * root is returned and joins container only when attachToTarget is true.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewInflater;
import app.ui.ViewFactory;
import app.ui.DefaultLinearView;
import app.ui.AuthorInfoCompactView;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.widget.RadiusLayout;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

public class friends_tab_v3_repost_content implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup container, boolean attachToTarget) {
        Resources res = context.getResources();
        LinearLayout current0 = new LinearLayout(context);
        current0.setId(R.id.ub3);
        current0.setOrientation(LinearLayout.VERTICAL);

        // The column wraps its width and height (-2, -2), sits 68dp in from the start, and keeps a
        // ty gap below.
        ViewGroup.MarginLayoutParams positionInfo0 = ViewHelper.createLayoutParams(-2, -2, container);

        if (ViewGroup.MarginLayoutParams.class.isInstance(positionInfo0)) {
            positionInfo0.setMarginStart((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68, res.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(positionInfo0)) {
            positionInfo0.bottomMargin = (int)res.getDimension(R.dimen.ty);
        }

        // RadiusLayout uax wraps its width, matches the column's height, and keeps a u5 margin at
        // its end.
        RadiusLayout current00 = new RadiusLayout(context);
        {
            current00.setId(R.id.uax);
        LinearLayout.LayoutParams positionInfo00 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

            if (ViewGroup.MarginLayoutParams.class.isInstance(positionInfo00)) {
                positionInfo00.setMarginEnd((int)res.getDimension(R.dimen.u5));
            }

            LinearLayout current000 = new LinearLayout(context);
            {
                current000.setOrientation(LinearLayout.VERTICAL);
            // These params are built against the RadiusLayout (current00) because that is the
            // parent this inner column is added to. Both sizes wrap.
            ViewGroup.MarginLayoutParams positionInfo000 = ViewHelper.createLayoutParams(-2, -2, current00);

                // Built with a null attribute set and 6, passed on as they stand. The ty margins
                // inset it from the inner column's sides and top.
                DefaultLinearView innerLayout0 = new DefaultLinearView(context, null, 6);
                {
                    innerLayout0.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams positionInfo0000 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    if (ViewGroup.MarginLayoutParams.class.isInstance(positionInfo0000)) {
                        positionInfo0000.setMarginStart((int)res.getDimension(R.dimen.ty));
                    }
                    if (ViewGroup.MarginLayoutParams.class.isInstance(positionInfo0000)) {
                        positionInfo0000.setMarginEnd((int)res.getDimension(R.dimen.ty));
                    }
                    if (ViewGroup.MarginLayoutParams.class.isInstance(positionInfo0000)) {
                        positionInfo0000.topMargin = (int)res.getDimension(R.dimen.ty);
                    }

                    // Author row uat spans the inner layout's width. Its params are built against
                    // innerLayout0, its parent.
                    AuthorInfoCompactView author0 = new AuthorInfoCompactView(context, null, 6);
                    {
                        author0.setId(R.id.uat);
                    ViewGroup.MarginLayoutParams positionInfo00000 = ViewHelper.createLayoutParams(-1, -2, innerLayout0);

                        ViewHelper.prepareView(author0);

                        if (author0.getParent() == null) {
                            innerLayout0.addView(author0, positionInfo00000);
                        }
                    }

                    // Content frame ub6 matches the width and wraps its height. The uo margins
                    // above and below separate it from the author row and from the bottom of the
                    // inner layout.
                    FrameLayout content0 = new FrameLayout(context);
                    {
                        content0.setId(R.id.ub6);
                    // This positionInfo00000 is a separate object in its own block, not the author
                    // row's params of the same name.
                    ViewGroup.MarginLayoutParams positionInfo00000 = ViewHelper.createLayoutParams(-1, -2, innerLayout0);

                        if (ViewGroup.MarginLayoutParams.class.isInstance(positionInfo00000)) {
                            positionInfo00000.topMargin = (int)res.getDimension(R.dimen.uo);
                        }
                        if (ViewGroup.MarginLayoutParams.class.isInstance(positionInfo00000)) {
                            positionInfo00000.bottomMargin = (int)res.getDimension(R.dimen.uo);
                        }

                        ViewHelper.prepareView(content0);

                        if (content0.getParent() == null) {
                            innerLayout0.addView(content0, positionInfo00000);
                        }
                    }

                    ViewHelper.prepareView(innerLayout0);

                    if (innerLayout0.getParent() == null) {
                        current000.addView(innerLayout0, positionInfo0000);
                    }
                }

                // Frame dm_ wraps its content and sits below the inner layout in the vertical
                // column.
                FrameLayout current001 = new FrameLayout(context);
                {
                    current001.setId(R.id.dm_);
                LinearLayout.LayoutParams positionInfo001 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    ViewHelper.prepareView(current001);

                    if (current001.getParent() == null) {
                        current000.addView(current001, positionInfo001);
                    }
                }

                ViewHelper.prepareView(current000);

                if (current000.getParent() == null) {
                    current00.addView(current000, positionInfo000);
                }}

            ViewHelper.prepareView(current00);

            if (current00.getParent() == null) {
                current0.addView(current00, positionInfo00);
            }}

        // Inflates R.layout.ce6 using the column as the parent for its params but without
        // attaching it (false). R.layout.cdo is passed on as given. It is added last, so it sits
        // below the RadiusLayout. addView without params keeps the view's existing params, or the
        // LinearLayout's defaults if it has none.
        View included0 = ViewInflater.inflate(context, R.layout.ce6, current0, false, R.layout.cdo);
        if (included0.getParent() == null) {
            current0.addView(included0);
        }

    // The root gets its params only after every child, including the inflated one, is in place.
    ViewHelper.prepareView(current0);
    ViewUtils.applyLayoutParams(current0, positionInfo0);

    if (container != null) {
        if (!attachToTarget) {
        }else {
        container.addView(current0);}
    }

    return current0;
    }
}
