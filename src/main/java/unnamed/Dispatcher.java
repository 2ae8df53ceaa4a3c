package unnamed;

public class Dispatcher {
   public static Dispatcher instance;
}
