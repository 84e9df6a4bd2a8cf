// Stand-in for the app's backend: chat users, complaints and push.
package com.raltelix.stub;

final class MessageApi {
    static void register(StubServer s) {
    }
}
