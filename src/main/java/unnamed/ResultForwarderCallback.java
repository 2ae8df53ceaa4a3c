package unnamed;

class ResultForwarderCallback implements ResultCallback {
   private final ResultForwarder forwarder;

   ResultForwarderCallback(ResultForwarder forwarder) {
      this.forwarder = forwarder;
   }

   // The check's answers 0 (ask first) and 2 (go on) keep the busy screen for the action.
   public void onResult(Object result) {
      Session session = ResultForwarder.getOwner(this.forwarder);
      ReleaseInfo msg = (ReleaseInfo)result;
      if(Session.isSending(session)) {
         session.closeHandler();
         session.dispatchAction(msg);
      } else {
         if(msg.code != 0 && msg.code != 2) {
            session.closeHandler();
         } else {
            session.running = false;
         }
         session.handleMessage(msg);
      }
   }
}
