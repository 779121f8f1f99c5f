/*
 * Builds the node tree for a search panel the same way the card factory does: create a node, give
 * it a binder, then add it to an earlier node. ca_root_cl is the only node with no add call and is
 * the root handed to LayoutSpec with R.layout.fsz. Twelve of the other twenty-five nodes attach
 * straight to the root. The rest group under ca_water_mark, duxButton, duxTab, recyclerView and
 * proportionContainer.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SearchPanelLayoutFactory implements LayoutFactory {
  @Override
  public LayoutSpec buildLayout(LayoutContext ctx) {
    ViewNode ca_root_cl = new ContainerNode();
    ca_root_cl.binder = new PanelRootClData();
    ViewNode ca_water_mark = new ContainerNode();
    ca_water_mark.binder = new WaterMarkData();
    ca_water_mark.add(ca_root_cl);
    ViewNode vn_logo = new ImageNode();
    vn_logo.binder = new VnLogoData();
    vn_logo.add(ca_water_mark);
    ViewNode logoBottomTxt = new TextNode();
    logoBottomTxt.binder = new LogoBottomTxtData();
    logoBottomTxt.add(ca_water_mark);
    // idNode is the only node given an ids value: an IdList over four view ids. It is assigned
    // after add, and nothing later in this method touches idNode.
    ViewNode idNode = new IdNode();
    idNode.binder = new IdNodeData();
    idNode.add(ca_root_cl);
    idNode.ids = new IdList(new int[]{R.id.kmi, R.id.yjv, R.id.yjy, R.id.ya6});
    // duxButton gathers three children, btnBg, buttonText and feedFilterTv, and duxTab below
    // gathers two.
    ViewNode duxButton = new CompoundViewNode();
    duxButton.binder = new DuxButtonData();
    duxButton.add(ca_root_cl);
    ViewNode btnBg = new FrameNode();
    btnBg.binder = new BtnBgData();
    btnBg.add(duxButton);
    ViewNode buttonText = new TextNode();
    buttonText.binder = new ButtonTextData();
    buttonText.add(duxButton);
    ViewNode feedFilterTv = new TextNode();
    feedFilterTv.binder = new FeedFilterTvData();
    feedFilterTv.add(duxButton);
    ViewNode duxTab = new CompoundViewNode();
    duxTab.binder = new DuxTabData();
    duxTab.add(ca_root_cl);
    ViewNode tabText = new TextNode();
    // This binder is SearchCellTemplateData, not a class named after tabText.
    tabText.binder = new SearchCellTemplateData();
    tabText.add(duxTab);
    ViewNode btnFeedTabRedDot = new TextNode();
    btnFeedTabRedDot.binder = new BtnFeedTabRedDotData();
    btnFeedTabRedDot.add(duxTab);
    ViewNode newFilterTip = new TextNode();
    newFilterTip.binder = new NewFilterTipData();
    newFilterTip.add(ca_root_cl);

    ViewNode clBottomContainer = new LayoutNodeKindT();
    clBottomContainer.binder = new ClBottomContainerData();
    clBottomContainer.add(ca_root_cl);
    ViewNode coverContainer = new LayoutNodeKindH();
    coverContainer.binder = new CoverContainerData();
    coverContainer.add(ca_root_cl);
    // recyclerView is built as a ContainerNode and parents four nodes: gridView, titleView,
    // limitTxt and priceTv, which is an ImageNode despite its name.
    ViewNode recyclerView = new ContainerNode();
    recyclerView.binder = new RecyclerViewData();
    recyclerView.add(ca_root_cl);
    ViewNode gridView = new GridNode();
    gridView.binder = new GridViewData();
    gridView.add(recyclerView);
    ViewNode titleView = new TextNode();
    titleView.binder = new TitleViewData();
    titleView.add(recyclerView);
    ViewNode priceTv = new ImageNode();
    priceTv.binder = new PriceTvData();
    priceTv.add(recyclerView);
    ViewNode limitTxt = new TextNode();
    limitTxt.binder = new LimitTxtData();
    limitTxt.add(recyclerView);
    ViewNode proportionContainer = new ContainerNode();
    proportionContainer.binder = new ProportionContainerData();
    proportionContainer.add(ca_root_cl);
    ViewNode proportion1 = new ImageNode();
    proportion1.binder = new Proportion1Data();
    proportion1.add(proportionContainer);
    ViewNode itemsTab = new CustomWidgetNode();
    itemsTab.binder = new ItemsTabData();
    itemsTab.add(proportionContainer);
    ViewNode panelLine = new ImageNode();
    panelLine.binder = new PanelLineData();
    panelLine.add(ca_root_cl);
    ViewNode userInfoLayout = new LayoutNodeKindH();
    userInfoLayout.binder = new UserInfoLayoutData();
    userInfoLayout.add(ca_root_cl);
    ViewNode buttonView = new PlainViewNode();
    buttonView.binder = new ButtonViewData();
    buttonView.add(ca_root_cl);
    // Returns the first-created node as root, so only nodes linked back to ca_root_cl through add
    // are part of the spec.
    return new LayoutSpec(R.layout.fsz, ca_root_cl, ctx);
  }
}
