package unnamed;

public class CardIcons {
    public static final Module PRINT = new Module("prescription");
}
