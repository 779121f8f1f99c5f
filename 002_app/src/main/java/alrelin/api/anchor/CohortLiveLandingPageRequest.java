/*
 * Asks for a landing page by a topic name string, which is empty by default.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CohortLiveLandingPageRequest {
    @_02u2("topic_name")
    public String topicName = "";
}
