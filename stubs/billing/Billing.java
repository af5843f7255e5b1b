// Stand-in for the app store's billing service, which no registry here serves: it charges nothing
// and answers unpaid. Only a test's own call to setPaidForTest makes it answer paid.
package billing;

import anywheresoftware.b4a.BA;

public class Billing {
	private static boolean paid = false;

	public static void setPaidForTest(boolean value) {
		paid = value;
	}

	/** Asks to buy the product; true only when it was paid. */
	public static boolean Purchase(String productId) {
		BA.LogInfo("purchase " + productId + (paid ? ": paid" : ": not paid"));
		return paid;
	}
}
