/*
 * Holds a single static Class value in the field tag.
 */
package unnamed;

class Logger {
	static Class tag;
}
