/*
 * Measures, with the given font, the width of a string made of count copies of the digit the font
 * draws widest.
 */
package unnamed;

class DigitRunFinder {
    DigitRunFinder() {
    }

    // Width of the widest digit repeated count times.
    public int widestDigitsWidth(NativeRef font, int count) {
        int width;
        String[] digits = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
        int maxWidth = 0;
        int widestIndex = 0;
        int i;
        for(i = 0; i < digits.length; ++i) {
            width = font.measureString(digits[i]);
            // The strict comparison keeps the earliest digit on ties, and "1" stays chosen if
            // every width is zero.
            if(width > maxWidth) {
                widestIndex = i;
                maxWidth = width;
            }
        }

        String text = "";
        for(i = 0; i < count; ++i) {
            text = text + digits[widestIndex];
        }

        return font.measureString(text);
    }
}
