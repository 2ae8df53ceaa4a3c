package unnamed;

public class CardStore {
}
