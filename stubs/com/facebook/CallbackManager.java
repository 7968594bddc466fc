// Stand-in for the Facebook SDK's CallbackManager.
package com.facebook;

public interface CallbackManager {

	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager() {
			};
		}
	}
}
