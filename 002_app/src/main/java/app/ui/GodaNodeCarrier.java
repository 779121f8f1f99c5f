/*
 * Contract for objects that carry a readable and writable goda group id and goda node id.
 */
package app.ui;

public interface GodaNodeCarrier {

    String getGodaGroupId();

    void setGodaGroupId(String id);

    String getGodaNodeId();

    void setGodaNodeId(String id);
}
