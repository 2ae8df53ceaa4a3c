package unnamed;

public class MenuList extends ItemGroup {
}
