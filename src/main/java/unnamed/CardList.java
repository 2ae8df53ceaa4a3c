package unnamed;

public class CardList {
}
