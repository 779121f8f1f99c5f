/*
 * Returns a bare ViewStub sized MATCH_PARENT both ways against the caller's container. The stub is
 * added to the container only when attach is true.
 */
package com.by.andInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import pipController.ViewHelper;

public class search_biz_lemon8_photo_card implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup container, boolean attach) {
        context.getResources();
        ViewStub stub = new ViewStub(context);
        ViewGroup.MarginLayoutParams stubLayoutParams = ViewHelper.createLayoutParams(-1, -1, container);
        // -1 is View.NO_ID, so the stub sets no id on whatever view it later inflates into.
        stub.setInflatedId(-1);

        ViewHelper.prepareView(stub);
        ViewUtils.applyLayoutParams(stub, stubLayoutParams);
        if (container != null && attach) {
            container.addView(stub);
        }
        return stub;
    }
}
