/*
 * Two network version constants, used as the type of RoomConfig2.networkConfig.
 */
package app.ui;

public enum DispatchNetVersion {
    DispatchNetVersion_V1,
    DispatchNetVersion_V2,
}
