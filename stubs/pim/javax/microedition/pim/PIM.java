// Stand-in for JSR-75 PIM (javax.microedition.pim), which no served package has: only the members HandySafe calls.
// The phone's contact lists are read from the text file named by the system property "handysafe.contacts"
// (format: see FileContactList). No property or no file: the phone has no contact lists.
package javax.microedition.pim;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public abstract class PIM {
    public static final int CONTACT_LIST = 1;
    public static final int EVENT_LIST = 2;
    public static final int TODO_LIST = 3;
    public static final int READ_ONLY = 1;
    public static final int WRITE_ONLY = 2;
    public static final int READ_WRITE = 3;

    private static PIM instance;

    protected PIM() {
    }

    public static synchronized PIM getInstance() {
        if (instance == null) {
            instance = new PIM() {
            };
        }
        return instance;
    }

    public String[] listPIMLists(int pimListType) {
        Vector lists = load(pimListType);
        String[] names = new String[lists.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((FileContactList) lists.elementAt(i)).getName();
        }
        return names;
    }

    public PIMList openPIMList(int pimListType, int mode, String name) throws PIMException {
        if (mode != READ_ONLY) {
            throw new SecurityException("the stand-in's lists are read-only");
        }
        Vector lists = load(pimListType);
        for (int i = 0; i < lists.size(); i++) {
            FileContactList list = (FileContactList) lists.elementAt(i);
            if (list.getName().equals(name)) {
                return list;
            }
        }
        throw new PIMException("no list " + name);
    }

    /** Reads the file each time, so that changes to it show at once. */
    private Vector load(int pimListType) {
        if (pimListType != CONTACT_LIST) {
            throw new IllegalArgumentException("only contact lists");
        }
        String path = System.getProperty("handysafe.contacts");
        Vector lists = new Vector();
        if (path == null || !new java.io.File(path).exists()) {
            return lists;
        }
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            try {
                FileContactList.read(in, lists);
            } finally {
                in.close();
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e.getMessage());
        }
        return lists;
    }
}
