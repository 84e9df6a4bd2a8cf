// Stand-in for the app's backend: profile, real name, passwords, feedback, referrals and pages.
package com.raltelix.stub;

final class ProfileApi {
    static void register(StubServer s) {
    }
}
