/*
 * Module with description, greeting word and name strings, all empty by default, and a viewer list
 * that starts empty.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class MarkedHighValueViewerModule {

    @_02u2("desc")
    public String desc = "";

    @_02u2("greeting_word")
    public String greetingWord = "";

    @_02u2("module_name")
    public String moduleName = "";

    @_02u2("viewers")
    public List<MarkedViewer> viewers = new ArrayList();
}
