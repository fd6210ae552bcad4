/*
 * Async request callback: implement success and failure; timeout is an optional no-op.
 */
package com.eldatro.model;

public abstract class RequestCallBack<T> {

	public abstract void onSuccess(Object object);

	public abstract void onFailure(String msg);

	public void onTimeout() {

	};

}
