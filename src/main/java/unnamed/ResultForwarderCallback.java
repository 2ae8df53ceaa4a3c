package unnamed;

class ResultForwarderCallback implements ResultCallback {
   public void onResult(Object result) {
   }
}
