package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

// The trash's original paths and restores (Trash), unique names, and the paths kept in the encrypted store.
public class TreeRulesTest
{
	private final Folder root = SharedHelpers.rootFolder;
	private final Trash trash = SharedHelpers.trash;

	@Before
	public void emptyTree()
	{
		trash.clear();
		root.clear();
		root.addChild(trash);
	}

	private static Folder folder(Folder parent, String name)
	{
		Folder f = new Folder(name);
		parent.addChild(f);
		return f;
	}

	private static Form entry(Folder parent, String name)
	{
		Form f = new Form(name, MenuKind.STANDARD);
		parent.addChild(f);
		return f;
	}

	private static Node child(Folder folder, String name, int type)
	{
		Vector children = folder.getChildren();
		for(int i = 0; i < children.size(); i++)
		{
			Node n = (Node) children.elementAt(i);
			if(n.getName().equals(name) && n.getType() == type)
			{
				return n;
			}
		}
		return null;
	}

	@Test
	public void restoreRecreatesMissingFoldersBesideAnEntryOfTheSameName()
	{
		Form e = entry(folder(folder(root, "A"), "B"), "E");
		trash.addChild(e);
		assertEquals("A\nB\n", trash.getOriginalPath(e));
		root.removeChild(child(root, "A", 2));
		entry(root, "A");
		trash.restore(e);
		Folder b = (Folder) child((Folder) child(root, "A", 2), "B", 2);
		assertSame(b, e.getParent());
		assertEquals("E", e.getName());
		assertTrue(!trash.getChildren().contains(e));
		assertNull(trash.getOriginalPath(e));
	}

	@Test
	public void restoreIntoExistingFolderRenamesOnClashOfSameType()
	{
		Folder a = folder(root, "A");
		Form e = entry(a, "E");
		trash.addChild(e);
		entry(a, "E");
		folder(a, "E 1");
		trash.restore(e);
		assertSame(a, e.getParent());
		assertEquals("E 1", e.getName());
		assertEquals(2, root.getChildren().size());
	}

	@Test
	public void restoreFromInsideATrashedFolderRebuildsItsChain()
	{
		Folder b = folder(folder(root, "A"), "B");
		Form e = entry(folder(b, "C"), "E");
		trash.addChild(b);
		assertEquals("A\n", trash.getOriginalPath(b));
		root.removeChild(child(root, "A", 2));
		trash.restore(e);
		Folder c = (Folder) e.getParent();
		assertEquals("C", c.getName());
		assertEquals("B", c.getParent().getName());
		assertNotSame(b, c.getParent());
		assertSame(root, c.getParent().getParent().getParent());
		assertSame(trash, b.getParent());
		assertEquals(0, ((Folder) b.getChildren().elementAt(0)).getChildren().size());
	}

	@Test
	public void uniqueNameTakesTheLowestFreeSuffix()
	{
		Vector names = new Vector();
		assertEquals("N", UniqueNames.uniqueName("N", names));
		names.addElement(new Node("N"));
		names.addElement(new Node("N 1"));
		names.addElement(new Node("N 3"));
		assertEquals("N 2", UniqueNames.uniqueName("N", names));
	}

	@Test
	public void trashPathsSurviveTheEncryptedStore() throws Exception
	{
		Phone.start();
		Folder a = folder(root, "A");
		Folder b = folder(a, "B");
		entry(b, "inner");
		Form e = entry(a, "E");
		trash.addChild(e);
		trash.addChild(b);
		PasswordStore.create("pw");
		CardStore.getStore().register();
		trash.clear();
		root.clear();
		CardStore.getStore().load();
		Form e2 = (Form) child(trash, "E", 1);
		Folder b2 = (Folder) child(trash, "B", 2);
		assertEquals("A\n", trash.getOriginalPath(e2));
		assertEquals("A\n", trash.getOriginalPath(b2));
		assertTrue(child(b2, "inner", 1) != null);
		assertNull(trash.getOriginalPath(child(b2, "inner", 1)));
		assertTrue(child(root, "A", 2) != null);
	}
}
