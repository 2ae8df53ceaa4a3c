package unnamed;

public interface YesNoOptions {

  /**
   * The default yes-no options.
   */
  String[] OPTIONS = new String[] {
    "no", "yes"
  };

}
