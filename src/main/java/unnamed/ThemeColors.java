/*
 * Declares the fixed list of theme color names as a constant.
 */
package unnamed;

public interface ThemeColors {
    
    static final String[] colorNames = { "blue", "green", "orange", "pink", "purple", "classic" };
    
}
