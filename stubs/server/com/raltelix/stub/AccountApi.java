// Stand-in for the app's backend: accounts: register, log in, reset the password, identity, update.
package com.raltelix.stub;

final class AccountApi {
    static void register(StubServer s) {
    }
}
