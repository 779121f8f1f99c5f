/*
 * Declares the favorites features that other code reaches through one interface. It groups yes/no
 * capability and state queries, navigation into favorites pages and detail, collect actions and
 * dialogs, reporting calls, and cache and state upkeep. It also declares factories for
 * repositories, adapters, fragments, interceptors and the network partner. Many reporting and UI
 * calls take a HostActivity plus ids such as aid and authorId. No behaviour is defined here, so
 * each result and side effect depends on the implementing class.
 */
package com.ss.android.ugc.aweme.favorites.service;

import shared.HostActivity;
import app.ui.KClassRef;
import shared.Triple;
import shared.RepositoryOwner;
import shared.RepositoryType;
import shared.FavoriteRepository;
import app.ui.BaseBridgeMethod;
import shared.FavoriteItem;
import shared.FavoriteListConfig;
import shared.FavoriteStats;
import shared.FavoriteAdapter;
import shared.FavoriteAdapterAction;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment;
import com.ss.android.ugc.aweme.favorites.business.collaboration.CollaborativeUserInfo;
import com.ss.android.ugc.aweme.favorites.business.monitor.FavoriteApiNetworkPartner;
import com.ss.android.ugc.aweme.favorites.business.music.MusicCollectionRouteInterceptor;
import com.ss.android.ugc.aweme.favorites.business.music.MusicDetailFromFavoriteInterceptor;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public interface IFavoriteService {
   boolean shouldShowFavorite(boolean first, boolean second);

   void openFavoritePage(Fragment fragment, HostActivity activity, String eventType);

   boolean isFavoriteShareEnabled();

   boolean isInvalidVideoEnabled();

   void collectAweme(Context context, Aweme aweme, String source, int[] data);

   boolean isFavoriteEnabled();

   void showFavoriteTip();

   /**
    * The repository is selected by both an owner and a type, so callers must supply both.
    */
   FavoriteRepository getFavoriteRepository(RepositoryOwner owner, RepositoryType type);

   /**
    * Returns a class reference, whereas getNetworkPartner returns an instance.
    */
   KClassRef getNetworkPartnerRef();

   boolean isFavoriteTabVisible();

   void openFavoriteList(HostActivity activity, Object item, String eventType, String enterMethod, boolean enabled);

   void showFavoriteEntry(View rootView, HostActivity activity);

   AmeBaseFragment newFavoriteFragment(User user, String enterFrom, boolean showLikeTab, boolean isFromProfileShow);

   void refreshFavorites();

   void hideFavoriteTip();

   /**
    * Takes and returns lists of FavoriteItem; whether the input list is changed or a new list is
    * returned is up to the implementation.
    */
   List<FavoriteItem> filterFavoriteItems(List<FavoriteItem> videos);

   /**
    * Returns bridge method classes rather than instances, each one a subtype of BaseBridgeMethod.
    */
   List<Class<? extends BaseBridgeMethod<?, ?>>> provideXBridgetIDLMethodList();

   void syncFavoriteState();

   void flushFavorites();

   String getFavoriteTitle(String eventType);

   void openFavoriteDetail(Fragment fromFragment, String aid);

   void onFavoriteChanged();

   MusicDetailFromFavoriteInterceptor getMusicDetailInterceptor();

   FavoriteApiNetworkPartner getNetworkPartner();

   FavoriteListConfig getFavoriteListConfig();

   void resetFavoriteState();

   void pauseFavorite();

   void openFavoriteWithSource(HostActivity activity, Fragment fromFragment, String aid, String enterMethod, String enterFrom, boolean switchToProfileTab);

   MusicCollectionRouteInterceptor getMusicRouteInterceptor();

   void bindCollaboration(HostActivity lifecycleOwner, CollaborativeUserInfo info, String pageName);

   FavoriteAdapter getFavoriteAdapter(FavoriteAdapterAction action);

   /**
    * The index is a long, not an int like most positions, and the type string is passed along with
    * it.
    */
   Triple getFavoriteItem(long index, String type);

   int getFavoriteCount();

   void reportFavoriteClick(HostActivity activity, String favoriteType, String previousPageName, String enterFrom, String shareType, String enterMethod);

   String getFavoriteTabName();

   boolean isCollectEnabled();

   /**
    * from is a boxed Boolean and may be null, unlike the primitive isVideo that follows it.
    */
   void showCollectDialog(HostActivity activity, String aid, String authorId, String enterFrom, Boolean from, boolean isVideo);

   boolean isFavoriteLoading();

   void releaseFavorite();

   FavoriteStats getFavoriteStats();

   void reportFavoriteView(HostActivity activity, String aid, String authorId, View rootView);

   /**
    * isVideo is boxed here, so callers may pass null, which is not possible in showCollectDialog.
    */
   void reportFavoriteResult(HostActivity activity, String aid, String authorId, Boolean isVideo);

   boolean isFavoriteSyncing();

   boolean isFavoriteRestricted();

   boolean isFavoriteRefreshing();

   void reportCollectDuration(HostActivity activity, String aid, String authorId, String authorName, String enterFrom, long duration);

   boolean isFavoriteMenuShown();

   void clearFavoriteCache();

   /**
    * enterFrom is a boxed Boolean in this method, unlike the String enterFrom taken by the other
    * reporting calls.
    */
   void reportFavoriteAction(HostActivity activity, String aid, String authorId, String authorName, Boolean enterFrom, boolean isVideo, String authorSecUid);

   void notifyFavoriteUpdate();

   boolean isCollectSyncEnabled();

   void openFavoriteSettings(Fragment fromFragment, String enterFrom);

   boolean isFavoriteListEmpty();

   boolean isFavoriteDirty();

   boolean isFavoriteAvailable();

   void showFavoriteMenu(HostActivity activity, String aid, String authorId, View anchorView);
}
