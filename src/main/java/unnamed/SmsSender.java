/*
 * An AsyncOperation. start marks it running and hands a DeferredResult and a ResultListener to
 * AsyncExecutor; runSend checks that the operation is not disposed and then opens the sms: URL.
 */
package unnamed;

// Sends the purchase SMS through the phone; the purchase itself is confirmed elsewhere.
class SmsSender extends AsyncOperation {
	protected void init() {
	}

	public void start() {
		loadData();
	}

	protected void loadData() {
		this.running = true;
		AsyncExecutor.run(new DeferredResult(this), new ResultListener(this));
	}

	Object execute(ValueProvider task) {
		return runSafely(task);
	}

	void sendWith(Object result, ResultCallback callback) {
		deliver(result, callback);
	}

	String getUrl() {
		// The body is the configured text with the product id and the account id filled into its
		// positional slots.
		return "sms:" + Config.get("sms.number") + "?body="
				+ ObjectVectors.formatPositional(Config.get("sms.text"), new Object[]{Config.get("prod.id"), Prefs.instance().accountId});
	}

	static void runSend(SmsSender sender) {
		sender.checkNotDisposed();
		Config.openUrl(sender.getUrl(), false);
	}
}
