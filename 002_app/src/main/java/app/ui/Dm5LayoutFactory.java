/*
 * Builds a fresh drawer node tree for R.layout.dm5 rooted at drawerBackdrop, which gets four
 * children: leftDrawer, drawerItemsText, drawerItemsInner and drawerClose. drawerItemsInner holds
 * three action buttons. The account and group buttons each wrap a WrapperNode holding a
 * ButtonViewNode, while newGroupBtn holds a DetailViewNode. Each node gets a new payload provider
 * before it is attached, and the finished root goes to LayoutSpec with the layout id and context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class Dm5LayoutFactory implements LayoutFactory {

  // Builds the view-node tree for R.layout.dm5; each node gets its attribute data source.
  @Override
  public final LayoutSpec createLayout(LayoutContext context) {
    ViewNode drawerBackdrop = new ContainerNode();
    drawerBackdrop.content = new PayloadProviderDrawerBackdrop();

    {
      ViewNode leftDrawer = new ContainerNode();
      leftDrawer.content = new PayloadProviderLeftDrawerDm5();
      leftDrawer.attachTo(drawerBackdrop);
    }
    {
      ViewNode drawerItemsText = new TextNode();
      drawerItemsText.content = new PayloadProviderDm5();
      drawerItemsText.attachTo(drawerBackdrop);
    }
    // drawerItemsInner is declared outside any block because the three buttons in the next block
    // attach to it.
    ViewNode drawerItemsInner = new ContainerNode();
    drawerItemsInner.content = new PayloadProviderDrawerItemsDm5();
    drawerItemsInner.attachTo(drawerBackdrop);

    {
      // All three buttons share this one block, so their variables stay in scope together; only
      // their nested children sit in inner blocks.
      ViewNode accountBtn = new ActionViewNode();
      accountBtn.content = new PayloadProviderAccountBtn();
      accountBtn.attachTo(drawerItemsInner);

      {
        ViewNode accountBtnInner = new WrapperNode();
        accountBtnInner.content = new PayloadProviderAccountBtnInner();
        accountBtnInner.attachTo(accountBtn);

        {
          ViewNode accountBtnIcon = new ButtonViewNode();
          accountBtnIcon.content = new PayloadProviderAccountBtnIcon();
          accountBtnIcon.attachTo(accountBtnInner);
        }
      }
      ViewNode groupBtn = new ActionViewNode();
      groupBtn.content = new PayloadProviderGroupBtn();
      groupBtn.attachTo(drawerItemsInner);

      {
        ViewNode groupBtnInner = new WrapperNode();
        groupBtnInner.content = new PayloadProviderGroupBtnInner();
        groupBtnInner.attachTo(groupBtn);

        {
          ViewNode groupBtnIcon = new ButtonViewNode();
          groupBtnIcon.content = new PayloadProviderGroupBtnIcon();
          groupBtnIcon.attachTo(groupBtnInner);
        }
      }
      ViewNode newGroupBtn = new ActionViewNode();
      newGroupBtn.content = new PayloadProviderNewGroupBtn();
      newGroupBtn.attachTo(drawerItemsInner);

      {
        ViewNode newGroupBtnInner = new DetailViewNode();
        newGroupBtnInner.content = new PayloadProviderNewGroupBtnInnerDm5();
        newGroupBtnInner.attachTo(newGroupBtn);
      }
    }
    ViewNode drawerClose = new IconViewNode();
    drawerClose.content = new PayloadProviderDrawerClose();
    drawerClose.attachTo(drawerBackdrop);

    return new LayoutSpec(R.layout.dm5, drawerBackdrop, context);
  }
}
