package unnamed;

class SearchItemPager extends ItemPager {
}
