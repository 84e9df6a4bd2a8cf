// Stand-in for the app's backend: talents, invitations and insurance.
package com.raltelix.stub;

final class TalentApi {
    static void register(StubServer s) {
    }
}
