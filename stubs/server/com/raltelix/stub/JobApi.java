// Stand-in for the app's backend: the job seeker's job feed, details, applications and follows.
package com.raltelix.stub;

final class JobApi {
    static void register(StubServer s) {
    }
}
