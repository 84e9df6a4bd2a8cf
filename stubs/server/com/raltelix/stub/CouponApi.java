// Stand-in for the app's backend: coupons and invoices.
package com.raltelix.stub;

final class CouponApi {
    static void register(StubServer s) {
    }
}
