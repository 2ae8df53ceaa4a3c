/*
 * Declares the shared command constants. Each is a single ActionKey built from a string key, or an
 * ItemGroup that bundles some of those keys. Interface fields are implicitly static and final, so
 * every class that uses Commands sees the same objects, created once when the interface is
 * initialized. Most constants are plain ActionKey or ItemGroup. A few are built as subclasses
 * (SystemInputCommand, ClearCommand, InputCommandGroup, MoreCommand, BuyLink) but keep a base type
 * in the declaration.
 */
package unnamed;

public interface Commands {
	public static final ActionKey DONE = new ActionKey("cmd_done");
	public static final ActionKey CANCEL = new ActionKey("cmd_cancel");
	public static final ActionKey BACK = new ActionKey("cmd_back");
	public static final ActionKey EXIT = new ActionKey("cmd_exit");
	public static final ActionKey REGISTER = new ActionKey("cmd_register");
	public static final ActionKey OPEN = new ActionKey("cmd_open");
	/**
	 * This key uses the upper-case ICMD_ prefix instead of cmd_, as do the last five constants in
	 * the interface.
	 */
	public static final ActionKey RECORD_ORIGIN = new ActionKey("ICMD_RECORD_ORIGIN");

	/**
	 * DATA_GROUP is built with only a key and no member array, unlike CREATE_GROUP and INFO_GROUP.
	 */
	public static final ItemGroup DATA_GROUP = new ItemGroup("gcmd_data");
	public static final ActionKey CREATE_ENTRY = new ActionKey("cmd_create_entry");
	public static final ActionKey CREATE_FOLDER = new ActionKey("cmd_create_folder");
	/**
	 * Group members must be declared above the group, because an interface field initializer
	 * cannot refer by simple name to a field declared later. Moving CREATE_ENTRY or CREATE_FOLDER
	 * below this line would not compile.
	 */
	public static final ItemGroup CREATE_GROUP = new ItemGroup("gcmd_create",
			new ActionKey[]{CREATE_ENTRY, CREATE_FOLDER});
	public static final ActionKey CONTACTS_IMPORT = new ActionKey("cmd_contacts_import");
	public static final ActionKey CONTACTS_IMPORT_ALL = new ActionKey("cmd_contacts_import_all");
	public static final ActionKey RENAME = new ActionKey("cmd_rename");
	public static final ActionKey MOVE = new ActionKey("cmd_move");
	public static final ActionKey MOVE_HERE = new ActionKey("cmd_move_here");
	public static final ActionKey SEND_TO_TRASH = new ActionKey("cmd_send_to_trash");
	public static final ActionKey RESTORE = new ActionKey("cmd_restore");
	public static final ActionKey DELETE = new ActionKey("cmd_delete");
	public static final ActionKey EMPTY_TRASH = new ActionKey("cmd_empty_trash");
	public static final ActionKey CHANGE_PASSWORD = new ActionKey("cmd_change_password");
	public static final ActionKey SETTINGS = new ActionKey("cmd_settings");
	public static final ActionKey ABOUT = new ActionKey("cmd_about");
	public static final ActionKey HELP = new ActionKey("cmd_help");
	public static final ActionKey CHECK_UPDATES = new ActionKey("cmd_check_updates");
	public static final ItemGroup INFO_GROUP = new ItemGroup("gcmd_info",
			new ActionKey[]{ABOUT, HELP, CHECK_UPDATES});

	public static final ActionKey UPDATE = new ActionKey("cmd_update");
	public static final ActionKey EDIT = new ActionKey("cmd_edit");
	public static final ActionKey ADD_FIELD = new ActionKey("cmd_add_field");
	public static final ActionKey RENAME_FIELD = new ActionKey("cmd_rename_field");
	public static final ActionKey CHANGE_FIELD_TYPE = new ActionKey("cmd_change_field_type");
	public static final ActionKey DELETE_FIELD = new ActionKey("cmd_delete_field");
	/**
	 * This group is built with only a key, and the key lacks the gcmd_ prefix the other groups
	 * use. MOVE_FIELD_UP and MOVE_FIELD_DOWN follow it but are not passed to it.
	 */
	public static final ItemGroup MOVE_FIELD_GROUP = new ItemGroup("cmd_move_field");
	public static final ActionKey MOVE_FIELD_UP = new ActionKey("cmd_move_field_up");
	public static final ActionKey MOVE_FIELD_DOWN = new ActionKey("cmd_move_field_down");
	public static final ActionKey CHANGE_ICON = new ActionKey("cmd_change_icon");
	public static final ActionKey MENU = new ActionKey("cmd_menu");
	public static final ActionKey SELECT = new ActionKey("cmd_select");
	public static final ActionKey YES = new ActionKey("cmd_yes");
	public static final ActionKey NO = new ActionKey("cmd_no");
	public static final ActionKey OK = new ActionKey("cmd_ok");
	public static final ActionKey INPUT_LANG = new ActionKey("cmd_input_lang");
	/**
	 * INPUT_SYSTEM and CLEAR are subclass instances declared as ActionKey, so callers see only
	 * ActionKey unless they cast.
	 */
	public static final ActionKey INPUT_SYSTEM = new SystemInputCommand("cmd_input_system");
	public static final ActionKey CLEAR = new ClearCommand("cmd_clear");
	/**
	 * INPUT_GROUP is an InputCommandGroup rather than a plain ItemGroup and holds INPUT_LANG then
	 * INPUT_SYSTEM.
	 */
	public static final ItemGroup INPUT_GROUP = new InputCommandGroup("gcmd_input",
			new ActionKey[]{INPUT_LANG, INPUT_SYSTEM});
	public static final ActionKey ONLINE_BACKUP = new ActionKey("cmd_online_backup");
	public static final ActionKey ONLINE_RESTORE = new ActionKey("cmd_online_restore");
	public static final ActionKey ONLINE_CHANGE_EMAIL = new ActionKey("cmd_online_change_email");
	public static final ItemGroup ONLINE_BACKUP_GROUP = new ItemGroup("gcmd_online_backup",
			new ActionKey[]{ONLINE_BACKUP, ONLINE_RESTORE});

	public static final ActionKey CALL = new ActionKey("cmd_call");
	/**
	 * MORE and BUY_ONLINE share the declared type BuyLinkBase but are built as MoreCommand and
	 * BuyLink. BUY_SMS and BUY between them are plain ActionKey.
	 */
	public static final BuyLinkBase MORE = new MoreCommand("cmd_more");
	public static final ActionKey BUY_SMS = new ActionKey("cmd_buy_sms");
	public static final BuyLinkBase BUY_ONLINE = new BuyLink("cmd_buy_online");
	public static final ActionKey BUY = new ActionKey("cmd_buy");
	public static final ActionKey CONTACT_LIST_SELECT = new ActionKey("ICMD_CONTACT_LIST_SELECT");
	public static final ActionKey SELECT_ON_LR = new ActionKey("ICMD_SELECT_ON_LR");

	public static final ActionKey ONLINE_RESTORE_PASSWORD = new ActionKey("ICMD_ONLINE_RESTORE_PASSWORD");
	public static final ActionKey KEYBOARD_EDITOR = new ActionKey("ICMD_KEYBOARD_EDITOR");
	public static final ActionKey KEYBOARD_DATE_EDITOR = new ActionKey("ICMD_KEYBOARD_DATE_EDITOR");
}
