package unnamed;

public class ActionDispatcher
{
	private static BaseScreen[] handlers;
	private static ActionMapping[] bindings;
	private static BaseComponent current;

	public static void initialize()
	{
		initBindings();
		if(LicenseState.isEulaAccepted())
		{
			selectDefaultState();
		}
		else
		{
			activate(findOrCreateHandler(eulaScreenClass == null ? (eulaScreenClass = class$("unnamed.EulaScreen")) : eulaScreenClass));
		}
	}

	static void selectDefaultState()
	{
		if(LicenseState.hasSerialNumber())
		{
			if(DataStore.exists())
			{
				activate(findOrCreateHandler(loginScreenClass == null ? (loginScreenClass = class$("unnamed.LoginScreen")) : loginScreenClass));
			}
			else
			{
				activate(findOrCreateHandler(setupScreenClass == null ? (setupScreenClass = class$("unnamed.NewPasswordScreen")) : setupScreenClass));
			}
		}
		else
		{
			if(LicenseState.isTrialExpired())
			{
				activate(findOrCreateHandler(trialExpiredScreenClass == null ? (trialExpiredScreenClass = class$("unnamed.DemoEndScreen")) : trialExpiredScreenClass));
			}
			else
			{
				activate(findOrCreateHandler(trialScreenClass == null ? (trialScreenClass = class$("unnamed.DemoNoticeScreen")) : trialScreenClass));
			}
		}
	}

	private static void initBindings()
	{
		handlers = new BaseScreen[]{new CardListScreen(), new EntryListScreen()};
		
		ActionMapping[] binds = {
				new ActionMapping(trialScreenClass == null ? (trialScreenClass = class$("unnamed.DemoNoticeScreen")) : trialScreenClass, Commands.REGISTER, registerScreenClass == null ? (registerScreenClass = class$("unnamed.RegisterScreen")) : registerScreenClass),
				new ActionMapping(trialScreenClass == null ? (trialScreenClass = class$("unnamed.DemoNoticeScreen")) : trialScreenClass, Commands.BUY, buyScreenClass == null ? (buyScreenClass = class$("unnamed.BuyScreen")) : buyScreenClass),
				new ActionMapping(trialExpiredScreenClass == null ? (trialExpiredScreenClass = class$("unnamed.DemoEndScreen")) : trialExpiredScreenClass, Commands.REGISTER, registerScreenClass == null ? (registerScreenClass = class$("unnamed.RegisterScreen")) : registerScreenClass),
				new ActionMapping(trialExpiredScreenClass == null ? (trialExpiredScreenClass = class$("unnamed.DemoEndScreen")) : trialExpiredScreenClass, Commands.BUY, buyScreenClass == null ? (buyScreenClass = class$("unnamed.BuyScreen")) : buyScreenClass),
				new ActionMapping(setupScreenClass == null ? (setupScreenClass = class$("unnamed.NewPasswordScreen")) : setupScreenClass, Commands.DONE, mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass),
				new ActionMapping(loginScreenClass == null ? (loginScreenClass = class$("unnamed.LoginScreen")) : loginScreenClass, Commands.DONE, mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass),
				new ActionMapping(loginScreenClass == null ? (loginScreenClass = class$("unnamed.LoginScreen")) : loginScreenClass, Commands.REGISTER, registerScreenClass == null ? (registerScreenClass = class$("unnamed.RegisterScreen")) : registerScreenClass),
				new ActionMapping(loginScreenClass == null ? (loginScreenClass = class$("unnamed.LoginScreen")) : loginScreenClass, Commands.BUY, buyScreenClass == null ? (buyScreenClass = class$("unnamed.BuyScreen")) : buyScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass, Commands.OPEN, recordScreenClass == null ? (recordScreenClass = class$("unnamed.EntryListScreen")) : recordScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass, Commands.CREATE_ENTRY, createEntryScreenClass == null ? (createEntryScreenClass = class$("unnamed.CreateEntryScreen")) : createEntryScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass, Commands.MOVE, moveScreenClass == null ? (moveScreenClass = class$("unnamed.MoveScreen")) : moveScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass, Commands.CHANGE_PASSWORD, changePasswordScreenClass == null ? (changePasswordScreenClass = class$("unnamed.ChangePasswordScreen")) : changePasswordScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass, Commands.SETTINGS, settingsScreenClass == null ? (settingsScreenClass = class$("unnamed.SettingsScreen")) : settingsScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass, Commands.REGISTER, registerScreenClass == null ? (registerScreenClass = class$("unnamed.RegisterScreen")) : registerScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass, Commands.ONLINE_BACKUP, onlineBackupScreenClass == null ? (onlineBackupScreenClass = class$("unnamed.EmailBackupScreen")) : onlineBackupScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass, Commands.ONLINE_RESTORE, onlineRestoreScreenClass == null ? (onlineRestoreScreenClass = class$("unnamed.OnlineRestoreScreen")) : onlineRestoreScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass, Commands.ONLINE_RESTORE_PASSWORD, restorePasswordScreenClass == null ? (restorePasswordScreenClass = class$("unnamed.RestorePasswordScreen")) : restorePasswordScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass, Commands.ONLINE_CHANGE_EMAIL, changeEmailScreenClass == null ? (changeEmailScreenClass = class$("unnamed.ChangeEmailScreen")) : changeEmailScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass, Commands.ABOUT, aboutScreenClass == null ? (aboutScreenClass = class$("unnamed.AboutScreen")) : aboutScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass, Commands.CHECK_UPDATES, checkUpdatesScreenClass == null ? (checkUpdatesScreenClass = class$("unnamed.CheckUpdatesScreen")) : checkUpdatesScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass, Commands.BUY, buyScreenClass == null ? (buyScreenClass = class$("unnamed.BuyScreen")) : buyScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass, Commands.CONTACTS_IMPORT, contactsImportScreenClass == null ? (contactsImportScreenClass = class$("unnamed.ContactsScreen")) : contactsImportScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("unnamed.CardListScreen")) : mainScreenClass, Commands.CONTACT_LIST_SELECT, contactListSelectScreenClass == null ? (contactListSelectScreenClass = class$("unnamed.ContactListSelector")) : contactListSelectScreenClass),
				new ActionMapping(recordScreenClass == null ? (recordScreenClass = class$("unnamed.EntryListScreen")) : recordScreenClass, Commands.ADD_FIELD, addFieldScreenClass == null ? (addFieldScreenClass = class$("unnamed.AddFieldScreen")) : addFieldScreenClass),
				new ActionMapping(recordScreenClass == null ? (recordScreenClass = class$("unnamed.EntryListScreen")) : recordScreenClass, Commands.CHANGE_ICON, changeIconScreenClass == null ? (changeIconScreenClass = class$("unnamed.IconSelectScreen")) : changeIconScreenClass),
				new ActionMapping(recordScreenClass == null ? (recordScreenClass = class$("unnamed.EntryListScreen")) : recordScreenClass, Commands.CHANGE_FIELD_TYPE, changeFieldTypeScreenClass == null ? (changeFieldTypeScreenClass = class$("unnamed.FileTypeSelectScreen")) : changeFieldTypeScreenClass),
				new ActionMapping(recordScreenClass == null ? (recordScreenClass = class$("unnamed.EntryListScreen")) : recordScreenClass, Commands.RENAME_FIELD, renameFieldScreenClass == null ? (renameFieldScreenClass = class$("unnamed.RenameFieldDialog")) : renameFieldScreenClass),
				new ActionMapping(registerScreenClass == null ? (registerScreenClass = class$("unnamed.RegisterScreen")) : registerScreenClass, Commands.BUY, buyScreenClass == null ? (buyScreenClass = class$("unnamed.BuyScreen")) : buyScreenClass),
				new ActionMapping(contactListSelectScreenClass == null ? (contactListSelectScreenClass = class$("unnamed.ContactListSelector")) : contactListSelectScreenClass, Commands.SELECT, contactsImportScreenClass == null ? (contactsImportScreenClass = class$("unnamed.ContactsScreen")) : contactsImportScreenClass),
		};
		
		bindings = binds;
	}

	private static void attachToCurrent(BaseComponent componentTo)
	{
		if(current != null)
		{
			componentTo.value = current.tag;
			current.tag = null;
			componentTo.sourceLayout = current.targetLayout;
			current.targetLayout = null;
		}
	}

	private static void activate(BaseComponent component)
	{
		attachToCurrent(component);
		current = component;
		component.onLayout();
		Notifier.update();
	}

	// componentFrom is the screen to show, componentTo the screen it was opened from
	private static void setAndActivate(BaseComponent componentFrom, BaseComponent componentTo)
	{
		if(hasHandler(componentTo.getClass()) || !hasHandler(componentFrom.getClass()) && !hasHandler(componentTo.getClass()))
		{
			componentFrom.next = componentTo;
		}
		activate(componentFrom);
	}

	private static void activateDirect(BaseComponent component)
	{
		current = component;
		((BaseScreen) component).resume();
		Notifier.update();
	}

	private static BaseScreen findOrCreateHandler(Class type)
	{
		for(int i=0; i<handlers.length; i++)
		{
			if(handlers[i].getClass() == type)
			{
				return handlers[i];
			}
		}
		try
		{
			return (BaseScreen) type.newInstance();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public static void dispatch(ActionKey action,BaseComponent source)
	{
		if(action==Commands.HELP)
		{
			setAndActivate(findOrCreateHandler(helpScreenClass == null ? (helpScreenClass = class$("unnamed.HelpScreen")) : helpScreenClass), source);
		}
		else if(action==Commands.EXIT)
		{
			Config.exit();
		}
		else if(action instanceof BuyLinkBase )
		{
			Config.openUrl(((BuyLinkBase )action).getBuyUrl(), true);
		}
		else if(action==Commands.DONE && source.getClass()==(eulaScreenClass == null ? (eulaScreenClass = class$("unnamed.EulaScreen")) : eulaScreenClass))
		{
			selectDefaultState();
		}
		else if(action==Commands.DONE && source.getClass()==(registerScreenClass == null ? (registerScreenClass = class$("unnamed.RegisterScreen")) : registerScreenClass))
		{
			if(DataStore.exists())
			{
				if(LicenseState.isStarted())
				{
					activateDirect(source.next);
				}
				else
				{
					activate(findOrCreateHandler(loginScreenClass == null ? (loginScreenClass = class$("unnamed.LoginScreen")) : loginScreenClass));
				}
			}
			else
			{
				activate(findOrCreateHandler(setupScreenClass == null ? (setupScreenClass = class$("unnamed.NewPasswordScreen")) : setupScreenClass));
			}
		}
		else if(action==Commands.DONE && source.getClass()==(trialScreenClass == null ? (trialScreenClass = class$("unnamed.DemoNoticeScreen")) : trialScreenClass))
		{
			if(DataStore.exists())
			{
				activate(findOrCreateHandler(loginScreenClass == null ? (loginScreenClass = class$("unnamed.LoginScreen")) : loginScreenClass));
			}
			else
			{
				activate(findOrCreateHandler(setupScreenClass == null ? (setupScreenClass = class$("unnamed.NewPasswordScreen")) : setupScreenClass));
			}
		}
		else if(action==Commands.INPUT_LANG)
		{
			setAndActivate(findOrCreateHandler(inputLangScreenClass == null ? (inputLangScreenClass = class$("unnamed.InputLanguageScreen")) : inputLangScreenClass), source);
		}
		else if(action==Commands.SELECT_ON_LR)
		{
			setAndActivate(findOrCreateHandler(selectOnLrScreenClass == null ? (selectOnLrScreenClass = class$("unnamed.SelectOnLrScreen")) : selectOnLrScreenClass), source);
		}
		else if(action==Commands.KEYBOARD_EDITOR)
		{
			setAndActivate(findOrCreateHandler(keyboardEditorScreenClass == null ? (keyboardEditorScreenClass = class$("unnamed.KeyboardEditorScreen")) : keyboardEditorScreenClass), source);
		}
		else if(action==Commands.KEYBOARD_DATE_EDITOR)
		{
			setAndActivate(findOrCreateHandler(keyboardDateEditorScreenClass == null ? (keyboardDateEditorScreenClass = class$("unnamed.OptionsPage")) : keyboardDateEditorScreenClass), source);
		}
		else
		{
			for(int i=0; i<bindings.length; i++)
			{
				ActionMapping mapping = bindings[i];
				if(mapping.action == action && mapping.sourceType == source.getClass())
				{
					setAndActivate(findOrCreateHandler(mapping.targetType), source);
					return;
				}
			}
			activateDirect(source.next);
		}
	}

	public static void updateAll()
	{
		for(int i=0; i<handlers.length; i++)
		{
			handlers[i].refresh();
		}
	}

	public static void disposeAll()
	{
		BaseScreen.shared.clear();
		for(int i=0; i<handlers.length; i++)
		{
			handlers[i].dispose();
		}
	}

	private static boolean hasHandler(Class type)
	{
		for(int i=0; i<handlers.length; i++)
		{
			if(handlers[i].getClass() == type)
			{
				return true;
			}
		}
		return false;
	}
	
	static Class eulaScreenClass;
	static Class loginScreenClass;
	static Class setupScreenClass;
	static Class trialExpiredScreenClass;
	static Class trialScreenClass;
	static Class registerScreenClass;
	static Class buyScreenClass;
	static Class mainScreenClass;
	static Class recordScreenClass;
	static Class createEntryScreenClass;
	static Class moveScreenClass;
	static Class changePasswordScreenClass;
	static Class settingsScreenClass;
	static Class onlineBackupScreenClass;
	static Class onlineRestoreScreenClass;
	static Class restorePasswordScreenClass;
	static Class changeEmailScreenClass;
	static Class aboutScreenClass;
	static Class checkUpdatesScreenClass;
	static Class contactsImportScreenClass;
	static Class contactListSelectScreenClass;
	static Class addFieldScreenClass;
	static Class changeIconScreenClass;
	static Class changeFieldTypeScreenClass;
	static Class renameFieldScreenClass;
	static Class helpScreenClass;
	static Class inputLangScreenClass;
	static Class selectOnLrScreenClass;
	static Class keyboardEditorScreenClass;
	static Class keyboardDateEditorScreenClass;
	static Class defaultScreenClass;

	static Class class$(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public static void showDefault()
	{
		setAndActivate(findOrCreateHandler(defaultScreenClass == null ? (defaultScreenClass = class$("unnamed.LockScreenController")) : defaultScreenClass), current);
	}

	public static void dispatchWith(ActionKey action, Object value, ResultCallback targetLayout)
	{
		BaseScreen source = (BaseScreen) current;
		source.tag = value;
		source.targetLayout = targetLayout;
		dispatch(action, source);
	}
	
}
