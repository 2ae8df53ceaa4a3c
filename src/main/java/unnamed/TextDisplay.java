/*
 * View that breaks its display text into lines at '\n' and, when wrapping is on, between words at
 * the content width. Lines and their start offsets are cached until the text, mode, wrapping,
 * single-line flag or width changes. Sizing, painting from topLine, and the mapping between
 * offsets and line and column all go through getLines, which keeps lines and starts in step.
 */
package unnamed;

import java.util.Vector;

// text of one or more lines, wrapped at the width of the view
public class TextDisplay extends View {
   private String text;
   private int mode;
   private boolean singleLine;
   private boolean wrapping = true;
   /**
    * lines and starts are parallel vectors: starts holds each line's offset in the display text. A
    * null lines value means they are rebuilt on the next getLines.
    */
   private Vector lines;
   private Vector starts;
   /**
    * The width at which lines were last broken; it is -1 until the first break.
    */
   private int linesWidth = -1;
   private int topLine;
   /**
    * Horizontal pixel offset, subtracted when painting and added back in offsetAt.
    */
   int scrollX;

   public TextDisplay() {
      this("");
   }

   public TextDisplay(String text) {
      this.text = text == null?"":text;
   }

   public void setText(String text) {
      this.text = text == null?"":text;
      this.lines = null;
      // The size is invalidated as well, since the line count and line widths follow the text.
      this.invalidate(true);
      this.repaint();
   }

   public String getText() {
      return this.text;
   }

   // the text as painted: masked while the password constraint is set
   public String getDisplayText() {
      String s = this.getText();
      if(this.isPassword()) {
         StringBuffer sb = new StringBuffer(s.length());
         for(int i = 0; i < s.length(); ++i) {
            sb.append('*');
         }

         return sb.toString();
      } else {
         return s;
      }
   }

   // the display text changed without a new text
   void dropLines() {
      this.lines = null;
   }

   public void setMode(int mode) {
      this.mode = mode;
      this.lines = null;
      this.repaint();
   }

   public int getMode() {
      return this.mode;
   }

   public boolean isPassword() {
      return (this.mode & InputConstraints.PASSWORD.value) != 0;
   }

   public void setSingleLine(boolean singleLine) {
      this.singleLine = singleLine;
      this.lines = null;
      this.invalidate(true);
   }

   public boolean isSingleLine() {
      return this.singleLine;
   }

   protected void setWrapping(boolean wrapping) {
      this.wrapping = wrapping;
      this.lines = null;
      this.invalidate(true);
   }

   protected void onResized() {
      super.onResized();
      // Lines are dropped only when the content width really changes. A single-line view keeps one
      // line at any width, so its size is not invalidated.
      if(this.linesWidth != this.contentWidth()) {
         this.lines = null;
         if(!this.singleLine) {
            this.invalidate(true);
         }
      }

   }

   int contentWidth() {
      int width = this.getWidth();
      if(width <= 0) {
         // Before layout gives a width, the backend's screen width is used, so a preferred size
         // can still be measured.
         width = Dispatcher.getInstance().getBackend().getWidth();
      }

      return width - this.getStyle().getInnerX();
   }

   // the lines of the display text: broken at '\n' and, when wrapping, between words at the width
   public Vector getLines() {
      int width = this.contentWidth();
      // The width is checked here as well, because getLines can be called at a new width before
      // onResized runs.
      if(this.lines == null || this.linesWidth != width) {
         // starts is rebuilt together with lines so their indices keep matching.
         this.starts = new Vector();
         this.lines = this.breakLines(this.getDisplayText(), width);
         this.linesWidth = width;
      }

      return this.lines;
   }

   private Vector breakLines(String s, int width) {
      Vector result = new Vector();
      if(this.singleLine) {
         // In single-line mode the whole text, any '\n' included, is one line starting at 0.
         result.addElement(s);
         this.starts.addElement(new Integer(0));
         return result;
      } else {
         NativeRef font = this.getStyle().getFont();
         int start = 0;
         while(true) {
            int end = s.indexOf('\n', start);
            String paragraph = end < 0?s.substring(start):s.substring(start, end);
            // Without wrapping, or with no positive width, each paragraph becomes exactly one
            // line.
            if(this.wrapping && width > 0) {
               this.wrapParagraph(result, paragraph, start, font, width);
            } else {
               result.addElement(paragraph);
               this.starts.addElement(new Integer(start));
            }

            if(end < 0) {
               return result;
            }

            // Stepping past the '\n' keeps it counted in the offsets: "ab\ncd" gives starts 0 and
            // 3.
            start = end + 1;
         }
      }
   }

   private void wrapParagraph(Vector result, String s, int offset, NativeRef font, int width) {
      int start = 0;
      int length = s.length();
      // An empty paragraph still gets one empty line, so blank lines keep their place; the loop
      // below then does not run.
      if(length == 0) {
         result.addElement("");
         this.starts.addElement(new Integer(offset));
      }

      while(start < length) {
         int end = start;
         int lastSpace = -1;
         // The line grows one character at a time while the measured range still fits, remembering
         // the last space seen.
         while(end < length && font.measureRange(s, start, end - start + 1) <= width) {
            if(s.charAt(end) == ' ') {
               lastSpace = end;
            }

            ++end;
         }

         if(end < length) {
            // On overflow, the line breaks after the last space when that space lies past start,
            // so the space stays on this line. In "hello world", if eight characters fit, the line
            // is "hello " and the next starts at "world". If not even one character fits, it is
            // taken anyway so the loop always advances.
            if(lastSpace > start) {
               end = lastSpace + 1;
            } else if(end == start) {
               ++end;
            }
         }

         result.addElement(s.substring(start, end));
         this.starts.addElement(new Integer(offset + start));
         start = end;
      }

   }

   public int getLineCount() {
      return this.getLines().size();
   }

   public int getTopLine() {
      return this.topLine;
   }

   // scrolls the lines so that line is shown first
   public void setTopLine(int line) {
      // last is the highest top line that still fills the view: with 10 lines and 4 visible,
      // topLine is clamped to the range 0 to 6.
      int last = Math.max(0, this.getLineCount() - this.getVisibleLines());
      this.topLine = Math.max(0, Math.min(line, last));
      this.repaint();
   }

   public int getVisibleLines() {
      int lineHeight = this.getStyle().getFont().getSize();
      int height = this.getHeight() - this.getStyle().getInnerY();
      // Before a height is known, or with a font size of zero, every line counts as visible.
      return height <= 0 || lineHeight <= 0?this.getLineCount():Math.max(1, height / lineHeight);
   }

   protected Dimension createSize() {
      ColorScheme style = this.getStyle();
      NativeRef font = style.getFont();
      Vector v = this.getLines();
      int width = 0;
      for(int i = 0; i < v.size(); ++i) {
         width = Math.max(width, font.measureString((String)v.elementAt(i)));
      }

      // The height covers at least one line, so empty text still takes one line's height.
      return new Dimension(width + style.getInnerX(), Math.max(1, v.size()) * font.getSize() + style.getInnerY());
   }

   public void paintContent(Graphics2D g) {
      ColorScheme style = this.getStyle();
      NativeRef font = style.getFont();
      int lineHeight = font.getSize();
      // The start x is the view's x plus the border and padding of side 1, moved left by scrollX.
      int x = this.getX() + style.getBorder(1) + style.getPadding(1) - this.scrollX;
      int y = this.getY() + style.getBorder(0) + style.getPadding(0);
      Vector v = this.getLines();
      g.setFont(font);
      g.setColor(style.getTextColor());
      for(int i = this.topLine; i < v.size(); ++i) {
         g.drawString((String)v.elementAt(i), x, y);
         y += lineHeight;
      }

   }

   // the line and column of a text offset, by the broken lines
   int[] locate(int offset) {
      Vector v = this.getLines();
      int line = 0;
      while(line < v.size() - 1 && ((Integer)this.starts.elementAt(line + 1)).intValue() <= offset) {
         ++line;
      }

      int column = offset - ((Integer)this.starts.elementAt(line)).intValue();
      // The column is capped at the line's length, so it never points past the end of the line
      // found.
      return new int[]{line, Math.min(column, ((String)v.elementAt(line)).length())};
   }

   // the text offset nearest to a point inside the view
   int offsetAt(int px, int py) {
      ColorScheme style = this.getStyle();
      NativeRef font = style.getFont();
      Vector v = this.getLines();
      // The line comes from the y below the top inset divided by the line height, plus topLine. It
      // is then clamped to the last line.
      int line = this.topLine + Math.max(0, py - style.getBorder(0) - style.getPadding(0)) / Math.max(1, font.getSize());
      line = Math.min(line, v.size() - 1);
      String s = (String)v.elementAt(line);
      int x = px - style.getBorder(1) - style.getPadding(1) + this.scrollX;
      int column = 0;
      // The column advances only while the prefix including the next character fits within x, so a
      // point inside a character maps to the offset before it.
      while(column < s.length() && font.measureRange(s, 0, column + 1) <= x) {
         ++column;
      }

      // The result is an offset in the display text, which has the same length as the text, since
      // masking writes one '*' per character.
      return ((Integer)this.starts.elementAt(line)).intValue() + column;
   }
}
