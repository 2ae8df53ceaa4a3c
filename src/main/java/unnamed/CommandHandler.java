/*
 * Callback contract: an implementer receives a command's data together with the context it was
 * issued in.
 */
package unnamed;

public interface CommandHandler
{
    public void handle(CommandContext context, CommandData cmd);
}
