/*
 * Sets a music cell's background from its model. Items flagged as similar music get their style
 * cleared, their padding zeroed and a plain rectangle drawable tinted from a theme attribute. All
 * other items get the default style.
 */
package com.ss.android.ugc.aweme.music.search.cell;

import helpers.AttrResolver;
import app.ui.MusicItemModel;
import app.ui.RtlUtils;
import app.ui.ViewVisibilityHelper;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import com.ss.android.ugc.aweme.music.assem.list.cell.v2.DefaultBackgroundAssem;

import online.lihon.tiktok.R;

public final class SearchMusicCellBackgroundAssem extends DefaultBackgroundAssem {
    @Override // com.ss.android.ugc.aweme.music.assem.list.cell.v2.DefaultBackgroundAssem
    public final void updateBackground(MusicItemModel musicItemModel) {
        // Only this branch touches backgroundView. The default branch leaves whatever drawable
        // that view already carries.
        if (musicItemModel.isSimilarMusic()) {
            ViewVisibilityHelper.clearStyle(getContentView());
            RtlUtils.updatePadding(getContentView(), 0, 0, 0, 0, false, 16);
            // With no background view, the style and padding changes above still apply and only
            // the tinted drawable is skipped.
            View view = this.backgroundView;
            if (view != null) {
                ShapeDrawable shapeDrawable = new ShapeDrawable();
                shapeDrawable.setShape(new RectShape());
                Paint paint = shapeDrawable.getPaint();
                // Falls back to a transparent color when there is no context or the attribute is missing.
                int color = 0;
                Context context = getContextOrNull();
                if (context != null) {
                    // A null result means the attribute did not resolve in this context's theme.
                    Integer resolvedColor = AttrResolver.resolveColor(R.attr.bw, context);
                    if (resolvedColor != null) {
                        color = resolvedColor;
                    }
                }
                paint.setColor(color);
                view.setBackground(shapeDrawable);
                return;
            }
            return;
        }
        ViewVisibilityHelper.applyDefaultStyle(getContentView());
    }
}
