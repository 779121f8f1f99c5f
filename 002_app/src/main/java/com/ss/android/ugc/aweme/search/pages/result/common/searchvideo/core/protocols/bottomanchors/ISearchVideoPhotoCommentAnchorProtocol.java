/*
 * A single shared bottom-anchor protocol shows the regular outreach comment anchor for both video
 * and photo search results. isMatch accepts any item whose search info carries an outreach
 * comment, except that when SafOptFlags is enabled it rejects styles 4 and up, which the big
 * comment protocol covers. The width is the sum of two child views, and the tracking params are
 * built exactly as in the big comment protocol. No extra style data is returned.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors;

import app.ui.ActualReceiver;
import app.ui.AnchorPriority;
import app.ui.AssemClass;
import app.ui.CardContent2;
import app.ui.DisplayMode;
import app.ui.FeedContext;
import app.ui.FragmentUtils6;
import app.ui.KClassRef;
import app.ui.PriorityType;
import app.ui.Reflection;
import app.ui.SafOptFlags;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.SearchInfo;
import com.ss.android.ugc.aweme.feed.model.SearchOutreachDataStruct;
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.protocol.ISearchPhotoBottomAnchorProtocol;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoPhotoCommentAnchorAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoBottomAnchorProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ISearchVideoPhotoCommentAnchorProtocol implements ISearchVideoBottomAnchorProtocol, ISearchPhotoBottomAnchorProtocol {
  /**
   * One shared object serves every item; the class keeps no per-item state.
   */
  public static final ISearchVideoPhotoCommentAnchorProtocol INSTANCE = new ISearchVideoPhotoCommentAnchorProtocol();

  public static final KClassRef assemClass = Reflection.toKClass(SearchVideoPhotoCommentAnchorAssem.class);

  @Override
  public List<Integer> getViewIds() {
    // This view id differs from the two child ids that getViewWidth and getAnchorWidth measure.
    return Collections.singletonList(R.id.va_);
  }

  @Override
  public DisplayMode getDisplayMode() {
    return DisplayMode.DEFAULT;
  }

  @Override
  public AssemClass<? extends ReusedUIContentAssem<? extends ActualReceiver>> getAssemClass() {
    return assemClass;
  }

  @Override
  public void setupView(View itemView, Function0<Unit> parentOnClick) {
  }

  @Override
  public boolean isMatch(SearchMixFeed data, Aweme aweme, FeedContext ctx) {
    if (data == null) {
      return false;
    }
    if (aweme != null) {
      SearchInfo searchInfo = aweme.getSearchInfo();
      if (searchInfo != null) {
        SearchOutreachDataStruct outreach = searchInfo.searchOutreachDataStruct;
        if (outreach != null && outreach.comment != null) {
          // with the flag on, styles 4 and up are not shown by this anchor
          if (SafOptFlags.isEnabled()) {
            // The search info is read again here, and false is returned only if it is still
            // present with a style of 4 or more.
            SearchInfo currentInfo = aweme.getSearchInfo();
            if (currentInfo != null) {
              SearchOutreachDataStruct currentOutreach = currentInfo.searchOutreachDataStruct;
              if (currentOutreach != null && currentOutreach.uiStyle >= 4) {
                return false;
              }
            }
          }
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public int getViewWidth(View itemView) {
    // A missing child counts as width 0. For example, vaa at 120 with vab absent gives 120, and
    // both absent gives 0.
    View firstView = itemView.findViewById(R.id.vaa);
    View secondView = itemView.findViewById(R.id.vab);
    return (firstView != null ? FragmentUtils6.getWidth(firstView) : 0)
        + (secondView != null ? FragmentUtils6.getWidth(secondView) : 0);
  }

  @Override
  public Integer getViewMargin(View itemView) {
    return null;
  }

  @Override
  public int getAnchorWidth(View itemView) {
    // Same sum as getViewWidth, so anchor and view width stay equal.
    View firstView = itemView.findViewById(R.id.vaa);
    View secondView = itemView.findViewById(R.id.vab);
    return (firstView != null ? FragmentUtils6.getWidth(firstView) : 0)
        + (secondView != null ? FragmentUtils6.getWidth(secondView) : 0);
  }

  @Override
  public void unbindView(View root) {
  }

  @Override
  public Map<String, String> getAnchorParams(Aweme aweme, CardContent2 emitterContent) {
    // The keys and values match the big comment protocol, so both anchors report the same card
    // type and comment id fields.
    HashMap<String, String> res = new LinkedHashMap<>();
    res.put("comment_card_type", "comment_external_exposure");
    SearchInfo searchInfo = aweme != null ? aweme.getSearchInfo() : null;
    SearchOutreachDataStruct outreach = searchInfo != null ? searchInfo.searchOutreachDataStruct : null;
    Comment comment = outreach != null ? outreach.comment : null;
    String cid = comment != null ? comment.getCid() : null;
    if (cid != null) {
      res.put("search_comment_id", cid);
      res.put("list_item_id", cid);
      res.put("token_type", "comment_external_exposure");
    }
    return res;
  }

  @Override
  public Object getExtraData(Aweme aweme, SearchMixFeed data) {
    // Unlike the big comment protocol, no AnchorStyle is supplied, so no theme is chosen here.
    return null;
  }

  @Override
  public AnchorPriority getPriority(Aweme aweme) {
    // Both priority values are fixed at PHOTO_COMMENT, whatever the aweme is.
    return AnchorPriority.PHOTO_COMMENT;
  }

  @Override
  public PriorityType getPriorityType(Aweme aweme) {
    return PriorityType.PHOTO_COMMENT;
  }
}
