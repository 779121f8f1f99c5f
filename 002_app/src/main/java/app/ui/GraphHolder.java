/*
 * Wraps a single Graph as a GraphSource, keeping it in a final field.
 */
package app.ui;

public final class GraphHolder implements GraphSource {
    public final Graph graph;

    public GraphHolder(Graph graph) {
        this.graph = graph;
    }
}
