// Stand-in for the maker's plug-in loader's service (outside code that no registry serves); no
// implementation is bound, as no plug-ins are loaded here.
package com.bytedance.ies.ugc.aweme.plugin.service;

public interface IPluginService {
    boolean checkPluginInstalled(String packageName);
}
