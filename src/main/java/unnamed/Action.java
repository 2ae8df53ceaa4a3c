package unnamed;

public class Action {
	static String current;
}
