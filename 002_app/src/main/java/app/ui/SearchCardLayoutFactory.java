/*
 * Builds the node tree for one search result card and hands it to a LayoutSpec together with
 * layout resource R.layout.f8w and the caller's context. Each node is created, given a new binder
 * object, then passed an earlier-created node through add. Every node except the first makes
 * exactly one add call, so the links form a single tree rooted at ad_skip_btn, the node returned.
 * The three NamedLayoutNodeA nodes also take ctx, a layout resource and a string key when they are
 * built.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SearchCardLayoutFactory implements LayoutFactory {
  @Override
  public LayoutSpec buildLayout(LayoutContext ctx) {
    // Tree root: this node never calls add, and every chain of add calls below leads back to it,
    // so it is the node that LayoutSpec receives.
    ViewNode ad_skip_btn = new ButtonNode();
    ad_skip_btn.binder = new AdSkipBtnData();
    ViewNode ca_root_cl = new GroupNode();
    ca_root_cl.binder = new CardRootClData();
    ca_root_cl.add(ad_skip_btn);
    // Five later nodes pass ba_container_fl to add: feed_search_live_icon,
    // ca_bottom_recommend_info_container_ll, ca_cl_video_cover_container, ca_video_card_info_cl
    // and ca_tv_question. Removing or replacing it detaches all of those branches.
    ViewNode ba_container_fl = new FixedRatioFrameLayoutCreator();
    ba_container_fl.binder = new ContainerFlData();
    ba_container_fl.add(ca_root_cl);
    ViewNode feed_search_live_icon = new LayoutNodeKindH();
    feed_search_live_icon.binder = new FeedSearchLiveIconData();
    feed_search_live_icon.add(ba_container_fl);
    ViewNode ca_bottom_recommend_info_container_ll = new NoticeViewCreator();
    ca_bottom_recommend_info_container_ll.binder = new BottomRecommendInfoContainerLlData();
    ca_bottom_recommend_info_container_ll.add(ba_container_fl);
    // Parent of two ActionViewCreator nodes, ca_cl_circle_lv_feed_cover and live_rank_tag_iv,
    // which both attach here rather than to ba_container_fl.
    ViewNode ca_cl_video_cover_container = new RadiusLayoutCreator();
    ca_cl_video_cover_container.binder = new ClVideoCoverContainerData();
    ca_cl_video_cover_container.add(ba_container_fl);
    ViewNode ca_cl_circle_lv_feed_cover = new ActionViewCreator();
    ca_cl_circle_lv_feed_cover.binder = new ClCircleLvFeedCoverData();
    ca_cl_circle_lv_feed_cover.add(ca_cl_video_cover_container);
    ViewNode live_rank_tag_iv = new ActionViewCreator();
    live_rank_tag_iv.binder = new LiveRankTagIvData();
    live_rank_tag_iv.add(ca_cl_video_cover_container);
    ViewNode ca_video_card_info_cl = new ContainerNode();
    ca_video_card_info_cl.binder = new VideoCardInfoClData();
    ca_video_card_info_cl.add(ba_container_fl);
    // Variable names do not track node types or binder names here: ca_tv_desc gets a
    // CardTemplateData binder, and ca_cl_user below is built as an ImageNode.
    ViewNode ca_tv_desc = new TextNode();
    ca_tv_desc.binder = new CardTemplateData();
    ca_tv_desc.add(ca_video_card_info_cl);
    ViewNode ca_bottom_shadow_iv = new ImageNode();
    ca_bottom_shadow_iv.binder = new BottomShadowIvData();
    ca_bottom_shadow_iv.add(ca_video_card_info_cl);
    ViewNode ca_tv_desc_hint = new TextNode();
    ca_tv_desc_hint.binder = new TvDescHintData();
    ca_tv_desc_hint.add(ca_video_card_info_cl);
    ViewNode ca_cl_top_container = new ButtonNode();
    ca_cl_top_container.binder = new ClTopContainerData();
    ca_cl_top_container.add(ca_video_card_info_cl);
    ViewNode ca_iv_avatar = new SideViewNode();
    ca_iv_avatar.binder = new IvAvatarData();
    ca_iv_avatar.add(ca_cl_top_container);
    ViewNode ca_cl_user = new ImageNode();
    ca_cl_user.binder = new ClUserData();
    ca_cl_user.add(ca_cl_top_container);
    ViewNode ca_tv_question = new ButtonNode();
    ca_tv_question.binder = new TvQuestionData();
    ca_tv_question.add(ba_container_fl);
    ViewNode ca_ll_extra_container = new RadiusLayoutCreator();
    ca_ll_extra_container.binder = new LlExtraContainerData();
    ca_ll_extra_container.add(ca_tv_question);
    ViewNode ca_iv_extra = new ImageNode();
    ca_iv_extra.binder = new IvExtraData();
    ca_iv_extra.add(ca_ll_extra_container);
    // Unlike the plain nodes, a NamedLayoutNodeA needs ctx, a layout resource and a string key at
    // construction. spanCount 2 is set only on this node and on shareInfoLayout.
    NamedLayoutNodeA extraTxtLayout = new NamedLayoutNodeA(R.layout.f0w, "search_card_bottom_recommend_info", ctx);
    extraTxtLayout.spanCount = 2;
    extraTxtLayout.binder = new ExtraTxtLayoutData();
    extraTxtLayout.add(ca_root_cl);
    // Second node attached to ca_root_cl, alongside extraTxtLayout; ca_tv_add_card, ca_tv_tags and
    // ca_cl_bottom_info_container all hang from it.
    ViewNode ca_rv_qa_container = new GroupNode();
    ca_rv_qa_container.binder = new RvQaContainerData();
    ca_rv_qa_container.add(ca_root_cl);
    ViewNode ca_tv_add_card = new ButtonNode();
    ca_tv_add_card.binder = new TvAddCardData();
    ca_tv_add_card.add(ca_rv_qa_container);
    // The only node given an anchorId. Its path to the root runs qaInvokeViewRevise →
    // ca_tv_add_card → ca_rv_qa_container → ca_root_cl → ad_skip_btn, four add links deep.
    NamedLayoutNodeA qaInvokeViewRevise = new NamedLayoutNodeA(R.layout.f2o, "search_component_anchor_out_of_cover", ctx);
    qaInvokeViewRevise.anchorId = R.id.vb0;
    qaInvokeViewRevise.binder = new QaInvokeViewReviseData();
    qaInvokeViewRevise.add(ca_tv_add_card);
    ViewNode ca_tv_tags = new TextNode();
    ca_tv_tags.binder = new TvTagsData();
    ca_tv_tags.add(ca_rv_qa_container);
    // Five nodes attach here: store_recommend_container, ca_tv_share_info, shareInfoLayout,
    // ca_tv_submit and ca_tv_app_bar_hint.
    ViewNode ca_cl_bottom_info_container = new ContainerNode();
    ca_cl_bottom_info_container.binder = new ClBottomInfoContainerData();
    ca_cl_bottom_info_container.add(ca_rv_qa_container);
    ViewNode store_recommend_container = new GridNode();
    store_recommend_container.binder = new StoreRecommendContainerData();
    store_recommend_container.add(ca_cl_bottom_info_container);
    ViewNode ca_tv_share_info = new TextNode();
    ca_tv_share_info.binder = new TvShareInfoData();
    ca_tv_share_info.add(ca_cl_bottom_info_container);
    NamedLayoutNodeA shareInfoLayout = new NamedLayoutNodeA(R.layout.f2b, "search_cell_bottom_publish_time", ctx);
    shareInfoLayout.spanCount = 2;
    shareInfoLayout.binder = new ShareInfoLayoutData();
    shareInfoLayout.add(ca_cl_bottom_info_container);
    ViewNode ca_tv_submit = new ButtonViewNode();
    ca_tv_submit.binder = new TvSubmitData();
    ca_tv_submit.add(ca_cl_bottom_info_container);
    ViewNode ca_tv_app_bar_hint = new TextNode();
    ca_tv_app_bar_hint.binder = new TvAppBarHintData();
    ca_tv_app_bar_hint.add(ca_cl_bottom_info_container);

    // The first-created node is passed as the root; a node is reachable from it only through the
    // add links made above.
    return new LayoutSpec(R.layout.f8w, ad_skip_btn, ctx);
  }
}
