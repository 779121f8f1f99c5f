/*
 * Builds a single 80dp square SmartImageView for use as a cover. Its scale type, rounded corners,
 * border and placeholder are all set through one ImageAttrBinder instance. The image is the root
 * itself, so it has no children. It gets its params from the parent and is attached only on
 * request.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;

import imagebinder.ImageAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class detail_base_prefab_cover
implements ViewFactory {
    @Override
    public final View create(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        SmartImageView image = new SmartImageView(context);
        image.setId(R.id.blf);
        // Each 80dp side is converted by screen density; at 2.0 that is a 160px square, fixed
        // whatever the size of the loaded image.
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(((int)TypedValue.applyDimension(1, 80.0F, resources.getDisplayMetrics())), ((int)TypedValue.applyDimension(1, 80.0F, resources.getDisplayMetrics())), parent);

        // Every setAttr goes through this one binder instance, and bind(image) runs only after the
        // last of them.
        ImageAttrBinder binder = new ImageAttrBinder();
        binder.setAttr("app:actualImageScaleType", new AttrValue.StringValue("fitCenter"), image);
        binder.setAttr("app:roundingBorderWidth", new AttrValue.DimensionValue("0.5", "dp"), image);
        binder.setAttr("app:roundingBorderColor", new AttrValue.ResourceValue("2131100116", "attr"), image);
        binder.setAttr("app:placeholderImage", new AttrValue.ResourceValue("2130971166", "drawable"), image);
        binder.setAttr("app:roundedCornerRadius", new AttrValue.DimensionValue("4", "dp"), image);
        binder.bind(image);
        ViewHelper.prepare(image);
        // Params are applied after binding, and the image is added to parent only if a parent
        // exists and attachToParent is true.
        ViewUtils.applyLayoutParams(image, layoutParams);
        if (parent != null && attachToParent) {
            parent.addView(image);
        }

        return image;
    }
}
