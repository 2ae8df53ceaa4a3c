package unnamed;

public class Folder extends Node {
}
