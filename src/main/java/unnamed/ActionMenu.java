/*
 * Menu that fills itself at construction with each summary screen from RecordSpecRegistry, in
 * Vector order.
 */
package unnamed;

import java.util.Vector;

public class ActionMenu extends MenuList
{
	public ActionMenu(String name)
	{
		super(name);
		
		Vector list = RecordSpecRegistry.createSummaryScreens();
		for(int i=0, count =list.size(); i<count; i++) addItem((Form) list.elementAt(i));
	}

}
