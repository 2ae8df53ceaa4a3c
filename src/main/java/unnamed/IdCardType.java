/*
 * Defines the IC card type and its five fields, each labelled through CardTypeBase.lookupString;
 * the "id" field gets type 1 and the other four get type 0.
 */
package unnamed;

import java.util.Vector;

public class IdCardType extends CardTypeBase {
	
	public IdCardType() {
		super("IC", MenuKind.IC);
	}
	
	@Override
	public void defineFields() {
		final Vector items = new Vector(5, 1);
		items.addElement(new MenuItem(CardTypeBase.lookupString("or"), 0));
		items.addElement(new MenuItem(CardTypeBase.lookupString("fn"), 0));
		items.addElement(new MenuItem(CardTypeBase.lookupString("ln"), 0));
		items.addElement(new MenuItem(CardTypeBase.lookupString("id"), 1));
		items.addElement(new MenuItem(CardTypeBase.lookupString("n"), 0));
		setFields(items);
	}

}
