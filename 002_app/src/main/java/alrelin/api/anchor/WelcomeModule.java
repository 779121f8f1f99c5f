/*
 * Holds a module name and a text string, both empty by default.
 */
package alrelin.api.anchor;

import X._02u2;

public final class WelcomeModule {

   @_02u2("module_name")
   public String moduleName = "";

   @_02u2("text")
   public String text = "";

}
