/*
 * Model for the poll rows, holding the topic selection draft, the text and the request info.
 */
package app.ui;

import webcast.api.sub.SpacePollReqInfo;

public final class PollModel implements DramaBlockHierarchy {

    public final TopicSelection draft = new TopicSelection(0);
    public String text;
    public SpacePollReqInfo reqInfo;
}
