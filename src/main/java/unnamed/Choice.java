package unnamed;

public class Choice {
}
