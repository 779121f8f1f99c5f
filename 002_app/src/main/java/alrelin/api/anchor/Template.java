/*
 * Holds two lists, rules and configs, each tagged through _02u2 and starting empty rather than
 * null.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class Template {

   @_02u2("rules")
   public List<Rule> rules = new ArrayList<>();

   @_02u2("configs")
   public List<ModuleConfig> configs = new ArrayList<>();

}
