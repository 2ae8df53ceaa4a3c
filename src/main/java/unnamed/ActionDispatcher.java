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
			activate(findOrCreateHandler(eulaScreenClass == null ? (eulaScreenClass = class$("gb")) : eulaScreenClass));
		}
	}

	private static void selectDefaultState()
	{
		if(LicenseState.hasSerialNumber())
		{
			if(DataStore.exists())
			{
				activate(findOrCreateHandler(loginScreenClass == null ? (loginScreenClass = class$("qk")) : loginScreenClass));
			}
			else
			{
				activate(findOrCreateHandler(setupScreenClass == null ? (setupScreenClass = class$("dl")) : setupScreenClass));
			}
		}
		else
		{
			if(LicenseState.isTrialExpired())
			{
				activate(findOrCreateHandler(trialExpiredScreenClass == null ? (trialExpiredScreenClass = class$("fz")) : trialExpiredScreenClass));
			}
			else
			{
				activate(findOrCreateHandler(trialScreenClass == null ? (trialScreenClass = class$("qp")) : trialScreenClass));
			}
		}
	}

	private static void initBindings()
	{
		handlers = new BaseScreen[]{new ax(), new pa()};
		
		ActionMapping[] binds = {
				new ActionMapping(trialScreenClass == null ? (trialScreenClass = class$("qp")) : trialScreenClass, Commands.REGISTER, registerScreenClass == null ? (registerScreenClass = class$("ge")) : registerScreenClass),
				new ActionMapping(trialScreenClass == null ? (trialScreenClass = class$("qp")) : trialScreenClass, Commands.BUY, buyScreenClass == null ? (buyScreenClass = class$("aw")) : buyScreenClass),
				new ActionMapping(trialExpiredScreenClass == null ? (trialExpiredScreenClass = class$("fz")) : trialExpiredScreenClass, Commands.REGISTER, registerScreenClass == null ? (registerScreenClass = class$("ge")) : registerScreenClass),
				new ActionMapping(trialExpiredScreenClass == null ? (trialExpiredScreenClass = class$("fz")) : trialExpiredScreenClass, Commands.BUY, buyScreenClass == null ? (buyScreenClass = class$("aw")) : buyScreenClass),
				new ActionMapping(setupScreenClass == null ? (setupScreenClass = class$("dl")) : setupScreenClass, Commands.DONE, mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass),
				new ActionMapping(loginScreenClass == null ? (loginScreenClass = class$("qk")) : loginScreenClass, Commands.DONE, mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass),
				new ActionMapping(loginScreenClass == null ? (loginScreenClass = class$("qk")) : loginScreenClass, Commands.REGISTER, registerScreenClass == null ? (registerScreenClass = class$("ge")) : registerScreenClass),
				new ActionMapping(loginScreenClass == null ? (loginScreenClass = class$("qk")) : loginScreenClass, Commands.BUY, buyScreenClass == null ? (buyScreenClass = class$("aw")) : buyScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass, Commands.OPEN, recordScreenClass == null ? (recordScreenClass = class$("pa")) : recordScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass, Commands.CREATE_ENTRY, createEntryScreenClass == null ? (createEntryScreenClass = class$("bj")) : createEntryScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass, Commands.MOVE, moveScreenClass == null ? (moveScreenClass = class$("fn")) : moveScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass, Commands.CHANGE_PASSWORD, changePasswordScreenClass == null ? (changePasswordScreenClass = class$("gc")) : changePasswordScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass, Commands.SETTINGS, settingsScreenClass == null ? (settingsScreenClass = class$("qw")) : settingsScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass, Commands.REGISTER, registerScreenClass == null ? (registerScreenClass = class$("ge")) : registerScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass, Commands.ONLINE_BACKUP, onlineBackupScreenClass == null ? (onlineBackupScreenClass = class$("io")) : onlineBackupScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass, Commands.ONLINE_RESTORE, onlineRestoreScreenClass == null ? (onlineRestoreScreenClass = class$("ly")) : onlineRestoreScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass, Commands.ONLINE_RESTORE_PASSWORD, restorePasswordScreenClass == null ? (restorePasswordScreenClass = class$("jf")) : restorePasswordScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass, Commands.ONLINE_CHANGE_EMAIL, changeEmailScreenClass == null ? (changeEmailScreenClass = class$("as")) : changeEmailScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass, Commands.ABOUT, aboutScreenClass == null ? (aboutScreenClass = class$("qd")) : aboutScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass, Commands.CHECK_UPDATES, checkUpdatesScreenClass == null ? (checkUpdatesScreenClass = class$("pz")) : checkUpdatesScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass, Commands.BUY, buyScreenClass == null ? (buyScreenClass = class$("aw")) : buyScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass, Commands.CONTACTS_IMPORT, contactsImportScreenClass == null ? (contactsImportScreenClass = class$("at")) : contactsImportScreenClass),
				new ActionMapping(mainScreenClass == null ? (mainScreenClass = class$("ax")) : mainScreenClass, Commands.CONTACT_LIST_SELECT, contactListSelectScreenClass == null ? (contactListSelectScreenClass = class$("qu")) : contactListSelectScreenClass),
				new ActionMapping(recordScreenClass == null ? (recordScreenClass = class$("pa")) : recordScreenClass, Commands.ADD_FIELD, addFieldScreenClass == null ? (addFieldScreenClass = class$("bq")) : addFieldScreenClass),
				new ActionMapping(recordScreenClass == null ? (recordScreenClass = class$("pa")) : recordScreenClass, Commands.CHANGE_ICON, changeIconScreenClass == null ? (changeIconScreenClass = class$("r")) : changeIconScreenClass),
				new ActionMapping(recordScreenClass == null ? (recordScreenClass = class$("pa")) : recordScreenClass, Commands.CHANGE_FIELD_TYPE, changeFieldTypeScreenClass == null ? (changeFieldTypeScreenClass = class$("c")) : changeFieldTypeScreenClass),
				new ActionMapping(recordScreenClass == null ? (recordScreenClass = class$("pa")) : recordScreenClass, Commands.RENAME_FIELD, renameFieldScreenClass == null ? (renameFieldScreenClass = class$("eg")) : renameFieldScreenClass),
				new ActionMapping(registerScreenClass == null ? (registerScreenClass = class$("ge")) : registerScreenClass, Commands.BUY, buyScreenClass == null ? (buyScreenClass = class$("aw")) : buyScreenClass),
				new ActionMapping(contactListSelectScreenClass == null ? (contactListSelectScreenClass = class$("qu")) : contactListSelectScreenClass, Commands.SELECT, contactsImportScreenClass == null ? (contactsImportScreenClass = class$("at")) : contactsImportScreenClass),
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
			setAndActivate(findOrCreateHandler(helpScreenClass == null ? (helpScreenClass = class$("lx")) : helpScreenClass), source);
		}
		else if(action==Commands.EXIT)
		{
			Config.exit();
		}
		else if(action instanceof BuyLinkBase )
		{
			Config.openLink(((BuyLinkBase )action).getUrl(), true);
		}
		else if(action==Commands.DONE && source.getClass()==(eulaScreenClass == null ? (eulaScreenClass = class$("gb")) : eulaScreenClass))
		{
			selectDefaultState();
		}
		else if(action==Commands.DONE && source.getClass()==(registerScreenClass == null ? (registerScreenClass = class$("ge")) : registerScreenClass))
		{
			if(DataStore.exists())
			{
				if(LicenseState.isStarted())
				{
					activateDirect(source.next);
				}
				else
				{
					activate(findOrCreateHandler(loginScreenClass == null ? (loginScreenClass = class$("qk")) : loginScreenClass));
				}
			}
			else
			{
				activate(findOrCreateHandler(setupScreenClass == null ? (setupScreenClass = class$("dl")) : setupScreenClass));
			}
		}
		else if(action==Commands.DONE && source.getClass()==(trialScreenClass == null ? (trialScreenClass = class$("qp")) : trialScreenClass))
		{
			if(DataStore.exists())
			{
				activate(findOrCreateHandler(loginScreenClass == null ? (loginScreenClass = class$("qk")) : loginScreenClass));
			}
			else
			{
				activate(findOrCreateHandler(setupScreenClass == null ? (setupScreenClass = class$("dl")) : setupScreenClass));
			}
		}
		else if(action==Commands.INPUT_LANG)
		{
			setAndActivate(findOrCreateHandler(inputLangScreenClass == null ? (inputLangScreenClass = class$("kr")) : inputLangScreenClass), source);
		}
		else if(action==Commands.SELECT_ON_LR)
		{
			setAndActivate(findOrCreateHandler(selectOnLrScreenClass == null ? (selectOnLrScreenClass = class$("ga")) : selectOnLrScreenClass), source);
		}
		else if(action==Commands.KEYBOARD_EDITOR)
		{
			setAndActivate(findOrCreateHandler(keyboardEditorScreenClass == null ? (keyboardEditorScreenClass = class$("bb")) : keyboardEditorScreenClass), source);
		}
		else if(action==Commands.KEYBOARD_DATE_EDITOR)
		{
			setAndActivate(findOrCreateHandler(keyboardDateEditorScreenClass == null ? (keyboardDateEditorScreenClass = class$("it")) : keyboardDateEditorScreenClass), source);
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
		setAndActivate(findOrCreateHandler(defaultScreenClass == null ? (defaultScreenClass = class$("ng")) : defaultScreenClass), current);
	}

	public static void dispatchWith(ActionKey action, Object value, LayoutState targetLayout)
	{
		BaseScreen source = (BaseScreen) current;
		source.tag = value;
		source.targetLayout = targetLayout;
		dispatch(action, source);
	}
	
}
