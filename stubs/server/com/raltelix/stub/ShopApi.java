// Stand-in for the app's backend: points, the shop, orders and addresses.
package com.raltelix.stub;

final class ShopApi {
    static void register(StubServer s) {
    }
}
