package unnamed;

public class ModalCommand extends ItemPager {
}
