/*
 * The four separators a date can use: dot, slash, dash and space.
 */
package unnamed;

public interface DateSeparators {
	String[] VALUES = {".", "/", "-", " "};
}
