/*
 * Named group of preference values stored as a count followed by key and value pairs. Subclasses
 * read and write each value by key, and load and register pass the group to SettingsRegistry.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

abstract class PrefGroup
{
	final String key;
	private String[] keys;

	PrefGroup(String key, String[] keys)
	{
		this.key = key;
		this.keys = keys;
	}
	
	abstract void readValue(String key, DataInputStream in) throws IOException;
	abstract void writeValue(String key, DataOutputStream out) throws IOException;
	void onLoad() {}
	void onReset() {}
	
	/**
	 * Follows the stored count and keys, not this group's key list.
	 */
	void readValues(DataInputStream in) throws IOException
	{
		int count = in.readInt();
		for (int i = 0; i < count; i++) readValue(in.readUTF(), in);
	}
	
	void writeValues(DataOutputStream out) throws IOException
	{
		out.writeInt(keys.length);
		for (int i = 0, count = keys.length; i < count; i++)
		{
			out.writeUTF(keys[i]);
			writeValue(keys[i], out);
		}
	}
	
	final void load()
	{
		SettingsRegistry.load(this);
	}

	final void register()
	{
		SettingsRegistry.add(this);
	}
}
