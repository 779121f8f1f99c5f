/*
 * Sub-mode bar item for image creation that supplies its own icon attribute and reports selection
 * changes. Both report methods follow the same path: take the host from ReportOptions, locate
 * ITakoContextAbility on it, and read the current ChatContext3 from its load flow. They then send
 * one event tagged "action_bar" and "create_image_template". If the host, ability, flow or context
 * is missing, nothing is reported and no error is raised.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.create;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.ActionBarItemModel;
import app.ui.ChatContext3;
import app.ui.EventReporter39;
import app.ui.ReportOptions;
import app.ui.ValueHolder15;

import com.ss.android.ugc.aweme.tako.botpage.submodebar.TakoSubModeItemAssem;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import online.lihon.tiktok.R;

public final class TakoImageCreateSubModeItemAssem extends TakoSubModeItemAssem {

    /**
     * Returned unchanged by getIconAttrRes, so the icon is resolved from the theme attribute
     * rather than a fixed drawable.
     */
    public final Integer iconAttrRes = R.attr.a0b;
    
    @Override
    public Integer getIconAttrRes() {
        return iconAttrRes;
    }
    
    @Override
    public void reportModeSelected(ActionBarItemModel item) {
      
      ChatContext3 chatContext;
      ReportOptions.Companion.getClass();
      AbilityHost host = ReportOptions.getHost();
      if(host != null) {
         ITakoContextAbility contextAbility = AbilityLocator.locate(host, ITakoContextAbility.class, null);
         if(contextAbility != null) {
            // A null load flow is treated the same as a flow that has no context yet.
            ValueHolder15<ChatContext3> loadFlow = contextAbility.getLoadFlow();
            if(loadFlow != null) {
               chatContext = loadFlow.getValue();
            }
            else {
               chatContext = null;
            }
            if(chatContext != null) {
               // Null target name and extra are sent as empty strings. The state string is "off"
               // when item.selected is true and "on" otherwise.
               EventReporter39.report(EventReporter39.INSTANCE, chatContext.chatId, chatContext.userId, chatContext.targetId, (chatContext.targetName == null ? "" : chatContext.targetName), (chatContext.extra == null ? "" : chatContext.extra), (item.selected ? "off" : "on"), item.modeId, "action_bar", null, "create_image_template", 11136);
            }
         }
      }
   }
    
    
    @Override
   public void reportModeDeselected(ActionBarItemModel item) {
      ChatContext3 chatContext;
      ReportOptions.Companion.getClass();
      AbilityHost host = ReportOptions.getHost();
      if(host != null) {
         ITakoContextAbility contextAbility = AbilityLocator.locate(host, ITakoContextAbility.class, null);
         if(contextAbility != null) {
            ValueHolder15<ChatContext3> loadFlow = contextAbility.getLoadFlow();
            if(loadFlow != null) {
               chatContext = loadFlow.getValue();
            }
            else {
               chatContext = null;
            }
            if(chatContext != null) {
               // The mapping is the reverse of reportModeSelected: "on" when item.selected is true
               // and "off" otherwise. Null name and extra still become empty strings.
               EventReporter39.reportDeselect(EventReporter39.INSTANCE, chatContext.chatId, chatContext.userId, chatContext.targetId, (chatContext.targetName == null ? "" : chatContext.targetName), (chatContext.extra == null ? "" : chatContext.extra), (item.selected ? "on" : "off"), item.modeId, null, null, "action_bar", null, "create_image_template", 5504);
            }
         }
      }
   }
    
}
