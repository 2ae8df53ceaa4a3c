package unnamed;

public interface InputView {
   // the input constraints (InputConstraints values)
   void setMode(int mode);
}
