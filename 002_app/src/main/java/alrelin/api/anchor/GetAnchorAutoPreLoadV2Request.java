/*
 * Request carrying a list of strings under module_list, initially empty.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

public final class GetAnchorAutoPreLoadV2Request {
   @JsonKey("module_list")
   public List<String> moduleList = new ArrayList();
}
