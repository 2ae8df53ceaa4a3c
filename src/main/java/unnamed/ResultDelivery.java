/*
 * When the SMS task finishes, closes the sender's busy handler and shows the sent notice; the
 * result value itself is ignored.
 */
package unnamed;

class ResultDelivery implements ResultCallback {
	private final ResultListener listener;

	ResultDelivery(ResultListener listener) {
		this.listener = listener;
	}

	public void onResult(Object result) {
		ResultListener.getSender(this.listener).closeHandler();
		Navigator.showInfo("buy_sms_sent");
	}
}
