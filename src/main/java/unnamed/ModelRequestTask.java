package unnamed;

class ModelRequestTask extends NamedAction {
   String getActionName() {
      return "check_backup";
   }
}
