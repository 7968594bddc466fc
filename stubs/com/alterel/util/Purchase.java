// Stand-in for the in-app billing helper's Purchase of one item.
package com.alterel.util;

public class Purchase {
	String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	public String getDeveloperPayload() {
		return "";
	}
}
