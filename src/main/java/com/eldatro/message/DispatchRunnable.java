/*
 * Runs the dispatcher's queue-consuming loop as the body of its background thread, printing any
 * exception that escapes it.
 */
package com.eldatro.message;

class DispatchRunnable implements Runnable {
	final MessageDispatcher dispatcher;

	DispatchRunnable(MessageDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public void run() {
		try {
			this.dispatcher.consumeQueue();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
