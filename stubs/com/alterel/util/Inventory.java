// Stand-in for the in-app billing helper's Inventory: the purchase the store holds, if any.
package com.alterel.util;

public class Inventory {
	Purchase purchase;

	Inventory(Purchase purchase) {
		this.purchase = purchase;
	}

	public Purchase getPurchase(String sku) {
		return purchase != null && purchase.getSku().equals(sku) ? purchase : null;
	}
}
