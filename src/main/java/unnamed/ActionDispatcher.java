/*
 * Drives screen navigation. It picks the opening screen from the license and data-store state,
 * then turns each action a screen raises into the next screen to show. Fixed actions are tested
 * first in dispatch. After those, the bindings table is searched by action and exact source class,
 * and with no match control returns to the source's next screen. Only two screens are kept in
 * handlers for reuse; every other screen is built anew on each request. initialize must run before
 * any other call, since lookups walk handlers and bindings.
 */
package unnamed;

public class ActionDispatcher
{
	/**
	 * Screens created once and reused; findOrCreateHandler returns these instances, and updateAll
	 * and disposeAll touch only these.
	 */
	private static BaseScreen[] handlers;
	/**
	 * Each entry maps an action raised by an exact source class to the target class to open;
	 * dispatch takes the first matching entry.
	 */
	private static ActionMapping[] bindings;
	/**
	 * The component last shown; attachToCurrent reads the value and callback it carries before it
	 * is replaced.
	 */
	private static BaseComponent current;

	public static void initialize()
	{
		// Bindings must be built first because findOrCreateHandler loops over handlers, which
		// stays null until then.
		initBindings();
		if(LicenseState.isEulaAccepted())
		{
			selectDefaultState();
		}
		else
		{
			activate(findOrCreateHandler(EulaScreen.class));
		}
	}

	/**
	 * Chooses the start screen. With a serial number, it shows login if stored data exists, else
	 * new-password setup. Without one, it shows the demo-end screen once the trial has expired,
	 * otherwise the demo notice.
	 */
	static void selectDefaultState()
	{
		if(LicenseState.hasSerialNumber())
		{
			if(DataStore.exists())
			{
				activate(findOrCreateHandler(LoginScreen.class));
			}
			else
			{
				activate(findOrCreateHandler(NewPasswordScreen.class));
			}
		}
		else
		{
			if(LicenseState.isTrialExpired())
			{
				activate(findOrCreateHandler(DemoEndScreen.class));
			}
			else
			{
				activate(findOrCreateHandler(DemoNoticeScreen.class));
			}
		}
	}

	private static void initBindings()
	{
		// Only these two classes get one lasting instance; every other target class is
		// instantiated on each lookup, so its state does not survive between visits.
		handlers = new BaseScreen[]{new CardListScreen(), new EntryListScreen()};
		
		ActionMapping[] binds = {
				new ActionMapping(DemoNoticeScreen.class, Commands.REGISTER, RegisterScreen.class),
				new ActionMapping(DemoNoticeScreen.class, Commands.BUY, BuyScreen.class),
				new ActionMapping(DemoEndScreen.class, Commands.REGISTER, RegisterScreen.class),
				new ActionMapping(DemoEndScreen.class, Commands.BUY, BuyScreen.class),
				new ActionMapping(NewPasswordScreen.class, Commands.DONE, CardListScreen.class),
				new ActionMapping(LoginScreen.class, Commands.DONE, CardListScreen.class),
				new ActionMapping(LoginScreen.class, Commands.REGISTER, RegisterScreen.class),
				new ActionMapping(LoginScreen.class, Commands.BUY, BuyScreen.class),
				new ActionMapping(CardListScreen.class, Commands.OPEN, EntryListScreen.class),
				new ActionMapping(CardListScreen.class, Commands.CREATE_ENTRY, CreateEntryScreen.class),
				new ActionMapping(CardListScreen.class, Commands.MOVE, MoveScreen.class),
				new ActionMapping(CardListScreen.class, Commands.CHANGE_PASSWORD, ChangePasswordScreen.class),
				new ActionMapping(CardListScreen.class, Commands.SETTINGS, SettingsScreen.class),
				new ActionMapping(CardListScreen.class, Commands.REGISTER, RegisterScreen.class),
				new ActionMapping(CardListScreen.class, Commands.ONLINE_BACKUP, EmailBackupScreen.class),
				new ActionMapping(CardListScreen.class, Commands.ONLINE_RESTORE, OnlineRestoreScreen.class),
				new ActionMapping(CardListScreen.class, Commands.ONLINE_RESTORE_PASSWORD, RestorePasswordScreen.class),
				new ActionMapping(CardListScreen.class, Commands.ONLINE_CHANGE_EMAIL, ChangeEmailScreen.class),
				new ActionMapping(CardListScreen.class, Commands.ABOUT, AboutScreen.class),
				new ActionMapping(CardListScreen.class, Commands.CHECK_UPDATES, CheckUpdatesScreen.class),
				new ActionMapping(CardListScreen.class, Commands.BUY, BuyScreen.class),
				new ActionMapping(CardListScreen.class, Commands.CONTACTS_IMPORT, ContactsScreen.class),
				new ActionMapping(CardListScreen.class, Commands.CONTACT_LIST_SELECT, ContactListSelector.class),
				new ActionMapping(EntryListScreen.class, Commands.ADD_FIELD, AddFieldScreen.class),
				new ActionMapping(EntryListScreen.class, Commands.CHANGE_ICON, IconSelectScreen.class),
				new ActionMapping(EntryListScreen.class, Commands.CHANGE_FIELD_TYPE, FileTypeSelectScreen.class),
				new ActionMapping(EntryListScreen.class, Commands.RENAME_FIELD, RenameFieldDialog.class),
				new ActionMapping(RegisterScreen.class, Commands.BUY, BuyScreen.class),
				new ActionMapping(ContactListSelector.class, Commands.SELECT, ContactsScreen.class),
		};
		
		bindings = binds;
	}

	/**
	 * Hands the payload set by dispatchWith from the outgoing screen to the incoming one and
	 * clears it on the outgoing screen, so a value and callback are delivered once; with no
	 * current screen nothing is copied.
	 */
	private static void attachToCurrent(BaseComponent componentTo)
	{
		if(current != null)
		{
			componentTo.value = current.tag;
			current.tag = null;
			componentTo.resultCallback = current.outgoingResultCallback;
			current.outgoingResultCallback = null;
		}
	}

	private static void activate(BaseComponent component)
	{
		// Must run before current is replaced, since it reads the outgoing screen's tag and
		// callback.
		attachToCurrent(component);
		current = component;
		component.onLayout();
		Notifier.update();
	}

	// componentFrom is the screen to show, componentTo the screen it was opened from
	private static void setAndActivate(BaseComponent componentFrom, BaseComponent componentTo)
	{
		// The back link is set when the origin is a kept screen or when neither is kept; a
		// transient screen opening a kept one leaves the kept screen's earlier next untouched.
		// Example: CardListScreen opening SettingsScreen sets Settings.next to CardListScreen, and
		// SettingsScreen opening HelpScreen sets Help.next to SettingsScreen.
		if(hasHandler(componentTo.getClass()) || !hasHandler(componentFrom.getClass()) && !hasHandler(componentTo.getClass()))
		{
			componentFrom.next = componentTo;
		}
		activate(componentFrom);
	}

	/**
	 * Returns to an existing screen without layout or payload transfer: resume is called instead
	 * of onLayout, and the component is cast to BaseScreen.
	 */
	private static void activateDirect(BaseComponent component)
	{
		current = component;
		((BaseScreen) component).resume();
		Notifier.update();
	}

	/**
	 * Returns the kept instance of exactly this class, otherwise builds one with the no-argument
	 * constructor; if that throws, the stack trace is printed and null is returned.
	 */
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
		// Fixed actions are tested in order before the bindings table; those that open a screen
		// pass the source so setAndActivate can link the new screen back to it.
		if(action==Commands.HELP)
		{
			setAndActivate(findOrCreateHandler(HelpScreen.class), source);
		}
		else if(action==Commands.EXIT)
		{
			Config.exit();
		}
		else if(action instanceof BuyLinkBase )
		{
			Config.openUrl(((BuyLinkBase )action).getBuyUrl(), true);
		}
		else if(action==Commands.DONE && source.getClass()==EulaScreen.class)
		{
			selectDefaultState();
		}
		else if(action==Commands.DONE && source.getClass()==RegisterScreen.class)
		{
			// After registration the user returns to the screen Register was opened from, but only
			// with stored data and LicenseState.isStarted. Otherwise login is shown, or
			// first-password setup when there is no stored data.
			if(DataStore.exists())
			{
				if(LicenseState.isStarted())
				{
					activateDirect(source.next);
				}
				else
				{
					activate(findOrCreateHandler(LoginScreen.class));
				}
			}
			else
			{
				activate(findOrCreateHandler(NewPasswordScreen.class));
			}
		}
		else if(action==Commands.DONE && source.getClass()==DemoNoticeScreen.class)
		{
			if(DataStore.exists())
			{
				activate(findOrCreateHandler(LoginScreen.class));
			}
			else
			{
				activate(findOrCreateHandler(NewPasswordScreen.class));
			}
		}
		else if(action==Commands.INPUT_LANG)
		{
			setAndActivate(findOrCreateHandler(InputLanguageScreen.class), source);
		}
		else if(action==Commands.SELECT_ON_LR)
		{
			setAndActivate(findOrCreateHandler(SelectOnLrScreen.class), source);
		}
		else if(action==Commands.KEYBOARD_EDITOR)
		{
			setAndActivate(findOrCreateHandler(KeyboardEditorScreen.class), source);
		}
		else if(action==Commands.KEYBOARD_DATE_EDITOR)
		{
			setAndActivate(findOrCreateHandler(OptionsPage.class), source);
		}
		else
		{
			// A match needs the same action instance and the exact source class, so subclasses of
			// a listed source do not match; the first hit wins.
			for(int i=0; i<bindings.length; i++)
			{
				ActionMapping mapping = bindings[i];
				if(mapping.action == action && mapping.sourceType == source.getClass())
				{
					setAndActivate(findOrCreateHandler(mapping.targetType), source);
					return;
				}
			}
			// No binding matched, so the action leaves the screen and its recorded origin is
			// resumed.
			activateDirect(source.next);
		}
	}

	public static void updateAll()
	{
		// Only the kept screens are refreshed; transient ones are not tracked here.
		for(int i=0; i<handlers.length; i++)
		{
			handlers[i].refresh();
		}
	}

	public static void disposeAll()
	{
		// Shared screen state is cleared before the kept screens are disposed.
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

	public static void showDefault()
	{
		// Opens the lock screen with the current screen passed as its origin, so setAndActivate
		// may link back to it.
		setAndActivate(findOrCreateHandler(LockScreenController.class), current);
	}

	public static void dispatchWith(ActionKey action, Object value, ResultCallback outgoingResultCallback)
	{
		// The payload is stored on the current screen before dispatching; only a path through
		// activate moves it to the new screen, while activateDirect leaves it on the source.
		BaseScreen source = (BaseScreen) current;
		source.tag = value;
		source.outgoingResultCallback = outgoingResultCallback;
		dispatch(action, source);
	}
	
}
