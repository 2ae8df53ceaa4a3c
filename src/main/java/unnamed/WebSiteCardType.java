/*
 * Defines the WS card type with five fields, all of type 0, and a form under "WS_s" that maps four
 * of those field keys to their own string keys, leaving "n" out.
 */
package unnamed;

import java.util.Vector;

public class WebSiteCardType extends SampleCardType {

	public WebSiteCardType() {
		super("WS", MenuKind.WS);
	}
	
	@Override
	public void defineFields() {
		final Vector items = new Vector(5, 1);

		items.addElement(new MenuItem(CardTypeBase.lookupString("u"), 0));
		items.addElement(new MenuItem(CardTypeBase.lookupString("log"), 0));
		items.addElement(new MenuItem(CardTypeBase.lookupString("pas"), 0));
		items.addElement(new MenuItem(CardTypeBase.lookupString("o"), 0));
		items.addElement(new MenuItem(CardTypeBase.lookupString("n"), 0));
		setFields(items);
	}
	
	@Override
	public Form createForm() {
		return createForm("WS_s", new String[][] {
				{"u", "WS_s_u"},
				{"log", "WS_s_l"},
				{"pas", "WS_s_p"},
				{"o", "WS_s_o"}});
	}
	
}
