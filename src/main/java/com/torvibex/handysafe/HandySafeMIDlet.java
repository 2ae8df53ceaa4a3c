/*
 * Routes the MIDlet lifecycle callbacks to Config.
 */
package com.torvibex.handysafe;

import javax.microedition.midlet.MIDlet;

import unnamed.Config;

public class HandySafeMIDlet extends MIDlet {
	private boolean started;

	protected void startApp() {
		// MIDP calls startApp again on resume after pauseApp, so the flag limits Config.init to
		// the first start.
		if (!started) {
			Config.init(this);
			started = true;
		}
	}

	protected void pauseApp() {
		Config.pause();
	}

	public void destroyApp(boolean unconditional) {
		Config.destroy();
	}
}
