package unnamed;

public class Layer {
   public Layer below;
}
