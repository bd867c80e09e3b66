/*
 * Stand-in for the payment provider behind AlipayHelper, a billing service that is not rebuilt
 * here. It answers unpaid to every order. Only a test's own call to setPaid makes it answer paid.
 */
package billing;

public final class PaymentProvider {
    private static volatile boolean paid;

    private PaymentProvider() {
    }

    /** For tests only: what the provider answers from now on. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Hands the order over; true when it was paid. */
    public static boolean pay(String orderString) {
        return paid;
    }
}
