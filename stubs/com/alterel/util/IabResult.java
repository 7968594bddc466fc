// Stand-in for the in-app billing helper's IabResult: a response code and its message.
package com.alterel.util;

public class IabResult {
	int response;
	String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public String toString() {
		return message + " (response: " + response + ")";
	}
}
