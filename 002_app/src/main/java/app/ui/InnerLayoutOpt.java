/*
 * Carries an experiment key; its static block creates one instance at class load.
 */
package app.ui;

@ExperimentKey("tako_message_inner_layout_opt")
public final class InnerLayoutOpt {

    static {
        new InnerLayoutOpt();
    }

}
