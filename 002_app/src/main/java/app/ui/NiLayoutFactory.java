/*
 * Builds a fresh drawer node tree for R.layout.ni with the same node types and nesting as the dm5
 * factory. Only the layout id and the providers for leftDrawer, drawerItemsText, drawerItemsInner
 * and newGroupBtnInner differ. drawerBackdrop has four children, drawerItemsInner holds three
 * action buttons, and each node receives a new provider before attachTo links it to its parent.
 * The finished root goes to LayoutSpec with R.layout.ni and the caller's context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class NiLayoutFactory implements LayoutFactory {

  // Builds the view-node tree for R.layout.ni; each node gets its attribute data source.
  @Override
  public final LayoutSpec createLayout(LayoutContext context) {
    ViewNode drawerBackdrop = new ContainerNode();
    drawerBackdrop.content = new PayloadProviderDrawerBackdrop();

    {
      ViewNode leftDrawer = new ContainerNode();
      leftDrawer.content = new PayloadProviderLeftDrawerNi();
      leftDrawer.attachTo(drawerBackdrop);
    }
    {
      ViewNode drawerItemsText = new TextNode();
      drawerItemsText.content = new PayloadProviderNi();
      drawerItemsText.attachTo(drawerBackdrop);
    }
    // Declared at method level so the buttons in the next block can attach to it after it joins
    // drawerBackdrop.
    ViewNode drawerItemsInner = new ContainerNode();
    drawerItemsInner.content = new PayloadProviderDrawerItemsNi();
    drawerItemsInner.attachTo(drawerBackdrop);

    {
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
        // newGroupBtn gets a single DetailViewNode child instead of the WrapperNode-and-icon pair
        // used by the account and group buttons.
        ViewNode newGroupBtnInner = new DetailViewNode();
        newGroupBtnInner.content = new PayloadProviderNewGroupBtnInnerNi();
        newGroupBtnInner.attachTo(newGroupBtn);
      }
    }
    ViewNode drawerClose = new IconViewNode();
    drawerClose.content = new PayloadProviderDrawerClose();
    drawerClose.attachTo(drawerBackdrop);

    return new LayoutSpec(R.layout.ni, drawerBackdrop, context);
  }
}
