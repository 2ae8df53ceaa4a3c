/*
 * A Node for an entry, made of a kind that also serves as its icon and a Vector of MenuItem
 * fields.
 */
package unnamed;

import java.util.Vector;

public class Form extends Node {
    private Module kind;
    private Vector fields = new Vector(4, 1);

    public Form(String name, Module kind) {
        super(name);
        this.kind = kind;
    }

    public int getType() {
        return 1;
    }

    public Module getKind() {
        return this.kind;
    }

    // the icon of an entry is its kind, which is what the safe stores
    public Module getIcon() {
        return this.kind;
    }

    /**
     * Replaces the kind itself, so getKind returns the new value too.
     */
    public void setIcon(Module icon) {
        this.kind = icon;
    }

    public Vector getFields() {
        return this.fields;
    }

    /**
     * Keeps the given Vector itself, which copy relies on to install its new list.
     */
    public void setFields(Vector fields) {
        this.fields = fields;
    }

    /**
     * The copy gets its own Vector of per-field copies made by MenuItem.copy, so adding or
     * removing fields on it does not touch this form's list. The name and kind are passed on as
     * they are.
     */
    public Form copy() {
        Form form = new Form(this.getName(), this.kind);
        Vector copies = new Vector(this.fields.size(), 1);
        for (int i = 0, size = this.fields.size(); i < size; ++i) {
            copies.addElement(((MenuItem) this.fields.elementAt(i)).copy());
        }
        form.setFields(copies);
        return form;
    }
}
