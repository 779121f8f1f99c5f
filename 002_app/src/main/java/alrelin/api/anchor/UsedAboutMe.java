/*
 * Holds a content string, a long audit status code and a list of LiveCenterButton entries, the
 * list starting empty.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class UsedAboutMe {

   @_02u2("button_list")
   public List<LiveCenterButton> buttonList = new ArrayList<>();

   @_02u2("content")
   public String content = "";

   @_02u2("audit_status")
   public long auditStatus;

}
