package unnamed;

/** Contacts import (ActionDispatcher "at"). */
public class ContactsScreen extends BaseScreen {
}
