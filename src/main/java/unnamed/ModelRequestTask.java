package unnamed;

class ModelRequestTask extends NamedAction {
   // a new backup starts from the safe as it is now
   ModelRequestTask() {
      LocalData.clear();
   }

   String getActionName() {
      return "check_backup";
   }
}
