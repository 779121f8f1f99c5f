/*
 * Carries an experiment key; its static block creates one instance at class load.
 */
package app.ui;

@ExperimentKey("tako_message_outer_space_between")
public final class OuterSpaceOpt {

    static {
        new OuterSpaceOpt();
    }

}
