package unnamed;

public class OptionItem extends ItemPager {
}
