package unnamed;

public class CardIcons {
}
