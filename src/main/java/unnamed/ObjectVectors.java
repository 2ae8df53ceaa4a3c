package unnamed;

import java.util.Vector;

public class ObjectVectors {
	private static ActionDispatcher dispatcher;

	static ActionDispatcher getInstance() {
		if (dispatcher == null) {
			dispatcher = new ActionDispatcher();
		}
		return dispatcher;
	}

	static Vector toVector(Object[] items) {
		Vector v = new Vector(items.length > 0 ? items.length : 1, 1);
		for (int i = 0; i < items.length; i++) {
			v.addElement(items[i]);
		}
		return v;
	}

	static Vector toVector(Vector items) {
		Vector v = new Vector(items.size() > 0 ? items.size() : 1, 1);
		for (int i = 0; i < items.size(); i++) {
			v.addElement(items.elementAt(i));
		}
		return v;
	}

	// Sorts by toString(), ascending.
	static void sort(Vector items) {
		for (int i = 1; i < items.size(); i++) {
			Object item = items.elementAt(i);
			String key = item.toString();
			int j = i - 1;
			while (j >= 0 && items.elementAt(j).toString().compareTo(key) > 0) {
				items.setElementAt(items.elementAt(j), j + 1);
				j--;
			}
			items.setElementAt(item, j + 1);
		}
	}

	// The text of the key (or the text itself) with {0}, {1}, ... replaced by the arguments.
	static String formatPositional(String key, Object[] args) {
		String text = StringTable.get(key);
		StringBuffer sb = new StringBuffer(text.length() + 16);
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			int close = c == '{' ? text.indexOf('}', i) : -1;
			if (close > i + 1) {
				int index = parseIndex(text.substring(i + 1, close));
				if (index >= 0 && index < args.length) {
					sb.append(args[index]);
					i = close + 1;
					continue;
				}
			}
			sb.append(c);
			i++;
		}
		return sb.toString();
	}

	static String formatSingle(String key, String arg) {
		return formatPositional(key, new Object[]{arg});
	}

	private static int parseIndex(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	static String replaceFirst(String text, String pattern, String replacement) {
		int index = text.indexOf(pattern);
		if (index < 0) {
			return text;
		}
		return text.substring(0, index) + replacement + text.substring(index + pattern.length());
	}

	// The width a view has for its text, inside its paddings and borders.
	static int availableWidth(View view) {
		return view.getWidth() - view.getStyle().getInnerX();
	}

	// Cuts the text with "..." so that it fits the label's width.
	static String fitText(View label, String text) {
		NativeRef font = label.getStyle().getFont();
		int width = availableWidth(label);
		if (text == null || font.measureString(text) <= width) {
			return text;
		}
		String dots = "...";
		int end = text.length();
		while (end > 0 && font.measureString(text.substring(0, end) + dots) > width) {
			end--;
		}
		return text.substring(0, end) + dots;
	}

	// Focuses the first editable view in the container, else its first focusable one.
	static void focusFirstEditable(Container container) {
		View target = findEditable(container);
		if (target == null) {
			target = container.focusFirst();
		}
		BaseFrame frame = container.getCommandOwner();
		if (target != null && frame != null) {
			frame.setFocusedComponent(target);
		}
	}

	private static View findEditable(View view) {
		if (!view.isVisible()) {
			return null;
		}
		if (view.isEditable() && view.isFocusable()) {
			return view;
		}
		if (view instanceof Container) {
			Container c = (Container) view;
			for (int i = 0; i < c.getComponentCount(); i++) {
				View found = findEditable(c.getComponent(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	// The nearest ancestor that scrolls its content, or the top of the tree.
	static View findAncestorFocusable(View view) {
		Container top = null;
		for (Container p = view.getParent(); p != null; p = p.getParent()) {
			if (p.isScrollable()) {
				return p;
			}
			top = p;
		}
		return top;
	}

	// Commands that are switched off do nothing.
	static ActionKey filterCommand(Object owner, ActionKey command) {
		return command != null && command.isEnabled() ? command : null;
	}
}
