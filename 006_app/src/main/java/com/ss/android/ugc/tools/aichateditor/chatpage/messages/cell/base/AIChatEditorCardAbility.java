/*
 * Ability that exposes a message cell's blocks text and item description strings.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.base;

import app.ui.Ability2;

public interface AIChatEditorCardAbility extends Ability2 {
    String getBlocksText();

    String getItemDescription();
}
