/*
 * Holds one shared Module constant, built with the name "prescription".
 */
package unnamed;

public class CardIcons {
    public static final Module PRESCRIPTION = new Module("prescription");
}
