package unnamed;

/** A view that stands for another one (or itself) when it is refreshed. */
public interface Styled {
   View focusTarget();
}
