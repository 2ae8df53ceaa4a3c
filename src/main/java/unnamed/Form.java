package unnamed;

public class Form extends Node {
}
