package unnamed;

public class Picture {
   protected Picture(Picture base) {
   }
}
