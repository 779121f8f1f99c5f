/*
 * Keeps the user manager's listener attached to the current playbook controller by detaching it
 * and attaching it again on each ability change.
 */
package app.ui;

/**
 * Re-registers the user manager's listener on the playbook controller
 * whenever the moderator ability changes.
 */

public final class LinkStateListener implements ModeratorAbilityCallback {
  public final LinkUserManager2 helper;

  public LinkStateListener(LinkUserManager2 helper) {
    this.helper = helper;
  }

  @Override
  public final void onAbilityChanged(boolean hasAbility) {
    // hasAbility is not consulted. The controller is fetched separately for the removal and for
    // the addition, and each fetch is null-checked.
    PlaybookController playbookController = ChannelIdProvider.getController();
    if (playbookController != null) {
      playbookController.removeListener(helper.listener);
    }
    PlaybookController playbookController2 = ChannelIdProvider.getController();
    if (playbookController2 != null) {
      playbookController2.addListener(helper.listener);
    }
  }
}
