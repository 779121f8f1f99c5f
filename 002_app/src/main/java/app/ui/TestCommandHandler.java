/*
 * Any other command name yields null, so the chain can fall through; a null commandName throws
 * when the switch runs.
 */
package app.ui;

/** 责任链-命令：test_command -> TestCommand。 */
public final class TestCommandHandler implements CommandHandler {
    @Override
    public final Command handle(CommandRequest request) {
        String commandName = request.commandName;
        switch (commandName) {
            case "test_command":
                return new TestCommand(request);
        }
        return null;
    }
}
