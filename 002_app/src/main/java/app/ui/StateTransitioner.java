/*
 * Lets a state ask its owner to switch to the state registered under an int id.
 */
package app.ui;

public interface StateTransitioner<DATA, T extends ViewStateNode<DATA>> {
    void transitionTo(int i);
}
