/*
 * Lets other components register selection, visibility and album-count callbacks on the album
 * drawer and ask it to open a preview sheet for one album under a search session id.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album;

import app.ui.Ability;
import app.ui.AlbumModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 富 Slot (相册抽屉) 对外暴露的能力接口
 */
public interface IExtendAlbumAbility extends Ability {
    void setSelectionCallback(Function2<? super String, ? super AlbumModel, Unit> callback);
    void setVisibilityCallback(Function1<? super Boolean, Unit> callback);
    void setCountCallback(Function1<? super Integer, Unit> callback);
    void showAlbumPreview(AlbumModel album, String searchSessionId);
}
