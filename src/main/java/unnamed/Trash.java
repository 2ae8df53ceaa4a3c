/*
 * Keeps deleted nodes and the folder path each came from, so restore can rebuild that path under
 * the root folder and move the node back. addChild records the path before detaching a node, and
 * removeChild and clear drop those records. restore handles both direct children and nodes nested
 * inside a trashed folder.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

/**
 * The trash bin.
 * This folder contains deleted items and remembers where they came from.
 */
public class Trash extends Folder {
  private Hashtable /* Node  ->  String */ originalPaths = new Hashtable();

  public Trash() {
    super("trash");
  }

  public boolean isDeletable() {
    return false;
  }

  public Module getIcon() {
    return Icons.trash;
  }

  public Module getKind() {
    return MenuKind.TRASH;
  }

  public String getName() {
    return StringTable.get(super.getName());
  }

  public void addChild(Node node) {
    // The path is recorded while the node still hangs under its old parent, since the walk starts
    // from getParent; a parentless node gets no entry.
    if (node.getParent() != null) {
      recordPath(node);
      node.getParent().removeChild(node);
    }
    super.addChild(node);
  }

  public void removeChild(Node node) {
    originalPaths.remove(node);
    super.removeChild(node);
  }

  public void clear() {
    originalPaths.clear();
    super.clear();
  }

  public void setOriginalPath(Node node, String path) {
    originalPaths.put(node, path);
  }

  public String getOriginalPath(Node node) {
    return (String)originalPaths.get(node);
  }

  public void restore(Node node) {
    // For a direct child the folder chain is built before moveTo detaches it, because removeChild
    // here discards the recorded path.
    if (node.getParent() == this) {
      moveTo(node, buildFolderChain(node));
    }
    else
      relocate(node);
  }

  // stores the folder names from the root down to the parent, each followed by a newline
  private void recordPath(Node node) {
    String path = "";
    Node iter = node.getParent();
    while (iter != SharedHelpers.rootFolder) {
      // Prepending builds the path top-down: for root, A, B it holds A's then B's string form,
      // each ended by a newline.
      path = iter + "\n" + path;
      iter = iter.getParent();
    }
    setOriginalPath(node, path);
  }


  private void relocate(Node node) {
    Stack ascent = new Stack();
    Node iter = node;
    // Stops at the ancestor that is a direct child of this trash, pushing the folders in between
    // so they can be recreated outermost first.
    while (true) {
      iter = iter.getParent();
      if (iter.getParent() == this) break;
      ascent.push(iter);
    }
    Folder dest = buildFolderChain(iter);
    dest = findOrCreateChild(dest, (Folder)iter);
    while (ascent.size() > 0) {
      iter = (Node)ascent.pop();
      dest = findOrCreateChild(dest, (Folder)iter);
    }
    moveTo(node, dest);
  }

  private void moveTo(Node node, Folder dest) {
    UniqueNames.ensureUnique(node, dest);
    node.getParent().removeChild(node);
    dest.addChild(node);
  }


  private Folder buildFolderChain(Node node) {
    Folder iter = SharedHelpers.rootFolder;
    String origPath = (String)originalPaths.get(node);
    // Each newline-terminated segment becomes one folder level; an empty path returns the root
    // folder itself.
    while (origPath.length() > 0) {
      iter = findOrCreateChild(iter,
                          new Folder(origPath.substring(0, origPath.indexOf("\n"))));
      origPath = origPath.substring(origPath.indexOf("\n") + "\n".length(),
                                    origPath.length());
    }
    return iter;
  }


  private Folder findOrCreateChild(Folder parent, Folder child) {
    Folder next = null;
    for (Enumeration e = parent.getChildren().elements();
         e.hasMoreElements(); ) {
      Node n = (Node)e.nextElement();
      // A matching non-folder also ends the search, so a new folder with the same name is added
      // beside it.
      if (n.getName().equals( child.getName() ) ) {
        if (n.isFolder()) {
          next = (Folder)n;
          break;
        }
        else
          break;
      }
    }
    if (next == null) {
      next = new Folder(child.getName());
      parent.addChild( (Node)next);
    }
    return next;
  }
}
