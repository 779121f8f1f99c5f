/*
 * Immutable trio of prop id, type and scene strings; the constructor accepts nulls for any of
 * them.
 */
package app.ui;

public final class PropParams {
    public final String propId;
    public final String propType;
    public final String propScene;

    public PropParams(String propId, String propType, String propScene) {
        this.propId = propId;
        this.propType = propType;
        this.propScene = propScene;
    }
}
