/*
 * Numeric entry field that works as one of three linked siblings at child positions 0, 2 and 4 of
 * a shared parent, with input moving between them in a cycle. Typing the last allowed character
 * with the caret at the end jumps forward. Deleting at position 0 removes a character from the
 * previous field. Arrow keys at either edge move across. A move either changes screen focus, when
 * managedFocus is set, or swaps which sibling is editable. The static lastPressed ties each key
 * release to the instance that saw the press.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

public class BrowseScreen extends ComboField {
    /**
     * Shared by all instances and overwritten on every press, so a release is handled only by the
     * field where the key went down.
     */
    private static BrowseScreen lastPressed;
    private int width;
    private int height;
    /**
     * When true, moves go through screen focus and notifyChanged dispatches nothing; when false,
     * moves swap editability and each change dispatches a command.
     */
    boolean managedFocus;

    /**
     * Requires getItems() to hold at least four entries, because the list is replaced by a
     * one-element list holding only the fourth. Width fits i of the widest digits plus padding
     * sides 1 and 3; height is the font size.
     */
    BrowseScreen(int i) {
        setMaxLength(i);
        setItems(new String[]{getItems()[3]});
        setSelection(getItems()[0]);
        setMode(InputConstraints.NUMERIC.value);
        setCycleMode(true);
        getNormalStyle().setBackground((Background) null);
        getFocusedStyle().setBackground((Background) null);
        getNormalStyle().setBorder(0);
        getFocusedStyle().setBorder(0);
        getNormalStyle().setMargin(0, 1, 0, 0);
        getFocusedStyle().setMargin(0, 1, 0, 0);
        getNormalStyle().setPadding(2, 1, 2, 2);
        getFocusedStyle().setPadding(2, 1, 2, 2);
        this.width = new DigitRunFinder().widestDigitsWidth(getStyle().getFont(), i) + (getStyle().getPadding(1) + getStyle().getPadding(3));
        this.height = getStyle().getFont().getSize();
    }

    public void notifyChanged() {
        // Only unmanaged fields send KEYBOARD_DATE_EDITOR to the owning ScreenFrame.
        if (!this.managedFocus) {
            ((ScreenFrame) getScreen()).dispatchCommand(Commands.KEYBOARD_DATE_EDITOR);
        }
    }

    /**
     * The row getters both return the width from the constructor, and the column getters below
     * return the height.
     */
    public int getRowCount() {
        return this.width;
    }

    public int getVisibleRowCount() {
        return this.width;
    }

    public int getColumnCount() {
        return this.height;
    }

    public int getColumnTotal() {
        return this.height;
    }

    protected boolean isRepeatable() {
        return false;
    }

    public boolean isModal() {
        return false;
    }

    protected void onInit() {
    }

    public void resetItems() {
    }

    protected boolean isKeyAllowed(int i) {
        return false;
    }

    public View getSelf() {
        return getParent();
    }

    public String getSelectedValue() {
        return "";
    }

    protected void fireChanged() {
        super.fireChanged();
        // Moves forward only when the field is full and the caret is after the last character. For
        // example, with maxLength 2, typing the second character moves to the next sibling with
        // its caret at 0.
        if (getText().length() == this.maxLength && getCaretPosition() == this.maxLength) {
            switchTo(getNextScreen());
        }
    }

    public void setEditable(boolean b) {
        super.setEditable(b);
        invalidate();
    }

    private void switchTo(View view) {
        if (this.managedFocus) {
            // Reads the caret that createScreen placed, focuses the view, then sets that caret
            // again, so the position createScreen chose is what remains after the focus change.
            int caret = ((BrowseScreen) view).getCaretPosition();
            getScreen().focus(view);
            ((BrowseScreen) view).setCaretPosition(caret);
            return;
        }
        // Unmanaged mode: this field stops being editable and loses its selection before the
        // target becomes editable.
        setEditable(false);
        clearSelection();
        view.setEditable(true);
    }

    public void deleteChar() {
        // Backspace at position 0 removes the last character of the previous sibling, if it has
        // one, and then moves there with the caret at its end.
        if (getCaretPosition() == 0) {
            BrowseScreen browseScreen = (BrowseScreen) this.getPreviousScreen();
            if (browseScreen.getText().length() > 0) {
                browseScreen.deleteChar();
            }
            switchTo(browseScreen);
            return;
        }
        super.deleteChar();
    }

    public void onKeyPressed(int i) {
        super.onKeyPressed(i);
        lastPressed = this;
    }

    public void onKeyReleased(int i) {
        // Ignores releases whose press happened in another field, so a move caused by the press
        // does not repeat in the field that was just entered.
        if (lastPressed != this) {
            return;
        }
        int action = Dispatcher.getInstance().getGameAction(i);
        // Both checks run. In an empty field the caret is both 0 and at the end, so LEFT or UP
        // moves back and RIGHT or DOWN moves forward.
        if ((action == Canvas.LEFT || action == Canvas.UP) && getCaretPosition() == 0) {
            switchTo(this.getPreviousScreen());
        }
        if ((action == Canvas.RIGHT || action == Canvas.DOWN) && getCaretPosition() == getText().length()) {
            switchTo(this.getNextScreen());
        }
        super.onKeyReleased(i);
    }

    /**
     * Cycles backward: position 0 goes to 4, 2 goes to 0, 4 goes to 2, and any other position
     * gives null. The returned sibling has its caret at its end.
     */
    public View getPreviousScreen() {
        int p = getParent().indexOf(this);
        if (p == 0) {
            return this.createScreen(4, true);
        }
        if (p == 2) {
            return this.createScreen(0, true);
        }
        if (p == 4) {
            return this.createScreen(2, true);
        }
        return null;
    }

    /**
     * Cycles forward: 0 goes to 2, 2 goes to 4, 4 goes to 0, and any other position gives null.
     * The returned sibling has its caret at 0.
     */
    public View getNextScreen() {
        int p = getParent().indexOf(this);
        if (p == 0) {
            return this.createScreen(2, false);
        }
        if (p == 2) {
            return this.createScreen(4, false);
        }
        if (p == 4) {
            return this.createScreen(0, false);
        }
        return null;
    }

    private BrowseScreen createScreen(int i, boolean b) {
        BrowseScreen browseScreen = (BrowseScreen) getParent().getChild(i);
        // Entering backward puts the caret after the last character; entering forward puts it at
        // the start.
        browseScreen.setCaretPosition(b ? browseScreen.getText().length() : 0);
        return browseScreen;
    }
}
