/*
 * Immutable holder of a container name, a URL and container parameters as strings; the no-argument
 * constructor leaves all three null, so readers must handle null.
 */
package app.ui;

public final class ContainerInfo {
    public final String container;
    public final String url;
    public final String containerParameters;

    public ContainerInfo() {
        this.container = null;
        this.url = null;
        this.containerParameters = null;
    }

    public ContainerInfo(final String container, final String url, final String containerParameters) {
        this.container = container;
        this.url = url;
        this.containerParameters = containerParameters;
    }
}
