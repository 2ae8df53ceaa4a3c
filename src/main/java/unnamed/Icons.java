/*
 * Shared Module constants; the trash icon is read from /icons/trash.png when first drawn.
 */
package unnamed;

public class Icons {
    public static final Module trash = new Module("trash");
}
