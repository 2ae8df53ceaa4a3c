package unnamed;

class IconRow extends Container implements ActivatableItem {
}
