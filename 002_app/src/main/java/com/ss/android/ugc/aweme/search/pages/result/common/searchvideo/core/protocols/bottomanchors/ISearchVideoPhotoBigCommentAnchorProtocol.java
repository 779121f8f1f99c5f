/*
 * A single shared bottom-anchor protocol, used for both video and photo search results, decides
 * when the large outreach comment card appears under a search item and supplies its view id, assem
 * type, widths, tracking params and theme. isMatch checks the outreach struct in the aweme's
 * search info. getAnchorParams and getExtraData read that same struct to build the logging params
 * and the AnchorStyle. The class holds no mutable state: INSTANCE and assemClass are its only
 * fields, and the setup and unbind hooks do nothing.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors;

import app.ui.ActualReceiver;
import app.ui.AnchorPriority;
import app.ui.AnchorStyle;
import app.ui.AssemClass;
import app.ui.CardContent2;
import app.ui.DisplayMode;
import app.ui.FeedContext;
import app.ui.FragmentUtils6;
import app.ui.KClassRef;
import app.ui.PriorityType;
import app.ui.Reflection;
import app.ui.ThemeMode;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.SearchInfo;
import com.ss.android.ugc.aweme.feed.model.SearchOutreachDataStruct;
import com.ss.android.ugc.aweme.search.pages.result.common.searchcomment.ui.SearchBigCommentAnchorAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.protocol.ISearchPhotoBottomAnchorProtocol;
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

public final class ISearchVideoPhotoBigCommentAnchorProtocol implements ISearchVideoBottomAnchorProtocol, ISearchPhotoBottomAnchorProtocol {
  /**
   * One shared object serves every item, since no method reads or writes per-item fields.
   */
  public static final ISearchVideoPhotoBigCommentAnchorProtocol INSTANCE = new ISearchVideoPhotoBigCommentAnchorProtocol();

  /**
   * getAssemClass returns this, so the host knows to build a SearchBigCommentAnchorAssem for the
   * matched card.
   */
  public static final KClassRef assemClass = Reflection.toKClass(SearchBigCommentAnchorAssem.class);

  @Override
  public List<Integer> getViewIds() {
    // getViewWidth and getAnchorWidth both measure this same view, so the two widths always agree.
    return Collections.singletonList(R.id.va7);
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
    // A null feed entry never matches, even if the aweme carries outreach data.
    if (data == null) {
      return false;
    }
    if (aweme != null) {
      SearchInfo searchInfo = aweme.getSearchInfo();
      SearchOutreachDataStruct outreach = searchInfo != null ? searchInfo.searchOutreachDataStruct : null;
      // A missing search info, outreach struct or comment falls through to false. For example,
      // type 1 with style 5 matches, while type 1 with style 3 does not and is left to the plain
      // comment protocol in the sibling class.
      if (outreach != null && outreach.comment != null) {
        // only type 1 outreach comments in the big styles 4 and 5
        return outreach.type == 1 && (outreach.uiStyle == 4 || outreach.uiStyle == 5);
      }
    }
    return false;
  }

  @Override
  public int getViewWidth(View itemView) {
    return FragmentUtils6.getWidth(itemView.findViewById(R.id.va7));
  }

  @Override
  public Integer getViewMargin(View itemView) {
    return null;
  }

  @Override
  public int getAnchorWidth(View itemView) {
    return FragmentUtils6.getWidth(itemView.findViewById(R.id.va7));
  }

  @Override
  public void unbindView(View root) {
  }

  @Override
  public Map<String, String> getAnchorParams(Aweme aweme, CardContent2 emitterContent) {
    // The LinkedHashMap keeps entries in put order, and comment_card_type is present even when the
    // aweme is null.
    HashMap<String, String> res = new LinkedHashMap<>();
    res.put("comment_card_type", "comment_external_exposure");
    SearchInfo searchInfo = aweme != null ? aweme.getSearchInfo() : null;
    SearchOutreachDataStruct outreach = searchInfo != null ? searchInfo.searchOutreachDataStruct : null;
    Comment comment = outreach != null ? outreach.comment : null;
    String cid = comment != null ? comment.getCid() : null;
    // Without a comment id, only comment_card_type is sent. With one, the same id fills both
    // search_comment_id and list_item_id.
    if (cid != null) {
      res.put("search_comment_id", cid);
      res.put("list_item_id", cid);
      res.put("token_type", "comment_external_exposure");
    }
    return res;
  }

  @Override
  public Object getExtraData(Aweme aweme, SearchMixFeed data) {
    SearchInfo searchInfo;
    SearchOutreachDataStruct outreach;
    ThemeMode themeMode;
    // Only style 4 gets AUTO. Style 5, which isMatch also accepts, and any missing data fall to
    // CONST_DARK.
    if (aweme != null && (searchInfo = aweme.getSearchInfo()) != null
        && (outreach = searchInfo.searchOutreachDataStruct) != null && outreach.uiStyle == 4) {
      themeMode = ThemeMode.AUTO;
    } else {
      themeMode = ThemeMode.CONST_DARK;
    }
    return new AnchorStyle(themeMode);
  }

  @Override
  public AnchorPriority getPriority(Aweme aweme) {
    // Both priority values are fixed at BIG_COMMENT, whatever the aweme is, and differ from the
    // PHOTO_COMMENT values of the sibling protocol.
    return AnchorPriority.BIG_COMMENT;
  }

  @Override
  public PriorityType getPriorityType(Aweme aweme) {
    return PriorityType.BIG_COMMENT;
  }
}
