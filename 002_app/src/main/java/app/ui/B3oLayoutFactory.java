/*
 * Builds a fresh tree of view nodes for R.layout.b3o on every createLayout call and hands it to a
 * LayoutSpec with the caller's context. Each node is created as a concrete node type and given a
 * newly constructed payload provider in its content field. It is then linked under its parent with
 * attachTo, so the nesting of the brace blocks mirrors the tree shape. The factory keeps no
 * fields, so calls share no state and no provider instance is reused between nodes.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class B3oLayoutFactory implements LayoutFactory {

  // Builds the view-node tree for R.layout.b3o; each node gets its attribute data source.
  @Override
  public final LayoutSpec createLayout(LayoutContext context) {
    // The root is the only node never passed to attachTo; it stays parentless and is the tree
    // handed to LayoutSpec at the end.
    ViewNode rootNode = new GroupNode();
    rootNode.content = new PayloadProviderB3oRoot();

    {
      // The header group gets three children: headerRow, settingRow and the assignCommission text
      // node.
      ViewNode header = new GroupNode();
      header.content = new PayloadProviderHeader();
      header.attachTo(rootNode);

      {
        ViewNode headerRow = new GroupNode();
        headerRow.content = new PayloadProviderHeaderRow();
        headerRow.attachTo(header);

        {
          // headerRow holds three leaves: the two picker actions are TextNodes and the submit
          // action is an ImageNode.
          ViewNode filePickerAction = new TextNode();
          filePickerAction.content = new PayloadProviderFilePickerAction();
          filePickerAction.attachTo(headerRow);
        }
        {
          ViewNode folderPickerAction = new TextNode();
          folderPickerAction.content = new PayloadProviderFolderPickerAction();
          folderPickerAction.attachTo(headerRow);
        }
        {
          ViewNode submitAction = new ImageNode();
          submitAction.content = new PayloadProviderSubmitAction();
          submitAction.attachTo(headerRow);
        }
      }
      {
        ViewNode settingRow = new GroupNode();
        settingRow.content = new PayloadProviderSettingRow();
        settingRow.attachTo(header);

        {
          ViewNode checkbox = new ImageNode();
          checkbox.content = new PayloadProviderCheckbox();
          checkbox.attachTo(settingRow);
        }
        {
          ViewNode settingText = new TextNode();
          settingText.content = new PayloadProviderSettingText();
          settingText.attachTo(settingRow);
        }
      }
      {
        ViewNode assignCommission = new TextNode();
        assignCommission.content = new PayloadProviderAssignCommission();
        assignCommission.attachTo(header);
      }
    }
    {
      ViewNode settings = new GroupNode();
      settings.content = new PayloadProviderSettings();
      settings.attachTo(rootNode);

      {
        ViewNode giftThanks = new ImageNode();
        giftThanks.content = new PayloadProviderGiftThanks();
        giftThanks.attachTo(settings);
      }
      {
        ViewNode receiveCommission = new TextNode();
        receiveCommission.content = new PayloadProviderReceiveCommission();
        receiveCommission.attachTo(settings);
      }
    }
    {
      // The list, progress, task-list, toolbar and drawer nodes attach straight to the root with
      // no children; among the root's later children, only textWrap has any.
      ViewNode commissionList = new ListViewNode();
      commissionList.content = new PayloadProviderCommissionList();
      commissionList.attachTo(rootNode);
    }
    {
      ViewNode progressBar = new ProgressViewNode();
      progressBar.content = new PayloadProviderProgressBar();
      progressBar.attachTo(rootNode);
    }
    {
      ViewNode commissionTaskList = new TaskListNode();
      commissionTaskList.content = new PayloadProviderCommissionTaskList();
      commissionTaskList.attachTo(rootNode);
    }
    {
      ViewNode textWrap = new ContainerNode();
      textWrap.content = new PayloadProviderTextWrap();
      textWrap.attachTo(rootNode);
      {
        ViewNode textDamWyg = new ButtonNode();
        textDamWyg.content = new PayloadProviderWrapButton();
        textDamWyg.attachTo(textWrap);
      }
      {
        ViewNode textAlarmEdit = new TextNode();
        textAlarmEdit.content = new PayloadProviderTextAlarmEdit();
        textAlarmEdit.attachTo(textWrap);
      }
      {
        // recoverTap is a GroupNode but receives no children here.
        ViewNode recoverTap = new GroupNode();
        recoverTap.content = new PayloadProviderRecoverTap();
        recoverTap.attachTo(textWrap);
      }
      {
        ViewNode settingsSwipe = new ImageNode();
        settingsSwipe.content = new PayloadProviderSettingsSwipe();
        settingsSwipe.attachTo(textWrap);
      }
    }
    {
      ViewNode toolbar = new ToolbarNode();
      toolbar.content = new PayloadProviderToolbar();
      toolbar.attachTo(rootNode);
    }
    {
      ViewNode fastDrawer = new DrawerNode();
      fastDrawer.content = new PayloadProviderFastDrawer();
      fastDrawer.attachTo(rootNode);
    }

    // Every attachTo call has run by this point, so the LayoutSpec gets the complete tree together
    // with the layout id and the caller's context.
    return new LayoutSpec(R.layout.b3o, rootNode, context);
  }
}
