package unnamed;

public class InputCommandGroup extends ItemGroup {
}
