package unnamed;

/** Told when a property of a style it listens to changes. */
public interface PropertyListener {
   void onPropertyChanged(String prop, ColorScheme value);
}
