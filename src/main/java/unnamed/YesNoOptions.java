package unnamed;

public interface YesNoOptions {

  /**
   * The default yes-no options.
   */
  String[] VALUES = new String[] {
    "no", "yes"
  };

}
