/*
 * Declares the bulletin board feature under the id bulletin_board. Callers can ask whether the
 * board is shown or has content. They can show it anchored to a view in an activity, passing a
 * Kotlin Function0 callback, and set its visibility for a given string.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.bulletinboard;

import app.ui.BulletinBoardFeatureHolder;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Feature(
    id = "bulletin_board",
    name = "Bulletin Board"
)
public interface BulletinBoardFeature {

    boolean isBulletinBoardShown();

    void showBulletinBoard(Activity activity, View anchorView, String str, Function0<Unit> function0);

    boolean hasBulletinBoardContent();

    void setBulletinBoardVisible(String str, boolean isVisible);

    BulletinBoardFeatureHolder instance = BulletinBoardFeatureHolder.INSTANCE;
}
