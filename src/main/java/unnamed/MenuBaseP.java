package unnamed;

public abstract class MenuBaseP extends CardTypeBase {
}
