package unnamed;

/**
 * A backup check request; building one empties LocalData.
 */
class BackupCheckRequest extends NamedAction {
   // a new backup starts from the safe as it is now
   BackupCheckRequest() {
      LocalData.clear();
   }

   String getActionName() {
      return "check_backup";
   }
}
