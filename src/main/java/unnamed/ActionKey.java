/*
 * Named action key holding a label plus either a payload or an integer code, and an enabled flag
 * that every constructor sets to true. It is its own ActionHandler, and its text form is the
 * label.
 */
package unnamed;

public class ActionKey implements ActionHandler
{
	private String label;
	private ActionData payload;
	private int code;

	private boolean enabled;
	
	public ActionKey(String name)
	{
		this.enabled = true;
		label = name;
	}
	
	public ActionKey(String name,ActionData data)
	{
		this.enabled = true;
		label = name;
		payload = data;
	}
	
	public ActionKey(String name, int id)
	{
		this.enabled = true;
		label = name;
		code = id;
	}

	public int getCode()
	{
		return code;
	}

	public String getLabel()
	{
		return label;
	}

	void setLabel(String name)
	{
		label = name;
	}

	public ActionData getPayload()
	{
		return payload;
	}

	/**
	 * Empty body, so a key used directly as a handler does nothing.
	 */
	public void onAction(Event event)
	{}

	public String toString()
	{
		return label;
	}

	/**
	 * Matches only an object of exactly the same class whose label is equal (both null, or equal
	 * by equals), whose payload is the same reference and whose code is the same.
	 */
	public boolean equals(Object obj)
	{
		if(!(obj instanceof ActionKey))return false;
		if(((ActionKey) obj).label == null)
		{
			return obj != null &&
					obj.getClass() == getClass() &&
							label == null &&
									((ActionKey) obj).payload == payload &&
											((ActionKey) obj).code == code;
		}
		else
		{
			return obj != null &&
					obj.getClass() == getClass() &&
							((ActionKey) obj).label.equals(label) &&
									((ActionKey) obj).payload == payload &&
											((ActionKey) obj).code == code;
		}
	}

	/**
	 * Uses only class and code, so equal keys always share a hash, and keys that differ only in
	 * label or payload, such as two keys with code 3, share one too.
	 */
	public int hashCode()
	{
		return getClass().hashCode() + code;
	}

	void setEnabled(boolean value)
	{
		enabled = value;
	}

	boolean isEnabled()
	{
		return enabled;
	}
	
	
	
}
