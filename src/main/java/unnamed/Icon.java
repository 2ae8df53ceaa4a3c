package unnamed;

public class Icon {
}
