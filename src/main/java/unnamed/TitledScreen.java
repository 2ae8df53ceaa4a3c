package unnamed;

public class TitledScreen extends Node {
}
