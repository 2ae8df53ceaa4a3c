package unnamed;

// A server action named by its caller, with its own form fields.
class ServerRequest extends NamedAction {
   private final String action;
   private final String parameters;

   ServerRequest(String action, String parameters) {
      this.action = action;
      this.parameters = parameters;
   }

   String getActionName() {
      return this.action;
   }

   String getParameters() {
      return this.parameters;
   }
}
