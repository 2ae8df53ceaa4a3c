/*
 * Resolves each style property from its own field, or, when that property was never set and a base
 * exists, from the base, recursively up the chain of bases. A bit mask records which properties
 * were set. Every setter stores its value, sets the property's bit and notifies the registered
 * listeners with a property name. Margins and paddings have one bit per side. The four border
 * widths and the border colour share one bit, so the border setters first copy the inherited
 * border before changing part of it.
 */
package unnamed;

import java.util.Vector;

/** The style of a view: colours, transparency, font, margins, paddings, border, painter. */
public class ColorScheme {
    /**
     * Margins use MARGIN << side (bits 10 to 13) and paddings PADDING << side (bits 14 to 17). For
     * side 2 the margin bit is 4096 and the padding bit 65536, so none of them overlaps the single
     * flags, which end at 256.
     */
    private static final int FG = 1, BG = 2, ALPHA = 4, FONT = 8, PAINTER = 16, BACKGROUND = 32, BORDER = 64,
            ICON = 128, ALT = 256, MARGIN = 1 << 10, PADDING = 1 << 14;

    private ColorScheme base;
    /**
     * Mask of properties set on this style; it is only consulted when base is non-null.
     */
    private int set;
    private int fgColor = 0x000000, bgColor = 0xffffff, colorAlt = 0x808080, borderColor = 0x808080, transparency = 0;
    private NativeRef font;
    private Painter painter;
    private Background background;
    private Icon icon;
    /**
     * Sides are indexed 0 top, 1 left, 2 bottom, 3 right, as the four-value setters below map
     * them; paddings default to 1 at top and left and 2 at bottom and right.
     */
    private final int[] margins = new int[]{1, 1, 1, 1};
    private final int[] paddings = new int[]{1, 1, 2, 2};
    private final int[] border = new int[4];
    private Vector listeners;

    public ColorScheme() {
    }

    /** A style that takes from base whatever was never set on it. */
    public ColorScheme(ColorScheme base) {
        this.base = base;
    }

    private boolean own(int bit) {
        // True when the own field holds the answer: always without a base, otherwise once the
        // property's bit was set, even to the same value the base has.
        return base == null || (set & bit) != 0;
    }

    private void changed(int bit, String prop) {
        // The bit is set before listeners run, so a listener reading the property back sees the
        // new own value; listeners are called on every set, changed value or not.
        set |= bit;
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {
                ((PropertyListener) listeners.elementAt(i)).onPropertyChanged(prop, this);
            }
        }
    }

    public void addListener(PropertyListener l) {
        if (listeners == null) {
            listeners = new Vector();
        }
        listeners.addElement(l);
    }

    // colours
    public int getFgColor() { return own(FG) ? fgColor : base.getFgColor(); }
    public int getForeground() { return getFgColor(); }
    public int getColor() { return getFgColor(); }
    public int getTextColor() { return getFgColor(); }
    public void setFgColor(int c) { fgColor = c; changed(FG, "fgColor"); }
    public void setColor(int c) { setFgColor(c); }
    public void setTextColor(int c) { setFgColor(c); }
    public void setForeground(int c) { setFgColor(c); }

    public int getColorAlt() { return own(ALT) ? colorAlt : base.getColorAlt(); }
    public void setColorAlt(int c) { colorAlt = c; changed(ALT, "altColor"); }

    public int getBgColor() { return own(BG) ? bgColor : base.getBgColor(); }
    public int getBackground() { return getBgColor(); }
    public void setBgColor(int c) { bgColor = c; changed(BG, "bgColor"); }
    public void setBackgroundColor(int c) { setBgColor(c); }
    public void setBackground(int c) { setBgColor(c); }
    public void set(int bgColor) { setBgColor(bgColor); }

    /** 0 transparent .. 255 opaque background. */
    public int getBgTransparency() { return own(ALPHA) ? transparency : base.getBgTransparency(); }
    /**
     * Clamps to 0..255, so 300 is stored as 255 and -5 as 0.
     */
    public void setBgTransparency(int t) { transparency = Math.max(0, Math.min(255, t)); changed(ALPHA, "transparency"); }
    public void setTransparency(int t) { setBgTransparency(t); }
    public void setOpacity(int t) { setBgTransparency(t); }
    public void setAlpha(int t) { setBgTransparency(t); }
    public void setFlags(int t) { setBgTransparency(t); }

    // font
    public NativeRef getFont() {
        if (!own(FONT)) {
            return base.getFont();
        }
        // A font explicitly set to null still counts as own and falls back to the theme default,
        // not to the base.
        return font != null ? font : Theme.defaultFont();
    }
    public void setFont(NativeRef f) { font = f; changed(FONT, "font"); }

    public Dimension getSize() {
        NativeRef f = getFont();
        return new Dimension(f.measureString("W"), f.getSize());
    }

    // background painter / image / icon
    public Painter getPainter() { return own(PAINTER) ? painter : base.getPainter(); }
    public void setPainter(Painter p) { painter = p; changed(PAINTER, "bgPainter"); }
    public void setPainter(PropertyListener l) { addListener(l); }
    public void set(Painter p) { setPainter(p); }

    public Background getBackgroundImage() { return own(BACKGROUND) ? background : base.getBackgroundImage(); }
    public void setBackground(Background b) { background = b; changed(BACKGROUND, "bgImage"); }
    public void set(Background b) { setBackground(b); }

    public Icon getIcon() { return own(ICON) ? icon : base.getIcon(); }
    public void set(Icon i) { icon = i; changed(ICON, "icon"); }

    /**
     * Copies the resolved values of other, inherited ones included, into own fields, so they stop
     * following this style's base. The alternate colour, icon and border colour are not taken from
     * other. With listeners registered, one call notifies 18 times: six single setters plus three
     * per side.
     */
    public void setStyle(ColorScheme other) {
        setFgColor(other.getFgColor());
        setBgColor(other.getBgColor());
        setBgTransparency(other.getBgTransparency());
        setFont(other.getFont());
        setPainter(other.getPainter());
        setBackground(other.getBackgroundImage());
        for (int i = 0; i < 4; i++) {
            setMargin(i, other.getMargin(i));
            setPadding(i, other.getPadding(i));
            setBorder(i, other.getBorder(i));
        }
    }

    // border: a width a side, drawn in borderColor
    public int getBorder(int side) { return own(BORDER) ? border[side] : base.getBorder(side); }
    public int[] getBorder() {
        // A fresh array, so writing into it does not change the style.
        return new int[]{getBorder(0), getBorder(1), getBorder(2), getBorder(3)};
    }
    public int getBorderColor() { return own(BORDER) ? borderColor : base.getBorderColor(); }
    public void setBorderColor(int c) { copyBorder(); borderColor = c; changed(BORDER, "border"); }
    public void setBorder(int side, int width) { copyBorder(); border[side] = width; changed(BORDER, "border"); }
    public void setBorder(int width) { copyBorder(); border[0] = border[1] = border[2] = border[3] = width; changed(BORDER, "border"); }
    public void set(int[] widths) {
        copyBorder();
        for (int i = 0; i < 4; i++) {
            // A null array sets every side to 0; a non-null one needs at least four entries or
            // indexing throws.
            border[i] = widths == null ? 0 : widths[i];
        }
        changed(BORDER, "border");
    }
    /**
     * Because BORDER covers all widths and the colour together, the first own border change takes
     * them all from base. With base widths 2,2,2,2, setBorder(1, 5) gives 2,5,2,2 rather than
     * 0,5,0,0.
     */
    private void copyBorder() {
        if (!own(BORDER)) {
            for (int i = 0; i < 4; i++) border[i] = base.getBorder(i);
            borderColor = base.getBorderColor();
        }
    }

    // margins (outside the view's box) and paddings (inside it)
    public int getMargin(int side) { return own(MARGIN << side) ? margins[side] : base.getMargin(side); }
    public void setMargin(int side, int v) { margins[side] = v; changed(MARGIN << side, "margin"); }
    public void setMargin(int top, int bottom, int left, int right) {
        // Arguments come as top, bottom, left, right but are stored at sides 0, 2, 1, 3.
        setMargin(0, top); setMargin(2, bottom); setMargin(1, left); setMargin(3, right);
    }
    public void setMargins(int top, int bottom, int left, int right) { setMargin(top, bottom, left, right); }
    public void setMarginSide(int side, int v) { setMargin(side, v); }
    public void setSpan(int side, int v) { setMargin(side, v); }

    public int getPadding(int side) { return own(PADDING << side) ? paddings[side] : base.getPadding(side); }
    public void setPadding(int side, int v) { paddings[side] = v; changed(PADDING << side, "padding"); }
    public void setPadding(int top, int bottom, int left, int right) {
        setPadding(0, top); setPadding(2, bottom); setPadding(1, left); setPadding(3, right);
    }
    public void setPaddings(int top, int bottom, int left, int right) { setPadding(top, bottom, left, right); }
    public void setPaddingSide(int side, int v) { setPadding(side, v); }

    /** Horizontal / vertical sum of padding and border. */
    public int getInnerX() { return getPadding(1) + getPadding(3) + getBorder(1) + getBorder(3); }
    /**
     * With the default paddings and no border this is 1 + 2 = 3, the same as getInnerX.
     */
    public int getInnerY() { return getPadding(0) + getPadding(2) + getBorder(0) + getBorder(2); }
}
