package unnamed;

class ViewRequestTask extends NamedAction {
   String getActionName() {
      return "backup";
   }
}
