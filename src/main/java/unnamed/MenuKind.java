/*
 * Each kind is a single shared Module built from its name, except TRASH, which is the icon already
 * held by Icons. ICONS holds the kinds an entry may take, and secondaryModules holds the others.
 */
package unnamed;

// The kinds of folders and entries; an entry's kind is also its icon.
public class MenuKind {
    public static final Module FOLDER = new Module("folder");
    /**
     * Reuses the trash icon from Icons instead of making a new Module.
     */
    public static final Module TRASH = Icons.trash;
    public static final Module DEFAULT = new Module("logo");
    public static final Module DEFAULT_ICON = new Module("up");

    public static final Module STANDARD = new Module("standard");
    public static final Module ACCOUNT = new Module("account");
    public static final Module WS = new Module("web");
    public static final Module CARD = new Module("card");
    public static final Module CC = new Module("credit_card");
    public static final Module CAC = new Module("calling_card");
    public static final Module IC = new Module("id_card");
    public static final Module SSN = new Module("software");
    public static final Module ISP = new Module("isp");
    public static final Module VMI = new Module("voice_mail");
    public static final Module CONTACT = new Module("contact");
    public static final Module NUMBERED = new Module("numbers");
    public static final Module CLOTHES_SIZES = new Module("clothes");

    // the icons an entry can take
    public static final Module[] ICONS = {
        STANDARD, ACCOUNT, WS, CARD, CC, CAC, IC, SSN, ISP, VMI, CONTACT, NUMBERED, CLOTHES_SIZES, CardIcons.PRESCRIPTION
    };

    /**
     * The kinds that are not entry icons: folder, trash and the two defaults, none of which appear
     * in ICONS.
     */
    public static final Module[] secondaryModules = {
        FOLDER, TRASH, DEFAULT, DEFAULT_ICON
    };
}
