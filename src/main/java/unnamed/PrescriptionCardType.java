/*
 * Card type with code "Pr" and the prescription icon, whose nine fields are built from looked-up
 * labels in fixed order and handed to setFields.
 */
package unnamed;

import java.util.Vector;

public class PrescriptionCardType extends CardTypeBase
{
	public PrescriptionCardType()
	{
		super("Pr", CardIcons.PRESCRIPTION);
	}
	
	public void defineFields()
	{
		// Initial capacity matches the nine fields added below.
		Vector fields = new Vector(9, 1);
		fields.addElement(new MenuItem(lookupString("dr"), 0));
		fields.addElement(new MenuItem(lookupString("am"), 1));
		fields.addElement(new MenuItem(lookupString("ta"), 0));
		fields.addElement(new MenuItem(lookupString("br"), 0));
		fields.addElement(new MenuItem(lookupString("pu"), 2));
		fields.addElement(new MenuItem(lookupString("pha"), 0));
		fields.addElement(new MenuItem(lookupString("doc"), 0));
		fields.addElement(new MenuItem(lookupString("p"), 1));
		fields.addElement(new MenuItem(lookupString("n"), 0));
		setFields(fields);
	}
	
}
