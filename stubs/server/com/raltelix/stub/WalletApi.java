// Stand-in for the app's backend: wallet, withdrawals and salary flow.
package com.raltelix.stub;

final class WalletApi {
    static void register(StubServer s) {
    }
}
