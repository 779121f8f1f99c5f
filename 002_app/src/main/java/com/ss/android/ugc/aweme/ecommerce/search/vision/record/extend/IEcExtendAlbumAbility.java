/*
 * Declares the ability other components use to show, dismiss, query and refill an extended album,
 * and to pass it the handler for album events.
 */
package com.ss.android.ugc.aweme.ecommerce.search.vision.record.extend;

import common.Ability;
import common.AlbumEventHandler;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendModel;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

public interface IEcExtendAlbumAbility extends Ability {
    void dismiss();

    boolean isShown();

    void setAlbumParams(AlbumEventHandler eh);

    void show(int i);

    void updateAlbum(List<? extends MediaModel> list, SysRecommendModel sysRecommendModel);
}
