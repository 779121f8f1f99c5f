/*
 * Command that only writes the wrapped request's string form to the test_command debug log.
 */
package app.ui;

public final class TestCommand implements Command {
    public final CommandRequest request;

    public TestCommand(CommandRequest request) {
        this.request = request;
    }

    @Override
    public final void execute() {
        DebugFlags.log("test_command", "TestCommand execute: " + request.toString());
    }
}
