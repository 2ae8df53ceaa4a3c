/*
 * Named action whose only behaviour here is supplying the name "check_restore" to its NamedAction
 * base.
 */
package unnamed;

public class RestoreCheck extends NamedAction
{
    String getActionName()
    {
        return "check_restore";
    }
}
